/*
 * Handles the sign-up reply found under signUpResult and branches on statusCode, which arrives as
 * a string. Code 200 shows successMessage in a dialog whose button closes the screen, 210 hands
 * errMessage to appGlobal's update prompt, and any other code shows errMessage as an error.
 */
package com.cyvizo.SafeBoxActivites.SafeBoxAccount;

import common.CustomDialog;
import common.JsonCallback;

import org.json.JSONObject;

class SignUpResponseHandler implements JsonCallback {

	final SignUpSubmitListener submitListener;

	SignUpResponseHandler(SignUpSubmitListener submitListener) {
		this.submitListener = submitListener;
	}

	@Override
	public void onResponse(JSONObject response) {
		JSONObject resultData ;
		
		try
		{
			int statusCode ;
			String successMessage, errMessage ;
			
			resultData = response.getJSONObject("signUpResult");
			
			// Non-numeric text makes Integer.valueOf throw; that lands in the catch, so only a log
			// entry results.
			statusCode = Integer.valueOf(resultData.getString("statusCode"));

			if(statusCode == 200)	// Success	
			{
				successMessage = resultData.getString("successMessage");
						
				new CustomDialog(submitListener.signUp).showSingleButtonDialog(successMessage,"Ok", new SignUpSuccessListener(this));
				
			}
			else if(statusCode == 210)
			{
				errMessage = resultData.getString("errMessage");
				
				submitListener.signUp.appGlobal.showUpdateMessage(errMessage, submitListener.signUp);
			}
			else	// Failure
			{
				errMessage = resultData.getString("errMessage");
				
				submitListener.signUp.appGlobal.showErrorMessage(errMessage, submitListener.signUp);
			}
	
		}
		catch(Exception e)
		{
			submitListener.signUp.appGlobal.logMessage("SignUp: submitClicked:post: Exception in handling successful response with: "+e.toString());		
		}

	}
	
}
