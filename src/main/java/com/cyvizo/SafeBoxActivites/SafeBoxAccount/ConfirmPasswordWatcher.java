/*
 * Re-checks the three password fields of ChangePassword on every change to the confirm field. The
 * checks run in order (old, new, confirm) and stop at the first failure, so each change sets an
 * error on at most one field. Any exception is logged rather than thrown, so a failed check never
 * interrupts typing.
 */
package com.cyvizo.SafeBoxActivites.SafeBoxAccount;

import android.text.Editable;
import android.text.TextWatcher;

class ConfirmPasswordWatcher implements TextWatcher {
    final ChangePassword changePassword;
    ConfirmPasswordWatcher(ChangePassword changePassword){
        this.changePassword= changePassword;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Do nothing
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            // Each edit restarts the inactivity logout timer, so typing in this field counts as
            // user activity.
            changePassword.appGlobal.startLogoutTimer(changePassword);
            String pwd= changePassword.oldPasswordField.getText().toString();
            if(pwd == null || pwd.length() == 0)
            {
                changePassword.oldPasswordField.setError("Enter password.");
            }else{
                pwd= changePassword.newPasswordField.getText().toString();
                if(pwd == null || pwd.length() == 0)
                {
                    changePassword.newPasswordField.setError("Enter password.");
                }else{
                    // Example: a five-character new password such as "abc12" stops here with the
                    // length error. Six or more characters go on to the match check.
                    if(pwd.length() < 6)
                    {
                        changePassword.newPasswordField.setError("Password must be at least 6 characters long");
                    }else{
                        if(pwd.equals(changePassword.confirmPasswordField.getText().toString()) == false)
                        {
                            changePassword.confirmPasswordField.setError("Password not matched");
                        }else{
                            // Only the confirm field's error is cleared here. Errors set earlier
                            // on the old or new field stay until something else clears them.
                            changePassword.confirmPasswordField.setError(null);
                        }
                    }
                }
            }
        }
        catch(Exception ex)
        {
            changePassword.appGlobal.logMessage("ChangePassword: onTextChanged: Exception on confirmPassword editText listener with: " + ex.toString());
        }
    }
    @Override
    public void afterTextChanged(Editable s) {
        // Do nothing
    }
}
