/*
 * Handles a choice in the drop-down menu by its visible title: Settings opens the settings page
 * and Logout starts logout through ApplicationGlobal. Other items do nothing, and every click is
 * reported as handled.
 */
package com.cyvizo.SafeBoxActivites;

import android.view.MenuItem;
import android.widget.PopupMenu;

class PopupMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    final Categories_Title activity;

    PopupMenuItemListener(Categories_Title activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem x_menuItem)
    {
        if(x_menuItem.getTitle().equals("Settings"))
        {
            activity.applicationGlobal.goToSettingsPage(activity);
        }
        else if(x_menuItem.getTitle().equals("Logout"))
        {
            activity.applicationGlobal.handleLogout(activity);
        }
        return true;
    }
}
