/*
 * Routes drop-down menu picks on the create/modify screen by the item's visible title, so a
 * renamed menu title no longer matches. Every pick restarts the logout timer first, and titles
 * other than Settings and Logout are still reported as handled.
 */
package com.cyvizo.SafeBoxActivites.Mails;

import android.view.MenuItem;
import android.widget.PopupMenu;

class CreateMenuItemListener implements PopupMenu.OnMenuItemClickListener {

    final CreateModifyMailEntry activity;

    CreateMenuItemListener(CreateModifyMailEntry context){
        activity=context;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        activity.appGlobal.startLogoutTimer(activity);

        if (item.getTitle().equals("Settings")) {
            activity.appGlobal.goToSettingsPage(activity);
        }
        else if(item.getTitle().equals("Logout")){
            activity.appGlobal.handleLogout(activity);
        }

        return true; /* true means: "we handled the event". */
    }

}
