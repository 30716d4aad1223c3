package common;

/**
 * Callback of a three buttons popup.
 */
public interface PopupListener {

    /**
     * Called when the neutral button (third title) is clicked
     * @param dialog :Popup which was shown
     */
    void onThirdButton(CustomDialog dialog);

    /**
     * Called when the negative button (second title) is clicked
     * @param dialog :Popup which was shown
     */
    void onSecondButton(CustomDialog dialog);

    /**
     * Called when the positive button (first title) is clicked
     * @param dialog :Popup which was shown
     */
    void onFirstButton(CustomDialog dialog);

}
