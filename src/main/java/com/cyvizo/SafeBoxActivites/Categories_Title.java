/*
 * Shows the saved entry titles for one category and opens the form for adding a new entry.
 * onCreate reads the category code from the launching intent, stores it in ApplicationGlobal, sets
 * the header and posts a request; the body is the user's credentials packet nested under a
 * category-specific key, and the URL is chosen from the same code. The reply comes back through
 * EntriesResponseCallback to fillAdapterWithResponse, which unwraps the category's result object
 * and passes it to FillEntriesTask to decrypt, sort and index into indexedEntries.
 * SearchTextWatcher filters those rows, and a RESULT_OK from a child form clears everything and
 * fetches again.
 */
package com.cyvizo.SafeBoxActivites;

import app.categories.CategoryTitleAdapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.MenuInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.cyvizo.R;
import com.cyvizo.SafeBoxActivites.BankAccount.BankAccountData;
import com.cyvizo.SafeBoxActivites.BankAccount.CreateModifyBankAccountEntry;
import com.cyvizo.SafeBoxActivites.Computers.ComputerEntryData;
import com.cyvizo.SafeBoxActivites.Computers.CreateModifyComputerEntry;
import com.cyvizo.SafeBoxActivites.CreditCard.CreateModifyCreditCardEntry;
import com.cyvizo.SafeBoxActivites.CreditCard.CreditCardData;
import com.cyvizo.SafeBoxActivites.DebitCard.CreateModifyDebitCardEntry;
import com.cyvizo.SafeBoxActivites.DebitCard.DebitCardData;
import com.cyvizo.SafeBoxActivites.EForms.CreateModifyEFormsEntry;
import com.cyvizo.SafeBoxActivites.EForms.EFormsEntry;
import com.cyvizo.SafeBoxActivites.EShops.CreateModifyEShopEntry;
import com.cyvizo.SafeBoxActivites.EShops.EShopEntry;
import com.cyvizo.SafeBoxActivites.Ebanking.CreateModifyEBankingEntry;
import com.cyvizo.SafeBoxActivites.Ebanking.EbankingFormData;
import com.cyvizo.SafeBoxActivites.Mails.CreateModifyMailEntry;
import com.cyvizo.SafeBoxActivites.Mails.MailEntry;
import com.cyvizo.SafeBoxActivites.Mbanking.CreateModifyMBankingEntry;
import com.cyvizo.SafeBoxActivites.Mbanking.MBankingEntry;
import com.cyvizo.SafeBoxActivites.Networking.CreateModifyNetworkingEntry;
import com.cyvizo.SafeBoxActivites.Networking.NetworkingEntry;
import com.cyvizo.SafeBoxActivites.OtherDetails.CreateModifyOtherEntry;
import com.cyvizo.SafeBoxActivites.OtherDetails.OtherDetailEntry;
import com.cyvizo.SafeBoxActivites.WebAccounts.CreateModifyWebAccountEntry;
import com.cyvizo.SafeBoxActivites.WebAccounts.WebAccountData;

import common.ApplicationGlobal;
import common.CustomDialog;

import database.DatabaseCommunication;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/*******************************************************************************************************************************************************
 * ACTIVITY COMMENT: This UI is used to display category titles land accessing  UI pages
 *******************************************************************************************************************************************************/

public class Categories_Title extends SafeBoxBaseActivity
{
    /***************************************************************************************************************************************************
     * GLOBAL VARIABLES
     **************************************************************************************************************************************************/

    private static final String SERVICE_URL = "https://192.168.10.25:1234/Service1.svc/";

