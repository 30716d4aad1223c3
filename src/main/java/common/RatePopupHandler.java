package common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Below class is the rate button's handler class
 * This is invoked when a popup window is shown to user prompting for either to rate or not to rate
 */
class RatePopupHandler implements PopupListener {

    // Global Application reference is made final to refer respective global connections
    final ApplicationGlobal app;
    //With which ever activity this invoked with is made final to refer respective objects
    final Activity activity;

    /**
     * Constructor with the initial application to get references of the app
     *
     * @param applicationGlobal:Application reference to get all app resources
     * @param callingActivity:An activity type of variable used to modify app partial contents
     */
    RatePopupHandler(ApplicationGlobal applicationGlobal, Activity callingActivity) {
        // Every button stores "ratePopUp" and then starts logout; only the second button stores
        // true.
        app = applicationGlobal;
        activity = callingActivity;
    }

    @Override
    public void onThirdButton(final CustomDialog customDialog) {
        try {
            app.storeBoolean("ratePopUp", false);
            app.startLogoutOperation(activity);
        } catch (Exception e) {
            app.logMessage("logoutOperation:Exception with: " + e.toString());
        }
    }

    @Override
    public void onSecondButton(final CustomDialog customDialog) {
        try {
            app.storeBoolean("ratePopUp", true);
            app.startLogoutOperation(activity);
        } catch (Exception e) {
            app.logMessage("logoutOperation:Exception with: " + e.toString());
        }
    }

    /**
     * Logout is started before the store is opened, so it has already begun if a later step fails.
     */
    @Override
    public void onFirstButton(final CustomDialog customDialog) {
        try {
            app.storeBoolean("ratePopUp", false);
            //GoTo our app in the google play store screen with the below ID
            Uri uri = Uri.parse("market://details?id=com.cyvizo");
            //Start a new activity and it'll go to Google Play
            Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
            app.startLogoutOperation(activity);
            // If no app handles the market link this throws, the exception is logged and the
            // activity is not finished.
            activity.startActivity(myAppLinkToMarket);
            activity.finish();
            // Called directly with the just-finished activity.
            app.onActivityStarted(activity);
        } catch (Exception e) {
            app.logMessage("logoutOperation:Exception with: " + e.toString());
        }
    }
}
