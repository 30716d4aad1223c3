/*
 * Collects a short verification code and sends it to the server for the operation chosen by the
 * integer "Data" extra of the starting intent: sign-in, server backup or restore, account
 * deletion, phone-side backup or restore, or drive code checks. verifyClicked picks the flow, and
 * each perform method validates the code, builds a JSON packet from the field and the credentials
 * held by ApplicationGlobal, and posts it with a response handler built on this activity. The
 * helpers for the phone backup file, RestoreBackUpTask and deleteCompleteAccount are
 * package-visible, so the handler classes in this package can reach them. Lifecycle hooks keep the
 * shared logout timer and foreground flag in step with this screen.
 */
package com.cyvizo.SafeBoxActivites.SafeBoxAccount;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.cyvizo.R;
import com.cyvizo.SafeBoxActivites.SafeBoxBaseActivity;
import com.cyvizo.SafeBoxActivites.Settings.backup.DatabaseBackup;

import common.ApplicationGlobal;
import common.CustomDialog;

import database.DatabaseCommunication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

import org.json.JSONObject;

public class LoginVerificationCode extends SafeBoxBaseActivity {

    /**
     * Application object, set in onCreate. It carries the credentials, the HTTP client, the logout
     * timer and logging for this screen.
     */
    ApplicationGlobal appGlobal;

    EditText verificationCodeInput;

    /**
     * Shared by RestoreBackUpTask: onPreExecute creates and shows it, and onPostExecute dismisses
     * it.
     */
    CustomDialog progressDialog;
    /**
     * Both readBackUpDataFromMobile and takeBackUpAtMobile set this to the same fixed path under
     * external storage, so it holds whichever of them ran last.
     */
    File backUpFile;

    /**
     * Builds {"signInVerificationCodeInput": {Email, Password, VerificationCode}} as text, with
     * email and password taken from the intent extras by performSignInOperation. Returns null if
     * JSON building throws, and the caller checks for that.
     */
    private String generateSignInPacket(String email,String password,String verificationCode)
    {
        String signInVerificationCodeInputKey="signInVerificationCodeInput";
        String emailKey="Email";
        String passwordKey="Password";
        String verificationCodeKey="VerificationCode";
        try
        {
            JSONObject data=new JSONObject();
            data.put(emailKey,email);
            data.put(passwordKey,password);
            data.put(verificationCodeKey,verificationCode);

            JSONObject signInVerificationCodeInput=new JSONObject();
            signInVerificationCodeInput.put(signInVerificationCodeInputKey,data);
            return signInVerificationCodeInput.toString();


        } catch(Exception e)
        {
            appGlobal.logMessage("LoginVerificationCode:generateSignInVerificationCodePacket: Exception with: "
                    + e.toString());
            return null;
        }
    }
    /**
     * Builds {"backUpData": {Email, EmailPassword, RandomString, VerificationCode, Data}} as text.
     * RandomString is the encryption key followed directly by the init vector. When isEmptyString
     * is true, Data is "" instead of the pending backup; both shown callers pass false. Returns
     * null on failure.
     */
    private String generateBackUpPacket(String verificationCode,boolean isEmptyString)
    {
        String backUpDataKey="backUpData";
        String emailKey="Email";
        String emailPasswordKey="EmailPassword";
        String randomStringKey="RandomString";
        String verificationCodeKey="VerificationCode";
        String dataKey="Data";
        try{
            String randomString=appGlobal.getEncryptionKey() + appGlobal.getInitVector();
            JSONObject data=new JSONObject();
            data.put(emailKey,appGlobal.getUserEmail());
            data.put(emailPasswordKey,appGlobal.getUserPassword());
            data.put(randomStringKey,randomString);
            data.put(verificationCodeKey,verificationCode);
            if(!isEmptyString) {
                data.put(dataKey, appGlobal.getPendingBackup());
            }else{
                data.put(dataKey,"");
            }

            JSONObject backUpData=new JSONObject();
            backUpData.put(backUpDataKey,data);
            return backUpData.toString();


        } catch(Exception e)
        {
            appGlobal.logMessage("LoginVerificationCode:generateBackUpVerificationCodePacket: Exception with: "
                    + e.toString());
            return null;
        }
    }
    /**
     * Leaves an empty file at the given path. A missing file is created, and an existing one is
     * deleted and then created again. Returns false if the delete or the create fails, or on an
     * exception, so the caller skips writing.
     */
    private boolean createBackUpFile(File backUpFile)
    {
        try
        {
            if(!backUpFile.exists())
            {
                if(backUpFile.createNewFile())
                    return true;
                else
                    return false;
            }else{
                if(backUpFile.delete()) {
                    if (backUpFile.createNewFile())
                        return true;
                    else
                        return false;
                }else
                    return false;
            }
        }
        catch (Exception e)
        {
            appGlobal.logMessage("LoginVerificationCode:createBackUpFile: Exception with: " + e.toString());
            return false;
        }

    }

