package common;

/**
 * Callback of a two buttons popup.
 */
public interface PopupConfirmListener {

    /**
     * Called when the positive button is clicked
     * @param dialog :Popup which was shown
     */
    void onPopupPrimary(CustomDialog dialog);

    /**
     * Called when the negative button is clicked
     * @param dialog :Popup which was shown
     */
    void onPopupSecondary(CustomDialog dialog);

}
