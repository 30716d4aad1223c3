/*
 * Filters the titles list while the user types in the search field, using a case-insensitive
 * substring match on entry names. Each change restarts the logout timer, rebuilds filteredEntries
 * from indexedEntries and sets a new adapter over it. When nothing matches, the list is emptied.
 */
package com.cyvizo.SafeBoxActivites;

import app.categories.CategoryTitleAdapter;

import android.text.Editable;
import android.text.TextWatcher;

import common.TitleItem;

class SearchTextWatcher implements TextWatcher {
    final Categories_Title activity;

    SearchTextWatcher(Categories_Title activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable x_editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence x_charSequence, int x_start, int x_count, int x_after) {
    }

    @Override
    public void onTextChanged(CharSequence x_charSequence, int x_start, int x_before, int x_count) {
        try
        {
            activity.applicationGlobal.startLogoutTimer(this.activity);

            // Nothing is filtered until a load has produced at least one row.
            if(activity.indexedEntries != null && activity.indexedEntries.size() > 0)
            {
                activity.filteredEntries.clear();
                // Reads the whole field rather than the changed range, so an edit anywhere in the
                // text is handled the same way.
                String l_searchText = activity.searchEditText.getText().toString();
                if(l_searchText.length() <= 0)
                {
                    activity.adapter = new CategoryTitleAdapter(activity, activity.indexedEntries);
                    activity.titlesListView.setAdapter(activity.adapter);
                }
                // An empty search string is contained in every name, so all rows match and the
                // full list comes back. Example: with Gmail and Bank loaded, typing ma keeps only
                // Gmail.
                for (int i = 0; i < activity.indexedEntries.size(); i++)
                {
                    TitleItem l_item =  activity.indexedEntries.get(i);
                    if(l_item.entryName.toLowerCase().contains(l_searchText.toLowerCase()) || l_item.entryName.toLowerCase().equalsIgnoreCase(l_searchText.toLowerCase()))
                    {
                        activity.filteredEntries.add(activity.indexedEntries.get(i));
                        activity.adapter = new CategoryTitleAdapter(activity, activity.filteredEntries);
                        activity.titlesListView.setAdapter(activity.adapter);
                    }
                }
                // No match leaves the list blank rather than showing the previous results.
                if(activity.filteredEntries.size() <= 0)
                {
                    activity.titlesListView.setAdapter(null);
                }
            }
        }
        catch(Exception x_e)
        {
            activity.applicationGlobal.logMessage("Categories_Title:SearchTitleListener: Exception with: "+x_e.toString());
        }
    }
}
