/*
 * Routes the bank account detail screen's drop-down menu by comparing each item's title to the
 * exact strings Edit, Delete, Settings and Logout, calling the matching operation on the detail
 * activity or the application.
 */
package com.cyvizo.SafeBoxActivites.BankAccount;

import android.view.MenuItem;
import android.widget.PopupMenu;

class BankAccountMenuListener implements PopupMenu.OnMenuItemClickListener {
    final BankAccountDetail detail;

    BankAccountMenuListener(BankAccountDetail detail) {
        this.detail = detail;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Every menu click restarts the logout timer before any action, Logout included.
        detail.app.startLogoutTimer(detail);
        if (item.getTitle().equals("Edit")) {
            detail.performEditOperation();
        } else if (item.getTitle().equals("Delete")) {
            detail.performDeleteOperation();
        } else if (item.getTitle().equals("Settings")) {
            detail.app.goToSettingsPage(detail);
        } else if (item.getTitle().equals("Logout")) {
            detail.app.handleLogout(detail);
        }
        // Returns true for every item, unmatched titles too, so each click counts as handled.
        return true;
    }
}
