/*
 * Reacts to choices from the popup menu of the create/modify screen by matching each item's title
 * text. Every choice restarts the logout timer first. "Settings" and "Logout" go through the
 * application object, and any other title is ignored but still reported as handled.
 */
package com.cyvizo.SafeBoxActivites.OtherDetails;

import android.view.MenuItem;
import android.widget.PopupMenu;

class CreateModifyMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    final CreateModifyOtherEntry activity;

    CreateModifyMenuItemClickListener(CreateModifyOtherEntry activity){
        this.activity=activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        activity.appGlobal.startLogoutTimer(activity);
        if (item.getTitle().equals("Settings")) {
            activity.appGlobal.goToSettingsPage(activity);
        }else if (item.getTitle().equals("Logout")) {
            activity.appGlobal.handleLogout(activity);
        }
        return true;
    }
}
