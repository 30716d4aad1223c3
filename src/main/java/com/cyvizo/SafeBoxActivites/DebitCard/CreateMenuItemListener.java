/*
 * Handles the popup menu of CreateModifyDebitCardEntry by matching each item's title exactly:
 * "Settings" and "Logout" go to appGlobal, and the logout timer restarts first on every click.
 */
package com.cyvizo.SafeBoxActivites.DebitCard;

import android.view.MenuItem;
import android.widget.PopupMenu;

class CreateMenuItemListener implements PopupMenu.OnMenuItemClickListener {

    final CreateModifyDebitCardEntry activity;

    CreateMenuItemListener(final CreateModifyDebitCardEntry callback){
        activity = callback;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        activity.appGlobal.startLogoutTimer(activity);
        if(menuItem.getTitle().equals("Settings")){
            activity.appGlobal.goToSettingsPage(activity);
        }else if(menuItem.getTitle().equals("Logout")){
            activity.appGlobal.handleLogout(activity);
        }
        // True is returned for every item, including titles that match neither branch, so each
        // click counts as handled.
        return true;
    }
}
