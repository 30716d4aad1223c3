package app.categories;

import android.view.View;

import common.CustomDialog;
import common.PopupConfirmListener;

import org.json.JSONObject;

/**
 * Handles the delete confirmation. The primary button sends the delete request. The secondary
 * button only closes the dialog.
 */
class DeleteConfirmListener implements PopupConfirmListener {

    //var
    final CategoryTitleAdapter adapter;
    final View view;

    //constructor
    DeleteConfirmListener(CategoryTitleAdapter adapter, View view){
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void onPopupPrimary(CustomDialog dialog) {
        dialog.dismiss();

        //generating packet which is to be send to server
        JSONObject packet = this.adapter.generateDeletePacket(this.view);
        //error while generating packet so doing nothing
        if (packet == null){
            this.adapter.global.logMessage("categories_title_adapter:performDeleteOperation: got delete packet null");
            return;
        }

        //posting packet to server and updating modified entries in local machine
        String deleteUrl = this.adapter.getDeleteServerUrl();
        // DeleteResponseCallback removes the local copy only after the server reports success.
        this.adapter.global.httpClient.post(deleteUrl, this.adapter.activity, packet.toString(), new DeleteResponseCallback(this));
    }

    @Override
    public void onPopupSecondary(CustomDialog dialog) {
        dialog.dismiss();
    }
}
