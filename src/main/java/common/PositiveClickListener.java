/*
 * In CustomDialog's two-button alert this handles the positive button: onClick ignores the clicked
 * interface and index and calls onPopupPrimary with the stored CustomDialog.
 */
package common;

import android.content.DialogInterface;

class PositiveClickListener implements DialogInterface.OnClickListener {

    final CustomDialog dialog;
    final PopupConfirmListener action;

    PositiveClickListener(CustomDialog dialog, PopupConfirmListener action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        action.onPopupPrimary(dialog);
    }
}
