/*
 * Holds Android view resource ids as int constants, read by code that looks up views by id. About
 * half of the fields get their value inline, and the rest are blank finals assigned in the static
 * initializer at the end of the class. The two groups behave differently: inline values are
 * compile-time constants that callers copy in when they compile, while fields set in the static
 * block are read at run time when the class loads. The static-block fields also cannot serve as
 * switch case labels.
 */
package resource.ids;

/**
 * The class is final and has only static fields, so it is never extended and no instance is
 * needed.
 */
public final class ViewIds {

	/**
	 * A blank final like this one must be assigned exactly once in the static initializer, or the
	 * class will not compile. Its value is 0x7F080007.
	 */
	public static final int action_bar;
	public static final int action_bar_activity_content;
	public static final int action_bar_container;
	/**
	 * This field gets its value inline and is a compile-time constant, so callers compiled against
	 * it hold a copy of 0x7F08000A.
	 */
	public static final int action_bar_root = 0x7F08000A;
	public static final int action_bar_spinner = 0x7F08000B;
	public static final int action_bar_subtitle;
	public static final int action_bar_title;
	public static final int action_context_bar;
	public static final int action_menu_presenter;
	public static final int action_container = 0x7F08000E;
	public static final int action_divider = 0x7F080010;
	public static final int action_image = 0x7F080011;
	public static final int action_menu_divider = 0x7F080012;
	/**
	 * The two blank finals here are set in the static block, to 0x7F080015 and 0x7F080016.
	 */
	public static final int action_mode_bar_stub;
	public static final int action_mode_close_button;
	public static final int action_mode_bar = 0x7F080014;
	public static final int action_text = 0x7F080018;
	public static final int actions = 0x7F080019;
	public static final int activity_chooser_view_content = 0x7F08001A;
	/**
	 * From here to edit_query every field is a blank final, and each one's value appears only in
	 * the static block.
	 */
	public static final int alertTitle;
	public static final int buttonPanel;
	public static final int content;
	public static final int contentPanel;
	public static final int custom;
	public static final int customPanel;
	public static final int decor_content_parent;
	public static final int edit_query;

