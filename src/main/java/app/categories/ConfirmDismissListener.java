/*
 * Closes the delete-success dialog, then reaches Categories_Title through the callback, confirm
 * listener and adapter chain to reload entries from the server.
 */
package app.categories;

import common.CustomDialog;
import common.PopupCallback;

class ConfirmDismissListener implements PopupCallback {

    //var
    final DeleteResponseCallback owner;

    //constructor
    ConfirmDismissListener(DeleteResponseCallback owner){
        this.owner = owner;
    }

    @Override
    public void onPopupAction(CustomDialog dialog) {
        dialog.dismiss();
        this.owner.owner.adapter.activity.getCategoryEntriesFromServer();
    }

}
