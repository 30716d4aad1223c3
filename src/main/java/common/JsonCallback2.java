package common;

import org.json.JSONObject;

/**
 * Callback that receives a single JSON object result.
 */
public interface JsonCallback2 {

    /**
     * Called with the JSON object result
     * @param output: JSONObject type data
     */
    void accept(JSONObject output);

}
