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
     * Tells the app the popup of the client's activity is answered, then closes it. Nothing is retried.
     */
    @Override public void onPopupAction(CustomDialog dialog) {
        client.app.onRequestPopupAnswered(client.activity);
        dialog.dismiss();
    }
}
