package com.cyvizo.SafeBoxActivites.Networking;

import android.view.MenuItem;
import android.widget.PopupMenu;

class CreateNetworkingMenuListener implements PopupMenu.OnMenuItemClickListener {
    final CreateModifyNetworkingEntry entry;

    CreateNetworkingMenuListener(CreateModifyNetworkingEntry entry)
    {
        this.entry = entry;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        entry.app.startLogoutTimer(entry);
        if (item.getTitle().equals("Settings"))
        {
            entry.app.goToSettingsPage(entry);
        }

        else if (item.getTitle().equals("Logout"))
        {
            entry.app.handleLogout(entry);
        }

        return true;
    }

}
