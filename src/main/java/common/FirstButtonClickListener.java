/*
 * In CustomDialog's three-button alert this handles the positive button: onClick ignores the
 * clicked interface and index and calls onFirstButton with the stored CustomDialog.
 */
package common;

import android.content.DialogInterface;

class FirstButtonClickListener implements DialogInterface.OnClickListener {

    final CustomDialog dialog;
    final PopupListener action;

    FirstButtonClickListener(CustomDialog dialog, PopupListener action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        action.onFirstButton(dialog);
    }
}
