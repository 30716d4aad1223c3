/*
 * Home screen listing the vault's categories. Each category tap restarts the logout timer and
 * opens Categories_Title with a numeric "categoryIntentKey" between 101 and 112 that identifies
 * the chosen category. A popup menu anchored to the menu image passes its item clicks to
 * MainCategoryMenuListener. Back needs two presses, tracked by exitPending, and only the second
 * stops the logout timer and leaves. The resume and pause hooks keep ApplicationGlobal's
 * foreground flag and logout timer in step with this screen.
 */
package com.cyvizo.SafeBoxActivites.SafeBoxAccount;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.cyvizo.R;
import com.cyvizo.SafeBoxActivites.Categories_Title;
import com.cyvizo.SafeBoxActivites.SafeBoxBaseActivity;

import common.ApplicationGlobal;

public class MainCategory extends SafeBoxBaseActivity {

    /**
     * Application object, set in onCreate. Every handler here uses it for the logout timer,
     * activity tracking and logging.
     */
    ApplicationGlobal appGlobal;

    /**
     * Anchor view for the drop-down menu, found in onCreate under the id imgHelp.
     */
    ImageView menuImage;
    /**
     * Becomes true on the first back press. A later press while it is still true exits.
     */
    boolean exitPending;

    /**
     * Opens category 101. onActivityStarted runs only after startActivity returns without
     * throwing, so the tracker is told only about launches that were issued.
     */
    public void emailsClicked(View v)
    {
        try{
            appGlobal.startLogoutTimer(this);
            Intent emailsIntent=new Intent(MainCategory.this,Categories_Title.class);
            emailsIntent.putExtra("categoryIntentKey",101);
            startActivity(emailsIntent);
            appGlobal.onActivityStarted(this);
        }catch(Exception e)
        {
            appGlobal.logMessage("MainCategory: emailsClicked: Exception with: "+e.toString());
        }
    }