    /**
     * Accepts any non-empty code of at most five characters and does not check what the characters
     * are. For example, "12a" passes, while "123456" (six characters) gets the incorrect-code
     * error. Each failure marks the input field and returns false before any network call.
     */
    private boolean validateVerificationCode(String verificationCode)
    {
        String errorMessage="Enter verification code";
        String incorrectVerificationCodeError="Incorrect verification code. Please try again.";

        try
        {
            if(verificationCode!=null && verificationCode.length()>0)
            {
                if(verificationCode.length()>5)
                {
                    verificationCodeInput.setError(incorrectVerificationCodeError);
                    return false;
                }else {
                    return true;
                }
            }else{
                verificationCodeInput.setError(errorMessage);
                return false;
            }
        }
        catch (Exception e)
        {
            appGlobal.logMessage("LoginVerificationCode:validate: Exception with: " + e.toString());
            return false;
        }
    }

    /**
     * Serves the drive backup and restore choices. It only confirms the code with the server and
     * leaves any further step to VerificationCodeSuccessHandler.
     */
    private void performCodeVerification()
    {
        try
        {
            String verificationCode = verificationCodeInput.getText().toString();
            if(validateVerificationCode(verificationCode))
            {
                // The packet re-reads the field text rather than using verificationCode, but both
                // come from the same field in the same click.
                JSONObject packet=generateVerificationCodeVerifyPacket();
                if(packet!=null)
                {
                    String url="https://192.168.10.25:1234/Service1.svc/verificationCodeVerify";
                    appGlobal.httpClient.post(url,this,packet.toString(),new VerificationCodeSuccessHandler(this));
                }else{
                    appGlobal.logMessage("LoginVerificationCode:performBackUpOperationInMobile: " +
                            "got verification code verify packet null");
                }
            }
        }
        catch(Exception e)
        {
            appGlobal.logMessage("LoginVerificationCode:performBackUpOperationInMobile:Exception with: "+e.toString());
        }
    }
    /**
     * Returns {"verificationCodeVerifyInputData": {Email, EmailPassword, RandomString,
     * VerificationCode}} as a JSONObject, which callers turn into text. It carries the same
     * credentials as the backup packet but no Data. Four perform methods post this same packet to
     * the same endpoint and differ only in the response handler they attach.
     */
    private JSONObject generateVerificationCodeVerifyPacket()
    {
        final String inputKey="verificationCodeVerifyInputData";
        final String emailKey="Email";
        final String emailPasswordKey="EmailPassword";
        final String randomStringKey="RandomString";
        final String verificationCodeKey="VerificationCode";
        try
        {
            final String randomString=appGlobal.getEncryptionKey() + appGlobal.getInitVector();
            JSONObject data=new JSONObject();
            data.put(emailKey,appGlobal.getUserEmail());
            data.put(emailPasswordKey,appGlobal.getUserPassword());
            data.put(randomStringKey,randomString);
            data.put(verificationCodeKey,verificationCodeInput.getText().toString());

            JSONObject verificationCodeVerifyInput=new JSONObject();
            verificationCodeVerifyInput.put(inputKey,data);
            return verificationCodeVerifyInput;

        }
        catch(Exception e)
        {
            appGlobal.logMessage("LoginVerificationCode:generateVerficationCodeVerifyPacket:Exception with: "+e.toString());
            return null;
        }

    }

