/*
 * Handles a three-button dialog on LoginScreen, recording the user's choice in the "ratePopUp"
 * flag before finishing the login screen. The first button clears the flag and opens a market
 * details page through the given activity. The second button sets the flag, and the third clears
 * it. Each path catches and logs its own exception.
 */
package com.cyvizo.SafeBoxActivites.SafeBoxAccount;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import common.CustomDialog;
import common.PopupListener;

class LogoutRateListener implements PopupListener {
    final LoginScreen loginScreen;
    final Activity activity;

    LogoutRateListener(LoginScreen loginScreen, Activity activity) {
        this.loginScreen = loginScreen;
        this.activity = activity;
    }

    @Override
    public void onThirdButton(CustomDialog popup) {
        try {

            loginScreen.appGlobal.storeBoolean("ratePopUp", false);
            loginScreen.finish();
        } catch (Exception ex) {
            loginScreen.appGlobal.logMessage("logoutOperation:Exception with: " + ex.toString());
        }
    }
    @Override
    public void onSecondButton(CustomDialog popup) {
        try {
            // This is the only button that stores true, so only this choice leaves "ratePopUp"
            // set.
            loginScreen.appGlobal.storeBoolean("ratePopUp", true);
            loginScreen.finish();

        } catch (Exception ex) {
            loginScreen.appGlobal.logMessage("logoutOperation:Exception with: " + ex.toString());
        }
    }
    @Override
    public void onFirstButton(CustomDialog popup) {
        try {

            loginScreen.appGlobal.storeBoolean("ratePopUp", false);

            Uri uri = Uri.parse("market://details?id=com.cyvizo");
            Intent goToMarket = new Intent(Intent.ACTION_VIEW,uri);
            // The activity field, not loginScreen, starts the market intent. If no app handles the
            // URI, startActivity throws and the catch logs the error, skipping finish().
            activity.startActivity(goToMarket);
            loginScreen.appGlobal.onActivityStarted(activity);
            loginScreen.finish();

        } catch (Exception ex) {
            loginScreen.appGlobal.logMessage("logoutOperation:Exception with: " + ex.toString());
        }
    }
}
