package common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Class used to define an update button action which is launched for to allow user to update the app
 * under consideration.
 */
class UpdateAlertHandler implements PopupConfirmListener {

    //Global application is initialized to get references of needed libraries, data and functions across the app
    final ApplicationGlobal app;
    //Activity which invokes update button action
    final Activity activity;

    /**
     * Constructor of the class. It sets initial library instances and activity instance
     *
     * @param app:    Global application is initialized to get references of needed libraries, data and functions across the app
     * @param activity: Activity which invokes update button action
     */
    UpdateAlertHandler(ApplicationGlobal app, Activity activity) {
        this.app = app;
        this.activity = activity;
    }

    /**
     * This is the action which is performed when positive button is clicked
     * This conforms to update option
     * App runs a google play function to open respective app in store
     *
     * @param customDialog : Causal dialog box to be shown to user prompting for user choice
     */
    @Override
    public void onPopupPrimary(final CustomDialog customDialog) {
        // Opens the store app first; on any failure the browser link below is tried instead.
        try {
            //GoTo our app in the google play store screen with the below ID
            Uri uri = Uri.parse("market://details?id=com.cyvizo");
            //Start a new activity and it'll go to Google Play
            Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(myAppLinkToMarket);
            // Runs before finish here, the reverse of the order in RatePopupHandler.
            app.onActivityStarted(activity);
            activity.finish();
        } catch (Exception e) {
            // Any exception in the steps above leads here, not only a missing store app; this path
            // does not finish the activity.
            try {
                //In case market is not available then place a browser session to get respective app
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.cyvizo")));
            } catch (Exception handledException) {
                // If neither the store nor a browser can open the link, the failure is only
                // logged.
                app.logMessage("ApplicationGlobal:showUpdateAlert: Exception with: " + handledException.toString());
            }
        }
    }

    //Dismisses the dialog
    @Override
    public void onPopupSecondary(final CustomDialog customDialog) {
        // Only the passed CustomDialog is dismissed; the activity stays open.
        customDialog.dismiss();
    }

}
