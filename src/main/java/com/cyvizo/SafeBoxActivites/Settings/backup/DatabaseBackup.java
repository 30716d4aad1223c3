/*
 * Converts twelve local credential tables into one JSON string and writes such a string back into
 * those tables. createBackUp calls one getter per table. Each getter reads rows through
 * DatabaseCommunication.getBackupFromTable and returns a JSONArray: element 0 is a header with an
 * arrayIdentification code from 101 to 112, and each later element is one row keyed by column-name
 * constants. restoreBackUp decrypts its input with the application's key and init vector, parses
 * the outer array and passes each inner array to restoreTable. restoreTable uses the header code
 * to pick a save method, which updates each row by its returnedId if it exists and inserts it
 * otherwise. Failures are logged through ApplicationGlobal, not thrown.
 */
package com.cyvizo.SafeBoxActivites.Settings.backup;

import android.app.Activity;
import android.database.Cursor;

import database.DatabaseCommunication;

import com.cyvizo.SafeBoxActivites.BankAccount.BankAccountData;
import com.cyvizo.SafeBoxActivites.Computers.ComputerEntryData;
import com.cyvizo.SafeBoxActivites.CreditCard.CreditCardData;
import com.cyvizo.SafeBoxActivites.DebitCard.DebitCardData;
import com.cyvizo.SafeBoxActivites.EForms.EFormsEntry;
import com.cyvizo.SafeBoxActivites.EShops.EShopEntry;
import com.cyvizo.SafeBoxActivites.Ebanking.EbankingFormData;
import com.cyvizo.SafeBoxActivites.Mails.MailEntry;
import com.cyvizo.SafeBoxActivites.Mbanking.MBankingEntry;
import com.cyvizo.SafeBoxActivites.Networking.NetworkingEntry;
import com.cyvizo.SafeBoxActivites.OtherDetails.OtherDetailEntry;
import com.cyvizo.SafeBoxActivites.WebAccounts.WebAccountData;

import common.ApplicationGlobal;
import common.DbConstants.BankAccountTable;
import common.DbConstants.ComputersTable;
import common.DbConstants.CreditCardsTable;
import common.DbConstants.DebitCardsTable;
import common.DbConstants.EBankingTable;
import common.DbConstants.EFormsTable;
import common.DbConstants.EShopsTable;
import common.DbConstants.MBankingTable;
import common.DbConstants.MailsTable;
import common.DbConstants.NetworkingTable;
import common.DbConstants.OtherDetailsTable;
import common.DbConstants.WebAccountsTable;
import common.EncryptorDecryptor;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps no state between calls apart from the two references set in the constructor, so one
 * instance can run createBackUp and restoreBackUp any number of times. Each getter call, and each
 * row a save method handles, constructs its own DatabaseCommunication from activity.
 */
public class DatabaseBackup {
    /**
     * The only context this class passes to DatabaseCommunication and EncryptorDecryptor; the
     * class does not keep its own database or cipher objects.
     */
    Activity activity;
    /**
     * Used for logMessage in every catch block and, during restore, for getEncryptionKey and
     * getInitVector; both uses require the cast in the constructor to have succeeded.
     */
    ApplicationGlobal application;

    public DatabaseBackup(Activity currentActivity){
        activity = currentActivity;
        // The cast requires the app's application class to be ApplicationGlobal; any other
        // application class makes the constructor throw ClassCastException, so no instance is ever
        // created with an unusable field.
        application = (ApplicationGlobal) currentActivity.getApplicationContext();
    }

    /**
     * Restores bank-account rows from an array shaped like the one getBankAccounts returns, with
     * header code 106. Each row is copied field by field into a BankAccountData and then inserted
     * or applied as an update, depending on whether its returnedId is already present. A backup
     * row therefore updates an existing entry instead of being inserted a second time. Nothing is
     * returned; the caller cannot tell how many rows were written.
     */
    private void saveBankAccounts(JSONArray backupArray) {
        try {
            // Starts at 1 because index 0 is the arrayIdentification header, which has none of the
            // column keys; reading it as a row would throw at the first getString. Example: an
            // array of length 3 restores the rows at indexes 1 and 2, and a header-only array of
            // length 1 runs zero iterations.
            for (int i = 1; i < backupArray.length(); i++) {
                // Created fresh on every row; no database object is shared between iterations or
                // with the existence check of the previous row.
                DatabaseCommunication local = new DatabaseCommunication(activity);
                JSONObject infoObj = backupArray.getJSONObject(i);
                BankAccountData bankAccountData = new BankAccountData();
                // Each getString throws JSONException when its key is missing. That happens when
                // the column was NULL at backup time, because JSONObject.put with a null value
                // stores no key. The exception leaves the loop through the outer catch, so later
                // rows of this table are skipped while rows already written stay written.
                bankAccountData.setLocalTitle(infoObj.getString(BankAccountTable.entryDetailColumn));
                bankAccountData.setLocalBankName(infoObj.getString(BankAccountTable.bankNameColumn));
                bankAccountData.setLocalAccountNumber(infoObj.getString(BankAccountTable.accountNumberColumn));
                bankAccountData.setLocalNote(infoObj.getString(BankAccountTable.noteColumn));
                bankAccountData.setLocalIfscCode(infoObj.getString(BankAccountTable.ifscCodeColumn));
                bankAccountData.setLocalBranchCode(infoObj.getString(BankAccountTable.branchCodeColumn));
                bankAccountData.setLocalMicrCode(infoObj.getString(BankAccountTable.micrCodeColumn));
                bankAccountData.setLocalAddress(infoObj.getString(BankAccountTable.addressColumn));
                bankAccountData.setLocalAccountType(infoObj.getString(BankAccountTable.accountTypeColumn));
                // The same returnedId string from the backup decides between insert and update. A
                // missing returnedId key throws here before either path runs.
                if (!local.checkIfEntryExist(BankAccountTable.tableName, infoObj.getString(BankAccountTable.returnedIdColumn))) {
                    // Only the insert path stores the id on the data object before
                    // createBankAccountEntry, which receives nothing else.
                    bankAccountData.setReturnedId(infoObj.getString(BankAccountTable.returnedIdColumn));
                    local.createBankAccountEntry(bankAccountData);
                } else {
                    // The update path passes the id as a separate argument and leaves the data
                    // object without one, so updateBankAccountEntry identifies the row by that
                    // argument.
                    local.updateBankAccountEntry(bankAccountData, infoObj.getString(BankAccountTable.returnedIdColumn));
                }
            }
        }catch (Exception e){
            application.logMessage("CreateBackUp:saveBankAccountsDataLocally:Exception with: "+e.toString());
        }
    }
    /**
     * Exports the bank-account table as a JSONArray tagged with code 106 in element 0, followed by
     * one object per cursor row holding its ten columns. Returns null when the cursor is null or
     * when any read or put throws. createBackUp then leaves this table out instead of storing a
     * partial array.
     */
    private JSONArray getBankAccounts(){
        try {
            Cursor cursor;
            cursor = new DatabaseCommunication(activity).getBackupFromTable(BankAccountTable.tableName);
            // A null cursor yields null, not an empty array, so the table is left out of the
            // backup instead of being written as a header with no rows.
            if (cursor == null) {
                return null;
            } else {
                JSONArray backUpArray = new JSONArray();
                JSONObject firstObj = new JSONObject();
                // 106 must equal the restoreTable case that calls saveBankAccounts. If one changes
                // without the other, the array goes to no save method, or to another one whose
                // getString calls fail on the unfamiliar keys.
                firstObj.put("arrayIdentification", 106);
                backUpArray.put(firstObj);
                // The loop reads from the cursor's current position and never moves to the first
                // row, so it relies on getBackupFromTable returning a cursor already on its first
                // row. A result whose cursor is already past the last row produces a header-only
                // array of length 1.
                while (!cursor.isAfterLast()) {
                    JSONObject jsonObject = new JSONObject();
                    // The JSON keys are the column-name constants themselves, and saveBankAccounts
                    // looks fields up with the same constants. A backup written under one set of
                    // names cannot be read under another. If a column is absent, getColumnIndex
                    // returns -1 and the read fails into the catch.
                    jsonObject.put(BankAccountTable.returnedIdColumn, cursor.getString(cursor.getColumnIndex(BankAccountTable.returnedIdColumn)));
                    jsonObject.put(BankAccountTable.bankNameColumn, cursor.getString(cursor.getColumnIndex(BankAccountTable.bankNameColumn)));
                    jsonObject.put(BankAccountTable.ifscCodeColumn, cursor.getString(cursor.getColumnIndex(BankAccountTable.ifscCodeColumn)));
                    jsonObject.put(BankAccountTable.accountNumberColumn, cursor.getString(cursor.getColumnIndex(BankAccountTable.accountNumberColumn)));
                    jsonObject.put(BankAccountTable.branchCodeColumn, cursor.getString(cursor.getColumnIndex(BankAccountTable.branchCodeColumn)));
                    jsonObject.put(BankAccountTable.micrCodeColumn, cursor.getString(cursor.getColumnIndex(BankAccountTable.micrCodeColumn)));
                    jsonObject.put(BankAccountTable.addressColumn, cursor.getString(cursor.getColumnIndex(BankAccountTable.addressColumn)));
                    jsonObject.put(BankAccountTable.noteColumn, cursor.getString(cursor.getColumnIndex(BankAccountTable.noteColumn)));
                    jsonObject.put(BankAccountTable.entryDetailColumn, cursor.getString(cursor.getColumnIndex(BankAccountTable.entryDetailColumn)));
                    jsonObject.put(BankAccountTable.accountTypeColumn, cursor.getString(cursor.getColumnIndex(BankAccountTable.accountTypeColumn)));
                    backUpArray.put(jsonObject);
                    // Advancing the cursor is the only thing that ends the loop; without this call
                    // the same row would be appended again and again.
                    cursor.moveToNext();
                }
                return backUpArray;
            }
        }catch (Exception e){
            application.logMessage("CreateBackUp: getBankAccountData: Exception with: "+e.toString());
        }
        return null;
    }

