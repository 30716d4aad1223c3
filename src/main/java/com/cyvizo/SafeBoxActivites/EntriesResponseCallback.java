/*
 * Connects the HTTP client's JSON callback to the activity by passing each response to
 * fillAdapterWithResponse, then catching and logging through the activity's ApplicationGlobal any
 * exception thrown there.
 */
package com.cyvizo.SafeBoxActivites;

import common.JsonCallback;

import org.json.JSONObject;

class EntriesResponseCallback implements JsonCallback {
    final Categories_Title activity;

    EntriesResponseCallback(Categories_Title activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject x_response) {
        try {
            activity.fillAdapterWithResponse(x_response);
        } catch (Exception x_e) {
            activity.applicationGlobal.logMessage("Categories_Title:getEntriesFromServer:post:onSuccess: Exception with: " + x_e.toString());
        }
    }

}
