/*
 * Success-dialog callback that reaches the sign-up screen through the response handler and submit
 * listener, finishes it, then reports it to appGlobal.
 */
package com.cyvizo.SafeBoxActivites.SafeBoxAccount;

import common.CustomDialog;
import common.PopupCallback;

class SignUpSuccessListener implements PopupCallback{

	final SignUpResponseHandler handler;

	SignUpSuccessListener(SignUpResponseHandler handler) {
		this.handler = handler;
	}

	/**
	 * Closes the sign-up screen when the dialog button is pressed.
	 */
	@Override
	public void onPopupAction(final CustomDialog dialog) {

		handler.submitListener.signUp.finish();
		handler.submitListener.signUp.appGlobal.onActivityFinished(handler.submitListener.signUp);
	}
	
}
