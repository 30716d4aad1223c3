package common;

/**
 * Callback of a single button popup.
 */
public interface PopupCallback {

    /**
     * Called when the popup's button is clicked
     * @param dialog :Popup which was shown
     */
    void onPopupAction(CustomDialog dialog);

}
