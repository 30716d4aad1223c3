/*
 * Handles the create/modify screen's popup menu by exact title text. Every click first restarts
 * the logout timer. "Settings" then opens the settings page and "Logout" logs out.
 */
package com.cyvizo.SafeBoxActivites.Mbanking;

import android.view.MenuItem;
import android.widget.PopupMenu;

class CreateModifyMenuItemListener implements PopupMenu.OnMenuItemClickListener
{
    final CreateModifyMBankingEntry screen;
    CreateModifyMenuItemListener(CreateModifyMBankingEntry m)
    {
        screen = m;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item)
    {
        screen.app.startLogoutTimer(screen);
        if(item.getTitle().equals("Settings"))
        {
            screen.app.goToSettingsPage(screen);
        }

        else if(item.getTitle().equals("Logout"))
        {
            screen.app.handleLogout(screen);
        }

        // The click is reported as handled even when the title matches neither item.
        return true;
    }
}
