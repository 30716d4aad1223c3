/*
 * In CustomDialog's three-button alert this handles the negative button: onClick ignores the
 * clicked interface and index and calls onSecondButton with the stored CustomDialog.
 */
package common;

import android.content.DialogInterface;

class SecondButtonClickListener implements DialogInterface.OnClickListener {

    final CustomDialog dialog;
    final PopupListener action;

    SecondButtonClickListener(CustomDialog dialog, PopupListener action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        action.onSecondButton(dialog);
    }
}
