/*
 * Pairs a decrypted entry name with its server id for sorting.
 */
package com.cyvizo.SafeBoxActivites;

class TitleEntry
{
    String name;
    String entryId;

    public TitleEntry(String x_name, String x_entryId)
    {
        name = x_name;
        entryId = x_entryId;
    }
}
