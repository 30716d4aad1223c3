/*
 * Checks sign-up passwords live while the confirmation field changes: it checks the main password
 * first, then compares it with the confirmation, setting at most one error per keystroke. Once
 * both are valid and equal, the confirmation error is cleared.
 */
package com.cyvizo.SafeBoxActivites.SafeBoxAccount;

import android.text.Editable;
import android.text.TextWatcher;

class SignUpConfirmPasswordWatcher implements TextWatcher {
	
	final SignUp signUp;

	SignUpConfirmPasswordWatcher(SignUp signUp) {
		this.signUp = signUp;
	}

	@Override
	public void afterTextChanged(final Editable s) {
		
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}

	/**
	 * The method re-reads both fields rather than using the callback text, so it always sees the
	 * current values.
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

		try
		{
			String passwordText = signUp.passwordInput.getText().toString();
			
			if(passwordText == null || passwordText.length() == 0)
			{
				signUp.passwordInput.setError("Enter password.");
				return ;
			}
			
			else if(passwordText.length() < 6)
			{
				signUp.passwordInput.setError("Password must be at least 6 characters long");
				return ;
			}

			String confirmPasswordText = signUp.confirmPasswordInput.getText().toString();
			
			if(!passwordText.equals(confirmPasswordText))
			{
				signUp.confirmPasswordInput.setError("Password not matched");
				return ;
			}

			signUp.confirmPasswordInput.setError(null);
			
		}
		catch(Exception e)
		{
			signUp.appGlobal.logMessage("SignUp: onTextChanged: Exception on confirmPassword editText listener with: "+e.toString());
		}
		
	}// end of onTextChanged method

}// end of a class
