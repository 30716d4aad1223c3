/*
 * Dispatches the detail screen's popup menu by item title to edit, delete confirmation, settings
 * or logout, restarting the logout timer on every click.
 */
package com.cyvizo.SafeBoxActivites.WebAccounts;

import android.view.MenuItem;
import android.widget.PopupMenu;

class WebAccountDetailMenuItemListener implements PopupMenu.OnMenuItemClickListener{
    final WebAccountDetail detail;

    WebAccountDetailMenuItemListener(WebAccountDetail detail){
        this.detail = detail;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        detail.appGlobal.startLogoutTimer(detail);

        // Titles are compared as exact text. An unmatched title does nothing, yet the method still
        // returns true.
        if(item.getTitle().equals("Edit")){
            detail.openEditScreen();
        } else if(item.getTitle().equals("Delete")){
            detail.confirmDelete();
        } else if(item.getTitle().equals("Settings")){
            detail.appGlobal.goToSettingsPage(detail);
        } else if(item.getTitle().equals("Logout")){
            detail.appGlobal.handleLogout(detail);
        }

        return true;
    }
}