    /**
     * Sends the backup packet, including the current pending backup as Data, to the restore
     * endpoint. ServerRestoreResponseHandler deals with the reply.
     */
    private void performServerRestore()
    {
        try
        {
            String verificationCode = verificationCodeInput.getText().toString();
            if(validateVerificationCode(verificationCode))
            {
                String packet=generateBackUpPacket(verificationCode,false);

                // The packet is used without a null check here, unlike the verify flows.
                String url="https://192.168.10.25:1234/Service1.svc/verifyVerificationCodeAndrestoreBackUp";
                appGlobal.httpClient.post(url,this,packet,new ServerRestoreResponseHandler(this));
            }
        }
        catch (Exception e)
        {
            appGlobal.logMessage("LoginVerificationCode: perforBackUpResotreOperation: Exception with: "+e.toString());
        }
    }
    /**
     * Builds the same packet as performServerRestore but posts it to the take-backup endpoint, so
     * the server checks the code and receives the Data field in one request.
     */
    private void performServerBackUp()
    {
        try {
            String verificationCode = verificationCodeInput.getText().toString();
            if(validateVerificationCode(verificationCode))
            {
                String packet=generateBackUpPacket(verificationCode,false);

                String url="https://192.168.10.25:1234/Service1.svc/verifyVerificationCodeAndTakeBackUp";
                appGlobal.httpClient.post(url,this,packet,new ServerBackupResponseHandler(this));
            }
        }catch(Exception e)
        {
            appGlobal.logMessage("LoginVerificationCode:performBackUpOperation: Exception with: "+e.toString());
        }
    }

    /**
     * Here the server only checks the code. Writing the file is left to
     * MobileBackupResponseHandler, which can call takeBackUpAtMobile on this activity.
     */
    private void performBackUpInMobile()
    {
        try
        {
            String verificationCode = verificationCodeInput.getText().toString();
            if(validateVerificationCode(verificationCode))
            {
                JSONObject packet=generateVerificationCodeVerifyPacket();
                if(packet!=null)
                {
                    final String url="https://192.168.10.25:1234/Service1.svc/verificationCodeVerify";
                    appGlobal.httpClient.post(url,this,packet.toString(),new MobileBackupResponseHandler(this));
                }else{
                    appGlobal.logMessage("LoginVerificationCode:performBackUpOperationInMobile: " +
                            "got verification code verify packet null");
                }
            }
        }
        catch(Exception e)
        {
            appGlobal.logMessage("LoginVerificationCode:performBackUpOperationInMobile:Exception with: "+e.toString());
        }
    }

    /**
     * Mirrors performBackUpInMobile, but attaches MobileRestoreResponseHandler to the same
     * verification request.
     */
    private void performRestoreFromMobile()
    {
        try
        {
            String verificationCode = verificationCodeInput.getText().toString();
            if(validateVerificationCode(verificationCode))
            {
                JSONObject packet=generateVerificationCodeVerifyPacket();
                if(packet!=null)
                {
                    String url="https://192.168.10.25:1234/Service1.svc/verificationCodeVerify";
                    appGlobal.httpClient.post(url,this,packet.toString(),new MobileRestoreResponseHandler(this));
                }else{
                    appGlobal.logMessage("LoginVerificationCode:performBackUpRestoreOperationFromMobile: " +
                            "got verification code verify packet null");
                }
            }
        }
        catch(Exception e)
        {
            appGlobal.logMessage("LoginVerificationCode:performBackUpRestoreOperationFromMobile: Exception with: "
                    +e.toString());
        }
    }
    /**
     * Restores the local database from backup text on a worker thread while a blocking dialog
     * stays on screen. Pass the backup string as the first execute argument; any further arguments
     * are ignored.
     */
    class RestoreBackUpTask extends AsyncTask<String,Void,Boolean>
    {
        // lets the restore dialog listeners reach this activity
        final LoginVerificationCode verificationScreen = LoginVerificationCode.this;

        @Override
        protected void onPreExecute() {
            progressDialog=new CustomDialog(LoginVerificationCode.this);
            progressDialog.showBlockingDialog();
        }

        @Override
        protected Boolean doInBackground(String... backUpData) {
            try{
                DatabaseBackup restoreDatabase=new DatabaseBackup(LoginVerificationCode.this);
                // Any exception during the restore is logged and reported as false, so
                // onPostExecute shows the failure dialog.
                return restoreDatabase.restoreBackUp(backUpData[0]);
            }catch(Exception e)
            {
                appGlobal.logMessage("Settings:StartRestoringBackUpOperation:doInBackground:Exception with: "+
                        e.toString());
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            try{
                progressDialog.dismiss();
                if(result)
                {
                    // The entry flag is stored before the success dialog is built, so it is set
                    // even if showing the dialog throws.
                    appGlobal.storeBoolean("EntryPresent",true);

                    new CustomDialog(LoginVerificationCode.this).showSingleButtonDialog("Data restored sucessfully.","Ok",
                            new LoginVerificationOkListener(this));
                }else{

                    new CustomDialog(LoginVerificationCode.this).showSingleButtonDialog
                            ("Failed to restore data.Please try again later.","Ok",
                                    new LoginVerificationFailedListener(this));
                }
            }catch(Exception e)
            {
                appGlobal.logMessage("LoginVerificationCode:StartBackUpOperation:onPostExecute: Exception with: "+
                        e.toString());
            }
        }

    }