    /**
     * Decrypted name and id pairs that FillEntriesTask appends to, then sorts; it is cleared
     * before each fetch so a reload does not repeat titles.
     */
    List<TitleEntry> entryList;
    /**
     * Created and shown in FillEntriesTask.onPreExecute and dismissed in its onPostExecute, so it
     * only exists once a load has started.
     */
    CustomDialog loadingDialog;
    /**
     * Sorted, letter-grouped rows bound to the list; FillEntriesTask replaces it on each load, and
     * SearchTextWatcher filters from it. It stays null until the first load reaches the indexing
     * step.
     */
    ArrayList<common.TitleItem> indexedEntries;
    ApplicationGlobal applicationGlobal;
    EditText searchEditText;
    CategoryTitleAdapter adapter;
    /**
     * Search results, cleared and refilled by SearchTextWatcher on every change to the search
     * text.
     */
    ArrayList<common.TitleItem> filteredEntries;
    ImageView menuImage;
    /**
     * Set true in onResume and false in onPause.
     */
    boolean isResumed;
    ListView titlesListView;
    TextView categoryNameView;

    /***************************************************************************************************************************************************
     * FUCNTION COMMENT : This function is used to get URL based on user selected category.
     * x_INPUT_PARAMS   : x_categoryIndex - index of category type as category names
     * x_RETURN_TYPE    : String - URL of server end category
     **************************************************************************************************************************************************/
    private String getUrlForCategory(int x_categoryIndex)
    {
        // Each code from 101 to 112 appends the matching operation name to SERVICE_URL, e.g. 102
        // gives SERVICE_URL followed by getAllWebAccountEntries. These codes are the same ones
        // used by buildCategoryPacket, parseCategoryResponse and getDataEntriesArray, so a new
        // category has to be added to all of them.
        String l_url = null;
        try
        {
            switch(x_categoryIndex)
            {
                case 102:
                    l_url = SERVICE_URL + "getAllWebAccountEntries";
                    break;
                case 101:
                    l_url = SERVICE_URL + "getAllEmailsEntries";
                    break;
                case 103:
                    l_url = SERVICE_URL + "getAllEShopsEntries";
                    break;
                case 104:
                    l_url = SERVICE_URL + "getAllEBankingEntries";
                    break;
                case 105:
                    l_url = SERVICE_URL + "getAllMbankingEntries";
                    break;
                case 106:
                    l_url = SERVICE_URL + "getAllBankAccountEntries";
                    break;
                case 107:
                    l_url = SERVICE_URL + "getAllCreditCardEntries";
                    break;
                case 108:
                    l_url = SERVICE_URL + "getAllDebitCardEntries";
                    break;
                case 109:
                    l_url = SERVICE_URL + "getAllComputerEntries";
                    break;
                case 110:
                    l_url = SERVICE_URL + "getAllEFormsEntries";
                    break;
                case 111:
                    l_url = SERVICE_URL + "getAllNetworkingEntries";
                    break;
                case 112:
                    l_url = SERVICE_URL + "getAllOtherDetailsEntries";
                    break;
                default:
                    // An unknown code yields the bare base URL rather than null, so the post still
                    // goes out; buildCategoryPacket returns null for that code first, though, and
                    // getCategoryEntriesFromServer stops before posting.
                    l_url = SERVICE_URL;
                    break;
            }
        }
        catch (Exception x_e)
        {
            applicationGlobal.logMessage("Categories_Title:getURLfromCategoryType: Exception with: " + x_e.toString());
            return null;
        }
        return l_url;
    }