    /**
     * Same pattern with category 102.
     */
    public void webAccountsClicked(View v)
    {
        try{
            appGlobal.startLogoutTimer(this);
            Intent webaccountIntent=new Intent(MainCategory.this,Categories_Title.class);
            webaccountIntent.putExtra("categoryIntentKey",102);
            startActivity(webaccountIntent);
            appGlobal.onActivityStarted(this);
        }catch(Exception e)
        {
            appGlobal.logMessage("MainCategory: webAccountsClicked: Exception with: "+e.toString());
        }
    }
    /**
     * Category 104. Code 103 belongs to eshopsClicked, so the codes do not follow the order of
     * these handlers.
     */
    public void eBankingClicked(View v)
    {
        try{
            appGlobal.startLogoutTimer(this);
            Intent ebankingIntent=new Intent(MainCategory.this,Categories_Title.class);
            ebankingIntent.putExtra("categoryIntentKey",104);
            startActivity(ebankingIntent);
            appGlobal.onActivityStarted(this);
        }catch(Exception e)
        {
            appGlobal.logMessage("MainCategory: eBankingClicked: Exception with: "+e.toString());
        }
    }
    /**
     * Category 103.
     */
    public void eshopsClicked(View v)
    {
        try{
            appGlobal.startLogoutTimer(this);
            Intent eshopIntent=new Intent(MainCategory.this,Categories_Title.class);
            eshopIntent.putExtra("categoryIntentKey",103);
            startActivity(eshopIntent);
            appGlobal.onActivityStarted(this);
        }catch(Exception e)
        {
            appGlobal.logMessage("MainCategory: eshopsClicked: Exception with: "+e.toString());
        }
    }
    /**
     * Category 105.
     */
    public void mBankingClicked(View v)
    {
        try{
            appGlobal.startLogoutTimer(this);
            Intent mbankingIntent=new Intent(MainCategory.this,Categories_Title.class);
            mbankingIntent.putExtra("categoryIntentKey",105);
            startActivity(mbankingIntent);
            appGlobal.onActivityStarted(this);
        }catch(Exception e)
        {
            appGlobal.logMessage("MainCategory: mBankingClicked: Exception with: "+e.toString());
        }
    }
    /**
     * Category 106.
     */
    public void bankAccountClicked(View v)
    {
        try{
            appGlobal.startLogoutTimer(this);
            Intent bankaccountIntent=new Intent(MainCategory.this,Categories_Title.class);
            bankaccountIntent.putExtra("categoryIntentKey",106);
            startActivity(bankaccountIntent);
            appGlobal.onActivityStarted(this);
        }catch(Exception e)
        {
            appGlobal.logMessage("MainCategory: bankAccountClicked: Exception with: "+e.toString());
        }
    }
    /**
     * Category 107.
     */
    public void creditCardClicked(View v)
    {
        try{
            appGlobal.startLogoutTimer(this);
            Intent creditCardIntent=new Intent(MainCategory.this,Categories_Title.class);
            creditCardIntent.putExtra("categoryIntentKey",107);
            startActivity(creditCardIntent);
            appGlobal.onActivityStarted(this);
        }catch(Exception e)
        {
            appGlobal.logMessage("MainCategory: creditCardClicked: Exception with: "+e.toString());
        }
    }
    /**
     * Category 108.
     */
    public void debitCardClicked(View v)
    {
        try{
            appGlobal.startLogoutTimer(this);
            Intent debitCardIntent=new Intent(MainCategory.this,Categories_Title.class);
            debitCardIntent.putExtra("categoryIntentKey",108);
            startActivity(debitCardIntent);
            appGlobal.onActivityStarted(this);
        }catch(Exception e)
        {
            appGlobal.logMessage("MainCategory: debitCardClicked: Exception with: "+e.toString());
        }
    }
    /**
     * Category 109.
     */
    public void computersClicked(View v)
    {
        try{
            appGlobal.startLogoutTimer(this);
            Intent computersIntent=new Intent(MainCategory.this,Categories_Title.class);
            computersIntent.putExtra("categoryIntentKey",109);
            startActivity(computersIntent);
            appGlobal.onActivityStarted(this);
        }catch(Exception e)
        {
            appGlobal.logMessage("MainCategory: computersClicked: Exception with: "+e.toString());
        }
    }
    /**
     * Category 110.
     */
    public void eformsClicked(View v)
    {
        try{
            appGlobal.startLogoutTimer(this);
            Intent eformsIntent=new Intent(MainCategory.this,Categories_Title.class);
            eformsIntent.putExtra("categoryIntentKey",110);
            startActivity(eformsIntent);
            appGlobal.onActivityStarted(this);
        }catch(Exception e)
        {
            appGlobal.logMessage("MainCategory: eformsClicked: Exception with: "+e.toString());
        }
    }
    /**
     * Category 111.
     */
    public void networkingClicked(View v)
    {
        try{
            appGlobal.startLogoutTimer(this);
            Intent networkingIntent=new Intent(MainCategory.this,Categories_Title.class);
            networkingIntent.putExtra("categoryIntentKey",111);
            startActivity(networkingIntent);
            appGlobal.onActivityStarted(this);
        }catch(Exception e)
        {
            appGlobal.logMessage("MainCategory: networkingClicked: Exception with: "+e.toString());
        }
    }
    /**
     * Category 112, the highest code used here.
     */
    public void othersClicked(View v)
    {
        try{
            appGlobal.startLogoutTimer(this);
            Intent othersIntent=new Intent(MainCategory.this,Categories_Title.class);
            othersIntent.putExtra("categoryIntentKey",112);
            startActivity(othersIntent);
            appGlobal.onActivityStarted(this);
        }catch(Exception e)
        {
            appGlobal.logMessage("MainCategory: othersClicked: Exception with: "+e.toString());
        }
    }
    /**
     * Menu items come from the drop-down resource without edit or modify entries. The popup is
     * anchored to menuImage, so onCreate must have found that view before this runs.
     */
    public void dropDownMenuClicked(View v)
    {
        try{
            appGlobal.startLogoutTimer(this);
            PopupMenu popup=new PopupMenu(this, menuImage);
            MenuInflater inflater=popup.getMenuInflater();
            inflater.inflate(R.menu.drop_down_without_edit_or_modify, popup.getMenu());
            popup.setOnMenuItemClickListener(new MainCategoryMenuListener(this));
            popup.show();
        }catch(Exception e)
        {
            appGlobal.logMessage("MainCategory: dropDownClicked: Exception with: "+e.toString());
        }
    }
    @Override
    public void onBackPressed()
    {
        // On the second press, the logout timer is stopped first and then default back handling
        // closes the activity.
        if(exitPending){//Exit from the current activity
            appGlobal.stopLogoutTimer();
            super.onBackPressed();
        }else {
            // The first press only sets exitPending and shows a hint. A MainCategoryFlagResetTask
            // built on this activity is posted to run 2000 ms later on the thread handling the
            // press.
            exitPending = true;
            Toast.makeText(this, "Press again to exit.", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new MainCategoryFlagResetTask(this), 2000);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        appGlobal=(ApplicationGlobal)getApplicationContext();
        // Fullscreen is set before the try as well as after setContentView, so the window flag
        // applies even if layout inflation throws.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        try{
            setContentView(R.layout.activity_main_category);
            initializeBaseView();
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            menuImage=findViewById(R.id.imgHelp);

        }
        catch(Exception e)
        {
            appGlobal.logMessage("ForgetPassword:onCreate: Exception with: "+e.toString());
        }
    }
    @Override
    protected void onPause()
    {
        super.onPause();
        try {
            // Clears the foreground flag while this screen is out of view.
            appGlobal.setInForeground(false);
        }
        catch(Exception e)
        {
            appGlobal.logMessage("MainCategory: onPause: Exception with: "+e.toString());
        }

    }
    @Override
    protected void onResume()
    {
        super.onResume();

        try {
            // A pending logout is carried out now. Otherwise the screen is marked as foreground
            // and the logout timer is restarted.
            if(appGlobal.getLogoutPending())
            {
                appGlobal.startLogoutOperation(this);
            }else{
                appGlobal.setInForeground(true);
                appGlobal.startLogoutTimer(this);
            }

        }catch(Exception e)
        {
            appGlobal.logMessage("MainCategory: onResume: Exception with: "+e.toString());
        }


    }
}
