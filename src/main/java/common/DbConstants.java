/*
 * Holds the database file location plus one nested class per table, each giving that table's name
 * and its column names as strings, so code can name tables and columns through these fields
 * instead of literals. All twelve tables share the column texts "ReturnedID", "Note" and
 * "EntryDetail". Every value is a public static, non-final String, so an assignment at run time
 * changes it for every later reader.
 */
package common;

/**
 * Across the application, all database values has to be referred from this class,
 * so that any change wont affect the current functional aspect
 */
public class DbConstants {

    /**
     * An absolute directory ending in a slash, so databasePath + databaseName forms the full file
     * path with no separator to add.
     */
    public static String databasePath ="/data/data/com.cyvizo/databases/";
    /**
     * Holds only the file name with no directory part, so it needs databasePath in front of it to
     * form a full path.
     */
    public static String databaseName ="SafeBoxDatabase.db";
    /**
     * Has the same text as each table's returnedIdColumn, so either field names that column.
     */
    public static String returnedIdKey ="ReturnedID";

    /**
     * This class is just to definine parameter names of other details table
     */
    public static class OtherDetailsTable {
        /**
         * Besides the shared columns, this table has only its id, UserName and EntryPassword.
         */
        public static String tableName = "OtherDetails";
        /**
         * Each table has its own id column text, such as "OtherDetailsId" here and "WebAccountId"
         * in WebAccountsTable, so id columns from different tables never share a name.
         */
        public static String idColumn = "OtherDetailsId";
        public static String returnedIdColumn = "ReturnedID";
        public static String userNameColumn = "UserName";
        /**
         * "EntryPassword" recurs in OtherDetails, WebAccounts, Networking, Mails, CreditCards and
         * Computers, while EShops and EForms use "Password", EBanking uses "LoginPassword" and
         * MBanking uses "MLoginPassword", so code that handles passwords for several tables must
         * pick the right field for each one.
         */
        public static String entryPasswordColumn = "EntryPassword";
        public static String noteColumn = "Note";
        public static String entryDetailColumn = "EntryDetail";
    }

    /**
     * This class is just to definine parameter names of web accounts table
     */
    public static class WebAccountsTable {
        public static String tableName = "WebAccounts";
        public static String idColumn = "WebAccountId";
        public static String returnedIdColumn = "ReturnedID";
        /**
         * "Website" and "Name" appear together in WebAccounts, Networking, Mails, EShops and
         * EBanking.
         */
        public static String websiteColumn = "Website";
        public static String nameColumn = "Name";
        public static String entryPasswordColumn = "EntryPassword";
        public static String noteColumn = "Note";
        public static String entryDetailColumn = "EntryDetail";
    }

    /**
     * This class is just to definine parameter names of networking table
     */
    public static class NetworkingTable {
        public static String tableName = "Networking";
        public static String idColumn = "NetworkingId";
        public static String returnedIdColumn = "ReturnedID";
        /**
         * Networking has both an "Account" column and a separate "LoginId" column alongside its
         * website and name.
         */
        public static String accountColumn = "Account";
        public static String entryPasswordColumn = "EntryPassword";
        public static String websiteColumn = "Website";
        public static String nameColumn = "Name";
        public static String loginIdColumn = "LoginId";
        public static String noteColumn = "Note";
        public static String entryDetailColumn = "EntryDetail";

    }

    /**
     * This class is just to definine parameter names of MBanking table
     */
    public static class MBankingTable {
        public static String tableName = "MBanking";
        /**
         * The id text is "MbankingId", with a lower-case b unlike the table name "MBanking", so
         * code must use this field or that exact text.
         */
        public static String idColumn = "MbankingId";
        public static String returnedIdColumn = "ReturnedID";
        public static String mLoginIdColumn = "MLoginId";
        public static String mLoginPasswordColumn = "MLoginPassword";
        public static String mTransactionPasswordColumn = "MTransactionPassword";
        /**
         * "AccountNumber" is shared with EBanking and BankAccount, and "Bank" with EBanking,
         * DebitCards and CreditCards.
         */
        public static String customerIdColumn = "CustomerId";
        public static String accountNumberColumn = "AccountNumber";
        public static String bankColumn = "Bank";
        public static String noteColumn = "Note";
        public static String entryDetailColumn = "EntryDetail";

    }

    /**
     * This class is just to definine parameter names of E Mails table
     */
    public static class MailsTable {
        public static String tableName = "Mails";
        /**
         * The id text is "EMailsId" although the table itself is "Mails".
         */
        public static String idColumn = "EMailsId";
        public static String returnedIdColumn = "ReturnedID";
        public static String websiteColumn = "Website";
        public static String nameColumn = "Name";
        public static String accountColumn = "Account";
        /**
         * Mails keeps both an "Account" column and an "EntryEmail" column.
         */
        public static String entryEmailColumn = "EntryEmail";
        public static String entryPasswordColumn = "EntryPassword";
        public static String noteColumn = "Note";
        public static String entryDetailColumn = "EntryDetail";

    }

    /**
     * This class is just to definine parameter names of E Shops Table
     */
    public static class EShopsTable {
        public static String tableName = "EShops";
        public static String idColumn = "EShopsId";
        public static String returnedIdColumn = "ReturnedID";
        public static String websiteColumn = "Website";
        public static String nameColumn = "Name";
        public static String passwordColumn = "Password";
        /**
         * The stored column text is "Coupns", which differs from the field name's spelling, so
         * code must use this field or that exact text.
         */
        public static String couponsColumn = "Coupns";
        public static String noteColumn = "Note";
        public static String entryDetailColumn = "EntryDetail";

    }

