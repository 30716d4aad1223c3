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
        screen.app.onUserAction(screen);
        if(item.getTitle().equals("Settings"))
        {
            screen.app.openSettings(screen);
        }

        else if(item.getTitle().equals("Logout"))
        {
            screen.app.logout(screen);
        }

        return true;
    }
}
