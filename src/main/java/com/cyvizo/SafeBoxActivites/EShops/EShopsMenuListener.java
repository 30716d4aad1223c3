/*
 * Dispatches picks from the details screen's popup menu by item title. Edit opens the edit screen,
 * Delete opens the delete confirmation, and Settings and Logout are passed to appGlobal. The
 * logout timer restarts before the title is matched, and every item is reported as handled.
 */
package com.cyvizo.SafeBoxActivites.EShops;

import android.view.MenuItem;
import android.widget.PopupMenu;

class EShopsMenuListener implements PopupMenu.OnMenuItemClickListener {
    final EShopsDetails activity;
    EShopsMenuListener(EShopsDetails eShopsDetailsActivity ){this.activity=eShopsDetailsActivity;}
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        activity.appGlobal.startLogoutTimer(activity);
        if (menuItem.getTitle().equals("Edit")) {
            activity.openEditScreen();
        } else if (menuItem.getTitle().equals("Delete")) {
            activity.confirmDelete();
        } else if (menuItem.getTitle().equals("Settings")) {
            activity.appGlobal.goToSettingsPage(activity);
        } else if (menuItem.getTitle().equals("Logout")) {
            activity.appGlobal.handleLogout(activity);
        }
        return true;
    }
}
