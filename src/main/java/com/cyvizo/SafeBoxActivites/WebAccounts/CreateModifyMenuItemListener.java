/*
 * Routes clicks on the create/modify screen's popup menu to the settings page or to logout.
 */
package com.cyvizo.SafeBoxActivites.WebAccounts;

import android.view.MenuItem;
import android.widget.PopupMenu;

class CreateModifyMenuItemListener implements PopupMenu.OnMenuItemClickListener{
    final CreateModifyWebAccountEntry entry;

    CreateModifyMenuItemListener(CreateModifyWebAccountEntry entry){
        this.entry = entry;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        entry.appGlobal.startLogoutTimer(entry);

        // Items are matched by their exact title text. Any other title does nothing but still
        // returns true.
        if(item.getTitle().equals("Settings")){
            entry.appGlobal.goToSettingsPage(entry);
        } else if(item.getTitle().equals("Logout")){
            entry.appGlobal.handleLogout(entry);
        }

        return true;
    }
}
