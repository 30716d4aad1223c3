/*
 * In CustomDialog's three-button alert this handles the neutral button: onClick ignores the
 * clicked interface and index and calls onThirdButton with the stored CustomDialog.
 */
package common;

import android.content.DialogInterface;

class ThirdButtonClickListener implements DialogInterface.OnClickListener {

    final CustomDialog dialog;
    final PopupListener action;

    ThirdButtonClickListener(CustomDialog dialog, PopupListener action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        action.onThirdButton(dialog);
    }
}