    /**
     * This class is just to definine parameter names of E Forms Table
     */
    public static class EFormsTable {
        public static String tableName = "EForms";
        public static String idColumn = "EFormsId";
        public static String returnedIdColumn = "ReturnedID";
        /**
         * EForms has no website or name column; besides the shared columns it has LoginId,
         * Password and the "Regestration" column.
         */
        public static String loginIdColumn ="LoginId";
        public static String passwordColumn = "Password";
        /**
         * The stored column text is "Regestration", which differs from the field name's spelling,
         * so lookups must go through this field or that exact text.
         */
        public static String registrationColumn = "Regestration";
        public static String noteColumn = "Note";
        public static String entryDetailColumn = "EntryDetail";

    }

    /**
     * This class is just to definine parameter names of e banking table
     */
    public static class EBankingTable {
        public static String tableName = "EBanking";
        public static String idColumn = "EBankingId";
        public static String returnedIdColumn = "ReturnedID";
        public static String websiteColumn = "Website";
        public static String nameColumn = "Name";
        public static String loginIdColumn = "LoginId";
        /**
         * EBanking keeps two separate password columns, "LoginPassword" and "TransactionPassword",
         * and no "EntryPassword".
         */
        public static String loginPasswordColumn = "LoginPassword";
        public static String transactionPasswordColumn = "TransactionPassword";
        public static String accountNumberColumn = "AccountNumber";
        public static String bankColumn = "Bank";
        public static String entryDetailColumn = "EntryDetail";
        public static String noteColumn = "Note";
    }

    /**
     * This class is just to definine parameter names of debit cards table
     */
    public static class DebitCardsTable {
        public static String tableName = "DebitCards";
        /**
         * The id text is singular, "DebitCardId", while the table name is plural, "DebitCards".
         */
        public static String idColumn = "DebitCardId";
        public static String returnedIdColumn = "ReturnedID";
        public static String cardNameColumn = "CardName";
        public static String cardNumberColumn = "CardNumber";
        public static String pinColumn = "Pin";
        public static String holderColumn = "Holder";
        public static String expirationColumn = "Expiration";
        public static String bankColumn = "Bank";
        /**
         * Debit and credit card tables share CardName, CardNumber, Pin, Holder, Expiration, Bank,
         * CvvNumber and Account; CreditCards adds SecurityCode, two payment limits, LoginId and
         * EntryPassword.
         */
        public static String cvvNumberColumn = "CvvNumber";
        public static String accountColumn = "Account";
        public static String entryDetailColumn = "EntryDetail";
        public static String noteColumn = "Note";

    }

    /**
     * This class is just to definine parameter names of credit cards table
     */
    public static class CreditCardsTable {
        public static String tableName = "CreditCards";
        public static String idColumn = "CreditCardId";
        public static String returnedIdColumn = "ReturnedID";
        public static String cardNameColumn = "CardName";
        public static String cardNumberColumn = "CardNumber";
        public static String pinColumn = "Pin";
        public static String holderColumn = "Holder";
        public static String expirationColumn = "Expiration";
        public static String securityCodeColumn = "SecurityCode";
        public static String paymentLimitInternetColumn = "PaymentLimitInternet";
        public static String paymentLimitShopColumn = "PaymentLimitShop";
        public static String bankColumn = "Bank";
        public static String cvvNumberColumn = "CvvNumber";
        public static String accountColumn = "Account";
        public static String loginIdColumn = "LoginId";
        public static String entryPasswordColumn = "EntryPassword";
        public static String entryDetailColumn = "EntryDetail";
        public static String noteColumn = "Note";
    }

    /**
     * This class is just to definine parameter names of computers table
     */
    public static class ComputersTable {
        public static String tableName = "Computers";
        /**
         * Only this class calls its id field computerIdColumn, not idColumn, and its text
         * "Computerid" ends in lower-case id, so code that uses idColumn for every table must
         * treat this table on its own.
         */
        public static String computerIdColumn = "Computerid";
        public static String returnedIdColumn = "ReturnedID";
        public static String computerNameColumn = "ComputerName";
        public static String accountColumn = "Account";
        public static String entryPasswordColumn = "EntryPassword";
        public static String entryDetailColumn = "EntryDetail";
        public static String noteColumn = "Note";
    }

    /**
     * This class is just to definine parameter names of bank accounts table
     */
    public static class BankAccountTable {
        public static String tableName = "BankAccount";
        /**
         * "BankAccountid" ends in lower-case id, and this table names its bank column "BankName"
         * rather than the "Bank" used by the other banking tables.
         */
        public static String idColumn = "BankAccountid";
        public static String returnedIdColumn = "ReturnedID";
        public static String bankNameColumn = "BankName";
        public static String accountNumberColumn = "AccountNumber";
        /**
         * "IfscCode", "BranchCode", "MicrCode" and "Address" appear in no other table.
         */
        public static String ifscCodeColumn = "IfscCode";
        public static String branchCodeColumn = "BranchCode";
        public static String micrCodeColumn = "MicrCode";
        public static String addressColumn = "Address";
        public static String noteColumn = "Note";
        public static String entryDetailColumn = "EntryDetail";
        public static String accountTypeColumn = "AccountType";

    }

}
