/*
 * In CustomDialog's two-button alert this handles the negative button: onClick ignores the clicked
 * interface and index and calls onPopupSecondary with the stored CustomDialog.
 */
package common;

import android.content.DialogInterface;

class NegativeClickListener implements DialogInterface.OnClickListener {

    final CustomDialog dialog;
    final PopupConfirmListener action;

    NegativeClickListener(CustomDialog dialog, PopupConfirmListener action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        action.onPopupSecondary(dialog);
    }
}
