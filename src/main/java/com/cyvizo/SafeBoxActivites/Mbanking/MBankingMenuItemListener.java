/*
 * Handles the MBanking screen's popup menu by exact title text. The logout timer restarts on every
 * click before dispatch. "Edit" and "Delete" call the screen's own operations, while "Settings"
 * and "Logout" are passed to the app.
 */
package com.cyvizo.SafeBoxActivites.Mbanking;

import android.view.MenuItem;
import android.widget.PopupMenu;

class MBankingMenuItemListener implements PopupMenu.OnMenuItemClickListener
{
    final MBanking screen;
    MBankingMenuItemListener(MBanking m)
    {
        screen = m;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item)
    {
        screen.app.startLogoutTimer(screen);

        if(item.getTitle().equals("Edit"))
        {
            screen.performEditOperation();
        }

        else if(item.getTitle().equals("Delete"))
        {
            // Delete only starts the flow; the confirm dialog and request are handled by the
            // screen's listeners.
            screen.performDeleteOperation();
        }

        else if(item.getTitle().equals("Settings"))
        {
            screen.app.goToSettingsPage(screen);
        }

        else if(item.getTitle().equals("Logout"))
        {
            screen.app.handleLogout(screen);
        }

        // True is returned for every item, so unmatched titles are also treated as handled.
        return true;    }
}
