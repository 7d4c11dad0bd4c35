/*
 * Maps string names to fixed int identifiers. Inline-initialized fields are compile-time constants
 * that javac copies into callers, while blank fields are assigned by the static initializer and
 * read at run time. Values ascend with the alphabetical declarations and do not repeat.
 */
package app.res;

public final class StringRes {
	public static final int abc_action_bar_home_description = 2131755009;
	/**
	 * This field is blank and is assigned 2131755010, which sits between the inline 2131755009 and
	 * 2131755011.
	 */
	public static final int abc_action_bar_up_description;
	public static final int abc_action_menu_overflow_description = 2131755011;
	public static final int abc_action_mode_done = 2131755012;
	public static final int abc_activity_chooser_view_see_all = 2131755013;
	public static final int abc_activitychooserview_choose_application = 2131755014;
	public static final int abc_capital_off = 2131755015;
	public static final int abc_capital_on = 2131755016;
	public static final int abc_menu_alt_shortcut_label;
	public static final int abc_menu_ctrl_shortcut_label;
	public static final int abc_menu_delete_shortcut_label;
	public static final int abc_menu_enter_shortcut_label;
	public static final int abc_menu_function_shortcut_label;
	public static final int abc_menu_meta_shortcut_label;
	public static final int abc_menu_shift_shortcut_label;
	public static final int abc_menu_space_shortcut_label;
	public static final int abc_menu_sym_shortcut_label;
	/**
	 * The ten shortcut-label fields from abc_menu_alt_shortcut_label to here take the consecutive
	 * values 2131755017 to 2131755026, all set in the static block.
	 */
	public static final int abc_prepend_shortcut_label;
	public static final int abc_search_hint = 2131755027;
	public static final int abc_searchview_description_clear = 2131755028;
	public static final int abc_searchview_description_query = 2131755029;
	public static final int abc_searchview_description_search;
	public static final int abc_searchview_description_submit = 2131755031;
	public static final int abc_searchview_description_voice = 2131755032;
	public static final int abc_shareactionprovider_share_with = 2131755033;
	public static final int abc_shareactionprovider_share_with_application = 2131755034;
	public static final int abc_toolbar_collapse_description = 2131755035;
	/**
	 * After the contiguous run 2131755009 to 2131755035, the last two fields jump to 2131755240
	 * and 2131755246.
	 */
	public static final int search_menu_title = 2131755240;
	public static final int status_bar_notification_info_overflow = 2131755246;

	static {
		// The block runs once when the class initializes and must assign every blank final exactly
		// once. Its values combine with the inline ones to cover 2131755009 through 2131755035
		// with no gaps or repeats.
		abc_action_bar_up_description = 2131755010;
		abc_menu_alt_shortcut_label = 2131755017;
		abc_menu_ctrl_shortcut_label = 2131755018;
		abc_menu_delete_shortcut_label = 2131755019;
		abc_menu_enter_shortcut_label = 2131755020;
		abc_menu_function_shortcut_label = 2131755021;
		abc_menu_meta_shortcut_label = 2131755022;
		abc_menu_shift_shortcut_label = 2131755023;
		abc_menu_space_shortcut_label = 2131755024;
		abc_menu_sym_shortcut_label = 2131755025;
		abc_prepend_shortcut_label = 2131755026;
		abc_searchview_description_search = 2131755030;
	}

	/**
	 * The constructor produces an object with no state, and callers read the identifiers from the
	 * static fields.
	 */
	public StringRes() {}
}
