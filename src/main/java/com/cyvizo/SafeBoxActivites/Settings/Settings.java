/*
 * Activity that shows the settings list and runs the backup, restore and delete-account flows.
 * CreateBackUpTask builds the backup off the main thread, encrypts it, stores it in appGlobal as
 * the pending backup and asks for a destination; server requests go through appGlobal.httpClient
 * with JSON packets built here. For Drive, a verification screen result of 101 or 102 sets
 * pendingRequestCode and starts Google sign-in. The sign-in result creates the Drive clients and
 * opens a folder or file picker, whose result completes driveResultTask. pendingRequestCode,
 * driveResultTask and driveResourceClient carry state between these callbacks, so each must be set
 * before the step that reads it.
 */
package com.cyvizo.SafeBoxActivites.Settings;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import app.categories.SettingsAdapter;
import app.categories.SettingsItem;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.drive.DriveClient;
import com.google.android.gms.drive.DriveFile;
import com.google.android.gms.drive.DriveFolder;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.DriveResourceClient;
import com.google.android.gms.drive.OpenFileActivityOptions;
import com.google.android.gms.drive.query.Filters;
import com.google.android.gms.drive.query.SearchableField;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.cyvizo.R;
import com.cyvizo.SafeBoxActivites.SafeBoxBaseActivity;
import com.cyvizo.SafeBoxActivites.Settings.backup.DatabaseBackup;

import common.ApplicationGlobal;
import common.CustomDialog;
import common.EncryptorDecryptor;

import java.util.ArrayList;

import org.json.JSONObject;

public class Settings extends SafeBoxBaseActivity
{
    /**
     * Taken from the application context in onCreate; every flow uses it for storage, HTTP,
     * logging and the logout timer.
     */
    ApplicationGlobal    appGlobal;
    ListView              settingsList;
    ArrayList<SettingsItem> settingItems;
    /**
     * Shared by both AsyncTasks: each onPreExecute creates a new blocking dialog, and
     * onPostExecute dismisses it.
     */
    CustomDialog          progressDialog;
    /**
     * Created anew by each queryDriveFile call and completed in onActivityResult case 4, with the
     * picked DriveId or with an exception.
     */
    private TaskCompletionSource<DriveId> driveResultTask;
    private GoogleSignInClient signInClient;
    /**
     * Set only by initDriveClients; readBackUpFile, writeBackUpFile and DriveContentWriter use it,
     * so they can run only after a successful sign-in.
     */
    DriveResourceClient driveResourceClient;
    // 200: back up into a chosen Drive folder, 300: restore from a chosen Drive file
    private int pendingRequestCode= -1;
    private DriveClient driveClient;

    /**
     * Returns a task that finishes only when the picker activity returns. The intent sender is
     * passed to DriveIntentSenderStarter, and onActivityResult case 4 completes driveResultTask. A
     * second call replaces the field, so the earlier task can no longer be completed.
     */
    private Task<DriveId> queryDriveFile(OpenFileActivityOptions query)
    {
        driveResultTask=new TaskCompletionSource();
        driveClient.newOpenFileActivityIntentSender(query).continueWith(new DriveIntentSenderStarter(this));

        return driveResultTask.getTask();
    }

    /**
     * Called after a successful sign-in. It builds both Drive clients for the account, then opens
     * the folder picker for a backup (200) or the text file picker for a restore (300), and
     * attaches a listener for the picked id. Any other value, such as the initial -1, only builds
     * the clients.
     */
    private void initDriveClients(GoogleSignInAccount account)
    {
        driveClient= Drive.
                getDriveClient(getApplicationContext(),account);
        driveResourceClient= Drive.
                getDriveResourceClient(getApplicationContext(),account);

        // Stays null when pendingRequestCode matches neither case.
        Task<DriveId> fileIdTask=null;
        switch (pendingRequestCode)
        {
            case 200:
                fileIdTask = selectFolderTask();
                fileIdTask.addOnSuccessListener(new BackUpFolderPickedListener(this));
            break;

            case 300:
                fileIdTask = selectTextFileTask();
                fileIdTask.addOnSuccessListener(new BackUpFilePickedListener(this));
            break;

        }
    }

