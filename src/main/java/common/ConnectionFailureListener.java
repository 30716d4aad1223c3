package common;

/**
 * Popup callback that passes the client's activity to the app and dismisses the dialog.
 */
class ConnectionFailureListener implements PopupCallback {
    ConnectionFailureListener(HttpClient client) {
        this.client = client;
    }

    final HttpClient client;
    /**
     * Ends the client's activity first, then closes the popup. Nothing is retried.
     */
    @Override public void onPopupAction(CustomDialog dialog) {
        client.app.endActivity(client.activity);
        dialog.dismiss();
    }
}
