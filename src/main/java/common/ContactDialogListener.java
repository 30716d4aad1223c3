package common;

/**
 * Popup callback for the dialog shown when a request could not be prepared.
 */
class ContactDialogListener implements PopupCallback {
    /**
     * Keeps the callback that raised the dialog so its client and activity are reachable when the
     * button is pressed.
     */
    ContactDialogListener(PostResultCallback postResultCallback) {
        this.owner = postResultCallback;
    }

    final PostResultCallback owner;
    /**
     * Tells the app the popup of the activity the failed request came from is answered, then closes it.
     */
    @Override public void onPopupAction(CustomDialog dialog) {
        owner.client.app.onRequestPopupAnswered(owner.activity);
        dialog.dismiss();
    }
}