    /**
     * Restores one table from the JSON text of an inner backup array. The header at index 0
     * selects a save method by its arrayIdentification code, and that method reads rows from index
     * 1 on. A code that matches no case is ignored without a log entry. A missing or non-numeric
     * code throws and is logged. Either way nothing reaches restoreBackUp.
     */
    private void restoreTable(String arrayString) {
        try {
            // The argument is text, not a JSONArray, because restoreBackUp passes each inner
            // element as a string; it is parsed back into an array here.
            JSONArray array = new JSONArray(arrayString);
            // getJSONObject(0) throws for an empty array or a non-object first element, so such
            // input is logged and nothing is written.
            JSONObject header = array.getJSONObject(0);

            // Codes must stay in step with the getters: 101 mails, 102 web accounts, 103 e-shops,
            // 104 e-banking, 105 m-banking, 106 bank accounts, 107 credit cards, 108 debit cards,
            // 109 computers, 110 e-forms, 111 networking, 112 other details. There is no default
            // branch.
            switch (header.getInt("arrayIdentification")) {
                case 101://Table is mailAccountsTable

                    saveMails(array);
                    break;
                case 102://Table is webAccountsTable

                    saveWebAccounts(array);
                    break;
                case 103://Table is eShopsTable

                    saveEShops(array);
                    break;
                case 104://Table is ebankingTable

                    saveEbanking(array);
                    break;
                // From here on the cases carry no inline label; the mapping is the one listed at
                // the switch, matched by the literal code each getter puts in its header.
                case 105:

                    saveMbankingAccounts(array);
                    break;
                case 106:

                    saveBankAccounts(array);
                    break;
                case 107:

                    saveCreditCards(array);
                    break;
                case 108:

                    saveDebitCards(array);
                    break;
                case 109:

                    saveComputers(array);
                    break;
                case 110:

                    saveEForms(array);
                    break;
                case 111:

                    saveNetworking(array);
                    break;
                case 112:

                    saveOtherDetails(array);
                    break;
            }
        } catch (Exception e) {
            application.logMessage("CreateBackUp:findTableAndSaveDataLocally: Exception with: " + e.toString());
        }
    }

    /**
     * Restores computer rows from an array with header code 109, using the same header skip and
     * insert-or-update step as saveBankAccounts. Five fields are copied besides the id: title,
     * password, account, computer name and note.
     */
    private void saveComputers(JSONArray backupArray) {
        try {
            for (int i = 1; i < backupArray.length(); i++) {
                DatabaseCommunication local = new DatabaseCommunication(activity);
                JSONObject infoObj = backupArray.getJSONObject(i);

                ComputerEntryData computerEntryData = new ComputerEntryData();
                computerEntryData.setLocalTitle(infoObj.getString(ComputersTable.entryDetailColumn));
                computerEntryData.setLocalPassword(infoObj.getString(ComputersTable.entryPasswordColumn));
                computerEntryData.setLocalAccount(infoObj.getString(ComputersTable.accountColumn));
                computerEntryData.setLocalComputerName(infoObj.getString(ComputersTable.computerNameColumn));
                computerEntryData.setLocalNote(infoObj.getString(ComputersTable.noteColumn));

                if (!local.checkIfEntryExist(ComputersTable.tableName, infoObj.getString(ComputersTable.returnedIdColumn))) {
                    // On the insert path the backup id is stored through setEntryId instead of the
                    // setReturnedId used by the other save methods; createComputerEntry receives
                    // only the data object.
                    computerEntryData.setEntryId(infoObj.getString(ComputersTable.returnedIdColumn));
                    local.createComputerEntry(computerEntryData);
                } else {
                    // Existing entries are updated by passing the backup id explicitly; the data
                    // object itself carries no id on this path.
                    local.updateComputerEntry(computerEntryData, infoObj.getString(ComputersTable.returnedIdColumn));
                }
            }
        } catch (Exception e) {
            application.logMessage("CreateBackUp:saveComputersDataLocally:Exception with: " + e.toString());
        }
    }

