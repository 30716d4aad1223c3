package com.cyvizo.SafeBoxActivites.BankAccount;

import common.CustomDialog;
import common.PopupCallback;

class DeleteDialogDismissListener implements PopupCallback
{
	final BankAccountLoadListener owner;
	DeleteDialogDismissListener(BankAccountLoadListener listener)
	{
		owner = listener;
	}
	@Override
	public void onPopupAction(CustomDialog dialog)
	{
		dialog.dismiss();
		owner.detail.finish();
		owner.detail.app.onActivityFinished(owner.detail);
	}
}
