/*
 * Routes popup menu clicks on the main category screen by exact item title: "Settings" opens
 * settings and "Logout" starts logout through appGlobal.
 */
package com.cyvizo.SafeBoxActivites.SafeBoxAccount;

import android.view.MenuItem;
import android.widget.PopupMenu;

class MainCategoryMenuListener implements PopupMenu.OnMenuItemClickListener {

	final MainCategory mainCategory;
	
	MainCategoryMenuListener(MainCategory mainCategory)
	{
		this.mainCategory = mainCategory;
	}
	
	@Override
	public boolean onMenuItemClick(MenuItem item) {
		
		
		if(item.getTitle().equals("Settings"))
			mainCategory.appGlobal.goToSettingsPage(mainCategory);
		
		else if(item.getTitle().equals("Logout"))
			mainCategory.appGlobal.handleLogout(mainCategory);
		
		// True is returned for every item, matched or not.
		return true ;
	
	}
	
}
