/*
 * Runs a change-password screen: a tap reads the old, new and confirmation fields, validates them
 * in a fixed order, wraps the values in a JSON request and posts it with a
 * ChangePasswordResponseHandler that also receives the new password. The old password is checked
 * against the one held by the shared ApplicationGlobal before anything is sent. onCreate must run
 * first, since it sets appGlobal, looks up the fields and attaches passwordWatcher to the
 * confirmation field. onPause and onResume toggle the foreground flag, and onResume either runs a
 * pending logout or starts the logout timer.
 */
package com.cyvizo.SafeBoxActivites.SafeBoxAccount;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.EditText;

import com.cyvizo.R;
import com.cyvizo.SafeBoxActivites.SafeBoxBaseActivity;

import common.ApplicationGlobal;
import common.CustomDialog;
import common.JsonCallback;

import org.json.JSONObject;

/**
 * It displayed change password screen.
 */
public class ChangePassword extends SafeBoxBaseActivity{

    /**
     * Looked up in onCreate and null before it, so every handler depends on onCreate having run.
     */
    EditText newPasswordField, oldPasswordField, confirmPasswordField;
    ApplicationGlobal appGlobal;
    /**
     * Built with this activity at construction and attached only to the confirmation field, so it
     * fires only while that field is edited.
     */
    public TextWatcher passwordWatcher = new ConfirmPasswordWatcher(this);

    /**
     * It generated json for change password request.
     * @return {@link JSONObject}
     * @param confirmPassword
     * @param newPassword
     * @param oldPassword
     */
    private JSONObject buildChangePasswordJson(String oldPassword, String newPassword, String confirmPassword)
    {
        JSONObject jsonObject, data;
        try
        {
            data = new JSONObject();
            // The email comes from appGlobal, not from the form.
            data.put("Email", appGlobal.getUserEmail());
            data.put("OldPassword", oldPassword);
            data.put("NewPassword", newPassword);
            // The key followed by the init vector, joined as one string with no separator.
            data.put("RandomString", (appGlobal.getEncryptionKey()+appGlobal.getInitVector()));

            jsonObject = new JSONObject();
            // The server receives {"changePasswordInputData":{Email, OldPassword, NewPassword,
            // RandomString}}.
            jsonObject.put("changePasswordInputData", data);
            return jsonObject;
        }
        catch(Exception e)
        {
            // Any exception makes the method return null after logging.
            appGlobal.logMessage("ChangePassword:generateChangePassword: Exception with: "+e.toString());
            return null ;
        }
    }

    /**
     * Validate the passwords entered by user
     **/
    private boolean validateInputs(String newPassword, String confirmPassword, String oldPassword) {

        try{
            // The first failing check sets one message and returns false, so the user sees a
            // single error at a time: field errors first, then dialogs for the two checks on the
            // old password.
            if(oldPassword == null || oldPassword.length() <= 0) {
                oldPasswordField.setError("Enter password.");
                return false;
            }

            if(newPassword == null || newPassword.length() <= 0) {
                newPasswordField.setError("Enter password.");
                return false;
            }

            // Length counts characters, so "abc12" (5) is rejected and "abc123" (6) passes.
            if(newPassword.length() < 6)
            {
                newPasswordField.setError("Password must be at least 6 characters long");
                return false;
            }

            if(confirmPassword == null || confirmPassword.length() <= 0) {
                confirmPasswordField.setError("Enter password.");
                return false;
            }

            // The comparison is exact and case-sensitive: "Secret1" against "secret1" fails.
            if(!newPassword.equals(confirmPassword)) {
                confirmPasswordField.setError("Password not matched");
                return false;
            }

            // The typed old password is compared with the one stored in appGlobal, so a wrong
            // value never reaches the server.
            if(!oldPassword.equals(appGlobal.getUserPassword()))
            {

                new CustomDialog(ChangePassword.this).showSingleButtonDialog("Old password is not correct.",
                        "Ok", new ChangePasswordDismissListener(this));

                return false;
            }

            // Reached only after the old password has matched the stored one.
            if(oldPassword.equals(newPassword))
            {

                new CustomDialog(ChangePassword.this).showSingleButtonDialog("Old password and new password cannot be same",
                        "Ok", new ChangePasswordDismissAction(this));

                return false;
            }

            return true;
        }
        catch(Exception e)
        {
            // An exception counts as failed validation, so no request is posted.
            appGlobal.logMessage("ChangePassword:validate:Exception with: "+e.toString());
            return false ;
        }
    }


    /**
     * Finishes first, then notifies appGlobal, in the same order as onBackPressed.
     */
    public void backArrowClicked(View v)
    {
        finish();
        appGlobal.onActivityFinished(ChangePassword.this);
    }

    public void changePasswordClicked(View v)
    {
        JSONObject requestJson ;
        JsonCallback responseHandler ;

        try
        {
            // Runs on every tap, before validation, so even a rejected attempt starts the logout
            // timer.
            appGlobal.startLogoutTimer(ChangePassword.this);

            String oldPassword = oldPasswordField.getText().toString();
            String newPassword = newPasswordField.getText().toString();
            String confirmPassword = confirmPasswordField.getText().toString();

            // Arguments go in the order new, confirm, old, which differs from the order the fields
            // are read.
            if(validateInputs(newPassword, confirmPassword, oldPassword))
            {
                requestJson = buildChangePasswordJson(oldPassword, newPassword, confirmPassword);
                responseHandler = new ChangePasswordResponseHandler(this, newPassword);
                appGlobal.httpClient.post("https://203.0.113.10:1234/Service1.svc/changePassword", this, requestJson.toString(),responseHandler);

            }
        }
        catch(Exception e)
        {
            appGlobal.logMessage("ChangePassword: changePasswordClicked: Exception with: "+e.toString());
        }
    }// end of changePasswordClicked method

    @Override
    public void onBackPressed()
    {
        finish();
        appGlobal.onActivityFinished(ChangePassword.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Assigned before the try so the catch can still log if super.onCreate or the layout
        // fails.
        appGlobal = (ApplicationGlobal) getApplicationContext();
        try {

            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_change_password);
            getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);

            initializeBaseView();
            oldPasswordField = findViewById(R.id.edtChangePasswordOldPassword);
            newPasswordField = findViewById(R.id.edtChangePasswordNewPassword);
            confirmPasswordField = findViewById(R.id.edtChangePasswordConfirmPassword);

            confirmPasswordField.addTextChangedListener(passwordWatcher);

        }
        catch(Exception e)
        {
            appGlobal.logMessage("ChangePassword:onCreate: Exception with: "+e.toString());
        }
    }

    @Override
    protected void onPause() {

        super.onPause();

        try{
            appGlobal.setInForeground(false);
        }
        catch(Exception e)
        {
            appGlobal.logMessage("ChangePassword: onPause: Exception with: "+e.toString());
        }
    }// end of onPause method

    @Override
    protected void onResume() {

        super.onResume();

        try{
            // When a logout was flagged while the screen was away, it runs instead of marking the
            // app foreground and starting the timer.
            if(appGlobal.getLogoutPending())
                appGlobal.startLogoutOperation(ChangePassword.this);
            else
            {
                appGlobal.setInForeground(true);
                appGlobal.startLogoutTimer(ChangePassword.this);
            }
        }
        catch(Exception e)
        {
            appGlobal.logMessage("ChangePassword: onResume: Exception with: "+e.toString());
        }
    }
}
