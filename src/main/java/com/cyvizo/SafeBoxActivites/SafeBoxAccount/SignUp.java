/*
 * Sign-up form. submitClicked reads the five inputs, and validateSignUpInput checks them in a
 * fixed order and marks only the first problem. A valid form raises a Confirm/Edit dialog
 * repeating the email, and the values go to SignUpSubmitListener. generateSignUpPacket is
 * package-visible, so that listener can build the JSON body from the same values. The
 * confirm-password field gets a SignUpConfirmPasswordWatcher, which is created with the activity
 * object and attached in onCreate.
 */
package com.cyvizo.SafeBoxActivites.SafeBoxAccount;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;

import com.cyvizo.R;
import com.cyvizo.SafeBoxActivites.SafeBoxBaseActivity;
import com.cyvizo.SafeBoxActivites.TermsAndConditions.TermsAndConditions;

import common.ApplicationGlobal;
import common.CustomDialog;

import org.json.JSONObject;

public class SignUp extends SafeBoxBaseActivity {

    /**
     * Application object, set in onCreate and used for logging and activity tracking.
     */
    ApplicationGlobal appGlobal;

    EditText emailInput;
    EditText passwordInput;
    EditText confirmPasswordInput;
    EditText mobileInput;
    EditText addressInput;
    CheckBox termsCheckBox;


    public TextWatcher confirmPasswordWatcher=new SignUpConfirmPasswordWatcher(this);


    /**
     * Wraps the fields as {"signUpInputData": {Email, Password, Mobile, Address, VersionCode,
     * ImageData}}. A null or empty mobile or address becomes "", VersionCode is sent as the string
     * "42", and ImageData as "". Returns null if building throws.
     */
    final String generateSignUpPacket(String email,String password,String mobile,String address)
    {
        final String signUpInputDataKey="signUpInputData";
        final String emailKey="Email";
        final String passwordKey="Password";
        final String mobileKey="Mobile";
        final String addressKey="Address";
        final String versionCodeKey="VersionCode";
        final String profileImageKey="ImageData";
        try
        {
            JSONObject data=new JSONObject();
            data.put(emailKey,email);
            data.put(passwordKey,password);
            if(mobile!=null && mobile.length()>0)
                data.put(mobileKey,mobile);
            else
                data.put(mobileKey,"");
            if(address!=null && address.length()>0)
                data.put(addressKey,address);
            else
                data.put(addressKey,"");
            data.put(versionCodeKey,String.valueOf(42));
            data.put(profileImageKey,"");

            JSONObject signUpInputData=new JSONObject();
            signUpInputData.put(signUpInputDataKey,data);
            return signUpInputData.toString();

        } catch(Exception e)
        {
            appGlobal.logMessage("SignUp: generateSignUpPacket: Exception with: "+e.toString());
            return null;
        }
    }
    /**
     * Checks run in this order and stop at the first failure: email present, email pattern,
     * password present, length 6 to 50, confirm present, match, optional phone, terms box. Address
     * is not checked. For example, password "abc12" has 5 characters and gets the at-least-6 error
     * before the confirm field is looked at.
     */
    private boolean validateSignUpInput(String email,String password,String confirmPassword,String mobile,String address)
    {
        final String emailPattern="^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        final String confirmPasswordError="Password not matched";
        try
        {
            if(email!=null && email.length()>0)
            {
                if(email.matches(emailPattern))
                {
                    if(password!=null && password.length()>0)
                    {
                        if(password.length()<6)
                        {
                            passwordInput.setError("Password must be at least 6 characters long");
                            return false;
                        }else{
                            if(password.length()>50)
                            {
                                passwordInput.setError("Password cannot be so long.");
                                return false;
                            }else {
                                if (confirmPassword != null && confirmPassword.length() > 0) {
                                    if (password.equals(confirmPassword)) {
                                        // Mobile is optional: an empty value passes, and anything
                                        // else must match Android's phone pattern.
                                        if(mobile==null || mobile.length()<=0 || Patterns.PHONE.matcher(mobile).matches())//Check for valid mobile number
                                        {

                                            if(termsCheckBox.isChecked())
                                            {
                                                return true;
                                            }else{
                                                // An unticked terms box shows a dialog instead of a
                                                // field error, and the dialog's listener only closes
                                                // it.
                                                new CustomDialog(this).showSingleButtonDialog("Accept the terms and conditions.",
                                                        "Ok",new DismissDialogListener(this));
                                                return false;
                                            }


                                        }else{
                                            mobileInput.setError("Enter valid phone number");
                                            return false;
                                        }
                                    } else {
                                        confirmPasswordInput.setError(confirmPasswordError);
                                        return false;
                                    }
                                } else {
                                    confirmPasswordInput.setError("Enter password.");
                                    return false;
                                }
                            }
                        }
                    }else
                    {
                        passwordInput.setError("Enter password.");
                        return false;
                    }
                }else{
                    emailInput.setError("Enter valid email address.");
                    return false;
                }

            }else
            {
                emailInput.setError("Enter email address.");
                return false;
            }
        }
        catch(Exception e)
        {
            appGlobal.logMessage("SignUp: validate: Exception with: "+e.toString());
            return false;
        }
    }

