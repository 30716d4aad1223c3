/*
 * Dispatches the detail screen's popup menu by exact item title: Edit and Delete call
 * DebitCardDetail.performEdit and performDelete, while Settings and Logout go to appGlobal. The
 * logout timer restarts first on every click.
 */
package com.cyvizo.SafeBoxActivites.DebitCard;

import android.view.MenuItem;
import android.widget.PopupMenu;

class DebitCardMenuListener implements PopupMenu.OnMenuItemClickListener {
    final DebitCardDetail detail;

    DebitCardMenuListener(final DebitCardDetail callback){
        detail = callback;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        detail.appGlobal.startLogoutTimer(detail);
        if(menuItem.getTitle().equals("Edit")){
            detail.performEdit();
        }else if(menuItem.getTitle().equals("Delete")){
            detail.performDelete();
        }else if(menuItem.getTitle().equals("Settings")){
            detail.appGlobal.goToSettingsPage(detail);
        }else if(menuItem.getTitle().equals("Logout")){
            detail.appGlobal.handleLogout(detail);
        }
        // True is returned for every title, including unmatched ones.
        return true;
    }
}
