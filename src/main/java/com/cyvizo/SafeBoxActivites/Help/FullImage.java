/*
 * A full-screen activity that shows one layout and is opened by tapping the image on the
 * walkthrough's first page. Leaving it, by the back arrow or the back key, finishes it and reports
 * the finish to the shared application object. Pausing and resuming keep that object's foreground
 * flag and logout timer current.
 */
package com.cyvizo.SafeBoxActivites.Help;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.cyvizo.R;
import com.cyvizo.SafeBoxActivites.SafeBoxBaseActivity;

import common.ApplicationGlobal;

public class FullImage extends SafeBoxBaseActivity {
    ApplicationGlobal appGlobal;

    /**
     * Any exception from finishing is caught and logged, so the back arrow never crashes the
     * screen.
     */
    public void backArrowClicked(View view) {

        try {
            finish();
            appGlobal.onActivityFinished(this);
        } catch (Exception e) {
            appGlobal.logMessage("DetailDescription:backArrowClicked:Exception with: " + e.toString());
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        appGlobal.onActivityFinished(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before anything else, so every handler below has the shared object once
        // onCreate has run.
        appGlobal = (ApplicationGlobal) getApplicationContext();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image);
        // The fullscreen flag hides the status bar while the image is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initializeBaseView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            appGlobal.setInForeground(false);
        } catch (Exception e) {
            appGlobal.logMessage("FullImage: onPause: Exception with: " + e.toString());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // If a logout was requested while this screen was hidden, the logout runs now instead
            // of the timer restarting. Otherwise the screen is marked as in front and the
            // inactivity timer starts again.
            if (appGlobal.getLogoutPending())
                appGlobal.startLogoutOperation(this);
            else {
                appGlobal.setInForeground(true);
                appGlobal.startLogoutTimer(this);
            }
        } catch (Exception e) {
            appGlobal.logMessage("FullImage: onResume: Exception with: " + e.toString());
        }
    }
}
