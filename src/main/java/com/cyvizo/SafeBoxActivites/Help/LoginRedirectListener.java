/*
 * Dialog callback for the walkthrough's last page. Tapping the button clears the stored
 * "appRunningStatus" flag, opens the login screen, records the start with the shared application
 * object, and then finishes the walkthrough so it is removed from the back stack.
 */
package com.cyvizo.SafeBoxActivites.Help;

import android.content.Intent;

import com.cyvizo.SafeBoxActivites.SafeBoxAccount.LoginScreen;

import common.CustomDialog;
import common.PopupCallback;

class LoginRedirectListener implements PopupCallback {

    final HelpWalkThrough walkThrough;
        LoginRedirectListener(HelpWalkThrough walkThrough) {
            this.walkThrough = walkThrough;
        }

        @Override
        public void onPopupAction(CustomDialog popupMessage) {
            walkThrough.appGlobal.storeBoolean("appRunningStatus", false);
            Intent intent = new Intent(walkThrough, LoginScreen.class);
            walkThrough.startActivity(intent);
            walkThrough.appGlobal.onActivityStarted(walkThrough);
            walkThrough.finish();
        }
    }
