package common;

/**
 * Popup callback that only dismisses the dialog.
 */
class ParsingFailureListener implements PopupCallback {
    ParsingFailureListener(HttpClient client) {
        this.client = client;
    }

    final HttpClient client;
    /**
     * Only closes the popup. The activity is left running.
     */
    @Override public void onPopupAction(CustomDialog dialog) {
        dialog.dismiss();
    }
}
