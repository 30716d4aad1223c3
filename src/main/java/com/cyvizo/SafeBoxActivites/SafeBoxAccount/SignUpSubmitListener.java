package com.cyvizo.SafeBoxActivites.SafeBoxAccount;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import common.CustomDialog;
import common.PopupConfirmListener;

class SignUpSubmitListener implements PopupConfirmListener {

	final SignUp signUp ;
	
	final String formValue1;
	final String formValue2;
	final String formValue3;
	final String formValue4;
	
	SignUpSubmitListener(SignUp signUp, String formValue1, String formValue2, String formValue3, String formValue4) {
		this.signUp = signUp;
		this.formValue1 = formValue1;
		this.formValue2 = formValue2;
		this.formValue3 = formValue3;
		this.formValue4 = formValue4;
	}

	@Override
	public void onPopupPrimary(CustomDialog dialog) {
		
		String requestPacket ;
		
		dialog.dismiss();
		
		requestPacket = signUp.generateSignUpPacket(formValue1, formValue2, formValue3, formValue4);
		signUp.appGlobal.httpClient.post("https://203.0.113.10:1234/Service1.svc/SignUp",signUp,requestPacket, new SignUpResponseHandler(this));
		
	}

	@Override
	public void onPopupSecondary(CustomDialog dialog) {
		
		dialog.dismiss();
		
		signUp.emailInput.requestFocus();
		InputMethodManager imm = (InputMethodManager)signUp.getSystemService(Context.INPUT_METHOD_SERVICE);
	    imm.showSoftInput(signUp.emailInput, InputMethodManager.SHOW_FORCED); 
		
	}
	
}
