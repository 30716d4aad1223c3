package common;

/**
 * Callback that receives a single string result.
 */
public interface StringCallback {

    /**
     * Called with the string result
     * @param output String type data
     */
    void accept(String output);

}
