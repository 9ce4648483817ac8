/*
 * Maps each drawable resource name to the int identifier that Android resource APIs take, as a
 * table of compile-time constants. Callers pass a field such as bg_toast to a call that accepts a
 * drawable resource id, and the platform resolves that id to the image, shape or animation
 * packaged with the app. No state changes at run time: every field is static, final and set by a
 * constant, and the private constructor leaves the class with no instances. Down the list the
 * values rise strictly and no two are equal, but they skip ranges, so an id must be named and
 * never worked out from another.
 */
package com.braronia.testapp;

/**
 * Final and holding only static constants, so it carries no behaviour of its own; outside code
 * reaches the ids through this class name, with the dollar sign kept as part of the identifier.
 */
public final class R$drawable {
		/**
		 * Each value follows the standard Android id layout: the top byte 0x7f is the app package,
		 * the next byte 0x07 is the drawable type shared by every field here, and the low 16 bits
		 * are the entry index, 0x0006 in this case. Because each initializer is a constant
		 * expression, the Java language inlines the number into every caller at compile time, so a
		 * changed value here reaches a caller only once that caller is recompiled as well.
		 */
		public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;
		public static final int abc_action_bar_item_background_material = 0x7f070007;
		public static final int abc_btn_borderless_material = 0x7f070008;
		public static final int abc_btn_check_material = 0x7f070009;
		public static final int abc_btn_check_material_anim = 0x7f07000a;
		/**
		 * The suffixes _000 and _015 are part of the names, not offsets: these two ids differ by
		 * one, 0x7f07000b and 0x7f07000c, while adding 15 to 0x7f07000b would give 0x7f07001a,
		 * which is abc_edit_text_material.
		 */
		public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;
		public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;
		public static final int abc_btn_colored_material = 0x7f07000d;
		public static final int abc_btn_default_mtrl_shape = 0x7f07000e;
		public static final int abc_btn_radio_material = 0x7f07000f;
		public static final int abc_btn_radio_material_anim = 0x7f070010;
		public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;
		public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;
		public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;
		public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;
		public static final int abc_cab_background_internal_bg = 0x7f070015;
		public static final int abc_cab_background_top_material = 0x7f070016;
		public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;
		public static final int abc_control_background_material = 0x7f070018;
		public static final int abc_dialog_material_background = 0x7f070019;
		public static final int abc_edit_text_material = 0x7f07001a;
		public static final int abc_ic_ab_back_material = 0x7f07001b;
		public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;
		public static final int abc_ic_clear_material = 0x7f07001d;
		public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;
		public static final int abc_ic_go_search_api_material = 0x7f07001f;
		public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;
		public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070021;
		public static final int abc_ic_menu_overflow_material = 0x7f070022;
		public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;
		public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;
		public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070025;
		public static final int abc_ic_search_api_material = 0x7f070026;
		public static final int abc_ic_star_black_16dp = 0x7f070027;
		public static final int abc_ic_star_black_36dp = 0x7f070028;
		public static final int abc_ic_star_black_48dp = 0x7f070029;
		public static final int abc_ic_star_half_black_16dp = 0x7f07002a;
		public static final int abc_ic_star_half_black_36dp = 0x7f07002b;
		public static final int abc_ic_star_half_black_48dp = 0x7f07002c;
		public static final int abc_ic_voice_search_api_material = 0x7f07002d;
		public static final int abc_item_background_holo_dark = 0x7f07002e;
		public static final int abc_item_background_holo_light = 0x7f07002f;
		public static final int abc_list_divider_material = 0x7f070030;
		public static final int abc_list_divider_mtrl_alpha = 0x7f070031;
		public static final int abc_list_focused_holo = 0x7f070032;
		public static final int abc_list_longpressed_holo = 0x7f070033;
		public static final int abc_list_pressed_holo_dark = 0x7f070034;
		public static final int abc_list_pressed_holo_light = 0x7f070035;
		public static final int abc_list_selector_background_transition_holo_dark = 0x7f070036;
		public static final int abc_list_selector_background_transition_holo_light = 0x7f070037;
		public static final int abc_list_selector_disabled_holo_dark = 0x7f070038;
		public static final int abc_list_selector_disabled_holo_light = 0x7f070039;
		public static final int abc_list_selector_holo_dark = 0x7f07003a;
		public static final int abc_list_selector_holo_light = 0x7f07003b;
		public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003c;
		public static final int abc_popup_background_mtrl_mult = 0x7f07003d;
		public static final int abc_ratingbar_indicator_material = 0x7f07003e;
		public static final int abc_ratingbar_material = 0x7f07003f;
		public static final int abc_ratingbar_small_material = 0x7f070040;
		public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070041;
		public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070042;
		public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070043;
		public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070044;
		public static final int abc_scrubber_track_mtrl_alpha = 0x7f070045;
		public static final int abc_seekbar_thumb_material = 0x7f070046;
		public static final int abc_seekbar_tick_mark_material = 0x7f070047;
		public static final int abc_seekbar_track_material = 0x7f070048;
		public static final int abc_spinner_mtrl_am_alpha = 0x7f070049;
		public static final int abc_spinner_textfield_background_material = 0x7f07004a;
		public static final int abc_switch_thumb_material = 0x7f07004b;
		public static final int abc_switch_track_mtrl_alpha = 0x7f07004c;
		public static final int abc_tab_indicator_material = 0x7f07004d;
		public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004e;
		public static final int abc_text_cursor_material = 0x7f07004f;
		public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070050;
		public static final int abc_text_select_handle_left_mtrl_light = 0x7f070051;
		public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070052;
		public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070053;
		public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070054;
		public static final int abc_text_select_handle_right_mtrl_light = 0x7f070055;
		public static final int abc_textfield_activated_mtrl_alpha = 0x7f070056;
		public static final int abc_textfield_default_mtrl_alpha = 0x7f070057;
		public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070058;
		public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070059;
		public static final int abc_textfield_search_material = 0x7f07005a;
		public static final int abc_vector_test = 0x7f07005b;
		/**
		 * The names stop sorting alphabetically here, since braronia_icon_back comes before
		 * avd_hide_password, yet the ids keep rising by one from 0x7f07005b; the list follows id
		 * order, not name order.
		 */
		public static final int braronia_icon_back = 0x7f07005c;
		public static final int avd_hide_password = 0x7f07005d;
		public static final int avd_show_password = 0x7f07005e;
		/**
		 * First skip in the sequence: avd_show_password ends at 0x7f07005e and bg_toast starts at
		 * 0x7f07006f, 17 indexes later, so no field of this class holds any of the 16 values
		 * between them.
		 */
		public static final int bg_toast = 0x7f07006f;
		public static final int btn_checkbox_checked_mtrl = 0x7f070074;
		public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070075;
		public static final int btn_checkbox_unchecked_mtrl = 0x7f070076;
		public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070077;
		public static final int btn_radio_off_mtrl = 0x7f070078;
		public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070079;
		public static final int btn_radio_on_mtrl = 0x7f07007a;
		public static final int btn_radio_on_to_off_mtrl_animation = 0x7f07007b;
		public static final int buy_with_googlepay_button_content = 0x7f07007c;
		/**
		 * Another skip, from 0x7f07007c to 0x7f070096, 26 indexes; the entries that follow then
		 * run without a break up to 0x7f0700a8.
		 */
		public static final int common_full_open_on_phone = 0x7f070096;
		/**
		 * Each field is a constant variable, so it may serve as a case label in a switch over a
		 * drawable id; a duplicate value would make such a switch fail to compile, and no two
		 * fields here share a value.
		 */
		public static final int common_google_signin_btn_icon_dark = 0x7f070097;
		public static final int common_google_signin_btn_icon_dark_focused = 0x7f070098;
		public static final int common_google_signin_btn_icon_dark_normal = 0x7f070099;
		public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f07009a;
		public static final int common_google_signin_btn_icon_disabled = 0x7f07009b;
		public static final int common_google_signin_btn_icon_light = 0x7f07009c;
		public static final int common_google_signin_btn_icon_light_focused = 0x7f07009d;
		public static final int common_google_signin_btn_icon_light_normal = 0x7f07009e;
		public static final int common_google_signin_btn_icon_light_normal_background = 0x7f07009f;
		public static final int common_google_signin_btn_text_dark = 0x7f0700a0;
		public static final int common_google_signin_btn_text_dark_focused = 0x7f0700a1;
		public static final int common_google_signin_btn_text_dark_normal = 0x7f0700a2;
		public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0700a3;
		public static final int common_google_signin_btn_text_disabled = 0x7f0700a4;
		public static final int common_google_signin_btn_text_light = 0x7f0700a5;
		public static final int common_google_signin_btn_text_light_focused = 0x7f0700a6;
		public static final int common_google_signin_btn_text_light_normal = 0x7f0700a7;
		public static final int common_google_signin_btn_text_light_normal_background = 0x7f0700a8;
		/**
		 * The single index 0x7f0700a9 is skipped here, so this run of six fields covers 0x7f0700aa
		 * through 0x7f0700af.
		 */
		public static final int design_bottom_navigation_item_background = 0x7f0700aa;
		public static final int design_fab_background = 0x7f0700ab;
		public static final int design_ic_visibility = 0x7f0700ac;
		public static final int design_ic_visibility_off = 0x7f0700ad;
		public static final int design_password_eye = 0x7f0700ae;
		public static final int design_snackbar_background = 0x7f0700af;
		/**
		 * After a skip from 0x7f0700af, the next 34 fields run without a break from 0x7f0700dc to
		 * 0x7f0700fd, which ends at ic_arrow_back.
		 */
		public static final int googleg_disabled_color_18 = 0x7f0700dc;
		public static final int googleg_standard_color_18 = 0x7f0700dd;
		public static final int googlepay_bg_payment_cvv = 0x7f0700de;
		public static final int googlepay_bg_payment_securitycode_warn = 0x7f0700df;
		public static final int googlepay_button_background = 0x7f0700e0;
		public static final int googlepay_button_background_image = 0x7f0700e1;
		public static final int googlepay_button_content = 0x7f0700e2;
		public static final int googlepay_button_no_shadow_background = 0x7f0700e3;
		public static final int googlepay_button_no_shadow_background_image = 0x7f0700e4;
		public static final int googlepay_button_overlay = 0x7f0700e5;
		public static final int googlepay_card_ae = 0x7f0700e6;
		public static final int googlepay_card_dinner = 0x7f0700e7;
		public static final int googlepay_card_discover = 0x7f0700e8;
		public static final int googlepay_card_jcb = 0x7f0700e9;
		public static final int googlepay_card_maestro = 0x7f0700ea;
		public static final int googlepay_card_mastercard = 0x7f0700eb;
		public static final int googlepay_card_visa = 0x7f0700ec;
		public static final int googlepay_icon_creditcard = 0x7f0700ed;
		public static final int googlepay_icon_payment_aseclogo = 0x7f0700ee;
		public static final int googlepay_icon_payment_comooosecure = 0x7f0700ef;
		public static final int googlepay_icon_payment_cybersource = 0x7f0700f0;
		public static final int googlepay_icon_payment_pci = 0x7f0700f1;
		public static final int googlepay_icon_payment_shopify = 0x7f0700f2;
		public static final int googlepay_icon_securitycode_warn = 0x7f0700f3;
		public static final int googlepay_payment_bg_r8_bottom_shadow1 = 0x7f0700f4;
		public static final int googlepay_payment_bg_r8_d9d9d9 = 0x7f0700f5;
		public static final int googlepay_payment_bg_r8_d9d9d9_3px = 0x7f0700f6;
		public static final int googlepay_payment_bg_r8_e32c2b_3px = 0x7f0700f7;
		public static final int googlepay_payment_bg_r8_shadow1 = 0x7f0700f8;
		public static final int googlepay_payment_bg_r8_shadow1_black = 0x7f0700f9;
		public static final int googlepay_payment_bg_select_copyclick_r8 = 0x7f0700fa;
		public static final int googlepay_payment_bg_select_r8 = 0x7f0700fb;
		public static final int googlepay_webview_progressbar = 0x7f0700fc;
		public static final int ic_arrow_back = 0x7f0700fd;
		/**
		 * The ids jump from 0x7f0700fd to 0x7f070107, ten indexes, before four consecutive fields
		 * up to 0x7f07010a.
		 */
		public static final int ic_mtrl_checked_circle = 0x7f070107;
		public static final int ic_mtrl_chip_checked_black = 0x7f070108;
		public static final int ic_mtrl_chip_checked_circle = 0x7f070109;
		public static final int ic_mtrl_chip_close_circle = 0x7f07010a;
		/**
		 * Widest skip in the middle of the table: from 0x7f07010a to 0x7f07018e is 0x84, or 132
		 * indexes, and ten fields then follow consecutively up to 0x7f070197.
		 */
		public static final int mtrl_dialog_background = 0x7f07018e;
		public static final int mtrl_dropdown_arrow = 0x7f07018f;
		public static final int mtrl_ic_arrow_drop_down = 0x7f070190;
		public static final int mtrl_ic_arrow_drop_up = 0x7f070191;
		public static final int mtrl_ic_cancel = 0x7f070192;
		public static final int mtrl_ic_error = 0x7f070193;
		public static final int mtrl_popupmenu_background = 0x7f070194;
		public static final int mtrl_popupmenu_background_dark = 0x7f070195;
		public static final int mtrl_tabs_default_indicator = 0x7f070196;
		public static final int navigation_empty_icon = 0x7f070197;
		/**
		 * The ids resume at 0x7f07019b, four indexes past 0x7f070197, and the next twelve fields
		 * run consecutively up to 0x7f0701a6.
		 */
		public static final int notification_action_background = 0x7f07019b;
		public static final int notification_bg = 0x7f07019c;
		public static final int notification_bg_low = 0x7f07019d;
		public static final int notification_bg_low_normal = 0x7f07019e;
		public static final int notification_bg_low_pressed = 0x7f07019f;
		public static final int notification_bg_normal = 0x7f0701a0;
		public static final int notification_bg_normal_pressed = 0x7f0701a1;
		public static final int notification_icon_background = 0x7f0701a2;
		public static final int notification_template_icon_bg = 0x7f0701a3;
		public static final int notification_template_icon_low_bg = 0x7f0701a4;
		public static final int notification_tile_bg = 0x7f0701a5;
		public static final int notify_panel_notification_icon_bg = 0x7f0701a6;
		/**
		 * A one-index skip over 0x7f0701a7 comes before this consecutive pair, 0x7f0701a8 and
		 * 0x7f0701a9.
		 */
		public static final int price_button_background = 0x7f0701a8;
		public static final int price_button_background_selected = 0x7f0701a9;
		public static final int shape_loading_bg = 0x7f0701b3;
		/**
		 * From shape_loading_bg at 0x7f0701b3 to this field at 0x7f070266 the index advances by
		 * 0xb3, which is 179, the widest skip in the table.
		 */
		public static final int test_custom_background = 0x7f070266;
		public static final int tooltip_frame_dark = 0x7f07026b;
		/**
		 * Last and highest id in the table, with entry index 0x026c, which is 620; that fits the
		 * 16-bit index field with room to spare, so the 0x7f07 prefix is the same for every field
		 * here.
		 */
		public static final int tooltip_frame_light = 0x7f07026c;

		/**
		 * Private and empty, so that no code outside this class can create an instance; the class
		 * serves only as a holder for the static ids above, and it has no instance state.
		 */
		private R$drawable() {
		}
	}
