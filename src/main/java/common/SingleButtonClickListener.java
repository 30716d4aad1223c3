/*
 * In CustomDialog's single-button alert this handles the positive button: onClick ignores the
 * clicked interface and index and calls onPopupAction with the stored CustomDialog.
 */
package common;

import android.content.DialogInterface;

class SingleButtonClickListener implements DialogInterface.OnClickListener {

    final CustomDialog dialog;
    final PopupCallback action;

    SingleButtonClickListener(CustomDialog dialog, PopupCallback action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        action.onPopupAction(dialog);
    }
}