    /**
     * Deletion also only verifies the code here. DeleteResponseHandler receives the reply and can
     * call deleteCompleteAccount.
     */
    private void performDeleteOperation()
    {
        try
        {
            String verificationCode=verificationCodeInput.getText().toString();
            if(validateVerificationCode(verificationCode))
            {
                JSONObject packet=generateVerificationCodeVerifyPacket();
                if(packet!=null)
                {
                    String url="https://192.168.10.25:1234/Service1.svc/verificationCodeVerify";
                    appGlobal.httpClient.post(url,this,packet.toString(),new DeleteResponseHandler(this));

                }else{
                    appGlobal.logMessage("LoginVerificationCode:performDeleteOperation: got null packet of verification code");
                }
            }
        }catch(Exception e)
        {
            appGlobal.logMessage("LoginVerficationCode:performDelteOperation:Exception with: "+e.toString());
        }
    }

    /**
     * Unlike the other flows, email and password come from the starting intent's extras rather
     * than from ApplicationGlobal.
     */
    private void performSignInOperation()
    {
        try
        {
            String email=getIntent().getStringExtra("Email");
            String password=getIntent().getStringExtra("Password");
            String verificationCode = verificationCodeInput.getText().toString();
            if(validateVerificationCode(verificationCode))
            {
                String packet=generateSignInPacket(email,password,verificationCode);
                // The length test also rejects an empty packet string, on top of the null returned
                // when building fails.
                if(packet!=null && packet.length()>0)
                {
                    String url="https://192.168.10.25:1234/Service1.svc/verifySignInVerificationCode";
                    appGlobal.httpClient.post(url,this,packet,new SignInVerifyResponseHandler(this));
                }
                else{
                    appGlobal.logMessage("LoginVerificationCode:performSignInOperation: " +
                            "Failed to generate verification code packet");
                }

            }else{
                appGlobal.logMessage("LoginVerificationCode:performSignInOperation: validation failed");
            }
        }catch(Exception e)
        {
            appGlobal.logMessage("LoginVerificationCode:performSignInOperation: Exception with: "
                    +e.toString());
        }
    }

    /**
     * Returns one of three results: the backup text; the string "fileNotFound", after showing a
     * dialog, when no file exists; or null on a read error. Callers must tell these apart. Lines
     * are joined with no separator, so the two blank lines written by takeBackUpAtMobile vanish: a
     * file holding "\n\nABC" reads back as "ABC". Line breaks inside the backup text are lost as
     * well.
     */
    final String readBackUpDataFromMobile()
    {
        String FILE_NOT_FOUND="fileNotFound";
        try
        {
            backUpFile=new File(Environment.getExternalStorageDirectory()+"/SafeBox/Backup/DoNotEdit.txt");
            if(!backUpFile.exists())
            {
                new CustomDialog(this).
                        showSingleButtonDialog("No backup file found.","Ok", new VerificationCodeDismissListener(this));
                return FILE_NOT_FOUND;

            }
            StringBuilder text = new StringBuilder();

            BufferedReader br = new BufferedReader(new FileReader(backUpFile));
            String line;

            while ((line = br.readLine()) != null) {
                text.append(line);
            }
            br.close();
            return text.toString();
        }catch(Exception e)
        {
            appGlobal.logMessage("LoginVerficationCode:readBackUpDataFromMobile: Exception with: "+e.toString());
            return null;
        }
    }

    /**
     * Writes the pending backup to SafeBox/Backup/DoNotEdit.txt under external storage, creating
     * the folder first if needed. Returns false if creating the folder or the file fails or the
     * write throws, so callers know no usable file was written.
     */
    final boolean takeBackUpAtMobile()
    {
        try
        {
            File backUpDirectory=new File(Environment.getExternalStorageDirectory()+"/SafeBox/Backup");

            if(!backUpDirectory.exists())
            {
                if(!backUpDirectory.mkdirs())
                    return false;
            }
            backUpFile=new File(Environment.getExternalStorageDirectory()+"/SafeBox/Backup/DoNotEdit.txt");

            if(!createBackUpFile(backUpFile))
                return false;

            FileWriter backUpTextFileWriter=new FileWriter(backUpFile,false);
            // The file holds two newlines followed by the backup text. readBackUpDataFromMobile
            // drops those empty lines when reading it back.
            backUpTextFileWriter.write("\n\n"+appGlobal.getPendingBackup());
            backUpTextFileWriter.close();
            return true;
        }catch(Exception e)
        {
            appGlobal.logMessage("LoginVerificationCode:takeBackUpAtMobile: Exception with: "+e.toString());
            return false;
        }
    }

