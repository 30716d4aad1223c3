/*
 * Handles the create/modify screen's popup menu. Every click restarts the logout timer. "Settings"
 * opens the settings page and "Logout" logs out through appGlobal, while other titles do nothing.
 * Returns true for every item.
 */
package com.cyvizo.SafeBoxActivites.Computers;

import android.view.MenuItem;
import android.widget.PopupMenu;

class CreateModifyMenuListener implements PopupMenu.OnMenuItemClickListener {
    final CreateModifyComputerEntry entry;

    CreateModifyMenuListener(CreateModifyComputerEntry entry) {
        this.entry = entry;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        entry.appGlobal.startLogoutTimer(entry);
        if (item.getTitle().equals("Settings")) {
            entry.appGlobal.goToSettingsPage(entry);
        }
        else if (item.getTitle().equals("Logout")) {
            entry.appGlobal.handleLogout(entry);
        }
        return true;
    }
}
