/*
 * Dismisses the dialog, then finishes the detail activity held by the owning
 * BankAccountLoadListener and reports that finish to its application object.
 */
package com.cyvizo.SafeBoxActivites.BankAccount;

import common.CustomDialog;
import common.PopupCallback;

class LoadFailedDismissListener implements PopupCallback
{
	final BankAccountLoadListener owner;
	LoadFailedDismissListener(BankAccountLoadListener listener)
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
