/*
 * Holds one mobile-banking record as plain public strings. The fields form two matching groups:
 * server-side values and local values, each with bank name, login id, login password, transaction
 * password, customer id, account number, note and title. A separate bankName and returnedId sit
 * outside both groups. Every field starts as "", so a getter returns "" rather than null until a
 * setter stores something else.
 */
package com.cyvizo.SafeBoxActivites.Mbanking;

public class MBankingEntry
{
    /**
     * bankName has no getter or setter; callers read and write it directly.
     */
    public String bankName ="";
    /**
     * The server group matches the local group field for field, so one combined entry can carry
     * both sides of a record.
     */
    public String serverBankName ="";
    public String serverLoginId ="";
    public String serverLoginPassword ="";
    public String serverTransactionPassword ="";
    public String serverCustomerId ="";
    public String serverAccountNumber ="";
    public String serverNote ="";
    public String serverTitle ="";
    /**
     * CreateEntryResponseHandler sets returnedId from the server's create reply before the entry
     * is inserted locally.
     */
    public String returnedId ="";
    /**
     * Each local field has a server counterpart declared above with the same suffix.
     */
    public String localBankName ="";
    public String localLoginId ="";
    public String localLoginPassword ="";
    public String localTransactionPassword ="";
    public String localCustomerId ="";
    public String localAccountNumber ="";
    public String localNote ="";
    public String localTitle ="";

    /**
     * Each getter returns the stored reference as is, with no copying or checks.
     */
    public String getLocalAccountNumber()
    {
        return localAccountNumber;
    }

    /**
     * Setters store whatever they are given, so passing null replaces the "" default with null.
     */
    public void setLocalAccountNumber(String localAccountNumber)
    {
        this.localAccountNumber=localAccountNumber;
    }

    public String getLocalBankName()
    {
        return localBankName;
    }

    public void setLocalBankName(String localBankName)
    {
        this.localBankName = localBankName;
    }

    public String getLocalCustomerId()
    {
        return localCustomerId;
    }

    public void setLocalCustomerId(String localCustomerId)
    {
        this.localCustomerId = localCustomerId;
    }

    public String getLocalTitle()
    {
        return localTitle;
    }

    public void setLocalTitle(String localTitle)
    {
        this.localTitle = localTitle;
    }

    public String getLocalLoginId()
    {
        return localLoginId;
    }

    public void setLocalLoginId(String localLoginId)
    {
        this.localLoginId = localLoginId;
    }

    public String getLocalLoginPassword()
    {
        return localLoginPassword;
    }

    public void setLocalLoginPassword(String localLoginPassword)
    {
        this.localLoginPassword = localLoginPassword;
    }

    public String getLocalTransactionPassword()
    {
        return localTransactionPassword;
    }

    public void setLocalTransactionPassword(String localTransactionPassword)
    {
        this.localTransactionPassword = localTransactionPassword;
    }

    public String getReturnedId()
    {
        return returnedId;
    }

    /**
     * returnedId keeps its "" default until the create flow sets it.
     */
    public void setReturnedId(String returnedId)
    {
        this.returnedId = returnedId;
    }

    public String getLocalNote()
    {
        return localNote;
    }

    public void setLocalNote(String localNote)
    {
        this.localNote = localNote;
    }

    /**
     * The server accessors below mirror the local ones, one pair per server field except
     * serverBankName's order differs.
     */
    public String getServerAccountNumber()
    {
        return serverAccountNumber;
    }

    public void setServerAccountNumber(String serverAccountNumber)
    {
        this.serverAccountNumber = serverAccountNumber;
    }

    public String getServerBankName()
    {
        return serverBankName;
    }

    public void setServerBankName(String serverBankName)
    {
        this.serverBankName = serverBankName;
    }

    public String getServerCustomerId()
    {
        return serverCustomerId;
    }

    public void setServerCustomerId(String serverCustomerId)
    {
        this.serverCustomerId = serverCustomerId;
    }

    public String getServerTitle()
    {
        return serverTitle;
    }

    public void setServerTitle(String serverTitle)
    {
        this.serverTitle = serverTitle;
    }

    public String getServerLoginId()
    {
        return serverLoginId;
    }

    public void setServerLoginId(String serverLoginId)
    {
        this.serverLoginId = serverLoginId;
    }

    public String getServerLoginPassword()
    {
        return serverLoginPassword;
    }

    public void setServerLoginPassword(String serverLoginPassword)
    {
        this.serverLoginPassword = serverLoginPassword;
    }

    public String getServerTransactionPassword()
    {
        return serverTransactionPassword;
    }

    public void setServerTransactionPassword(String serverTransactionPassword)
    {
        this.serverTransactionPassword = serverTransactionPassword;
    }

    public String getServerNote()
    {
        return serverNote;
    }

    public void setServerNote(String serverNote)
    {
        this.serverNote = serverNote;
    }
}
