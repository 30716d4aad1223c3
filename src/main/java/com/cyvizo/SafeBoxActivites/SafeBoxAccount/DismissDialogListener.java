/*
 * Popup callback that only dismisses the dialog it is handed; the sign-up screen stays open.
 */
package com.cyvizo.SafeBoxActivites.SafeBoxAccount;

import common.CustomDialog;
import common.PopupCallback;

class DismissDialogListener implements PopupCallback{

	final SignUp signUp;
	
	DismissDialogListener(SignUp signUp)
	{
		this.signUp = signUp;
	}
	
	@Override
	public void onPopupAction(CustomDialog dialog) {
		
		dialog.dismiss();
		
	}//end of onPopupAction method

}
