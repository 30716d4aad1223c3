/*
 * Routes popup menu choices on a ComputerDetail screen by comparing each item's title text with
 * "Edit", "Delete", "Settings" or "Logout", then calls the matching action on that screen or on
 * its appGlobal. Every click first restarts the logout timer.
 */
package com.cyvizo.SafeBoxActivites.Computers;

import android.view.MenuItem;
import android.widget.PopupMenu;

class ComputerDetailMenuListener implements PopupMenu.OnMenuItemClickListener {
    final ComputerDetail detail;

    ComputerDetailMenuListener(ComputerDetail detail) {
        this.detail = detail;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        detail.appGlobal.startLogoutTimer(detail);
        if (item.getTitle().equals("Edit")) {
            detail.openEditor();
        }
        else if (item.getTitle().equals("Delete")) {
            detail.confirmDelete();
        }
        else if (item.getTitle().equals("Settings")) {
            detail.appGlobal.goToSettingsPage(detail);
        }
        else if (item.getTitle().equals("Logout")) {
            detail.appGlobal.handleLogout(detail);
        }
        // Returns true for every item, so the click counts as handled even when the title matches
        // none of the four.
        return true;
    }
}