    /**
     * Wraps the credentials packet under the key the service expects for the category and returns
     * it as a string, e.g. code 101 gives an object whose only key is emailData holding the
     * packet. An unknown code sets the packet to null, so the method returns null and the caller
     * logs instead of posting.
     */
    private String buildCategoryPacket(JSONObject x_genericPacket, int x_categoryIndex)
    {
        JSONObject l_categoryPacket;
        try
        {
            l_categoryPacket = new JSONObject();
            switch(x_categoryIndex)
            {
                case 102:
                    l_categoryPacket.put("webAccountData", x_genericPacket);
                    break;
                case 101:
                    l_categoryPacket.put("emailData", x_genericPacket);
                    break;
                case 103:
                    l_categoryPacket.put("eShopsData", x_genericPacket);
                    break;
                case 104:
                    l_categoryPacket.put("eBankingData", x_genericPacket);
                    break;
                case 105:
                    l_categoryPacket.put("mbankingData", x_genericPacket);
                    break;
                case 106:
                    l_categoryPacket.put("bankAccountData", x_genericPacket);
                    break;
                case 107:
                    l_categoryPacket.put("creditCardData", x_genericPacket);
                    break;
                case 108:
                    l_categoryPacket.put("debitCardData", x_genericPacket);
                    break;
                case 109:
                    l_categoryPacket.put("computerData", x_genericPacket);
                    break;
                case 110:
                    l_categoryPacket.put("eFormsData", x_genericPacket);
                    break;
                case 111:
                    l_categoryPacket.put("networkingData", x_genericPacket);
                    break;
                case 112:
                    l_categoryPacket.put("otherDetailsData", x_genericPacket);
                    break;
                default:
                    l_categoryPacket = null;
                    break;
            }
            if(l_categoryPacket != null)
            {
                return l_categoryPacket.toString();
            }
        }
        catch (Exception x_e)
        {
            applicationGlobal.logMessage("Categories_Title:generateCategoriesTitlesPacket: Exception in generateCategoryTitlePacket with: "+x_e.toString());
        }
        // Reached both for an unknown category code and when building the JSON throws.
        return null;
    }

    /**
     * Posts the packet to the category's URL; the reply arrives later in EntriesResponseCallback,
     * which calls fillAdapterWithResponse. The code is read from ApplicationGlobal here, so it has
     * to match the one used to build the packet.
     */
    private void getEntriesFromServer(String x_jsonPacket)
    {
        try
        {
            String l_url = getUrlForCategory(applicationGlobal.getCategoryPosition());
            applicationGlobal.httpClient.post(l_url, Categories_Title.this, x_jsonPacket, new EntriesResponseCallback(this));
        }
        catch(Exception x_e)
        {
            applicationGlobal.logMessage("Categories_Title:getEntriesFromServer: Exception with: " + x_e.toString());
        }
    }

    /**
     * Unwraps the category's result object, then branches on its status: 200 starts
     * FillEntriesTask to build the rows, any other status shows the server's errMessage and
     * empties the list. A null result is only logged, and the list keeps its current adapter.
     */
    void fillAdapterWithResponse(JSONObject x_response)
    {
        try
        {
            JSONObject l_jsonResponse = parseCategoryResponse(x_response);
            if(l_jsonResponse != null)
            {
                // statusCode arrives as a string and is parsed here; a non-numeric value throws
                // and is only logged, with no message shown.
                int l_statusCode = Integer.valueOf(l_jsonResponse.getString("statusCode"));
                if(l_statusCode == 200)
                {
                    new FillEntriesTask(this, l_jsonResponse).execute();
                }
                else
                {
                    applicationGlobal.showErrorMessage(l_jsonResponse.getString("errMessage"), Categories_Title.this);
                    // A null adapter clears the rows of the previous load so the error is not
                    // shown next to stale titles.
                    titlesListView.setAdapter(null);
                }
            }
            else
            {
                applicationGlobal.logMessage("Categories_Title:fillAdapterWithServiceResopnse: null value got when parsing top most response from server");
            }
        }
        catch(Exception x_e)
        {
            applicationGlobal.logMessage("Categories_Title:fillAdapterWithServiceResopnse: Exception with: " + x_e.toString());
        }
    }

