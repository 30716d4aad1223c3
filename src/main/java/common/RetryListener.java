package common;

/**
 * This is the callback interface when the request has to be retried after confirmation from user
 */
class RetryListener implements PopupConfirmListener {
    RetryListener(HttpClient client)
    {
        this.client = client;
    }

    // Local members
    final HttpClient client;

    // Clicked on retry from user
    @Override public void onPopupPrimary(CustomDialog dialog) {
        client.app.onRequestPopupAnswered(client.activity);
        client.app.logMessage("HttpClient: noInternetAlert: onPositiveClickListener: Retrying to post data on inernet");
        dialog.dismiss();
        // Restarts the whole flow from the stored plain request data, so the request is encrypted
        // again before sending.
        client.encryptAndPost(
                client.requestData, client.activity, client.requestUrl, client.callback);
    }

    // Clicked on cancel from user
    @Override public void onPopupSecondary(CustomDialog dialog) {
        // Cancel sends nothing.
        client.app.onRequestPopupAnswered(client.activity);
        dialog.dismiss();
    }
}
