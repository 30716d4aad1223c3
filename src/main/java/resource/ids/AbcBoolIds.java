/*
 * Holds boolean Android resource ids as int constants, one assigned in a static initializer, two
 * inline.
 */
package resource.ids;

public final class AbcBoolIds {
    public static final int abc_action_bar_embed_tabs;

    static {
        abc_action_bar_embed_tabs = 0x7F040000;
    }

    public static final int abc_allow_stacked_button_bar = 0x7F040001;
    public static final int abc_config_actionMenuItemAllCaps = 0x7F040002;
}
