/*
 * Dispatches the detail screen's drop-down menu by exact item title to edit, delete confirmation,
 * settings or logout, restarting the logout timer before any of them. An unmatched title is
 * ignored, but the click is still reported as handled by returning true.
 */
package com.cyvizo.SafeBoxActivites.CreditCard;

import android.view.MenuItem;
import android.widget.PopupMenu;

class CreditCardDetailMenuListener implements PopupMenu.OnMenuItemClickListener
{
    final CreditCardDetail detail;

    CreditCardDetailMenuListener(CreditCardDetail creditCardDetail) {
        detail = creditCardDetail;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        detail.appGlobal.startLogoutTimer(detail);
        if(menuItem.getTitle().equals("Edit"))
        {detail.openEditScreen();}
        else if(menuItem.getTitle().equals("Delete"))
        {detail.confirmDelete();}
        else if(menuItem.getTitle().equals("Settings"))
        {detail.appGlobal.goToSettingsPage(detail);}
        else if(menuItem.getTitle().equals("Logout"))
        {detail.appGlobal.handleLogout(detail);}
        return true;
    }
}
