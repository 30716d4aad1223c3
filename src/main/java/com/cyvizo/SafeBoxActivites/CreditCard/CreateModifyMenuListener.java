/*
 * Handles the create/modify screen's popup menu by item title. It restarts the logout timer first,
 * then opens settings for "Settings" or starts logout for "Logout". Any other title does nothing
 * but is still reported as handled.
 */
package com.cyvizo.SafeBoxActivites.CreditCard;

import android.view.MenuItem;
import android.widget.PopupMenu;

class CreateModifyMenuListener implements PopupMenu.OnMenuItemClickListener
{
    final CreateModifyCreditCardEntry activity;

    CreateModifyMenuListener(CreateModifyCreditCardEntry createModifyCreditCardEntry) {
        activity = createModifyCreditCardEntry;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        activity.application.startLogoutTimer(activity);
        if(menuItem.getTitle().equals("Settings"))
        {activity.application.goToSettingsPage(activity);}
        else if(menuItem.getTitle().equals("Logout"))
        {activity.application.handleLogout(activity);}
        return true;
    }
}