    /**
     * Looks the id up in the local database table for the current category and returns true when
     * no row comes back; FillEntriesTask passes the result as the last argument of each TitleItem.
     * An unknown category code returns false. A new DatabaseCommunication is created on every
     * call, once per entry during a load.
     */
    boolean isMissingLocally(String x_entryID)
    {
        int l_categoryPosition = applicationGlobal.getCategoryPosition();
        DatabaseCommunication l_dBase = new DatabaseCommunication(this);
        switch(l_categoryPosition)
        {
            case 102:
                WebAccountData l_webAccountEntry = l_dBase.getWebAccountEntry(new WebAccountData(), x_entryID);
                return l_webAccountEntry == null ? true : false;
            case 101:
                MailEntry l_mailEntry = l_dBase.getMailEntry(new MailEntry(), x_entryID);
                return l_mailEntry == null ? true : false;
            case 103:
                EShopEntry l_eshopEntry = l_dBase.getEShopEntry(new EShopEntry(), x_entryID);
                return l_eshopEntry == null ? true : false;
            case 104:
                EbankingFormData l_eBankingEntry = l_dBase.getEbankingEntry(new EbankingFormData(), x_entryID);
                return l_eBankingEntry == null ? true : false;
            case 105:
                MBankingEntry l_mBankingEntry = l_dBase.getMbankingEntry(new MBankingEntry(), x_entryID);
                return l_mBankingEntry == null ? true : false;
            case 106:
                BankAccountData l_bankAccountEntry = l_dBase.getBankAccountEntry(new BankAccountData(), x_entryID);
                return l_bankAccountEntry == null ? true : false;
            case 107:
                CreditCardData l_creditCardEntry = l_dBase.getCreditCardEntry(new CreditCardData(), x_entryID);
                return l_creditCardEntry == null ? true : false;
            case 108:
                DebitCardData l_debitCardEntry = l_dBase.getDebitCardEntry(new DebitCardData(), x_entryID);
                return l_debitCardEntry == null ? true : false;
            case 109:
                ComputerEntryData l_computerEntry = l_dBase.getComputerEntry(new ComputerEntryData(), x_entryID);
                return l_computerEntry == null ? true : false;
            case 110:
                EFormsEntry l_eFormsEntry = l_dBase.getEFormsEntry(new EFormsEntry(), x_entryID);
                return l_eFormsEntry == null ? true : false;
            case 111:
                NetworkingEntry l_networkingEntry = l_dBase.getNetworkingEntry(new NetworkingEntry(), x_entryID);
                return l_networkingEntry == null ? true : false;
            case 112:
                OtherDetailEntry l_otherDetailsEntry = l_dBase.getOtherDetailEntry(new OtherDetailEntry(), x_entryID);
                return l_otherDetailsEntry == null ? true : false;
            default:
                return false;
        }
    }

    /**
     * Picks the entries array out of the unwrapped result, with a key per category, e.g. 106 reads
     * BankAccountEntries. A missing key throws, which is logged and gives null, the same as an
     * unknown code; FillEntriesTask treats null as no entries and clears the list.
     */
    JSONArray getDataEntriesArray(JSONObject x_entriesJsonObject)
    {
        try
        {
            int l_categoryPosition = applicationGlobal.getCategoryPosition();
            switch(l_categoryPosition)
            {
                case 101:
                    return x_entriesJsonObject.getJSONArray("EMailsEntries");
                case 102:
                    return x_entriesJsonObject.getJSONArray("WebAccountsEntries");
                case 103:
                    return x_entriesJsonObject.getJSONArray("EShopsEntries");
                case 105:
                    return x_entriesJsonObject.getJSONArray("MbankingEntries");
                case 104:
                    return x_entriesJsonObject.getJSONArray("EBankingEntries");
                case 106:
                    return x_entriesJsonObject.getJSONArray("BankAccountEntries");
                case 108:
                    return x_entriesJsonObject.getJSONArray("DebitCardEntries");
                case 107:
                    return x_entriesJsonObject.getJSONArray("CreditCardEntries");
                case 109:
                    return x_entriesJsonObject.getJSONArray("ComputerEntries");
                case 110:
                    return x_entriesJsonObject.getJSONArray("EFormsEntries");
                case 111:
                    return x_entriesJsonObject.getJSONArray("NetworkingEntries");
                case 112:
                    return x_entriesJsonObject.getJSONArray("OtherDetailsEntries");
                default:
                    return null;
            }
        }
        catch (Exception x_e)
        {
            applicationGlobal.logMessage("Categories_Title:getDataEntriesArray: Exception with: " + x_e.toString());
        }
        return null;
    }