    /**
     * Both exits finish the activity and then report it to ApplicationGlobal's activity tracking.
     */
    public void backArrowClicked(View v)
    {
        finish();
        appGlobal.onActivityFinished(this);
    }

    @Override
    public void onBackPressed()
    {
        finish();
        appGlobal.onActivityFinished(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        appGlobal=(ApplicationGlobal)getApplicationContext();

        try{
            setContentView(R.layout.activity_sign_up);
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

            initializeBaseView();
            emailInput=findViewById(R.id.edtSignUpEmailAddress);
            passwordInput=findViewById(R.id.edtSignUpPassword);
            confirmPasswordInput=findViewById(R.id.edtSignUpConfirmPassword);
            mobileInput=findViewById(R.id.edtSignUpMobile);
            addressInput=findViewById(R.id.edtSignUpAddress);

            termsCheckBox=findViewById(R.id.termsAndConditionsCheckBox);


            // The watcher is attached only after all views are found, so it reacts to typing in
            // the confirm field from then on.
            confirmPasswordInput.addTextChangedListener(confirmPasswordWatcher);

        }catch(Exception e)
        {
            appGlobal.logMessage("SignUp: onCreate: Exception with: "+e.toString());
        }

    }

    /**
     * Failed validation only marks fields and logs. Nothing is sent until the user confirms the
     * email in the dialog, whose listener receives email, password, mobile and address.
     */
    public void submitClicked(View v)
    {
        try
        {
            String email=emailInput.getText().toString();
            String password=passwordInput.getText().toString();
            String confirmPassword=confirmPasswordInput.getText().toString();
            String mobile=mobileInput.getText().toString();
            String address=addressInput.getText().toString();
            if(validateSignUpInput(email,password,confirmPassword,mobile,address))
            {
                new CustomDialog(this).showTwoButtonsDialog("Are you sure your Email_id is:\n\n" +
                        email+"\n\nYou won't be able to signIn if email_id does not exist.", "Confirm",
                        "Edit",new SignUpSubmitListener(this,email,password,mobile,address));
            }else{
                appGlobal.logMessage("SignUp: submitClicked: validation failed");
            }
        }catch(Exception e)
        {
            appGlobal.logMessage("SignUp: submitClicked: Exception with: "+e.toString());
        }

    }

    public void termsAndConditionsClicked(View v)
    {
        try
        {
            // The terms screen opens on top of this form, and the tracker is told after the launch
            // call returns.
            startActivity(new Intent(this,TermsAndConditions.class));
            appGlobal.onActivityStarted(this);
        }catch(Exception e)
        {
            appGlobal.logMessage("SignUp:termsAndConditionsClicked:Exception with: + "+e.toString());
        }
    }
}
