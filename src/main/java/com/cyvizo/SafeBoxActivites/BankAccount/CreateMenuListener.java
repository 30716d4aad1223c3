/*
 * Handles the create/modify screen's drop-down menu, acting only on the Settings and Logout
 * titles. Any other title does nothing beyond restarting the logout timer.
 */
package com.cyvizo.SafeBoxActivites.BankAccount;

import android.view.MenuItem;
import android.widget.PopupMenu;

class CreateMenuListener implements PopupMenu.OnMenuItemClickListener {
    final CreateModifyBankAccountEntry entry;

    CreateMenuListener(CreateModifyBankAccountEntry entry) {
        this.entry = entry;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The timer restarts on every click, before the title is checked.
        entry.app.startLogoutTimer(entry);
        if (item.getTitle().equals("Settings")) {
            entry.app.goToSettingsPage(entry);
        } else if (item.getTitle().equals("Logout")) {
            entry.app.handleLogout(entry);
        }
        return true;
    }
}