    /**
     * The top level of the reply holds one object named after the operation with Result appended,
     * e.g. getAllEmailsEntriesResult for 101. The code comes from the launching intent rather than
     * ApplicationGlobal; onCreate stores that same value in ApplicationGlobal, so the two agree
     * while this screen is current.
     */
    private JSONObject parseCategoryResponse(JSONObject x_entryResponse)
    {
        JSONObject l_jsonObject = null;
        try
        {
            Intent l_intent = getIntent();
            int l_categoryPosition = l_intent.getIntExtra("categoryIntentKey", 0);
            switch(l_categoryPosition)
            {
                case 102:
                    l_jsonObject = x_entryResponse.getJSONObject("getAllWebAccountEntriesResult");
                    break;
                case 101:
                    l_jsonObject = x_entryResponse.getJSONObject("getAllEmailsEntriesResult");
                    break;
                case 103:
                    l_jsonObject = x_entryResponse.getJSONObject("getAllEShopsEntriesResult");
                    break;
                case 104:
                    l_jsonObject = x_entryResponse.getJSONObject("getAllEBankingEntriesResult");
                    break;
                case 105:
                    l_jsonObject = x_entryResponse.getJSONObject("getAllMbankingEntriesResult");
                    break;
                case 106:
                    l_jsonObject = x_entryResponse.getJSONObject("getAllBankAccountEntriesResult");
                    break;
                case 107:
                    l_jsonObject = x_entryResponse.getJSONObject("getAllCreditCardEntriesResult");
                    break;
                case 108:
                    l_jsonObject = x_entryResponse.getJSONObject("getAllDebitCardEntriesResult");
                    break;
                case 109:
                    l_jsonObject = x_entryResponse.getJSONObject("getAllComputerEntriesResult");
                    break;
                case 110:
                    l_jsonObject = x_entryResponse.getJSONObject("getAllEFormsEntriesResult");
                    break;
                case 111:
                    l_jsonObject = x_entryResponse.getJSONObject("getAllNetworkingEntriesResult");
                    break;
                case 112:
                    l_jsonObject = x_entryResponse.getJSONObject("getAllOtherDetailsEntriesResult");
                    break;
                // An unknown code leaves null, which fillAdapterWithResponse logs without changing
                // the list.
                default:
                    break;
            }
        }
        catch(Exception x_e)
        {
            applicationGlobal.logMessage("Categories_Title:parseCategoryTopMostResponseFromServer: Exception with: " + x_e.toString());
            return null;
        }
        return l_jsonObject;
    }

    /**
     * Builds the credentials object shared by every category request: the user's email, the
     * password, and a RandomString made by appending the init vector to the encryption key held in
     * ApplicationGlobal. Returns null if building the JSON throws, and
     * getCategoryEntriesFromServer then stops.
     */
    private JSONObject generateGenericPacket()
    {
        JSONObject l_jsonObject = null;
        try
        {
            l_jsonObject = new JSONObject();
            l_jsonObject.put("Email", applicationGlobal.getUserEmail());
            l_jsonObject.put("EmailPassword", applicationGlobal.getUserPassword());
            l_jsonObject.put("RandomString", applicationGlobal.getEncryptionKey() + applicationGlobal.getInitVector());
        }
        catch(Exception x_e)
        {
            applicationGlobal.logMessage("Categories_Title:generateGenricPacket: Exception in generateGenricPacket with: "+x_e.toString());
            return null;
        }
        return l_jsonObject;
    }

