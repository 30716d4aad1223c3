package common;

/**
 * Callback for an action without data.
 */
public interface ActionCallback {

    /**
     * Called when the action happens
     */
    void onAction();

}
