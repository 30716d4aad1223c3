/*
 * Routes picks from the popup menu of CreateModifyEShopEntry by comparing each item's title text
 * with "Settings" and "Logout"; any other title only restarts the logout timer.
 */
package com.cyvizo.SafeBoxActivites.EShops;

import android.view.MenuItem;
import android.widget.PopupMenu;

class CreateModifyMenuListener implements PopupMenu.OnMenuItemClickListener{
    final CreateModifyEShopEntry activity;
    CreateModifyMenuListener(CreateModifyEShopEntry createModifyEShopEntry){this.activity=createModifyEShopEntry;}
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        activity.app.startLogoutTimer(activity);
        if (menuItem.getTitle().equals("Settings")) {
            activity.app.goToSettingsPage(activity);

        } else if (menuItem.getTitle().equals("Logout")) {
            activity.app.handleLogout(activity);
        }
        // Every item is reported as handled, including titles that match neither branch.
        return true;
    }
}
