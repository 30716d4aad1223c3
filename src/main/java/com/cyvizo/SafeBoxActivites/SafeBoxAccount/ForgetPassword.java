package com.cyvizo.SafeBoxActivites.SafeBoxAccount;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.EditText;

import com.cyvizo.R;
import com.cyvizo.SafeBoxActivites.SafeBoxBaseActivity;

import common.ApplicationGlobal;
import common.JsonCallback;

import org.json.JSONObject;

/**
 * 
 * This class is used to handle the forget password page functionality. During this operation , this class will validate the email 
 * address and then make a call to forget password service.
 *
 */
public class ForgetPassword extends SafeBoxBaseActivity{
	
	EditText emailField ;
	
	ApplicationGlobal appGlobal ;

	/**
	 * It generated json string for req email address
	 */
	private String buildForgetPasswordJson(String email)
	{
		JSONObject jsonObject, data;
		try
		{

			data = new JSONObject();
			data.put("Email", email);
			// VersionCode is sent as the string "42", not as a number.
			data.put("VersionCode", String.valueOf(42));
			jsonObject = new JSONObject();
			jsonObject.put("forgetPasswordInputData", data);

			return jsonObject.toString();

		}
		catch(Exception e)
		{
			appGlobal.logMessage("ForgetPassword: generateForgetPasswordPacket: Exception with: "+e.toString());
			return null ;
		}
		
	}// end of buildForgetPasswordJson method
	
	/**
	 * Validate the for password screen email edit text
	 */
	private boolean validateEmail(String text)
	{
		try{
			
			// Null or empty input gets "Enter email address." Non-empty input that fails the
			// pattern gets "Enter valid email address."
			if(text != null && text.length() > 0)
			{
				if(!text.matches("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$"))
				{
					emailField.setError("Enter valid email address.");
					return false ;
				}
			
				return true ;
			}
			
			emailField.setError("Enter email address.");
			return false ;

		}
		catch(Exception e)
		{
			appGlobal.logMessage("ForgetPassword:validate: Exception with: "+e.toString());
			return false ;
		}		
	}
	
	public void backArrowClicked(View v)
	{
		finish();
		appGlobal.onActivityFinished(ForgetPassword.this);
	}
	
	@Override
	public void onBackPressed()
	{
		finish();
		appGlobal.onActivityFinished(ForgetPassword.this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		// super.onCreate runs outside the try. appGlobal is set before the try so the catch block
		// can log.
		super.onCreate(savedInstanceState);
		
		appGlobal = (ApplicationGlobal) getApplicationContext();
		
		try
		{
			setContentView(R.layout.activity_forget_password);
			getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
			initializeBaseView();
			emailField = findViewById(R.id.edtForgetPasswordEmailAddress);			
		}
		catch(Exception e)
		{
			appGlobal.logMessage("ForgetPassword:onCreate: Exception with: "+e.toString());
		}
		
	}// end of onCreate method
	
	public void submitClicked(View v)
	{
		String requestPacket ;
		JsonCallback httpResponseHandler ; 
		String email ;
		
		try
		{
			email = emailField.getText().toString();
			
			// On failure, validateEmail has already set the field error, so this branch only logs.
			if(validateEmail(email))
			{
				requestPacket = buildForgetPasswordJson(email);
				httpResponseHandler = new ForgetPasswordResponseHandler(this);
				appGlobal.httpClient.post("https://203.0.113.10:1234/Service1.svc/forgetPassword",this,requestPacket, httpResponseHandler);		
			}
			else
				appGlobal.logMessage("ForgetPassword:submitClicked: validation failed");		
		}
		catch(Exception e)
		{
			appGlobal.logMessage("ForgetPassword:submitClicked: Exception with: "+e.toString());
		}
	}// end of submitClicked method
	
}// end of a class
