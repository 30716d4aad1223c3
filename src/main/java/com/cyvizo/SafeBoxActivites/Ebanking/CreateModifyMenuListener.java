/*
 * Handles the drop-down menu of CreateModifyEBankingEntry. Each click first calls
 * startLogoutTimer, then the item title, compared as exact text, chooses settings or logout; any
 * other title does nothing but is still reported as handled by returning true.
 */
package com.cyvizo.SafeBoxActivites.Ebanking;

import android.view.MenuItem;
import android.widget.PopupMenu;

//class to handle the click of drop down menu
class CreateModifyMenuListener implements PopupMenu.OnMenuItemClickListener {
    final CreateModifyEBankingEntry activity;

    CreateModifyMenuListener(CreateModifyEBankingEntry activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        activity.app.startLogoutTimer(activity);
        if (menuItem.getTitle().equals("Settings")){
            activity.app.goToSettingsPage(activity);
        }else if (menuItem.getTitle().equals("Logout")){
            activity.app.handleLogout(activity);
        }
        return true;
    }
}
