/*
 * Dispatches the EFormsDetail overflow menu by item title. Edit and Delete go to the activity,
 * while Settings and Logout go to the application object. The logout timer restarts on every
 * click.
 */
package com.cyvizo.SafeBoxActivites.EForms;

import android.view.MenuItem;
import android.widget.PopupMenu;

class EFormsDetailMenuListener implements PopupMenu.OnMenuItemClickListener {
    final EFormsDetail activity;
    EFormsDetailMenuListener(EFormsDetail activity){
        this.activity = activity;
    }
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        activity.app.startLogoutTimer(activity);
        if(item.getTitle().equals("Edit")){
            activity.performEditOperation();
        }else if(item.getTitle().equals("Delete")){
            activity.performDeleteOperation();
        }else if(item.getTitle().equals("Settings")){
            activity.app.goToSettingsPage(activity);
        }else if(item.getTitle().equals("Logout")){
            activity.app.handleLogout(activity);
        }
        // Always returns true, so unmatched titles are still treated as handled.
        return true;
    }
}