    /**
     * Exports the computers table under code 109 with six values per row: id, password, account,
     * computer name, note and entry detail. It returns null on a null cursor or on any failure,
     * and returns a header-only array when the cursor starts past its last row.
     */
    private JSONArray getComputers() {
        try {
            Cursor cursor;
            cursor = new DatabaseCommunication(activity).getBackupFromTable(ComputersTable.tableName);
            if (cursor == null) {
                return null;
            } else {
                JSONArray backUpArray = new JSONArray();
                JSONObject firstObj = new JSONObject();
                firstObj.put("arrayIdentification", 109);
                backUpArray.put(firstObj);
                while (!cursor.isAfterLast()) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(ComputersTable.returnedIdColumn, cursor.getString(cursor.getColumnIndex(ComputersTable.returnedIdColumn)));
                    jsonObject.put(ComputersTable.entryPasswordColumn, cursor.getString(cursor.getColumnIndex(ComputersTable.entryPasswordColumn)));
                    jsonObject.put(ComputersTable.accountColumn, cursor.getString(cursor.getColumnIndex(ComputersTable.accountColumn)));
                    jsonObject.put(ComputersTable.computerNameColumn, cursor.getString(cursor.getColumnIndex(ComputersTable.computerNameColumn)));
                    jsonObject.put(ComputersTable.noteColumn, cursor.getString(cursor.getColumnIndex(ComputersTable.noteColumn)));
                    jsonObject.put(ComputersTable.entryDetailColumn, cursor.getString(cursor.getColumnIndex(ComputersTable.entryDetailColumn)));
                    backUpArray.put(jsonObject);
                    cursor.moveToNext();
                }
                return backUpArray;
            }
        }catch (Exception e){
            application.logMessage("CreateBackUp: getComputerData: Exception with: "+e.toString());
        }
        return null;
    }

    /**
     * Restores credit-card rows from an array with header code 107. Fifteen fields are copied
     * besides the id, including PIN, CVV, security code, both payment limits, login id and
     * password. A row missing any one of these keys stops the restore of this table at that row.
     */
    private void saveCreditCards(JSONArray backupArray) {
        try {
            for (int i = 1; i < backupArray.length(); i++) {
                DatabaseCommunication local = new DatabaseCommunication(activity);
                JSONObject infoObj = backupArray.getJSONObject(i);
                CreditCardData creditCardData = new CreditCardData();

                creditCardData.setLocalTitle(infoObj.getString(CreditCardsTable.entryDetailColumn));
                creditCardData.setLocalBankName(infoObj.getString(CreditCardsTable.bankColumn));
                creditCardData.setLocalCardName(infoObj.getString(CreditCardsTable.cardNameColumn));
                creditCardData.setLocalNote(infoObj.getString(CreditCardsTable.noteColumn));
                creditCardData.setLocalCardNumber(infoObj.getString(CreditCardsTable.cardNumberColumn));
                creditCardData.setLocalPin(infoObj.getString(CreditCardsTable.pinColumn));
                creditCardData.setLocalHolderName(infoObj.getString(CreditCardsTable.holderColumn));
                creditCardData.setLocalExpiration(infoObj.getString(CreditCardsTable.expirationColumn));
                creditCardData.setLocalCvv(infoObj.getString(CreditCardsTable.cvvNumberColumn));
                creditCardData.setLocalAccount(infoObj.getString(CreditCardsTable.accountColumn));
                creditCardData.setLocalSecurityCode(infoObj.getString(CreditCardsTable.securityCodeColumn));
                // Payment limits are read as strings, matching getCreditCards, which exports them
                // with cursor.getString; numeric limits therefore round-trip as text.
                creditCardData.setLocalInternetLimit(infoObj.getString(CreditCardsTable.paymentLimitInternetColumn));
                creditCardData.setLocalShopLimit(infoObj.getString(CreditCardsTable.paymentLimitShopColumn));
                creditCardData.setLocalLoginId(infoObj.getString(CreditCardsTable.loginIdColumn));
                creditCardData.setLocalPassword(infoObj.getString(CreditCardsTable.entryPasswordColumn));

                // Insert-or-update by returnedId, as in saveBankAccounts: the id is set on the
                // object only before createCreditCardEntry, and is passed separately to
                // updateCreditCardEntry.
                if (!local.checkIfEntryExist(CreditCardsTable.tableName, infoObj.getString(CreditCardsTable.returnedIdColumn))) {
                    creditCardData.setReturnedId(infoObj.getString(CreditCardsTable.returnedIdColumn));
                    local.createCreditCardEntry(creditCardData);
                } else {
                    local.updateCreditCardEntry(creditCardData, infoObj.getString(CreditCardsTable.returnedIdColumn));
                }
            }
        } catch (Exception e) {
            application.logMessage("CreateBackUp:saveCreditCardsDataLocally:Exception with: " + e.toString());
        }
    }

    /**
     * Exports credit cards under code 107 with sixteen values per row: the id plus every field
     * saveCreditCards reads. The key order in each object differs from the read order in
     * saveCreditCards, which has no effect because lookups are by key.
     */
    private JSONArray getCreditCards() {
        try {
            Cursor cursor;
            cursor = new DatabaseCommunication(activity).getBackupFromTable(CreditCardsTable.tableName);
            if (cursor == null) {
                return null;
            } else {
                JSONArray backUpArray = new JSONArray();
                JSONObject firstObj = new JSONObject();
                // Must match case 107 in restoreTable; otherwise these rows are not restored as
                // credit cards.
                firstObj.put("arrayIdentification", 107);
                backUpArray.put(firstObj);
                while (!cursor.isAfterLast()) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(CreditCardsTable.returnedIdColumn, cursor.getString(cursor.getColumnIndex(CreditCardsTable.returnedIdColumn)));
                    jsonObject.put(CreditCardsTable.cardNameColumn, cursor.getString(cursor.getColumnIndex(CreditCardsTable.cardNameColumn)));
                    jsonObject.put(CreditCardsTable.cardNumberColumn, cursor.getString(cursor.getColumnIndex(CreditCardsTable.cardNumberColumn)));
                    jsonObject.put(CreditCardsTable.pinColumn, cursor.getString(cursor.getColumnIndex(CreditCardsTable.pinColumn)));
                    jsonObject.put(CreditCardsTable.holderColumn, cursor.getString(cursor.getColumnIndex(CreditCardsTable.holderColumn)));
                    jsonObject.put(CreditCardsTable.expirationColumn, cursor.getString(cursor.getColumnIndex(CreditCardsTable.expirationColumn)));
                    jsonObject.put(CreditCardsTable.securityCodeColumn, cursor.getString(cursor.getColumnIndex(CreditCardsTable.securityCodeColumn)));
                    jsonObject.put(CreditCardsTable.paymentLimitInternetColumn, cursor.getString(cursor.getColumnIndex(CreditCardsTable.paymentLimitInternetColumn)));
                    jsonObject.put(CreditCardsTable.entryDetailColumn, cursor.getString(cursor.getColumnIndex(CreditCardsTable.entryDetailColumn)));
                    jsonObject.put(CreditCardsTable.paymentLimitShopColumn, cursor.getString(cursor.getColumnIndex(CreditCardsTable.paymentLimitShopColumn)));
                    jsonObject.put(CreditCardsTable.bankColumn, cursor.getString(cursor.getColumnIndex(CreditCardsTable.bankColumn)));
                    jsonObject.put(CreditCardsTable.cvvNumberColumn, cursor.getString(cursor.getColumnIndex(CreditCardsTable.cvvNumberColumn)));
                    jsonObject.put(CreditCardsTable.loginIdColumn, cursor.getString(cursor.getColumnIndex(CreditCardsTable.loginIdColumn)));
                    jsonObject.put(CreditCardsTable.entryPasswordColumn, cursor.getString(cursor.getColumnIndex(CreditCardsTable.entryPasswordColumn)));
                    jsonObject.put(CreditCardsTable.accountColumn, cursor.getString(cursor.getColumnIndex(CreditCardsTable.accountColumn)));
                    jsonObject.put(CreditCardsTable.noteColumn, cursor.getString(cursor.getColumnIndex(CreditCardsTable.noteColumn)));
                    backUpArray.put(jsonObject);
                    cursor.moveToNext();
                }
                return backUpArray;
            }
        }catch (Exception e){
            application.logMessage("CreateBackUp: getCreditCardData: Exception with: "+e.toString());
        }
        return null;
    }

    /**
     * Restores debit-card rows from an array with header code 108. Ten fields are copied besides
     * the id: title, bank, card name, note, card number, PIN, holder, expiration, CVV and account.
     * Unlike the credit-card path, there are no security code, limits or login fields.
     */
    private void saveDebitCards(JSONArray backupArray) {
        try {
            for (int i = 1; i < backupArray.length(); i++) {
                DatabaseCommunication local = new DatabaseCommunication(activity);
                JSONObject infoObj = backupArray.getJSONObject(i);

                DebitCardData debitCardData = new DebitCardData();
                debitCardData.setLocalTitle(infoObj.getString(DebitCardsTable.entryDetailColumn));
                debitCardData.setLocalBankName(infoObj.getString(DebitCardsTable.bankColumn));
                debitCardData.setLocalCardName(infoObj.getString(DebitCardsTable.cardNameColumn));
                debitCardData.setLocalNote(infoObj.getString(DebitCardsTable.noteColumn));
                debitCardData.setLocalCardNumber(infoObj.getString(DebitCardsTable.cardNumberColumn));
                debitCardData.setLocalPin(infoObj.getString(DebitCardsTable.pinColumn));
                debitCardData.setLocalHolderName(infoObj.getString(DebitCardsTable.holderColumn));
                debitCardData.setLocalExpiration(infoObj.getString(DebitCardsTable.expirationColumn));
                debitCardData.setLocalCvv(infoObj.getString(DebitCardsTable.cvvNumberColumn));
                debitCardData.setLocalAccount(infoObj.getString(DebitCardsTable.accountColumn));

                // Insert-or-update by returnedId: a new entry gets the backup id through
                // setReturnedId, and an existing one is updated with the id passed as an argument.
                if (!local.checkIfEntryExist(DebitCardsTable.tableName, infoObj.getString(DebitCardsTable.returnedIdColumn))) {
                    debitCardData.setReturnedId(infoObj.getString(DebitCardsTable.returnedIdColumn));
                    local.createDebitCardEntry(debitCardData);
                } else {
                    local.updateDebitCardEntry(debitCardData, infoObj.getString(DebitCardsTable.returnedIdColumn));
                }
            }
        } catch (Exception e) {
            application.logMessage("CreateBackUp:saveMbankingDataLocally:Exception with: " + e.toString());
        }
    }

    /**
     * Exports debit cards under code 108 with eleven values per row, the id plus the ten fields
     * saveDebitCards reads back. It returns null on a null cursor or on any failure.
     */
    private JSONArray getDebitCards() {
        try {
            Cursor cursor;
            cursor = new DatabaseCommunication(activity).getBackupFromTable(DebitCardsTable.tableName);
            if (cursor == null) {
                return null;
            } else {
                JSONArray backUpArray = new JSONArray();
                JSONObject firstObj = new JSONObject();
                // Must match case 108 in restoreTable, which routes the array to saveDebitCards.
                firstObj.put("arrayIdentification", 108);
                backUpArray.put(firstObj);
                while (!cursor.isAfterLast()) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(DebitCardsTable.returnedIdColumn, cursor.getString(cursor.getColumnIndex(DebitCardsTable.returnedIdColumn)));
                    jsonObject.put(DebitCardsTable.cardNameColumn, cursor.getString(cursor.getColumnIndex(DebitCardsTable.cardNameColumn)));
                    jsonObject.put(DebitCardsTable.cardNumberColumn, cursor.getString(cursor.getColumnIndex(DebitCardsTable.cardNumberColumn)));
                    jsonObject.put(DebitCardsTable.pinColumn, cursor.getString(cursor.getColumnIndex(DebitCardsTable.pinColumn)));
                    jsonObject.put(DebitCardsTable.holderColumn, cursor.getString(cursor.getColumnIndex(DebitCardsTable.holderColumn)));
                    jsonObject.put(DebitCardsTable.expirationColumn, cursor.getString(cursor.getColumnIndex(DebitCardsTable.expirationColumn)));
                    jsonObject.put(DebitCardsTable.bankColumn, cursor.getString(cursor.getColumnIndex(DebitCardsTable.bankColumn)));
                    jsonObject.put(DebitCardsTable.cvvNumberColumn, cursor.getString(cursor.getColumnIndex(DebitCardsTable.cvvNumberColumn)));
                    jsonObject.put(DebitCardsTable.entryDetailColumn, cursor.getString(cursor.getColumnIndex(DebitCardsTable.entryDetailColumn)));
                    jsonObject.put(DebitCardsTable.accountColumn, cursor.getString(cursor.getColumnIndex(DebitCardsTable.accountColumn)));
                    jsonObject.put(DebitCardsTable.noteColumn, cursor.getString(cursor.getColumnIndex(DebitCardsTable.noteColumn)));
                    backUpArray.put(jsonObject);
                    cursor.moveToNext();
                }
                return backUpArray;
            }
        }catch (Exception e){
            application.logMessage("CreateBackUp: getDebitCardData: Exception with: "+e.toString());
        }
        return null;
    }

    /**
     * Restores e-form rows from an array with header code 110: title, login id, password,
     * registration and note, plus the id. The password key is EFormsTable.passwordColumn, so it is
     * whatever name that constant holds, not a name shared with other tables.
     */
    private void saveEForms(JSONArray backupArray) {
        try {
            for (int i = 1; i < backupArray.length(); i++) {
                DatabaseCommunication local = new DatabaseCommunication(activity);
                JSONObject infoObj = backupArray.getJSONObject(i);

                EFormsEntry eFormsEntry = new EFormsEntry();
                eFormsEntry.setLocalTitle(infoObj.getString(EFormsTable.entryDetailColumn));
                eFormsEntry.setLocalLoginId(infoObj.getString(EFormsTable.loginIdColumn));
                eFormsEntry.setLocalPassword(infoObj.getString(EFormsTable.passwordColumn));
                eFormsEntry.setLocalRegistration(infoObj.getString(EFormsTable.registrationColumn));
                eFormsEntry.setLocalNote(infoObj.getString(EFormsTable.noteColumn));

                // Insert-or-update by returnedId, with the same split between setReturnedId on
                // insert and an explicit id argument on update as the other save methods.
                if (!local.checkIfEntryExist(EFormsTable.tableName, infoObj.getString(EFormsTable.returnedIdColumn))) {
                    eFormsEntry.setReturnedId(infoObj.getString(EFormsTable.returnedIdColumn));
                    local.createEFormsEntry(eFormsEntry);
                } else {
                    local.updateEFormsEntry(eFormsEntry, infoObj.getString(EFormsTable.returnedIdColumn));
                }
            }
        } catch (Exception e) {
            application.logMessage("CreateBackUp:saveEFormsDataLocally:Exception with: " + e.toString());
        }
    }

    /**
     * Exports the e-shops table under code 103 with seven values per row: id, password, note,
     * website, name, coupons and entry detail. It returns null on a null cursor or on any failure.
     */
    private JSONArray getEShops() {
        try {
            Cursor cursor;
            cursor = new DatabaseCommunication(activity).getBackupFromTable(EShopsTable.tableName);
            if (cursor == null) {
                return null;
            } else {
                JSONArray backUpArray = new JSONArray();
                JSONObject firstObj = new JSONObject();
                // Must match case 103 in restoreTable, which calls saveEShops.
                firstObj.put("arrayIdentification", 103);
                backUpArray.put(firstObj);
                while (!cursor.isAfterLast()) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(EShopsTable.returnedIdColumn, cursor.getString(cursor.getColumnIndex(EShopsTable.returnedIdColumn)));
                    jsonObject.put(EShopsTable.passwordColumn, cursor.getString(cursor.getColumnIndex(EShopsTable.passwordColumn)));
                    jsonObject.put(EShopsTable.noteColumn, cursor.getString(cursor.getColumnIndex(EShopsTable.noteColumn)));
                    jsonObject.put(EShopsTable.websiteColumn, cursor.getString(cursor.getColumnIndex(EShopsTable.websiteColumn)));
                    jsonObject.put(EShopsTable.nameColumn, cursor.getString(cursor.getColumnIndex(EShopsTable.nameColumn)));
                    jsonObject.put(EShopsTable.couponsColumn, cursor.getString(cursor.getColumnIndex(EShopsTable.couponsColumn)));
                    jsonObject.put(EShopsTable.entryDetailColumn, cursor.getString(cursor.getColumnIndex(EShopsTable.entryDetailColumn)));
                    backUpArray.put(jsonObject);
                    cursor.moveToNext();
                }
                return backUpArray;
            }
        }catch (Exception e){
            application.logMessage("CreateBackUp: getEShopsData: Exception with: "+e.toString());
        }
        return null;
    }

    /**
     * Restores e-shop rows from an array with header code 103, copying six fields besides the id
     * and then inserting or updating by returnedId.
     */
    private void saveEShops(JSONArray backupArray) {
        try {
            for (int i = 1; i < backupArray.length(); i++) {
                DatabaseCommunication local = new DatabaseCommunication(activity);
                JSONObject infoObj = backupArray.getJSONObject(i);

                EShopEntry eShopEntry = new EShopEntry();
                eShopEntry.setLocalTitle(infoObj.getString(EShopsTable.entryDetailColumn));
                eShopEntry.setLocalPassword(infoObj.getString(EShopsTable.passwordColumn));
                eShopEntry.setLocalWebsite(infoObj.getString(EShopsTable.websiteColumn));
                // The name column is passed to setLocalLoginId, so the value getEShops exports
                // under nameColumn becomes the restored entry's login id; renaming either side
                // must keep this pairing.
                eShopEntry.setLocalLoginId(infoObj.getString(EShopsTable.nameColumn));
                eShopEntry.setLocalNote(infoObj.getString(EShopsTable.noteColumn));
                // Coupons are copied as a single string, exactly as getEShops exported them with
                // cursor.getString.
                eShopEntry.setLocalCoupons(infoObj.getString(EShopsTable.couponsColumn));

                if (!local.checkIfEntryExist(EShopsTable.tableName, infoObj.getString(EShopsTable.returnedIdColumn))) {
                    eShopEntry.setReturnedId(infoObj.getString(EShopsTable.returnedIdColumn));
                    local.createEShopEntry(eShopEntry);
                } else {
                    local.updateEShopEntry(eShopEntry, infoObj.getString(EShopsTable.returnedIdColumn));
                }
            }
        } catch (Exception e) {
            application.logMessage("CreateBackUp:saveEShopsDataLocally:Exception with: " + e.toString());
        }
    }

    /**
     * Exports the e-banking table under code 104 with ten values per row, including both the login
     * password and the transaction password. It returns null on a null cursor or on any failure.
     */
    private JSONArray getEbanking() {
        try {
            Cursor cursor;
            cursor = new DatabaseCommunication(activity).getBackupFromTable(EBankingTable.tableName);
            if (cursor == null) {
                return null;
            } else {
                JSONArray backUpArray = new JSONArray();
                JSONObject firstObj = new JSONObject();
                // Must match case 104 in restoreTable, which calls saveEbanking.
                firstObj.put("arrayIdentification", 104);
                backUpArray.put(firstObj);
                while (!cursor.isAfterLast()) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(EBankingTable.returnedIdColumn, cursor.getString(cursor.getColumnIndex(EBankingTable.returnedIdColumn)));
                    jsonObject.put(EBankingTable.websiteColumn, cursor.getString(cursor.getColumnIndex(EBankingTable.websiteColumn)));
                    jsonObject.put(EBankingTable.nameColumn, cursor.getString(cursor.getColumnIndex(EBankingTable.nameColumn)));
                    jsonObject.put(EBankingTable.loginIdColumn, cursor.getString(cursor.getColumnIndex(EBankingTable.loginIdColumn)));
                    jsonObject.put(EBankingTable.loginPasswordColumn, cursor.getString(cursor.getColumnIndex(EBankingTable.loginPasswordColumn)));
                    jsonObject.put(EBankingTable.transactionPasswordColumn, cursor.getString(cursor.getColumnIndex(EBankingTable.transactionPasswordColumn)));
                    jsonObject.put(EBankingTable.accountNumberColumn, cursor.getString(cursor.getColumnIndex(EBankingTable.accountNumberColumn)));
                    jsonObject.put(EBankingTable.bankColumn, cursor.getString(cursor.getColumnIndex(EBankingTable.bankColumn)));
                    jsonObject.put(EBankingTable.entryDetailColumn, cursor.getString(cursor.getColumnIndex(EBankingTable.entryDetailColumn)));
                    jsonObject.put(EBankingTable.noteColumn, cursor.getString(cursor.getColumnIndex(EBankingTable.noteColumn)));
                    backUpArray.put(jsonObject);
                    cursor.moveToNext();
                }
                return backUpArray;
            }
        }catch (Exception e){
            application.logMessage("CreateBackUp: getEbankingData: Exception with: "+e.toString());
        }
        return null;
    }

    /**
     * Restores e-banking rows from an array with header code 104, copying nine fields besides the
     * id and then inserting or updating by returnedId.
     */
    private void saveEbanking(JSONArray backupArray) {
        try {
            for (int i = 1; i < backupArray.length(); i++) {
                DatabaseCommunication local = new DatabaseCommunication(activity);
                JSONObject infoObj = backupArray.getJSONObject(i);

                EbankingFormData ebankingFormData = new EbankingFormData();
                ebankingFormData.setLocalTitle(infoObj.getString(EBankingTable.entryDetailColumn));
                ebankingFormData.setLocalBankName(infoObj.getString(EBankingTable.bankColumn));
                ebankingFormData.setLocalAccountNumber(infoObj.getString(EBankingTable.accountNumberColumn));
                // The note column goes to setLocalNotes and, two lines below, the name column goes
                // to setLocalAccountName; these setter names differ from the column names, so keep
                // the pairs together when changing either side.
                ebankingFormData.setLocalNotes(infoObj.getString(EBankingTable.noteColumn));
                ebankingFormData.setLocalWebsiteUrl(infoObj.getString(EBankingTable.websiteColumn));
                ebankingFormData.setLocalAccountName(infoObj.getString(EBankingTable.nameColumn));
                ebankingFormData.setLocalLoginId(infoObj.getString(EBankingTable.loginIdColumn));
                ebankingFormData.setLocalLoginPassword(infoObj.getString(EBankingTable.loginPasswordColumn));
                ebankingFormData.setLocalTransactionPassword(infoObj.getString(EBankingTable.transactionPasswordColumn));

                // Insert-or-update by returnedId: the id is set on the object only before
                // createEbankingEntry, and is passed as an argument to updateEbankingEntry.
                if (!local.checkIfEntryExist(EBankingTable.tableName, infoObj.getString(EBankingTable.returnedIdColumn))) {
                    ebankingFormData.setReturnedId(infoObj.getString(EBankingTable.returnedIdColumn));
                    local.createEbankingEntry(ebankingFormData);
                } else {
                    local.updateEbankingEntry(ebankingFormData, infoObj.getString(EBankingTable.returnedIdColumn));
                }
            }
        } catch (Exception e) {
            application.logMessage("CreateBackUp:saveEbankingDataLocally:Exception with: " + e.toString());
        }
    }



    /**
     * Exports the e-forms table under code 110 with six values per row: id, login id, password,
     * registration, note and entry detail. createBackUp requests it last, so it ends up as the
     * last inner array when present.
     */
    private JSONArray getEForms() {
        try {
            Cursor cursor;
            cursor = new DatabaseCommunication(activity).getBackupFromTable(EFormsTable.tableName);
            if (cursor == null) {
                return null;
            } else {
                JSONArray backUpArray = new JSONArray();
                JSONObject firstObj = new JSONObject();
                // Must match case 110 in restoreTable, which calls saveEForms.
                firstObj.put("arrayIdentification", 110);
                backUpArray.put(firstObj);
                while (!cursor.isAfterLast()) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(EFormsTable.returnedIdColumn, cursor.getString(cursor.getColumnIndex(EFormsTable.returnedIdColumn)));
                    jsonObject.put(EFormsTable.loginIdColumn, cursor.getString(cursor.getColumnIndex(EFormsTable.loginIdColumn)));
                    jsonObject.put(EFormsTable.passwordColumn, cursor.getString(cursor.getColumnIndex(EFormsTable.passwordColumn)));
                    jsonObject.put(EFormsTable.registrationColumn, cursor.getString(cursor.getColumnIndex(EFormsTable.registrationColumn)));
                    jsonObject.put(EFormsTable.noteColumn, cursor.getString(cursor.getColumnIndex(EFormsTable.noteColumn)));
                    jsonObject.put(EFormsTable.entryDetailColumn, cursor.getString(cursor.getColumnIndex(EFormsTable.entryDetailColumn)));
                    backUpArray.put(jsonObject);
                    cursor.moveToNext();
                }
                return backUpArray;
            }
        }catch (Exception e){
            application.logMessage("CreateBackUp: getEformsData: Exception with: "+e.toString());
        }
        return null;
    }

    /**
     * Restores mail rows from an array with header code 101: title, password, website, name, note,
     * account and e-mail address, plus the id. Password and e-mail use entryPasswordColumn and
     * entryEmailColumn as their keys.
     */
    private void saveMails(JSONArray backupArray) {
        try {
            for (int i = 1; i < backupArray.length(); i++) {
                DatabaseCommunication local = new DatabaseCommunication(activity);
                JSONObject infoObj = backupArray.getJSONObject(i);

                MailEntry mailEntry = new MailEntry();
                mailEntry.setLocalTitle(infoObj.getString(MailsTable.entryDetailColumn));
                mailEntry.setLocalPassword(infoObj.getString(MailsTable.entryPasswordColumn));
                mailEntry.setLocalWebsite(infoObj.getString(MailsTable.websiteColumn));
                mailEntry.setLocalName(infoObj.getString(MailsTable.nameColumn));
                mailEntry.setLocalNote(infoObj.getString(MailsTable.noteColumn));
                mailEntry.setLocalAccount(infoObj.getString(MailsTable.accountColumn));
                mailEntry.setLocalEmail(infoObj.getString(MailsTable.entryEmailColumn));

                // Insert-or-update by returnedId; a new entry receives the backup id through
                // setReturnedId before createMailEntry.
                if (!local.checkIfEntryExist(MailsTable.tableName, infoObj.getString(MailsTable.returnedIdColumn))) {
                    mailEntry.setReturnedId(infoObj.getString(MailsTable.returnedIdColumn));
                    local.createMailEntry(mailEntry);
                } else {
                    local.updateMailEntry(mailEntry, infoObj.getString(MailsTable.returnedIdColumn));
                }
            }
        } catch (Exception e) {
            application.logMessage("CreateBackUp:saveEmailDataLocally:Exception with: " + e.toString());
        }
    }

    /**
     * Exports the mails table under code 101 with eight values per row, the id plus the seven
     * fields saveMails reads. It returns null on a null cursor or on any failure.
     */
    private JSONArray getMails() {
        try {
            Cursor cursor;
            cursor = new DatabaseCommunication(activity).getBackupFromTable(MailsTable.tableName);
            if (cursor == null) {
                return null;
            } else {
                JSONArray backUpArray = new JSONArray();
                JSONObject firstObj = new JSONObject();
                // Must match case 101 in restoreTable, which calls saveMails.
                firstObj.put("arrayIdentification", 101);
                backUpArray.put(firstObj);
                while (!cursor.isAfterLast()) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(MailsTable.returnedIdColumn, cursor.getString(cursor.getColumnIndex(MailsTable.returnedIdColumn)));
                    jsonObject.put(MailsTable.accountColumn, cursor.getString(cursor.getColumnIndex(MailsTable.accountColumn)));
                    jsonObject.put(MailsTable.websiteColumn, cursor.getString(cursor.getColumnIndex(MailsTable.websiteColumn)));
                    jsonObject.put(MailsTable.nameColumn, cursor.getString(cursor.getColumnIndex(MailsTable.nameColumn)));
                    jsonObject.put(MailsTable.entryEmailColumn, cursor.getString(cursor.getColumnIndex(MailsTable.entryEmailColumn)));
                    jsonObject.put(MailsTable.entryPasswordColumn, cursor.getString(cursor.getColumnIndex(MailsTable.entryPasswordColumn)));
                    jsonObject.put(MailsTable.noteColumn, cursor.getString(cursor.getColumnIndex(MailsTable.noteColumn)));
                    jsonObject.put(MailsTable.entryDetailColumn, cursor.getString(cursor.getColumnIndex(MailsTable.entryDetailColumn)));
                    backUpArray.put(jsonObject);
                    cursor.moveToNext();
                }
                return backUpArray;
            }
        }catch (Exception e){
            application.logMessage("CreateBackUp: getEmailData: Exception with: "+e.toString());
        }
        return null;
    }

    /**
     * Restores mobile-banking rows from an array with header code 105. Eight fields are copied
     * besides the id: title, bank, login id, note, login password, transaction password, customer
     * id and account number.
     */
    private void saveMbankingAccounts(JSONArray backupArray) {
        try {
            for (int i = 1; i < backupArray.length(); i++) {
                DatabaseCommunication local = new DatabaseCommunication(activity);
                JSONObject infoObj = backupArray.getJSONObject(i);

                MBankingEntry mBankingEntry = new MBankingEntry();
                mBankingEntry.setLocalTitle(infoObj.getString(MBankingTable.entryDetailColumn));
                mBankingEntry.setLocalBankName(infoObj.getString(MBankingTable.bankColumn));
                // The login and password keys are the m-prefixed constants of MBankingTable, the
                // same ones getMbankingAccounts writes; they are separate from the e-banking
                // constants, even for similar fields.
                mBankingEntry.setLocalLoginId(infoObj.getString(MBankingTable.mLoginIdColumn));
                mBankingEntry.setLocalNote(infoObj.getString(MBankingTable.noteColumn));
                mBankingEntry.setLocalLoginPassword(infoObj.getString(MBankingTable.mLoginPasswordColumn));
                mBankingEntry.setLocalTransactionPassword(infoObj.getString(MBankingTable.mTransactionPasswordColumn));
                mBankingEntry.setLocalCustomerId(infoObj.getString(MBankingTable.customerIdColumn));
                mBankingEntry.setLocalAccountNumber(infoObj.getString(MBankingTable.accountNumberColumn));

                // Insert-or-update by returnedId, as in the other save methods.
                if (!local.checkIfEntryExist(MBankingTable.tableName, infoObj.getString(MBankingTable.returnedIdColumn))) {
                    mBankingEntry.setReturnedId(infoObj.getString(MBankingTable.returnedIdColumn));
                    local.createMbankingEntry(mBankingEntry);
                } else {
                    local.updateMbankingEntry(mBankingEntry, infoObj.getString(MBankingTable.returnedIdColumn));
                }
            }
        } catch (Exception e) {
            application.logMessage("CreateBackUp:saveMbankingDataLocally:Exception with: " + e.toString());
        }
    }

    /**
     * Exports the mobile-banking table under code 105 with nine values per row. It returns null on
     * a null cursor or on any failure.
     */
    private JSONArray getMbankingAccounts() {
        try {
            Cursor cursor;
            cursor = new DatabaseCommunication(activity).getBackupFromTable(MBankingTable.tableName);
            if (cursor == null) {
                return null;
            } else {
                JSONArray backUpArray = new JSONArray();
                JSONObject firstObj = new JSONObject();
                // Must match case 105 in restoreTable, which calls saveMbankingAccounts.
                firstObj.put("arrayIdentification", 105);
                backUpArray.put(firstObj);
                while (!cursor.isAfterLast()) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(MBankingTable.returnedIdColumn, cursor.getString(cursor.getColumnIndex(MBankingTable.returnedIdColumn)));
                    jsonObject.put(MBankingTable.bankColumn, cursor.getString(cursor.getColumnIndex(MBankingTable.bankColumn)));
                    jsonObject.put(MBankingTable.mLoginIdColumn, cursor.getString(cursor.getColumnIndex(MBankingTable.mLoginIdColumn)));
                    jsonObject.put(MBankingTable.mLoginPasswordColumn, cursor.getString(cursor.getColumnIndex(MBankingTable.mLoginPasswordColumn)));
                    jsonObject.put(MBankingTable.mTransactionPasswordColumn, cursor.getString(cursor.getColumnIndex(MBankingTable.mTransactionPasswordColumn)));
                    jsonObject.put(MBankingTable.customerIdColumn, cursor.getString(cursor.getColumnIndex(MBankingTable.customerIdColumn)));
                    jsonObject.put(MBankingTable.accountNumberColumn, cursor.getString(cursor.getColumnIndex(MBankingTable.accountNumberColumn)));
                    jsonObject.put(MBankingTable.noteColumn, cursor.getString(cursor.getColumnIndex(MBankingTable.noteColumn)));
                    jsonObject.put(MBankingTable.entryDetailColumn, cursor.getString(cursor.getColumnIndex(MBankingTable.entryDetailColumn)));
                    backUpArray.put(jsonObject);
                    cursor.moveToNext();
                }
                return backUpArray;
            }
        }catch (Exception e){
            application.logMessage("CreateBackUp: getMbankingData: Exception with: "+e.toString());
        }
        return null;
    }

    /**
     * Restores networking rows from an array with header code 111: title, account, password, note,
     * website, name and login id, plus the id.
     */
    private void saveNetworking(JSONArray backupArray) {
        try {
            for (int i = 1; i < backupArray.length(); i++) {
                DatabaseCommunication local = new DatabaseCommunication(activity);
                JSONObject infoObj = backupArray.getJSONObject(i);

                NetworkingEntry networkingEntry = new NetworkingEntry();
                networkingEntry.setLocalTitle(infoObj.getString(NetworkingTable.entryDetailColumn));
                networkingEntry.setLocalAccount(infoObj.getString(NetworkingTable.accountColumn));
                networkingEntry.setLocalPassword(infoObj.getString(NetworkingTable.entryPasswordColumn));
                networkingEntry.setLocalNote(infoObj.getString(NetworkingTable.noteColumn));
                networkingEntry.setLocalWebsite(infoObj.getString(NetworkingTable.websiteColumn));
                networkingEntry.setLocalName(infoObj.getString(NetworkingTable.nameColumn));
                networkingEntry.setLocalLoginId(infoObj.getString(NetworkingTable.loginIdColumn));

                // Insert-or-update by returnedId; the update call receives the id separately from
                // the data object.
                if (!local.checkIfEntryExist(NetworkingTable.tableName, infoObj.getString(NetworkingTable.returnedIdColumn))) {
                    networkingEntry.setReturnedId(infoObj.getString(NetworkingTable.returnedIdColumn));
                    local.createNetworkingEntry(networkingEntry);
                } else {
                    local.updateNetworkingEntry(networkingEntry, infoObj.getString(NetworkingTable.returnedIdColumn));
                }
            }
        } catch (Exception e) {
            application.logMessage("CreateBackUp:saveNetworkingDataLocally:Exception with: " + e.toString());
        }
    }

    /**
     * Exports the networking table under code 111 with eight values per row. It returns null on a
     * null cursor or on any failure.
     */
    private JSONArray getNetworking() {
        try {
            Cursor cursor;
            cursor = new DatabaseCommunication(activity).getBackupFromTable(NetworkingTable.tableName);
            if (cursor == null) {
                return null;
            } else {
                JSONArray backUpArray = new JSONArray();
                JSONObject firstObj = new JSONObject();
                // Must match case 111 in restoreTable, which calls saveNetworking.
                firstObj.put("arrayIdentification", 111);
                backUpArray.put(firstObj);
                while (!cursor.isAfterLast()) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(NetworkingTable.returnedIdColumn, cursor.getString(cursor.getColumnIndex(NetworkingTable.returnedIdColumn)));
                    jsonObject.put(NetworkingTable.accountColumn, cursor.getString(cursor.getColumnIndex(NetworkingTable.accountColumn)));
                    jsonObject.put(NetworkingTable.entryPasswordColumn, cursor.getString(cursor.getColumnIndex(NetworkingTable.entryPasswordColumn)));
                    jsonObject.put(NetworkingTable.websiteColumn, cursor.getString(cursor.getColumnIndex(NetworkingTable.websiteColumn)));
                    jsonObject.put(NetworkingTable.nameColumn, cursor.getString(cursor.getColumnIndex(NetworkingTable.nameColumn)));
                    jsonObject.put(NetworkingTable.loginIdColumn, cursor.getString(cursor.getColumnIndex(NetworkingTable.loginIdColumn)));
                    jsonObject.put(NetworkingTable.noteColumn, cursor.getString(cursor.getColumnIndex(NetworkingTable.noteColumn)));
                    jsonObject.put(NetworkingTable.entryDetailColumn, cursor.getString(cursor.getColumnIndex(NetworkingTable.entryDetailColumn)));
                    backUpArray.put(jsonObject);
                    cursor.moveToNext();
                }
                return backUpArray;
            }
        }catch (Exception e){
            application.logMessage("CreateBackUp: getNetworkingData: Exception with: "+e.toString());
        }
        return null;
    }

    /**
     * Restores other-detail rows from an array with header code 112. With four fields plus the id
     * (title, user name, password and note), this is the smallest row shape in the backup.
     */
    private void saveOtherDetails(JSONArray backupArray) {
        try {
            for (int i = 1; i < backupArray.length(); i++) {
                DatabaseCommunication local = new DatabaseCommunication(activity);
                JSONObject infoObj = backupArray.getJSONObject(i);

                OtherDetailEntry otherDetailEntry = new OtherDetailEntry();
                otherDetailEntry.setLocalTitle(infoObj.getString(OtherDetailsTable.entryDetailColumn));
                otherDetailEntry.setLocalUsername(infoObj.getString(OtherDetailsTable.userNameColumn));
                otherDetailEntry.setLocalPassword(infoObj.getString(OtherDetailsTable.entryPasswordColumn));
                otherDetailEntry.setLocalNote(infoObj.getString(OtherDetailsTable.noteColumn));

                // Insert-or-update by returnedId, as in the other save methods.
                if (!local.checkIfEntryExist(OtherDetailsTable.tableName, infoObj.getString(OtherDetailsTable.returnedIdColumn))) {
                    otherDetailEntry.setReturnedId(infoObj.getString(OtherDetailsTable.returnedIdColumn));
                    local.createOtherDetailEntry(otherDetailEntry);
                } else {
                    local.updateOtherDetailEntry(otherDetailEntry, infoObj.getString(OtherDetailsTable.returnedIdColumn));
                }
            }
        } catch (Exception e) {
            application.logMessage("CreateBackUp:saveOthersDataLocally:Exception with: " + e.toString());
        }
    }

    /**
     * Exports the other-details table under code 112 with five values per row: id, user name,
     * password, note and entry detail.
     */
    private JSONArray getOtherDetails() {
        try {
            Cursor cursor;
            cursor = new DatabaseCommunication(activity).getBackupFromTable(OtherDetailsTable.tableName);
            if (cursor == null) {
                return null;
            } else {
                JSONArray backUpArray = new JSONArray();
                JSONObject firstObj = new JSONObject();
                // Must match case 112 in restoreTable, which calls saveOtherDetails.
                firstObj.put("arrayIdentification", 112);
                backUpArray.put(firstObj);
                while (!cursor.isAfterLast()) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(OtherDetailsTable.returnedIdColumn, cursor.getString(cursor.getColumnIndex(OtherDetailsTable.returnedIdColumn)));
                    jsonObject.put(OtherDetailsTable.userNameColumn, cursor.getString(cursor.getColumnIndex(OtherDetailsTable.userNameColumn)));
                    jsonObject.put(OtherDetailsTable.entryPasswordColumn, cursor.getString(cursor.getColumnIndex(OtherDetailsTable.entryPasswordColumn)));
                    jsonObject.put(OtherDetailsTable.noteColumn, cursor.getString(cursor.getColumnIndex(OtherDetailsTable.noteColumn)));
                    jsonObject.put(OtherDetailsTable.entryDetailColumn, cursor.getString(cursor.getColumnIndex(OtherDetailsTable.entryDetailColumn)));
                    backUpArray.put(jsonObject);
                    cursor.moveToNext();
                }
                return backUpArray;
            }
        }catch (Exception e){
            application.logMessage("CreateBackUp: getOtherDetailsData: Exception with: "+e.toString());
        }
        return null;
    }

    /**
     * Restores web-account rows from an array with header code 102: title, password, website, name
     * and note, plus the id.
     */
    private void saveWebAccounts(JSONArray backupArray) {
        try {
            for (int i = 1; i < backupArray.length(); i++) {
                DatabaseCommunication local = new DatabaseCommunication(activity);
                JSONObject infoObj = backupArray.getJSONObject(i);

                WebAccountData webAccountData = new WebAccountData();
                webAccountData.setLocalTitle(infoObj.getString(WebAccountsTable.entryDetailColumn));
                webAccountData.setLocalPassword(infoObj.getString(WebAccountsTable.entryPasswordColumn));
                webAccountData.setLocalWebsite(infoObj.getString(WebAccountsTable.websiteColumn));
                webAccountData.setLocalName(infoObj.getString(WebAccountsTable.nameColumn));
                webAccountData.setLocalNote(infoObj.getString(WebAccountsTable.noteColumn));

                // Insert-or-update by returnedId; a new entry receives the backup id through
                // setReturnedId before createWebAccountEntry.
                if (!local.checkIfEntryExist(WebAccountsTable.tableName, infoObj.getString(WebAccountsTable.returnedIdColumn))) {
                    webAccountData.setReturnedId(infoObj.getString(WebAccountsTable.returnedIdColumn));
                    local.createWebAccountEntry(webAccountData);
                } else {
                    local.updateWebAccountEntry(webAccountData, infoObj.getString(WebAccountsTable.returnedIdColumn));
                }
            }
        } catch (Exception e) {
            application.logMessage("CreateBackUp:saveWebAccountsDataLocally:Exception with: " + e.toString());
        }
    }

    /**
     * Exports the web-accounts table under code 102 with six values per row. It handles a null
     * cursor and failures like the other getters, returning null in both cases.
     */
    private JSONArray getWebAccounts() {
        try {
            Cursor cursor;
            cursor = new DatabaseCommunication(activity).getBackupFromTable(WebAccountsTable.tableName);

        if (cursor == null) {
            return null;
        } else {
            JSONArray backUpArray = new JSONArray();
                JSONObject firstObj = new JSONObject();
                // Must match case 102 in restoreTable, which calls saveWebAccounts.
                firstObj.put("arrayIdentification", 102);
                backUpArray.put(firstObj);
            while (!cursor.isAfterLast()) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(WebAccountsTable.returnedIdColumn, cursor.getString(cursor.getColumnIndex(WebAccountsTable.returnedIdColumn)));
                jsonObject.put(WebAccountsTable.entryPasswordColumn, cursor.getString(cursor.getColumnIndex(WebAccountsTable.entryPasswordColumn)));
                jsonObject.put(WebAccountsTable.websiteColumn, cursor.getString(cursor.getColumnIndex(WebAccountsTable.websiteColumn)));
                jsonObject.put(WebAccountsTable.nameColumn, cursor.getString(cursor.getColumnIndex(WebAccountsTable.nameColumn)));
                jsonObject.put(WebAccountsTable.noteColumn, cursor.getString(cursor.getColumnIndex(WebAccountsTable.noteColumn)));
                jsonObject.put(WebAccountsTable.entryDetailColumn, cursor.getString(cursor.getColumnIndex(WebAccountsTable.entryDetailColumn)));
                backUpArray.put(jsonObject);
                cursor.moveToNext();
            }
            return backUpArray;
        }
        }catch (Exception e){
            application.logMessage("CreateBackUp: getWebaccountData: Exception with: "+e.toString());
        }
        return null;
    }

    /**
     * Builds the full backup as one JSON string: an outer array of inner table arrays in a fixed
     * order of bank accounts, credit cards, debit cards, e-banking, m-banking, mails, web
     * accounts, computers, e-shops, networking, other details and e-forms. Tables whose getter
     * returned null are left out, so the outer array can hold fewer than twelve elements, or none.
     * Example: two bank rows, an empty credit-card table and null for the rest give
     * [[{"arrayIdentification":106},{…},{…}],[{"arrayIdentification":107}]]. The string is plain
     * JSON; restoreBackUp decrypts its input before parsing.
     */
    public String createBackUp() {
        try {
            // Inner arrays are added as nested JSONArray values, not as strings, so toString emits
            // them as nested JSON that restoreBackUp can read element by element.
            JSONArray finalArray = new JSONArray();

            // One variable is reused for all twelve getters; each result is tested and added
            // before the next call overwrites it.
            JSONArray backUpObject = getBankAccounts();
            // Every getter puts its header before any row, so a non-null result has length at
            // least 1 and this test only filters null. A table with no rows still adds a
            // one-element array holding its header.
            if(backUpObject != null && backUpObject.length()>0) {
                finalArray.put(backUpObject);
            }
            backUpObject = getCreditCards();
            if(backUpObject != null && backUpObject.length()>0) {
                finalArray.put(backUpObject);
            }
            backUpObject = getDebitCards();
            if(backUpObject != null && backUpObject.length()>0) {
                finalArray.put(backUpObject);
            }
            backUpObject = getEbanking();
            if(backUpObject != null && backUpObject.length()>0) {
                finalArray.put(backUpObject);
            }
            backUpObject = getMbankingAccounts();
            if(backUpObject != null && backUpObject.length()>0) {
                finalArray.put(backUpObject);
            }
            backUpObject = getMails();
            if(backUpObject != null && backUpObject.length()>0) {
                finalArray.put(backUpObject);
            }
            backUpObject = getWebAccounts();
            if(backUpObject != null && backUpObject.length()>0) {
                finalArray.put(backUpObject);
            }
            backUpObject = getComputers();
            if(backUpObject != null && backUpObject.length()>0) {
                finalArray.put(backUpObject);
            }
            backUpObject = getEShops();
            if(backUpObject != null && backUpObject.length()>0) {
                finalArray.put(backUpObject);
            }
            backUpObject = getNetworking();
            if(backUpObject != null && backUpObject.length()>0) {
                finalArray.put(backUpObject);
            }
            backUpObject = getOtherDetails();
            if(backUpObject != null && backUpObject.length()>0) {
                finalArray.put(backUpObject);
            }
            backUpObject = getEForms();
            if(backUpObject != null && backUpObject.length()>0) {
                finalArray.put(backUpObject);
            }

            //Return the Json Array;
            return finalArray.toString();
        }catch (Exception e){
            // Reached only if building or serialising the outer array throws, since each getter
            // catches its own errors; the method then returns null instead of a string.
            application.logMessage("CreateBackUp:getLocalDatabaseBackUp: Exception with: "+e.toString());
        }
        return null;
    }

    /**
     * Decrypts its input, parses it as the outer array that createBackUp builds, and passes each
     * inner array to restoreTable. Returns true once every element has been handed over, even if
     * some tables failed, because those failures are caught and logged further down. Returns false
     * for null input, or when decryption, parsing or reading an element throws.
     */
    public boolean restoreBackUp(String backup){
        // Stays false unless the loop below completes, so the caller sees false for every path
        // that skips or aborts the restore.
        boolean restored = false;
        // Decrypts the backup string and restores every table it contains.
        try {
            // Null input skips decryption and restore entirely and returns false without a log
            // entry.
            if (backup != null && backup.length() >= 0) {
                EncryptorDecryptor encryptorDecryptor = new EncryptorDecryptor(activity);
                // The string must be decrypted with the same encryption key and init vector used
                // to protect it, or the JSON parse below fails and nothing is
                // restored.
                backup = encryptorDecryptor.decrypt(application.getEncryptionKey(),application.getInitVector(), backup);

                // If the decrypted text is not a JSON array, this throws before any table is
                // touched, so a failed decrypt or wrong key writes nothing to the database.
                JSONArray array = new JSONArray(backup);

                // Tables are restored one at a time in their order in the backup, and each commits
                // independently; nothing here rolls back earlier tables.
                for (int i = 0; i < array.length(); i++) {
                    // Android's org.json getString converts a nested array to its JSON text, and
                    // restoreTable parses that text back into a JSONArray.
                    restoreTable(array.getString(i));
                }
                // Means every inner array was handed to restoreTable, not that every row was
                // written; row and header errors are logged without changing this flag.
                restored = true;
            }
        }catch (Exception e){
            // Catches decryption, parse and element-access errors and leaves restored false.
            application.logMessage("CreateBackUp:saveRestoredDatabase: Exception with: "+e.toString());
        }
        return restored;
    }


}
