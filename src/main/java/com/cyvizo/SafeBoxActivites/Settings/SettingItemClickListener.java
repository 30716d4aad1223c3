/*
 * Routes taps on the settings list by matching the tapped item's title, ignoring case, against the
 * titles built in Settings.buildSettingsList. Backup and restore call the activity's operations,
 * and delete account asks for confirmation first. The remaining items start other screens or a
 * share chooser, each followed by appGlobal.onActivityStarted. Every tap also restarts the logout
 * timer.
 */
package com.cyvizo.SafeBoxActivites.Settings;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cyvizo.SafeBoxActivites.Feedback.Feedback;
import com.cyvizo.SafeBoxActivites.Help.HelpWalkThrough;
import com.cyvizo.SafeBoxActivites.SafeBoxAccount.ChangePassword;

import common.CustomDialog;

class SettingItemClickListener implements AdapterView.OnItemClickListener
{
    /**
     * The Settings activity that owns the list; DeleteAccountConfirmListener reaches it through
     * this field.
     */
    final Settings parent;

    SettingItemClickListener(Settings parent)
    {
        this.parent=parent;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id)
    {
        try
        {
            // Restarted before dispatch, so any tap counts as user activity, even one whose title
            // matches nothing.
            parent.appGlobal.startLogoutTimer(parent);

            // Titles must equal the strings in buildSettingsList apart from case; if an item is
            // renamed there but not here, tapping it does nothing.
            if(parent.settingItems.get(pos).title.equalsIgnoreCase("Create back up"))
            {
                parent.createBackUpOperation();
            }
            else if(parent.settingItems.get(pos).title.equalsIgnoreCase("Restore back up"))
            {
                parent.restoreBackUpOperation();
            }
            else if(parent.settingItems.get(pos).title.equalsIgnoreCase("Change password"))
            {
                Intent changePassword=new Intent(parent, ChangePassword.class);
                parent.startActivity(changePassword);
                parent.appGlobal.onActivityStarted(parent);
            }
          

            else if(parent.settingItems.get(pos).title.equalsIgnoreCase("Feedback/Contact us"))
            {
                Intent feedback=new Intent(parent, Feedback.class);
                parent.startActivity(feedback);
                parent.appGlobal.onActivityStarted(parent);
            }
            else if(parent.settingItems.get(pos).title.equalsIgnoreCase("Delete account"))
            {
                // Nothing is deleted yet; DeleteAccountConfirmListener calls
                // deleteAccountOperation only when Yes is pressed.
                new CustomDialog(parent).showTwoButtonsDialog("All data will be erased from the mobile.\nAre you sure want to delete?",
                        "Yes","No",new DeleteAccountConfirmListener(this));
            }
            else if(parent.settingItems.get(pos).title.equalsIgnoreCase("View the walkthrough"))
            {
                Intent walkThrough=new Intent(parent, HelpWalkThrough.class);
                parent.startActivity(walkThrough);
                parent.appGlobal.onActivityStarted(parent);
            }
            else if(parent.settingItems.get(pos).title.equalsIgnoreCase("Share SafeBox app"))
            {
                // ACTION_SEND with type text/plain lets any app that accepts plain text receive
                // the subject and message.
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Safe Box");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Split and secure your data. Try an " +
                        "awesome app on android.\n" +
                        "https://play.google.com/store/apps/details?id=com.cyvizo");
                // createChooser shows the app picker on every share instead of reusing a default
                // app.
                parent.startActivity(Intent.createChooser(shareIntent, "Share via:"));
                parent.appGlobal.onActivityStarted(parent);
            }


        }
        catch (Exception e)
        {
            // An out-of-range pos makes get throw; the exception is only logged.
            parent.appGlobal.logMessage("Settings: settingItemClickListener: Exception with: "+e.toString());
        }
    }
}