    /**
     * Opens the picked file read-only and chains DriveContentsReader on the opened contents; only
     * a failure listener is attached here.
     */
    void readBackUpFile(DriveFile driveFile)
    {
        driveResourceClient.openFile(driveFile, DriveFile.MODE_READ_ONLY)
                .continueWithTask(new DriveContentsReader(this))
                .addOnFailureListener(new DriveReadFailureListener(this))
        ;
    }

    /**
     * Creates empty contents, lets DriveContentWriter fill them with the pending backup and create
     * the file, then shows a toast for the outcome. The listeners are registered with this
     * activity, so the Tasks API drops them if the activity stops before the task completes.
     */
    void writeBackUpFile(DriveFolder folder)
    {
        Task<DriveFile> createContentsTasks=   driveResourceClient.createContents()
                .continueWithTask(new DriveContentWriter(this,folder))
        ;
        createContentsTasks
                .addOnSuccessListener(this,new DriveSuccessListener(this));

        createContentsTasks
                .addOnFailureListener(this,new DriveFailureListener(this));
    }

    /**
     * Builds a backup only when the stored EntryPresent flag is true, which RestoreBackUpTask also
     * sets; otherwise it tells the user there is no data.
     */
    final void createBackUpOperation()
    {
        try
        {
            boolean isEntryPresent=appGlobal.getStoredBoolean("EntryPresent",false);

            if(isEntryPresent)
            {
               // CreateBackUpTask's constructor is private but reachable here because it is an
               // inner class of this activity.
               new CreateBackUpTask().execute();
            }
            else
            {
                new CustomDialog(this).
                        showSingleButtonDialog("No data present.", "Ok",new DismissDialogListener(this));
            }

        }
        catch (Exception e)
        {
            appGlobal.logMessage("Settings: createBackUpOperation: Exception with: "+e.toString());
        }

    }

    /**
     * Requests a verification code for account deletion; DeleteAccountResponseHandler handles the
     * reply and, on success, leads to the code screen.
     */
    final void deleteAccountOperation()
    {
        try
        {
            JSONObject deleteAccountPacket=generateVerificationRequestPacket();
            if(deleteAccountPacket==null)
            {
                appGlobal.logMessage("Settings:deleteOperation:delete packet got null ");
            }

            appGlobal.
                    httpClient.post("https://192.168.10.25:1234/Service1.svc/verificationCodeRequest"
                    ,this
                    ,deleteAccountPacket.toString()
                    ,new DeleteAccountResponseHandler(this));
        }
        catch (Exception e)
        {
            appGlobal.logMessage("Settings:deleteOperation:Exception with: "+e.toString());
        }
    }

    /**
     * Returns the string {"backUpData":{Email, EmailPassword, RandomString, VerificationCode,
     * Data}} with the last two fields empty; RandomString is the encryption key followed by the
     * init vector. Returns null when building fails.
     */
    final String generateBackUpDataPacket()
    {
        try
        {
            JSONObject backupData=new JSONObject();
            backupData.put("Email",appGlobal.getUserEmail());
            backupData.put("EmailPassword",appGlobal.getUserPassword());
            backupData.put("RandomString",appGlobal.getEncryptionKey()+appGlobal.getInitVector());
            backupData.put("VerificationCode","");
            backupData.put("Data","");

            JSONObject backupPacket=new JSONObject();
            backupPacket.put("backUpData",backupData);
            return backupPacket.toString();
        }
        catch (Exception e)
        {
         appGlobal.logMessage("Settings:generateBackUpDataPacket: Exception with: "+e.toString());
        }
        return null;
    }

