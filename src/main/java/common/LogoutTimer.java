package common;

import android.app.Activity;
import android.os.CountDownTimer;

/**
 * Countdown timer which starts the user logout when it runs out.
 */
class LogoutTimer extends CountDownTimer {

    //Global application is initialized to get references of needed libraries, data and functions across the app
    final ApplicationGlobal app;
    //Activity that is handed to the logout operation when the timer runs out
    final Activity activity;

    /**
     * Constructor of the class. It sets initial library instances and activity instance
     *
     * @param app            :Global application is initialized to get references of needed libraries, data and functions across the app
     * @param initialTime    :Time in milliseconds until the timer finishes.
     *                       In this case this timer is intended to be used for elapsed time after which user has to be logged out if inactive
     * @param incrementTime  :Interval in milliseconds between ticks
     * @param callingActivity :Case activity for inactivity check
     */
    LogoutTimer(ApplicationGlobal app, long initialTime, long incrementTime, Activity callingActivity) {
        // initialTime is the inactivity span before logout; ticks do nothing here.
        super(initialTime, incrementTime);
        this.app = app;
        activity = callingActivity;
    }

    /**
     * This method fills while timer is counting
     *
     * @param l :Number of milliseconds until the timer finishes
     */
    @Override
    public void onTick(long l) {
        //Nothing to be performed on tick
    }

    /**
     * This method is executed when the timer runs out.
     * It starts the logout operation right away or marks it as pending.
     */
    @Override
    public void onFinish() {
        // Each start() reaches this at most once, and not at all after cancel().
        try {
            // Logout starts at once only while the app is in the foreground; otherwise only the
            // pending flag is set here.
            if (app.isInForeground()) {
                app.startLogoutOperation(activity);
            } else {
                app.setLogoutPending(true);
            }
        } catch (Exception e) {
            // Exceptions are logged so a failing logout cannot crash the timer callback.
            app.logMessage("ApplicationGlobal:startLogoutTimer:onFinish: Exception with: " + e.toString());
        }

    }
}
