package com.cyvizo.SafeBoxActivites;

import android.app.Activity;

import common.ApplicationGlobal;

/**
 * Base of every screen of SafeBox.
 */
public class SafeBoxBaseActivity extends Activity {

    /**
     * Common set-up of a screen, called once right after its content view is set
     */
    public void initializeBaseView() {
        ((ApplicationGlobal) getApplicationContext()).logMessage(getClass().getSimpleName() + ": initializeBaseView");
    }

    /**
     * A refresh or retry click counts as the user's activity
     */
    public void handleClick() {
        ((ApplicationGlobal) getApplicationContext()).startLogoutTimer(this);
    }
}