    /**
     * Sets the header text from the category code, e.g. 107 shows Credit Cards; an unknown code,
     * including the 0 used when the intent has no extra, shows an empty header.
     */
    private void setCategoryName()
    {
        String l_categoryName;
        try
        {
            switch (applicationGlobal.getCategoryPosition())
            {
                case 101:
                    l_categoryName = "Emails";
                    break;
                case 102:
                    l_categoryName = "Web Accounts";
                    break;
                case 103:
                    l_categoryName = "e-Shops";
                    break;
                case 104:
                    l_categoryName = "e-Banking";
                    break;
                case 105:
                    l_categoryName = "m-Banking";
                    break;
                case 106:
                    l_categoryName = "Bank Accounts";
                    break;
                case 107:
                    l_categoryName = "Credit Cards";
                    break;
                case 108:
                    l_categoryName = "Debit Cards";
                    break;
                case 109:
                    l_categoryName = "Computers";
                    break;
                case 110:
                    l_categoryName = "e-Forms";
                    break;
                case 111:
                    l_categoryName = "Networking";
                    break;
                case 112:
                    l_categoryName = "Others";
                    break;
                default:
                    l_categoryName = "";
                    break;
            }
            categoryNameView.setText(l_categoryName);
        }
        catch(Exception x_e)
        {
            applicationGlobal.logMessage("Categories_Title:setCategoryName: Exception with: "+x_e.toString());
        }
    }

    /**
     * Asks the window to keep the soft keyboard hidden when it gains focus, so the search field
     * does not open it as soon as the screen appears.
     */
    public void hideSoftKeyboard()
    {
        try
        {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
        catch(Exception x_e)
        {
            applicationGlobal.logMessage("Categories_Title:hideSoftKeyboard: Exception with: "+x_e.toString());
        }
    }

    /**
     * Click handler for the back arrow; it finishes the screen and reports that to
     * ApplicationGlobal, as onBackPressed does.
     */
    public void backArrowClicked(View x_view)
    {
        finish();
        applicationGlobal.onActivityFinished(this);
    }

    /**
     * Starts a full reload by clearing the old entries, building the credentials packet, wrapping
     * it for the current category and posting it. A null or empty result at either step stops the
     * chain and is only logged, so no request is sent.
     */
    public void getCategoryEntriesFromServer()
    {
        try
        {
            // FillEntriesTask appends to entryList, so it must be emptied first or each reload
            // would list every title twice.
            entryList.clear();
            // indexedEntries is null until a first FillEntriesTask run has reached its indexing
            // step.
            if(indexedEntries != null)
            {
                indexedEntries.clear();
            }

            int l_categoryIndex = applicationGlobal.getCategoryPosition();
            JSONObject l_genericJsonPacket = generateGenericPacket();
            if(l_genericJsonPacket != null && l_genericJsonPacket.length() > 0)
            {
                String l_categoryPacket = buildCategoryPacket(l_genericJsonPacket, l_categoryIndex);
                if(l_categoryPacket != null && l_categoryPacket.length() > 0)
                {
                    getEntriesFromServer(l_categoryPacket);
                }
                else
                {
                    applicationGlobal.logMessage("Categories_Title:getCategoryEntriesFromServer: null category json packet of categories data");
                }
            }
            else
            {
                applicationGlobal.logMessage("Categories_Title:getCategoryEntriesFromServer: null generic json packet of categories data");
            }
        }
        catch(Exception x_e)
        {
            applicationGlobal.logMessage("Categories_Title:getCategoryEntriesFromServer: Exception with: "+x_e.toString());
        }
    }

    /**
     * Restarts the logout timer, since opening the menu counts as user activity, then shows a
     * popup anchored on menuImage; PopupMenuItemListener handles the item chosen.
     */
    public void dropDownMenuClicked(View x_view)
    {
        try
        {
            applicationGlobal.startLogoutTimer(this);
            final PopupMenu l_menu = new PopupMenu(this, menuImage);
            MenuInflater l_menuInflater = l_menu.getMenuInflater();
            int l_menuResourceID = R.menu.drop_down_without_edit_or_modify;
            l_menuInflater.inflate(l_menuResourceID, l_menu.getMenu());
            l_menu.setOnMenuItemClickListener(new PopupMenuItemListener(this));
            l_menu.show();
        }
        catch(Exception x_e)
        {
            applicationGlobal.logMessage("CreateModifyWebAccountEntry:dropDownClicked: Exception with: "+x_e.toString());
        }
    }

    /***************************************************************************************************************************************************
     * FUNCTION COMMENT: This callback function will be called on completion of a task that is started by our sub activities(child activities)
     *                   BASIC CONCEPT: This function will be used as callback to refresh current(this) activity when any child activity
     *                   finishes with RESULT_OK.
     * INPUT_PARAMS: x_requestCode
     *               x_resultCode
     *               x_data
     * x_RETURN_TYPE: void
     **************************************************************************************************************************************************/

    @Override
    protected void onActivityResult(int x_requestCode, int x_resultCode, Intent x_data)
    {
        // Only a child form that finished with RESULT_OK causes a reload; a cancelled form leaves
        // the list as it is.
        if(x_resultCode == Activity.RESULT_OK)
        {
            try
            {
                if(entryList != null && entryList.size() > 0)
                {
                    entryList.clear();
                }
                // An adapter over the now-empty list is set so the old titles disappear while the
                // new request is in progress.
                if(indexedEntries != null && indexedEntries.size() > 0)
                {
                    indexedEntries.clear();
                    adapter = new CategoryTitleAdapter(Categories_Title.this, indexedEntries);
                    titlesListView.setAdapter(adapter);
                }
                // Fetches the whole category again so a created or changed entry appears in the
                // list.
                getCategoryEntriesFromServer();
            }
            catch(Exception x_e)
            {
                applicationGlobal.logMessage("Categories_Title: onActivityResult: Exception with: " + x_e.toString());
            }
        }
    }

    /**
     * Reports the finish to ApplicationGlobal after the default back handling has run.
     */
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        applicationGlobal.onActivityFinished(this);
    }

