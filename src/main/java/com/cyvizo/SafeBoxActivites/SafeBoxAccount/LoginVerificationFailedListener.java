/*
 * Popup callback for a verification-screen restore task: it dismisses the dialog, finishes the
 * verification screen reached through the task, then reports that finished activity to the shared
 * application object.
 */
package com.cyvizo.SafeBoxActivites.SafeBoxAccount;

import common.CustomDialog;
import common.PopupCallback;

/**
 * Dismisses the dialog and closes the verification screen.
 *
 */
class LoginVerificationFailedListener implements PopupCallback{

	final LoginVerificationCode.RestoreBackUpTask task;
	LoginVerificationFailedListener(LoginVerificationCode.RestoreBackUpTask task)
	{
		this.task = task;
	}
	
	@Override
	public void onPopupAction(final CustomDialog dialog) {
	
		dialog.dismiss();
		task.verificationScreen.finish();
		LoginVerificationCode verificationScreen = task.verificationScreen;
		verificationScreen.appGlobal.onActivityFinished(verificationScreen);
		
	}
}
