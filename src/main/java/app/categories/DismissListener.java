/*
 * Closes the dialog opened from a row's error icon, with no further action.
 */
package app.categories;

import common.CustomDialog;
import common.PopupCallback;

class DismissListener implements PopupCallback {

    //var
    final ErrorClickListener owner;

    //constructor
    DismissListener(ErrorClickListener owner){
        this.owner = owner;
    }

    @Override
    public void onPopupAction(CustomDialog dialog) {
        dialog.dismiss();
    }

}
