/*
 * Keeps the phone's copy of the user's entries in SQLite, one table per kind of entry, built from
 * the tables array. In each inner array the first string names the table and the rest name its
 * columns. Besides those columns, every row holds the server id in the returnedIdKey column, and
 * update, delete and query all select rows by that value, not by the local _id. An insert that
 * succeeds also records in the stored preferences that entries exist. deleteDatabase closes the
 * helper before removing the file.
 */
package storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import common.ApplicationGlobal;
import common.DbConstants;

/**
 * The local SQLite database of SafeBox: one table per kind of entry, every column of DbConstants as text.
 * Rows are found by the server's id kept in ReturnedID.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /** Each table followed by its columns */
    static final String[][] tables = {
        {DbConstants.OtherDetailsTable.tableName, DbConstants.OtherDetailsTable.userNameColumn, DbConstants.OtherDetailsTable.entryPasswordColumn,
            DbConstants.OtherDetailsTable.noteColumn, DbConstants.OtherDetailsTable.entryDetailColumn},
        {DbConstants.WebAccountsTable.tableName, DbConstants.WebAccountsTable.websiteColumn, DbConstants.WebAccountsTable.nameColumn,
            DbConstants.WebAccountsTable.entryPasswordColumn, DbConstants.WebAccountsTable.noteColumn, DbConstants.WebAccountsTable.entryDetailColumn},
        {DbConstants.NetworkingTable.tableName, DbConstants.NetworkingTable.accountColumn, DbConstants.NetworkingTable.entryPasswordColumn,
            DbConstants.NetworkingTable.websiteColumn, DbConstants.NetworkingTable.nameColumn, DbConstants.NetworkingTable.loginIdColumn,
            DbConstants.NetworkingTable.noteColumn, DbConstants.NetworkingTable.entryDetailColumn},
        {DbConstants.MBankingTable.tableName, DbConstants.MBankingTable.mLoginIdColumn, DbConstants.MBankingTable.mLoginPasswordColumn,
            DbConstants.MBankingTable.mTransactionPasswordColumn, DbConstants.MBankingTable.customerIdColumn, DbConstants.MBankingTable.accountNumberColumn,
            DbConstants.MBankingTable.bankColumn, DbConstants.MBankingTable.noteColumn, DbConstants.MBankingTable.entryDetailColumn},
        {DbConstants.MailsTable.tableName, DbConstants.MailsTable.accountColumn, DbConstants.MailsTable.websiteColumn, DbConstants.MailsTable.nameColumn,
            DbConstants.MailsTable.entryEmailColumn, DbConstants.MailsTable.entryPasswordColumn, DbConstants.MailsTable.noteColumn,
            DbConstants.MailsTable.entryDetailColumn},
        {DbConstants.EShopsTable.tableName, DbConstants.EShopsTable.passwordColumn, DbConstants.EShopsTable.noteColumn, DbConstants.EShopsTable.websiteColumn,
            DbConstants.EShopsTable.nameColumn, DbConstants.EShopsTable.couponsColumn, DbConstants.EShopsTable.entryDetailColumn},
        {DbConstants.EFormsTable.tableName, DbConstants.EFormsTable.loginIdColumn, DbConstants.EFormsTable.passwordColumn,
            DbConstants.EFormsTable.registrationColumn, DbConstants.EFormsTable.noteColumn, DbConstants.EFormsTable.entryDetailColumn},
        {DbConstants.EBankingTable.tableName, DbConstants.EBankingTable.websiteColumn, DbConstants.EBankingTable.nameColumn,
            DbConstants.EBankingTable.loginIdColumn, DbConstants.EBankingTable.loginPasswordColumn, DbConstants.EBankingTable.transactionPasswordColumn,
            DbConstants.EBankingTable.accountNumberColumn, DbConstants.EBankingTable.bankColumn, DbConstants.EBankingTable.entryDetailColumn,
            DbConstants.EBankingTable.noteColumn},
        {DbConstants.DebitCardsTable.tableName, DbConstants.DebitCardsTable.cardNameColumn, DbConstants.DebitCardsTable.cardNumberColumn,
            DbConstants.DebitCardsTable.pinColumn, DbConstants.DebitCardsTable.holderColumn, DbConstants.DebitCardsTable.expirationColumn,
            DbConstants.DebitCardsTable.bankColumn, DbConstants.DebitCardsTable.cvvNumberColumn, DbConstants.DebitCardsTable.entryDetailColumn,
            DbConstants.DebitCardsTable.accountColumn, DbConstants.DebitCardsTable.noteColumn},
        {DbConstants.CreditCardsTable.tableName, DbConstants.CreditCardsTable.cardNameColumn, DbConstants.CreditCardsTable.cardNumberColumn,
            DbConstants.CreditCardsTable.pinColumn, DbConstants.CreditCardsTable.holderColumn, DbConstants.CreditCardsTable.expirationColumn,
            DbConstants.CreditCardsTable.securityCodeColumn, DbConstants.CreditCardsTable.paymentLimitInternetColumn,
            DbConstants.CreditCardsTable.entryDetailColumn, DbConstants.CreditCardsTable.paymentLimitShopColumn, DbConstants.CreditCardsTable.bankColumn,
            DbConstants.CreditCardsTable.cvvNumberColumn, DbConstants.CreditCardsTable.loginIdColumn, DbConstants.CreditCardsTable.entryPasswordColumn,
            DbConstants.CreditCardsTable.accountColumn, DbConstants.CreditCardsTable.noteColumn},
        {DbConstants.ComputersTable.tableName, DbConstants.ComputersTable.computerNameColumn, DbConstants.ComputersTable.accountColumn,
            DbConstants.ComputersTable.entryPasswordColumn, DbConstants.ComputersTable.entryDetailColumn, DbConstants.ComputersTable.noteColumn},
        {DbConstants.BankAccountTable.tableName, DbConstants.BankAccountTable.bankNameColumn, DbConstants.BankAccountTable.accountNumberColumn,
            DbConstants.BankAccountTable.ifscCodeColumn, DbConstants.BankAccountTable.branchCodeColumn, DbConstants.BankAccountTable.micrCodeColumn,
            DbConstants.BankAccountTable.addressColumn, DbConstants.BankAccountTable.noteColumn, DbConstants.BankAccountTable.entryDetailColumn,
            DbConstants.BankAccountTable.accountTypeColumn},
    };

    /**
     * Kept to reach the application's preferences after an insert and to delete or locate the
     * database file.
     */
    final Context context;

    public DatabaseHelper(Context context) {
        // SQLiteOpenHelper runs onCreate only when the database file does not exist yet; for an
        // existing file, changes to the tables array take effect only through this version number
        // and onUpgrade.
        super(context, DbConstants.databaseName, null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each table gets an autoincrement _id, then the server id column, then its named columns
        // as TEXT; e.g. {"T", "a", "b"} gives CREATE TABLE T (_id INTEGER PRIMARY KEY
        // AUTOINCREMENT, <returnedIdKey> TEXT, a TEXT, b TEXT).
        for (String[] table : tables) {
            StringBuilder sql = new StringBuilder("CREATE TABLE " + table[0] + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + DbConstants.returnedIdKey + " TEXT");
            // Starting at 1 skips table[0], which is the table's name, not a column.
            for (int i = 1; i < table.length; i++) sql.append(", ").append(table[i]).append(" TEXT");
            db.execSQL(sql.append(")").toString());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Adds a row; once one is added the user has entries to back up ("EntryPresent")
     */
    public boolean insert(String table, ContentValues values) {
        // SQLiteDatabase.insert returns -1 when the row could not be added, so only a real row id
        // counts as inserted.
        boolean inserted = getWritableDatabase().insert(table, null, values) != -1;
        // This class sets the flag but never clears it, so delete leaves it true even after the
        // last row is removed.
        if (inserted) ((ApplicationGlobal) context.getApplicationContext()).storeBoolean("EntryPresent", true);
        return inserted;
    }

    public boolean update(String table, String entryId, ContentValues values) {
        // True when at least one row carried the server id; an unknown id matches no rows and
        // gives false. If the id occurs in several rows, every one of them is changed.
        return getWritableDatabase().update(table, values, DbConstants.returnedIdKey + " = ?", new String[]{entryId}) > 0;
    }

    public boolean delete(String table, String entryId) {
        // Removes every row carrying the server id and returns false when none matched.
        return getWritableDatabase().delete(table, DbConstants.returnedIdKey + " = ?", new String[]{entryId}) > 0;
    }

    /**
     * @return The rows of the entry with the given server id
     */
    public Cursor query(String table, String entryId) {
        // The caller owns the returned cursor and must close it; it holds all columns and may
        // contain no rows or several if the id repeats.
        return getReadableDatabase().query(table, null, DbConstants.returnedIdKey + " = ?", new String[]{entryId}, null, null, null);
    }

    public Cursor queryTable(String table) {
        // No ordering is requested, so rows come back in whatever order SQLite returns them; the
        // caller closes the cursor.
        return getReadableDatabase().query(table, null, null, null, null, null, null);
    }

    public boolean deleteDatabase() {
        // Closing first releases this helper's open connection, so the file can then be removed.
        close();
        // Also counts as success when the delete reports false but the file is already absent,
        // e.g. when no database was ever created.
        return context.deleteDatabase(DbConstants.databaseName) || !context.getDatabasePath(DbConstants.databaseName).exists();
    }
}
