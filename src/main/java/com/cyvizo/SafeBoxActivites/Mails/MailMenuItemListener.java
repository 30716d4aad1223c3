/*
 * Routes the Mails drop-down menu by item title: Edit and Delete call back into the activity,
 * while Settings and Logout go to the application object. The logout timer is restarted before the
 * match, and unmatched titles still return true.
 */
package com.cyvizo.SafeBoxActivites.Mails;

import android.view.MenuItem;
import android.widget.PopupMenu;

class MailMenuItemListener implements PopupMenu.OnMenuItemClickListener {

	final Mails activity;

	MailMenuItemListener(Mails context){
		this.activity=context;
	}


	@Override
	public boolean onMenuItemClick(MenuItem item) {

		activity.app.startLogoutTimer(activity);

		if (item.getTitle().equals("Edit")) {

			activity.performEditOperation();
		} else if (item.getTitle().equals("Delete")) {

			activity.performDeleteOperation();

		} else if (item.getTitle().equals("Settings")) {
			activity.app.goToSettingsPage(activity);
		} else if (item.getTitle().equals("Logout")) {
			activity.app.handleLogout(activity);
		}

		return true; /* true means: "we handled the event". */
	}

}
