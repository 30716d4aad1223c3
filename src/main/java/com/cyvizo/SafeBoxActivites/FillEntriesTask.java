/*
 * Turns one category's unwrapped server result into list rows on a background thread. onPreExecute
 * shows a blocking dialog. doInBackground decrypts each entry name with the session key and init
 * vector, sorts the titles, and puts each under a section letter while checking whether it exists
 * locally. onPostExecute dismisses the dialog and binds the rows. Results are written directly
 * into the activity's entryList and indexedEntries rather than kept in the task.
 */
package com.cyvizo.SafeBoxActivites;

import app.categories.CategoryTitleAdapter;

import android.os.AsyncTask;

import common.CustomDialog;
import common.EncryptorDecryptor;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

class FillEntriesTask extends AsyncTask<Void, Void, ArrayList<common.TitleItem>> {
     final JSONObject responseJson;
     final Categories_Title activity;

    FillEntriesTask(Categories_Title activity, JSONObject responseJson) {
        super();
        this.activity = activity;
        this.responseJson = responseJson;
    }

    @Override
    protected ArrayList<common.TitleItem> doInBackground(Void... params) {

        try {
            JSONArray jsonArray = activity.getDataEntriesArray(responseJson);
            // A null array, from an unknown category or a missing key, returns null, which
            // onPostExecute treats as no entries.
            if (jsonArray != null) {
                for (int l_count = 0; l_count < jsonArray.length(); l_count++) {
                    JSONObject l_entryJson = jsonArray.getJSONObject(l_count);
                    String l_encryptedEntryName = l_entryJson.getString("_entryName");
                    EncryptorDecryptor encryption = new EncryptorDecryptor(activity);
                    String l_decryptedEntryName = encryption.decrypt(activity.applicationGlobal.getEncryptionKey(), activity.applicationGlobal.getInitVector(), l_encryptedEntryName);
                    String l_id = l_entryJson.getString("_entryId");
                    activity.entryList.add(new TitleEntry(l_decryptedEntryName, l_id));
                }

                // Sorting before indexing keeps rows with the same section together, e.g. apple,
                // Avocado, banana give sections A, A, B in that order.
                Collections.sort(activity.entryList, new EntryNameComparator(this));
                ArrayList<Character> l_characterList = new ArrayList<>();

                activity.indexedEntries = new ArrayList<common.TitleItem>();

                // Each entry is grouped under its upper-cased first letter, or "#" when it does not start with a letter
                for (int l_count = 0; l_count < activity.entryList.size(); l_count++)
                {
                    String l_entryName = activity.entryList.get(l_count).name;
                    String l_entryId = activity.entryList.get(l_count).entryId;
                    // An empty decrypted name throws here; the catch then returns the rows built
                    // so far.
                    Character firstCharacter = l_entryName.charAt(0);
                    if (Character.isLetter(firstCharacter)) {
                        Character l_character = Character.toUpperCase(firstCharacter);
                        activity.indexedEntries.add(new common.TitleItem(l_character.toString(), l_entryName, l_entryId, activity.isMissingLocally(l_entryId)));
                        l_characterList.add(l_character);
                    } else {
                        activity.indexedEntries.add(new common.TitleItem("#", l_entryName, l_entryId, activity.isMissingLocally(l_entryId)));
                        l_characterList.add('#');
                    }
                }
            } else {
                activity.applicationGlobal.logMessage("Categories_Title:fillAdapterWithServiceResopnse: null title entries got from json response");
                return null;
            }
        } catch (Exception e) {
            // Any failure still returns indexedEntries, which may be partial, or the list from an
            // earlier run if the failure comes before it is replaced.
            return activity.indexedEntries;
        }
        return activity.indexedEntries;
    }

    @Override
    protected void onPostExecute(ArrayList<common.TitleItem> indexedEntries)
    {
        super.onPostExecute(indexedEntries);
        activity.loadingDialog.dismissDialog();
        if (indexedEntries != null) {
            // Binds activity.indexedEntries, the same list that doInBackground returned.
            activity.adapter = new CategoryTitleAdapter(activity, activity.indexedEntries);
            activity.titlesListView.setAdapter(activity.adapter);
        } else {
            activity.titlesListView.setAdapter(null);
        }

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.loadingDialog = new CustomDialog(activity);
        activity.loadingDialog.showBlockingDialog();

    }

}