	/**
	 * Declaration order does not follow value order: add = 0x7F08001D comes after chronometer =
	 * 0x7F080038, so nothing may assume the ids are sorted.
	 */
	public static final int async = 0x7F080025;
	public static final int blocking = 0x7F080029;
	public static final int bottom = 0x7F08002A;
	public static final int checkbox = 0x7F080037;
	public static final int chronometer = 0x7F080038;
	public static final int add = 0x7F08001D;
	public static final int forever = 0x7F0800CF;
	/**
	 * Blank finals are mixed in among inline constants, so check the static block before adding a
	 * value here.
	 */
	public static final int group_divider;
	public static final int default_activity_button = 0x7F080046;
	public static final int end = 0x7F0800C2;
	public static final int expand_activities_button = 0x7F0800C7;
	public static final int expanded_menu = 0x7F0800C8;
	public static final int home = 0x7F0800D4;
	public static final int icon = 0x7F0800D7;
	public static final int icon_group = 0x7F0800D8;
	public static final int image = 0x7F0800DB;
	public static final int info = 0x7F0800F8;
	public static final int italic = 0x7F0800F9;
	public static final int left = 0x7F0800FD;
	public static final int line1 = 0x7F0800FF;
	public static final int line3 = 0x7F080100;
	public static final int listMode = 0x7F080101;
	public static final int list_item = 0x7F080102;
	public static final int multiply = 0x7F08010C;
	public static final int normal = 0x7F080110;
	public static final int none = 0x7F08010F;
	public static final int notification_background = 0x7F080111;
	public static final int notification_main_column = 0x7F080112;
	public static final int notification_main_column_container = 0x7F080113;
	/**
	 * These two fields get their values, 0x7F080107 and 0x7F080116, only in the static block.
	 */
	public static final int message;
	public static final int parentPanel;
	public static final int progress_circular = 0x7F08011A;
	public static final int progress_horizontal = 0x7F08011B;
	public static final int radio = 0x7F08011C;
	public static final int right = 0x7F08011D;
	public static final int right_icon = 0x7F08011E;
	public static final int right_side = 0x7F08011F;
	public static final int screen = 0x7F080123;
	/**
	 * The three scroll fields are blank finals set later to 0x7F080125, 0x7F080126 and 0x7F080127.
	 */
	public static final int scrollIndicatorDown;
	public static final int scrollIndicatorUp;
	public static final int scrollView;
	public static final int search_badge = 0x7F08012A;
	public static final int search_bar = 0x7F08012B;
	/**
	 * The eight search fields up to search_voice_btn are assigned together in the static block, to
	 * 0x7F08012C through 0x7F080133 in that order.
	 */
	public static final int search_button;
	public static final int search_close_btn;
	public static final int search_edit_frame;
	public static final int search_go_btn;
	public static final int search_mag_icon;
	public static final int search_plate;
	public static final int search_src_text;
	public static final int search_voice_btn;
	public static final int select_dialog_listview = 0x7F080134;
	public static final int shortcut;
	public static final int spacer;
	public static final int split_action_bar;
	public static final int src_atop = 0x7F080144;
	public static final int src_in = 0x7F080145;
	public static final int src_over = 0x7F080146;
	public static final int start = 0x7F080148;
	public static final int submenuarrow;
	public static final int submit_area;
	public static final int tabMode = 0x7F08014D;
	public static final int tag_transition_group = 0x7F08014E;
	public static final int tag_unhandled_key_event_manager = 0x7F08014F;
	public static final int tag_unhandled_key_listeners = 0x7F080150;
	public static final int text = 0x7F080153;
	public static final int text2 = 0x7F080154;
	/**
	 * These two fields, and title, titleDividerNoCustom, title_template and topPanel below, are
	 * also left for the static block.
	 */
	public static final int textSpacerNoButtons;
	public static final int textSpacerNoTitle;
	public static final int time = 0x7F080184;
	public static final int title;
	public static final int titleDividerNoCustom;
	public static final int title_template;
	public static final int top = 0x7F080188;
	public static final int topPanel;
	public static final int uniform = 0x7F080219;
	public static final int up = 0x7F08021B;
	public static final int wrap_content = 0x7F080221;

	// static initializer for android resources
	static {
		// This block runs once, when the class is first initialized. It assigns every blank final
		// declared above, and removing an assignment without giving that field an inline value
		// stops compilation.
		action_bar = 0x7F080007;
		action_bar_activity_content = 0x7F080008;
		action_bar_container = 0x7F080009;
		action_bar_subtitle = 0x7F08000C;
		action_bar_title = 0x7F08000D;
		action_context_bar = 0x7F08000F;
		action_menu_presenter = 0x7F080013;
		action_mode_bar_stub = 0x7F080015;
		action_mode_close_button = 0x7F080016;
		alertTitle = 0x7F080022;
		buttonPanel = 0x7F08002C;
		content = 0x7F08003D;
		contentPanel = 0x7F08003E;
		custom = 0x7F080041;
		customPanel = 0x7F080042;
		decor_content_parent = 0x7F080045;
		edit_query = 0x7F080057;
		group_divider = 0x7F0800D1;
		message = 0x7F080107;
		parentPanel = 0x7F080116;
		scrollIndicatorDown = 0x7F080125;
		scrollIndicatorUp = 0x7F080126;
		scrollView = 0x7F080127;
		search_button = 0x7F08012C;
		search_close_btn = 0x7F08012D;
		search_edit_frame = 0x7F08012E;
		search_go_btn = 0x7F08012F;
		search_mag_icon = 0x7F080130;
		search_plate = 0x7F080131;
		search_src_text = 0x7F080132;
		search_voice_btn = 0x7F080133;
		shortcut = 0x7F080139;
		spacer = 0x7F080142;
		split_action_bar = 0x7F080143;
		submenuarrow = 0x7F08014B;
		submit_area = 0x7F08014C;
		textSpacerNoButtons = 0x7F080155;
		textSpacerNoTitle = 0x7F080156;
		title = 0x7F080185;
		titleDividerNoCustom = 0x7F080186;
		title_template = 0x7F080187;
		topPanel = 0x7F08018A;
	}
}
