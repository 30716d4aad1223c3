/*
 * Handles the drop-down menu opened by EbankingDetail.dropDownMenuClicked. Each click calls
 * startLogoutTimer, then the exact item title chooses openEditScreen, confirmDelete, the settings
 * page or logout. An unknown title does nothing, and every click is reported as handled.
 */
package com.cyvizo.SafeBoxActivites.Ebanking;

import android.view.MenuItem;
import android.widget.PopupMenu;

//class to handle click of drop down menu
class DetailMenuListener implements PopupMenu.OnMenuItemClickListener {
    final EbankingDetail activity;

    DetailMenuListener(EbankingDetail activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        activity.appGlobal.startLogoutTimer(activity);
        if (menuItem.getTitle().equals("Edit")) {
            activity.openEditScreen();
        } else if (menuItem.getTitle().equals("Delete")) {
            activity.confirmDelete();
        } else if (menuItem.getTitle().equals("Settings")) {
            activity.appGlobal.goToSettingsPage(activity);
        } else if (menuItem.getTitle().equals("Logout")) {
            activity.appGlobal.handleLogout(activity);
        }
        return true;
    }
}
