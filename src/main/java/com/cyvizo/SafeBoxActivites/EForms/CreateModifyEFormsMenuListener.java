/*
 * Routes the overflow-menu choices of CreateModifyEFormsEntry by item title: "Settings" opens the
 * settings page and "Logout" logs out. The logout timer is restarted for any click.
 */
package com.cyvizo.SafeBoxActivites.EForms;

import android.view.MenuItem;
import android.widget.PopupMenu;

class CreateModifyEFormsMenuListener implements PopupMenu.OnMenuItemClickListener {
    final CreateModifyEFormsEntry activity;

    CreateModifyEFormsMenuListener(CreateModifyEFormsEntry activity){
        this.activity =activity;
    }
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        activity.app.startLogoutTimer(activity);
        if(item.getTitle().equals("Settings")){
            activity.app.goToSettingsPage(activity);
        }else if(item.getTitle().equals("Logout")){
            activity.app.handleLogout(activity);
        }
        // Returns true for every item, so the click counts as handled even when no title matches.
        return true;
    }
}