    /**
     * The titles here are the strings SettingItemClickListener matches on; the third SettingsItem
     * argument is passed unchanged to SettingsAdapter. Returns null if building throws, and
     * onCreate hands that null to the adapter.
     */
    private ArrayList<SettingsItem> buildSettingsList()
    {
        try
        {
            ArrayList<SettingsItem> settingItems=new ArrayList<>();
            settingItems.add(new SettingsItem("Create back up","",false));
            settingItems.add(new SettingsItem("Restore back up","",false));

            settingItems.add(new SettingsItem("Change password","",true));
            settingItems.add(new SettingsItem("Feedback/Contact us","",true));
            settingItems.add(new SettingsItem("View the walkthrough","",true));
            settingItems.add(new SettingsItem("Share SafeBox app","",false));

            settingItems.add(new SettingsItem("Delete account","From mobile",false));
            return settingItems;
        }
        catch (Exception e)
        {
            appGlobal.logMessage("Settings:getSettingsList: Exception with: "+e.toString());
            return null;
        }

    }

    /**
     * Returns {"verificationCodeRequestInputData":{Email, EmailPassword, RandomString}} as a
     * JSONObject, with RandomString built as in generateBackUpDataPacket, or null if building
     * throws.
     */
    final JSONObject generateVerificationRequestPacket()
    {

        try
        {
            JSONObject verificationInputPacket=new JSONObject();
            verificationInputPacket.put("Email",appGlobal.getUserEmail());
            verificationInputPacket.put("EmailPassword",appGlobal.getUserPassword());
            verificationInputPacket.put("RandomString",appGlobal.getEncryptionKey()+appGlobal.getInitVector());

            JSONObject verificationRequestPacket=new JSONObject();
            verificationRequestPacket.put("verificationCodeRequestInputData",verificationInputPacket);

            return verificationRequestPacket;
        }
        catch (Exception e)
        {
            appGlobal.logMessage("Settings:generateDeleteAccountOperation:Exception with: "+e.toString());
            return null;
        }

    }

    /**
     * Only shows the Restore/Cancel confirmation; BackupSourceDialogListener receives the button
     * presses.
     */
    final void restoreBackUpOperation()
    {
        try
        {
            new CustomDialog(this).showTwoButtonsDialog("Restoring backup will replace existing identical data if present." +
                                                        "","Restore","Cancel"
            ,new BackupSourceDialogListener(this));
        }
        catch (Exception e)
        {
            appGlobal.logMessage("Settings:restorebackUpOeration: Exception with: "+e.toString());
        }
    }

    /**
     * Requests the Drive file and app-folder scopes, calls signOut and ignores any exception from
     * it, then starts the sign-in intent under request code 1, which onActivityResult answers.
     */
    private void startSignIn()
    {
        GoogleSignInOptions.Builder googleSignInOptions=new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        googleSignInOptions.requestScopes(
                Drive.SCOPE_FILE);
        googleSignInOptions.requestScopes(
                Drive.SCOPE_APPFOLDER);

        signInClient=GoogleSignIn.getClient(this,googleSignInOptions.build());

        try
        {
          signInClient.signOut();

        }

        catch (Exception e)
        {
        }

        startActivityForResult(signInClient.getSignInIntent()   ,1);
    }

    /**
     * Limits the picker to Drive folders by their folder MIME type; the returned task completes in
     * onActivityResult case 4.
     */
    protected Task<DriveId> selectFolderTask()
    {
        OpenFileActivityOptions.Builder folderQuery=
                new OpenFileActivityOptions.Builder();

        folderQuery.setSelectionFilter(Filters.eq(SearchableField.MIME_TYPE,
                "application/vnd.google-apps.folder")
        );
        folderQuery.setActivityTitle("Select Folder");
        return queryDriveFile(folderQuery.build());
    }

    /**
     * Finishes the activity and reports it to appGlobal, the same as onBackPressed.
     */
    public void backArrowClicked(View v)
    {
        finish();
        appGlobal.onActivityFinished(this);
    }

    /**
     * Limits the picker to text/plain files; its title names the file that DriveContentWriter
     * creates for backups.
     */
    protected Task<DriveId> selectTextFileTask()
    {
        OpenFileActivityOptions.Builder fileQuery=
                new OpenFileActivityOptions.Builder();

        fileQuery.setSelectionFilter(Filters.eq(SearchableField.MIME_TYPE,
                            "text/plain")
        );
        fileQuery.setActivityTitle("Select DoNotEdit.txt File");
        return queryDriveFile(fileQuery.build());
    }

