package common;

import org.json.JSONObject;

/**
 * Callback that receives the encrypted request packet, null when the encryption failed.
 */
public interface EncryptedRequestCallback {

    /**
     * Called with the encrypted request packet
     * @param encryptedRequestPacket: JSONObject type data
     */
    void accept(JSONObject encryptedRequestPacket);

}
