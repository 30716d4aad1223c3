/*
 * Handles picks from the popup menu on the networking create/modify screen. Every pick restarts
 * the logout timer, then "Settings" opens the settings page and "Logout" logs out through the
 * shared app object.
 */
package com.cyvizo.SafeBoxActivites.Networking;

import android.view.MenuItem;
import android.widget.PopupMenu;

class CreateNetworkingMenuListener implements PopupMenu.OnMenuItemClickListener {
    final CreateModifyNetworkingEntry activity;

    CreateNetworkingMenuListener(CreateModifyNetworkingEntry activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        activity.app.startLogoutTimer(activity);
        // Matching is by visible title text, so any other title just falls through to returning
        // true.
        if (item.getTitle().equals("Settings"))
        {
            activity.app.goToSettingsPage(activity);
        }

        else if (item.getTitle().equals("Logout"))
        {
            activity.app.handleLogout(activity);
        }

        return true;
    }

}
