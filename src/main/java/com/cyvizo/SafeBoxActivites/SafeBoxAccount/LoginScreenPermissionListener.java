/*
 * Backs a two-button dialog on LoginScreen. The primary button dismisses the dialog, opens the
 * system application-details settings page for this app's package in a new task, and finishes the
 * login screen. The secondary button dismisses the dialog and finishes the screen without opening
 * anything.
 */
package com.cyvizo.SafeBoxActivites.SafeBoxAccount;

import android.content.Intent;
import android.net.Uri;

import common.CustomDialog;
import common.PopupConfirmListener;

class LoginScreenPermissionListener implements PopupConfirmListener {
    final LoginScreen loginScreen;
    /**
     * Both callbacks dismiss this stored dialog rather than the popup argument they receive.
     */
    final CustomDialog dialog;

    LoginScreenPermissionListener(LoginScreen loginScreen, CustomDialog customDialog) {
        this.loginScreen = loginScreen;
        this.dialog = customDialog;
    }

    @Override
    public void onPopupPrimary(CustomDialog popup) {
        try {
            dialog.dismiss();
            Intent intent = new Intent();
            intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // The data URI is "package:" followed by the app's own package name, which selects
            // this app's details page.
            intent.setData(Uri.parse("package:" + loginScreen.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // NO_HISTORY and EXCLUDE_FROM_RECENTS keep the settings screen out of the back stack
            // and out of the recents list.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            loginScreen.startActivity(intent);
            loginScreen.finish();
        } catch (Exception e) {
            loginScreen.appGlobal.logMessage("LoginScreen: onRequestPermissionsResult: Unknown exception with: " + e.toString());
        }
    }
    @Override
    public void onPopupSecondary(CustomDialog popup) {
        dialog.dismiss();
        loginScreen.finish();
    }
}