    /**
     * Order matters here: applicationGlobal must be set before anything logs or reads it, the
     * views must be found before setCategoryName writes the header, and the category code must be
     * stored before getCategoryEntriesFromServer, which reads it back from ApplicationGlobal.
     */
    @Override
    protected void onCreate(Bundle x_savedInstanceState)
    {
        super.onCreate(x_savedInstanceState);
        try
        {
            setContentView(R.layout.activity_categories__title);
            applicationGlobal = (ApplicationGlobal) getApplicationContext();
            initializeBaseView();
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            searchEditText = findViewById(R.id.edtTitleSearch);
            filteredEntries = new ArrayList<>();
            // searchTextWatcher is a field initializer, so it already exists when onCreate runs.
            searchEditText.addTextChangedListener(searchTextWatcher);

            menuImage = findViewById(R.id.imgHelp);
            titlesListView = findViewById(R.id.categoryTitlesListView);
            categoryNameView = findViewById(R.id.txtCategoryName);
            hideSoftKeyboard();

            entryList = new ArrayList<TitleEntry>();
            Intent l_intent = getIntent();
            // A missing extra gives 0, which matches no category: the header stays empty and
            // buildCategoryPacket returns null, so nothing is posted.
            int l_categoryPosition = l_intent.getIntExtra("categoryIntentKey", 0);
            applicationGlobal.setCategoryPosition(l_categoryPosition);
            setCategoryName();
            getCategoryEntriesFromServer();
        }
        catch(Exception x_e)
        {
            applicationGlobal.logMessage("Categories_Title:onCreate: Exception with: "+x_e.toString());
        }
    }

