/*
 * Dispatches the OtherDetail drop-down menu by comparing each item's title text. The logout timer
 * restarts on every choice. "Edit" and "Delete" call back into the activity, while "Settings" and
 * "Logout" go through the application object.
 */
package com.cyvizo.SafeBoxActivites.OtherDetails;

import android.view.MenuItem;
import android.widget.PopupMenu;

class DropDownMenuItemClickListener implements PopupMenu.OnMenuItemClickListener{
    final OtherDetail detail;

    DropDownMenuItemClickListener(OtherDetail detail){
        this.detail=detail;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        detail.appGlobal.startLogoutTimer(detail);
        // Matching uses the visible title text, so renaming an item in the menu resource stops its
        // action from running.
        if (item.getTitle().equals("Edit"))
            detail.performEditOperation();
        else if (item.getTitle().equals("Delete")) {
            detail.performDeleteOperation();
        }else if (item.getTitle().equals("Settings")) {
            detail.appGlobal.goToSettingsPage(detail);
        }else if (item.getTitle().equals("Logout")) {
            detail.appGlobal.handleLogout(detail);
        }

        return true;
    }
}
