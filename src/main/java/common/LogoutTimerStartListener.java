package common;

import android.app.Activity;

/**
 * Popup action which starts the logout timer and dismisses the dialog.
 */
class LogoutTimerStartListener implements PopupCallback {

    //Global application is initialized to get references of needed libraries, data and functions across the app
    final ApplicationGlobal app;
    //Activity for which the logout timer is started
    final Activity activity;

    /**
     * Constructor of the class. It sets initial library instances and activity instance
     *
     * @param app    :Global application is initialized to get references of needed libraries, data and functions across the app
     * @param activity :Activity for which the logout timer is started
     */
    LogoutTimerStartListener(ApplicationGlobal app, Activity activity) {
        this.app = app;
        this.activity = activity;
    }

    @Override
    public void onPopupAction(final CustomDialog customDialog) {
        // Starts the timer for the activity given at construction, then closes the popup. Every
        // click of the button does both.
        app.startLogoutTimer(activity);
        customDialog.dismiss();
    }

}
