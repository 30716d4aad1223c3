package common;

import android.app.Activity;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * This class includes encryption and decryption functions for various data which has to be stored in database
 */
public class EncryptorDecryptor {

    /**
     * Variable used to access global application features as needed
     */
    ApplicationGlobal appGlobal;

    /**
     * Constructor of the class which initializes the application instance
     *
     * @param parent :Activity reference from which this has been called
     */
    public EncryptorDecryptor(Activity parent) {
        // The application object must be an ApplicationGlobal, or this cast throws.
        appGlobal = (ApplicationGlobal) parent.getApplicationContext();
    }

    /**
     * This method is to decrypt details which are being displayed to user
     *
     * @param key           :Secret key to decrypt user specified data
     * @param initVectorKey :Initializing vector key to decrypt user specified data
     * @param encryptedData :User specified encoded decrypted data
     * @return Decrypted data if success, empty string for blank input, null otherwise
     */
    public String decrypt(String key, String initVectorKey, String encryptedData) {
        try {
            // Null and blank input give "" instead of ciphertext, so a whitespace-only value
            // round-trips to "".
            if (encryptedData == null) return "";
            if (encryptedData.trim().length() <= 0) return "";
            // AES needs the key to be 16, 24 or 32 UTF-8 bytes and the IV exactly 16; other
            // lengths make init throw and the method return null.
            IvParameterSpec iv = new IvParameterSpec(initVectorKey.getBytes("UTF-8"));
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);

            // Input must be Base64 without line breaks, as encrypt produces.
            byte[] original = cipher.doFinal(Base64.decode(encryptedData, Base64.NO_WRAP));
            // Decoded with the platform default charset, matching getBytes() in encrypt (UTF-8 on
            // Android).
            return new String(original);
        } catch (Exception e) {
            appGlobal.logMessage("EncryptorDecryptor: decrypt: Exception with: " + e.toString());
            // Null marks failure, kept distinct from "" for blank input.
            return null;
        }
    }

    /**
     * This method is to encrypt details which are already entered by the user to store in database
     *
     * @param key		:Secret key to encrypt user specified data
     * @param initVectorKey		:Initializing vector key to encrypt user specified data
     * @param value:User           specified to be encoded data
     * @return Encrypted data if success, empty string for blank input, null otherwise
     */
    public String encrypt(String key, String initVectorKey, String value) {
        try {
            if (value == null) return "";
            if (value.trim().length() <= 0) return "";
            IvParameterSpec iv = new IvParameterSpec(initVectorKey.getBytes("UTF-8"));
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");

            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
            // NO_WRAP keeps the result on one line for storage as a single column value.
            return Base64.encodeToString(cipher.doFinal(value.getBytes()), Base64.NO_WRAP);
        } catch (Exception e) {
            appGlobal.logMessage("EncryptorDecryptor: encrypt: Exception with: " + e.toString());
            return null;
        }
    }

}