    /**
     * Dispatches results by request code: 4 is the Drive picker, 1 is Google sign-in, and 101 and
     * 102 are verified code screens that start sign-in with pendingRequestCode set to 200 or 300.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        try
        {
            super.onActivityResult(requestCode, resultCode, data);

            switch (requestCode)
            {
                case 4:
                    if (resultCode == RESULT_OK)
                    {
                        // The picked item's DriveId comes back in the response_drive_id extra.
                        DriveId driveId = data.getParcelableExtra("response_drive_id");

                        driveResultTask.setResult(driveId);
                    }
                        else
                        {
                            // Any non-OK result, including a cancel, fails the picker task, so the
                            // success listeners attached in initDriveClients do not run.
                            driveResultTask.setException(new RuntimeException("Unable to open file"));
                        }


                break;

                case 1:
                    if(resultCode== RESULT_OK)
                    {
                        Task<GoogleSignInAccount> accountSignInTask = GoogleSignIn.
                                getSignedInAccountFromIntent(data);

                        // Only a successful sign-in task builds the Drive clients; a failed one
                        // ends here without a message.
                        if(accountSignInTask.isSuccessful())
                        {
                            initDriveClients(accountSignInTask.getResult());
                        }
                    }
                break;

                case 101:
                    if(resultCode!=RESULT_OK) break;
                    // Stored before sign-in because initDriveClients reads it only after the
                    // sign-in result arrives.
                    pendingRequestCode=200;
                    startSignIn();
                    break;
                case 102:
                    if(resultCode!=RESULT_OK) break;
                    // 300 makes initDriveClients open the text file picker for a restore instead
                    // of the folder picker.
                    pendingRequestCode=300;
                    startSignIn();
                break;
            }
        }
        catch (Exception e)
        {
            appGlobal.logMessage("LoginScreen: onActivityResult:"+e.toString());
        }

    }

    @Override
    public void onBackPressed()
    {
        finish();
        appGlobal.onActivityFinished(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Assigned before the try, so the catch can still log if later setup fails.
        appGlobal=(ApplicationGlobal)getApplicationContext();
       try
       {
           super.onCreate(savedInstanceState);
           setContentView(R.layout.activity_settings);
           getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                 WindowManager.LayoutParams.FLAG_FULLSCREEN
           );

           initializeBaseView();

           settingsList=findViewById(R.id.settingsListView);
           settingItems=buildSettingsList();
           // The adapter gets the same list that SettingItemClickListener later reads by position,
           // so positions match titles.
           settingsList.setAdapter(new SettingsAdapter(this,settingItems));

           // itemClickListener is a field initializer, so it already exists when onCreate runs.
           settingsList.setOnItemClickListener(itemClickListener);


       }catch (Exception e)
       {
           appGlobal.logMessage("Settings: onCreate: Exception with: "+e.toString());
       }

    }

    @Override
    protected void onPause()
    {
        super.onPause();

        try
        {
            // Cleared on pause and set again in onResume; appGlobal uses it to know whether this
            // screen is showing.
            appGlobal.setInForeground(false);
        }
        catch (Exception e)
        {
            appGlobal.logMessage("Settings: onPause: Exception with: "+e.toString());
        }

    }

    @Override
    protected void onResume()
    {
        super.onResume();

        try
        {
            // If a logout became due while the screen was away, logs out and skips the timer
            // restart.
            if(appGlobal.getLogoutPending())
            {
                appGlobal.startLogoutOperation(this);
                return;
            }
            appGlobal.setInForeground(true);
            appGlobal.startLogoutTimer(this);
        }
        catch (Exception e)
        {
            appGlobal.logMessage("Settings: onResume: Exception with: "+e.toString());
        }

    }

    public AdapterView.OnItemClickListener itemClickListener=new SettingItemClickListener(this);

    /**
     * Restores from the backup string passed to execute, off the main thread, while a blocking
     * dialog is shown.
     */
    class RestoreBackUpTask extends AsyncTask<String,Void,Boolean>
    {
        // lets the restore dialog listeners reach this activity
        final Settings settings = Settings.this;

