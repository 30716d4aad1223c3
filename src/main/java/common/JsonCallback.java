package common;

import org.json.JSONObject;

/**
 * Callback that receives the server's decrypted response.
 */
public interface JsonCallback {

    /**
     * Called on the main thread with the response of a post
     * @param response: JSONObject type data
     */
    void onResponse(JSONObject response);

}
