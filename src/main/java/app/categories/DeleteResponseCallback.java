/*
 * Handles the server's reply to a delete post by reading the category's result object, and stops
 * when that object is missing or its status is not 200. On status 200 it deletes the same entry
 * locally. Local success shows a dialog whose dismissal reloads the list, and local failure
 * reloads it at once.
 */
package app.categories;

import common.CustomDialog;
import common.JsonCallback;

import database.DatabaseCommunication;

import java.net.HttpURLConnection;

import org.json.JSONObject;

class DeleteResponseCallback implements JsonCallback {

    //var
    final DeleteConfirmListener owner;

    //constructor
    DeleteResponseCallback(DeleteConfirmListener owner){
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject response) {
        try{
            JSONObject data = this.owner.adapter.getDeleteResult(response);
            if (data == null) {
                this.owner.adapter.global.logMessage("categories_title_adapter:performDeleteOperation: got null response from server");
                return;
            }

            //means error message came from server
            if (Integer.valueOf(data.getString("statusCode")) != HttpURLConnection.HTTP_OK){
                // statusCode arrives as text and is parsed first, e.g. "500" lands here and shows
                // errMessage; text that is not a number throws and is only logged by the catch
                // below.
                this.owner.adapter.global.showErrorMessage(data.getString("errMessage"), this.owner.adapter.activity);
                return;
            }

            DatabaseCommunication db = new DatabaseCommunication(this.owner.adapter.activity);

            //deleting from mobile
            if (this.owner.adapter.deleteFromLocalMachine(db, this.owner.view)){
                CustomDialog dialog = new CustomDialog(this.owner.adapter.activity);
                dialog.showSingleButtonDialog("Record successfully deleted.", "Ok", new ConfirmDismissListener(this));
            }
            else {
                this.owner.adapter.global.logMessage("Categories_title_adapter:performDeleteOperation: Failed to delete from mobile or data not present in mobile");
                // Reloads without a dialog when the local table lacked the entry or its delete
                // failed.
                this.owner.adapter.activity.getCategoryEntriesFromServer();
            }
        }
        catch (Exception e){
            this.owner.adapter.global.logMessage("Categories_title_adapter: deleteOperation:post:success:Exception with: " + e.toString());
        }
    }

}