        @Override
        protected Boolean doInBackground(String... strings)
        {
            try
            {
                DatabaseBackup databaseBackup= new DatabaseBackup(Settings.this);
                // strings[0] is the backup text; calling execute with no argument throws here, and
                // the catch makes the result false.
                return databaseBackup.restoreBackUp(strings[0]);
            }
            catch (Exception e)
            {
                appGlobal.logMessage("Settings:StartRestoringBackUpOperation:doInBackground:Exception with: "+e.toString());
            }

            return false;
        }

        @Override
        protected void onPostExecute(Boolean isSuccess)
        {
            try
            {
                progressDialog.dismiss();

                if(isSuccess)
                {
                    // Marks that data now exists, so a later Create back up is allowed.
                    appGlobal.storeBoolean("EntryPresent",true);
                    // Both outcomes show a one-button dialog with SettingsExitAfterDismissListener
                    // holding this task.
                    new CustomDialog(Settings.this).showSingleButtonDialog("Data restored sucessfully." ,
                            "Ok",new SettingsExitAfterDismissListener(this));
                }
                else
                {
                    new CustomDialog(Settings.this).showSingleButtonDialog("Failed to restore data.Please try again later.",
                            "Ok",new SettingsExitAfterDismissListener(this));
                }

            }
            catch (Exception e)
            {
                appGlobal.logMessage("LoginVerificationCode:StartBackUpOperation:onPostExecute: Exception with: "+e.toString());

            }
        }

        @Override
        protected void onPreExecute()
        {
            progressDialog=new CustomDialog(Settings.this);
            progressDialog.showBlockingDialog();
        }
    }

    /**
     * Builds the backup text in the background. Back on the main thread, it encrypts the text with
     * the app key and init vector, stores it as the pending backup and shows the three-button
     * destination dialog.
     */
    class CreateBackUpTask extends AsyncTask<Void,Void,String>
    {
        // lets the backup destination listeners reach this activity
        final Settings settings = Settings.this;

        /**
         * Private, so only code inside Settings can start a backup.
         */
        private CreateBackUpTask() {}

        @Override
        protected String doInBackground(Void... voids)
        {
            try
            {
                DatabaseBackup databaseBackup= new DatabaseBackup(Settings.this);
                return databaseBackup.createBackUp();
            }
            catch (Exception e)
            {
                appGlobal.logMessage("Settings:StartBackUpOperation:doInBackground: Exception with: "+e.toString());
            }

            return null;
        }

        @Override
        protected void onPostExecute(String backupString)
        {
            try
            {
                progressDialog.dismiss();
                // A null result, meaning creation threw, ends the flow right after the progress
                // dialog is closed.
                if(backupString==null || backupString.length()<0 )
                {
                    return ;
                }

                EncryptorDecryptor encryptorDecryptor=new EncryptorDecryptor(Settings.this);
                // Encrypted with the same key and init vector that RandomString sends to the
                // server.
                String encryptedString= encryptorDecryptor.encrypt(appGlobal.getEncryptionKey()
                        ,appGlobal.getInitVector(),
                        backupString);

                // Stored in appGlobal so DriveContentWriter can write it later, after sign-in and
                // folder picking, when this task has finished.
                appGlobal.setPendingBackup(encryptedString);

                // Button order matches BackUpDestinationListener: first is the server, second is
                // mobile, third is Google Drive.
                new CustomDialog(Settings.this).
                        showThreeButtonDialog(true
                                            ,"Select the destination of backup."
                                            ,"SafeBox Server"
                                            ,"Mobile"
                                            ,"Google Drive"
                                            ,new BackUpDestinationListener(this));
            }
            catch (Exception e)
            {
                appGlobal.logMessage("Settings:StartBackUpOperation:onPostExecute: Exception with: "+e.toString());
            }
        }

        @Override
        protected void onPreExecute()
        {
            // Shown before doInBackground runs; onPostExecute dismisses it on every path,
            // including a null result.
            progressDialog=new CustomDialog(Settings.this);
            progressDialog.showBlockingDialog();
        }
    }

}
