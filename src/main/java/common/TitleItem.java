package common;

/**
 * One row of a category list: its letter header, decrypted name, server id and the missing-data mark.
 */
public class TitleItem {
    public String header;
    public String name;
    public String entryName;
    public String id;
    public boolean hasError;

    public TitleItem(String header, String name, String id, boolean hasError) {
        this.header = header;
        this.name = name;
        // entryName starts out equal to name. Both fields are public, so they may differ later.
        this.entryName = name;
        this.id = id;
        this.hasError = hasError;
    }
}