    /**
     * Deletes the local database first and clears stored app data only if that succeeds. If the
     * delete fails, stored data is left untouched and the method returns false.
     */
    public boolean deleteCompleteAccount()
    {
        try
        {
            DatabaseCommunication communicator=new DatabaseCommunication(LoginVerificationCode.this);
            if(communicator.deleteDatabase()) {
                return appGlobal.clearStoredData();
            }else {

                return false;
            }

        }catch(Exception e)
        {
            appGlobal.logMessage("LoginVerificationCode:deleteCompleteAcount:Exception with: "+
                    e.toString());
            return false;
        }
    }

    /**
     * Both exits finish the activity and then report it to ApplicationGlobal, which keeps that
     * object's activity tracking in step.
     */
    public void backArrowClicked(View v)
    {
        finish();
        appGlobal.onActivityFinished(this);
    }

    @Override
    public void onBackPressed()
    {
        finish();
        appGlobal.onActivityFinished(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assigned before the try so the catch below can still log if layout setup throws.
        appGlobal=(ApplicationGlobal)getApplicationContext();
        try {
            setContentView(R.layout.activity_login_verification_code);

            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

            verificationCodeInput=findViewById(R.id.edtVerificationCode);

            initializeBaseView();


        }catch(Exception e)
        {
            appGlobal.logMessage("LoginVerificationCode:onCreate: Exception with: "+e.toString());
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();

        try {
            // Clears the foreground flag held by ApplicationGlobal while this screen is out of
            // view.
            appGlobal.setInForeground(false);

        }
        catch(Exception e)
        {
            appGlobal.logMessage("LoginVerificationCode: onPause: Exception with: "+e.toString());
        }


    }

    @Override
    protected void onResume()
    {
        super.onResume();

        try {
            // A logout that is already pending is carried out now. Otherwise the screen is marked
            // as foreground and the logout timer is started again.
            if(appGlobal.getLogoutPending())
            {
                appGlobal.startLogoutOperation(this);
            }else{
                appGlobal.setInForeground(true);
                appGlobal.startLogoutTimer(this);
            }

        }catch(Exception e)
        {
            appGlobal.logMessage("LoginVerificationCode: onResume: Exception with: "+e.toString());
        }


    }

    public void verifyClicked(View v)
    {


        try{
            // Every tap restarts the logout timer before the chosen flow runs.
            appGlobal.startLogoutTimer(this);
            int SERVER_BACKUP_OPERATION=1;
            int SERVER_RESTORE_OPERATION=2;
            int DELETE_OPERATION=3;
            int MOBILE_BACKUP_OPERATION=4;
            int MOBILE_RESTORE_OPERATION=5;
            int DRIVE_BACKUP_VERIFICATION=6;
            int DRIVE_RESTORE_VERIFICATION=7;


            // Operation codes: 1 is server backup, 2 server restore, 3 delete, 4 mobile backup, 5
            // mobile restore, and 6 or 7 drive code checks. A missing extra reads as 0.
            if(getIntent().getIntExtra("Data",0)==SERVER_BACKUP_OPERATION)
            {
                performServerBackUp();
            }

            else if(getIntent().getIntExtra("Data",0)==SERVER_RESTORE_OPERATION)
                performServerRestore();

            else if(getIntent().getIntExtra("Data",0)==DELETE_OPERATION)
            {
                performDeleteOperation();
            }
            else if(getIntent().getIntExtra("Data",0)==MOBILE_BACKUP_OPERATION)
            {
                performBackUpInMobile();
            }
            else if(getIntent().getIntExtra("Data",0)==MOBILE_RESTORE_OPERATION)
            {
                performRestoreFromMobile();
            }
            else if(getIntent().getIntExtra("Data",0)==DRIVE_BACKUP_VERIFICATION || getIntent().getIntExtra("Data",0)==DRIVE_RESTORE_VERIFICATION)
            {
                performCodeVerification();
            }
            else {
                // any other value means the sign-in verification flow
                performSignInOperation();
            }
        }catch(Exception e)
        {
            appGlobal.logMessage("LoginVerificationCode:verifyClicked: Exception with: "+e.toString());
        }
    }

}