    /**
     * Created with the object, holding a reference back to this activity; it reads indexedEntries
     * and filteredEntries on each change to the search text.
     */
    public TextWatcher searchTextWatcher = new SearchTextWatcher(this);
    /***************************************************************************************************************************************************
     * FUNCTION COMMENT: onPause lifecycle method
     * INPUT PARAMETERS: void
     * RETURN TYPE     : void
     **************************************************************************************************************************************************/
    @Override
    protected void onPause()
    {
        super.onPause();
        try
        {
            // Marks the screen as no longer in the foreground for the logout handling in
            // ApplicationGlobal.
            isResumed = false;
            applicationGlobal.setInForeground(false);
        }
        catch(Exception x_e)
        {
            applicationGlobal.logMessage("Categories_Title: onPause: Exception with: " + x_e.toString());
        }
    }

    /*******************************************************************************
     * FUNCTION COMMENT: This method is default life cycle method
     ******************************************************************************/
    @Override
    protected void onResume()
    {
        super.onResume();
        try
        {
            isResumed = true;
            // A logout flagged while the screen was away is carried out now; otherwise the screen
            // is marked as in the foreground and the idle timer restarts.
            if(applicationGlobal.getLogoutPending())
            {
                applicationGlobal.startLogoutOperation(this);
            }
            else
            {
                applicationGlobal.setInForeground(true);
                applicationGlobal.startLogoutTimer(this);
            }
        }
        catch(Exception x_e)
        {
            applicationGlobal.logMessage("Categories_Title: onResume: Exception with: "+x_e.toString());
        }
    }

    /**
     * Opens the create/modify form for the current category with createOrModify set to 10 and
     * request code 0; when that form returns RESULT_OK, onActivityResult reloads the list. The tap
     * also restarts the logout timer as user activity.
     */
    public void plusClicked(View x_view)
    {
        try
        {
            applicationGlobal.startLogoutTimer(this);
            Intent l_pageIntent = null;
            int l_categoryIndex = applicationGlobal.getCategoryPosition();

            switch(l_categoryIndex)
            {
                case 102:
                    l_pageIntent = new Intent(this, CreateModifyWebAccountEntry.class);
                    break;
                case 101:
                    l_pageIntent = new Intent(this, CreateModifyMailEntry.class);
                    break;
                case 103:
                    l_pageIntent = new Intent(this, CreateModifyEShopEntry.class);
                    break;
                case 104:
                    l_pageIntent = new Intent(this, CreateModifyEBankingEntry.class);
                    break;
                case 105:
                    l_pageIntent = new Intent(this, CreateModifyMBankingEntry.class);
                    break;
                case 106:
                    l_pageIntent = new Intent(this, CreateModifyBankAccountEntry.class);
                    break;
                case 107:
                    l_pageIntent = new Intent(this, CreateModifyCreditCardEntry.class);
                    break;
                case 108:
                    l_pageIntent = new Intent(this, CreateModifyDebitCardEntry.class);
                    break;
                case 109:
                    l_pageIntent = new Intent(this, CreateModifyComputerEntry.class);
                    break;
                case 110:
                    l_pageIntent = new Intent(this, CreateModifyEFormsEntry.class);
                    break;
                case 111:
                    l_pageIntent = new Intent(this, CreateModifyNetworkingEntry.class);
                    break;
                case 112:
                    l_pageIntent = new Intent(this, CreateModifyOtherEntry.class);
                    break;
            }
            l_pageIntent.putExtra("createOrModify", 10);
            startActivityForResult(l_pageIntent, 0);      //Start Category Page Class
            // Told after the form is started, so ApplicationGlobal knows a child screen is open.
            applicationGlobal.onActivityStarted(this);
        }
        catch(Exception x_e)
        {
            applicationGlobal.logMessage("Categories_Title:plusClicked: Exception with: "+x_e.toString());
        }
    }
}
