/*
 * Confirmation dialog listener holding the sign-up form values captured when it was created. The
 * primary button dismisses the dialog and posts the sign-up screen's packet, with the reply going
 * to SignUpResponseHandler. The secondary button dismisses it and returns focus to the email
 * field.
 */
package com.cyvizo.SafeBoxActivites.SafeBoxAccount;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import common.CustomDialog;
import common.PopupConfirmListener;

class SignUpSubmitListener implements PopupConfirmListener {

	final SignUp signUp ;
	
	final String email;
	final String password;
	final String mobile;
	final String address;
	
	SignUpSubmitListener(SignUp signUp, String email, String password, String mobile, String address) {
		this.signUp = signUp;
		this.email = email;
		this.password = password;
		this.mobile = mobile;
		this.address = address;
	}

	@Override
	public void onPopupPrimary(CustomDialog dialog) {
		
		String requestPacket ;
		
		dialog.dismiss();
		
		requestPacket = signUp.generateSignUpPacket(email, password, mobile, address);
		signUp.appGlobal.httpClient.post("https://203.0.113.10:1234/Service1.svc/SignUp",signUp,requestPacket, new SignUpResponseHandler(this));
		
	}

	@Override
	public void onPopupSecondary(CustomDialog dialog) {
		
		dialog.dismiss();
		
		signUp.emailInput.requestFocus();
		InputMethodManager imm = (InputMethodManager)signUp.getSystemService(Context.INPUT_METHOD_SERVICE);
	    // SHOW_FORCED opens the keyboard on the email field so the user can edit it at once.
	    imm.showSoftInput(signUp.emailInput, InputMethodManager.SHOW_FORCED); 
		
	}
	
}
