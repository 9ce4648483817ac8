/*
 * Holds integer identifiers for string resources, one public static constant per resource name,
 * which callers pass to the Android resource API (for example Context.getString or
 * Resources.getString) to get the text for the current configuration. Nothing in this class reads,
 * resolves or checks the strings; it only maps each name to its number, and lookup happens in the
 * platform's resource system.
 */
package com.BV.LinearGradient;

/**
 * Declared final and given a private constructor, so it acts only as a namespace of constants,
 * with no state, no subclasses and no instance methods.
 */
public final class R$string {
	/**
	 * Each field is a compile-time constant, so Java copies its value into every class that reads
	 * it; after changing a number here, each class that refers to it must be recompiled, or it
	 * keeps using the old value. The abc_ names form one run that rises by one per line, from
	 * 2131755013 through 2131755039.
	 */
	public static final int abc_action_bar_home_description = 2131755013;
	public static final int abc_action_bar_up_description = 2131755014;
	public static final int abc_action_menu_overflow_description = 2131755015;
	public static final int abc_action_mode_done = 2131755016;
	public static final int abc_activity_chooser_view_see_all = 2131755017;
	public static final int abc_activitychooserview_choose_application = 2131755018;
	public static final int abc_capital_off = 2131755019;
	public static final int abc_capital_on = 2131755020;
	public static final int abc_menu_alt_shortcut_label = 2131755021;
	public static final int abc_menu_ctrl_shortcut_label = 2131755022;
	public static final int abc_menu_delete_shortcut_label = 2131755023;
	public static final int abc_menu_enter_shortcut_label = 2131755024;
	public static final int abc_menu_function_shortcut_label = 2131755025;
	public static final int abc_menu_meta_shortcut_label = 2131755026;
	public static final int abc_menu_shift_shortcut_label = 2131755027;
	public static final int abc_menu_space_shortcut_label = 2131755028;
	public static final int abc_menu_sym_shortcut_label = 2131755029;
	public static final int abc_prepend_shortcut_label = 2131755030;
	public static final int abc_search_hint = 2131755031;
	public static final int abc_searchview_description_clear = 2131755032;
	public static final int abc_searchview_description_query = 2131755033;
	public static final int abc_searchview_description_search = 2131755034;
	public static final int abc_searchview_description_submit = 2131755035;
	public static final int abc_searchview_description_voice = 2131755036;
	public static final int abc_shareactionprovider_share_with = 2131755037;
	public static final int abc_shareactionprovider_share_with_application = 2131755038;
	public static final int abc_toolbar_collapse_description = 2131755039;
	/**
	 * From here on, declaration order does not follow numeric order; for example, this entry is
	 * 2131755042 while the next two are 2131755380 and 2131755379. Code must therefore not rely on
	 * field order, or on adding one to a value, to reach a neighbouring resource.
	 */
	public static final int alert_description = 2131755042;
	public static final int status_bar_notification_info_overflow = 2131755380;
	public static final int state_on_description = 2131755379;
	public static final int button_description = 2131755124;
	public static final int timer_description = 2131755386;
	/**
	 * The catalyst_ entries are mixed in among the description names, but taken by value they form
	 * their own unbroken run of 28 identifiers, from 2131755128 up to 2131755155.
	 */
	public static final int catalyst_hot_reloading_auto_disable = 2131755141;
	public static final int catalyst_loading_from_url = 2131755145;
	public static final int header_description = 2131755252;
	public static final int progressbar_description = 2131755347;
	public static final int radiogroup_description = 2131755349;
	public static final int state_mixed_description = 2131755377;
	public static final int catalyst_debug_chrome = 2131755131;
	public static final int spinbutton_description = 2131755372;
	public static final int catalyst_perf_monitor_stop = 2131755147;
	public static final int summary_description = 2131755382;
	public static final int toolbar_description = 2131755388;
	public static final int catalyst_debug_error = 2131755134;
	public static final int search_menu_title = 2131755364;
	public static final int catalyst_perf_monitor = 2131755146;
	public static final int catalyst_hot_reloading_stop = 2131755143;
	public static final int catalyst_debug = 2131755130;
	public static final int catalyst_debug_connecting = 2131755133;
	public static final int catalyst_copy_button = 2131755129;
	public static final int image_description = 2131755259;
	public static final int menu_description = 2131755280;
	public static final int scrollbar_description = 2131755361;
	public static final int catalyst_heap_capture = 2131755139;
	public static final int catalyst_reload_error = 2131755150;
	public static final int imagebutton_description = 2131755260;
	public static final int menubar_description = 2131755281;
	public static final int menuitem_description = 2131755282;
	public static final int catalyst_sample_profiler_enable = 2131755153;
	public static final int catalyst_reload = 2131755148;
	public static final int catalyst_debug_nuclide_error = 2131755136;
	/**
	 * The six state_ entries also fill a consecutive block by value, from 2131755374 for busy up
	 * to 2131755379 for on.
	 */
	public static final int state_busy_description = 2131755374;
	public static final int catalyst_sample_profiler_disable = 2131755152;
	public static final int catalyst_reload_button = 2131755149;
	public static final int rn_tab_description = 2131755356;
	public static final int catalyst_settings = 2131755154;
	public static final int catalyst_settings_title = 2131755155;
	public static final int link_description = 2131755275;
	public static final int catalyst_report_button = 2131755151;
	public static final int tablist_description = 2131755383;
	public static final int search_description = 2131755363;
	public static final int catalyst_hot_reloading = 2131755140;
	public static final int catalyst_inspector = 2131755144;
	public static final int catalyst_hot_reloading_auto_enable = 2131755142;
	public static final int state_expanded_description = 2131755376;
	public static final int catalyst_change_bundle_location = 2131755128;
	public static final int catalyst_debug_stop = 2131755137;
	public static final int combobox_description = 2131755190;
	public static final int catalyst_debug_chrome_stop = 2131755132;
	public static final int catalyst_dismiss_button = 2131755138;
	public static final int catalyst_debug_nuclide = 2131755135;
	public static final int state_collapsed_description = 2131755375;
	public static final int state_off_description = 2131755378;

	/**
	 * Private, so no instance can be created from outside; every field is static and is read
	 * without an instance.
	 */
	private R$string() {
	}

}
