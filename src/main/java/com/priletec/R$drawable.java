/*
 * Holds 741 named int constants, one per field, that other code reads by name as
 * R$drawable.fieldName; there is no method, logic or state beyond these values. Each field is
 * static final and set to a hexadecimal literal, and in declaration order each value is exactly
 * one more than the one before, from 0x7f070006 up to 0x7f0702ea. Field order follows the names
 * sorted as text, so numbered suffixes such as 1, 10 and 2 are ordered as text and not as numbers.
 * The only other member is a private constructor, so the class is a pure namespace for these
 * constants.
 */
package com.priletec;

/**
 * Because every field is a static final int set from a constant expression, each one is a
 * compile-time constant: the Java compiler copies its value into every class that reads it, and
 * switch statements may use these names as case labels. A changed value here therefore reaches
 * other classes only when they are compiled again, and two fields with the same value could not
 * both label cases in one switch. At present all 741 values are distinct, so no such clash occurs.
 */
public final class R$drawable {
  /**
   * First and lowest value of the run. The k-th field, counting from zero here, holds 0x7f070006 +
   * k: this one is k = 0, the tenth field (k = 9) is abc_btn_radio_material at 0x7f07000f, and the
   * last field (k = 740) is ykf_send_msg_bg at 0x7f0702ea. As a decimal int this first value is
   * 2131165190. The top byte 0x7f is below 0x80, so every value here is positive, and adding even
   * 740 keeps it far below Integer.MAX_VALUE (2147483647).
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;
  public static final int abc_action_bar_item_background_material = 0x7f070007;
  public static final int abc_btn_borderless_material = 0x7f070008;
  public static final int abc_btn_check_material = 0x7f070009;
  public static final int abc_btn_check_material_anim = 0x7f07000a;
  /**
   * Both values in this pair are adjacent, 0x7f07000b and 0x7f07000c. The suffixes 000 and 015 are
   * part of the names only and do not set the distance between the values. Each field is always
   * one above the field before it, whatever digits its name carries.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;
  public static final int abc_btn_colored_material = 0x7f07000d;
  public static final int abc_btn_default_mtrl_shape = 0x7f07000e;
  public static final int abc_btn_radio_material = 0x7f07000f;
  public static final int abc_btn_radio_material_anim = 0x7f070010;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;
  /**
   * The same holds here: the names end in 00001 and 00012, yet the values are consecutive,
   * 0x7f070013 and 0x7f070014. The digits in a name never predict the gap to a neighbouring
   * constant.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;
  public static final int abc_cab_background_internal_bg = 0x7f070015;
  public static final int abc_cab_background_top_material = 0x7f070016;
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;
  public static final int abc_control_background_material = 0x7f070018;
  public static final int abc_dialog_material_background = 0x7f070019;
  public static final int abc_edit_text_material = 0x7f07001a;
  /**
   * Fields that differ only by a trailing word are not always neighbours. For example,
   * abc_ic_ab_back_material (0x7f07001b) and abc_ic_search_api_material (0x7f070026) are eleven
   * apart, because every name that sorts between them takes one value in the run.
   */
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
  /**
   * The three star sizes sort as 16dp, 36dp and 48dp, which is also numeric order here because all
   * three suffixes have two digits. They hold 0x7f070027 to 0x7f070029. The matching star_half
   * fields follow directly, so for the same size the half variant is three higher: 16dp is
   * 0x7f070027 and its half form is 0x7f07002a.
   */
  public static final int abc_ic_star_black_16dp = 0x7f070027;
  public static final int abc_ic_star_black_36dp = 0x7f070028;
  public static final int abc_ic_star_black_48dp = 0x7f070029;
  public static final int abc_ic_star_half_black_16dp = 0x7f07002a;
  public static final int abc_ic_star_half_black_36dp = 0x7f07002b;
  public static final int abc_ic_star_half_black_48dp = 0x7f07002c;
  public static final int abc_ic_voice_search_api_material = 0x7f07002d;
  /**
   * In every dark/light pair with an otherwise equal name, the _dark field comes first and the
   * _light field is one higher, because "dark" sorts before "light". This pair is 0x7f07002e and
   * 0x7f07002f. The same holds for the five list pairs further down: for example,
   * abc_list_selector_holo_dark is 0x7f07003a and abc_list_selector_holo_light is 0x7f07003b.
   */
  public static final int abc_item_background_holo_dark = 0x7f07002e;
  public static final int abc_item_background_holo_light = 0x7f07002f;
  public static final int abc_list_divider_material = 0x7f070030;
  public static final int abc_list_divider_mtrl_alpha = 0x7f070031;
  /**
   * These two unpaired list fields, at 0x7f070032 and 0x7f070033, sit between the divider fields
   * and the first dark/light pair. They shift every later field up by two compared with a list
   * that did not contain them.
   */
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
  /**
   * Another numbered pair whose values are simply consecutive: the 000 field is 0x7f070042 and the
   * 005 field is 0x7f070043. The gap of five in the names is not reflected in the values.
   */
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
  /**
   * The six handle fields run left, middle, right, each as dark then light, from 0x7f070050 to
   * 0x7f070055. For position p (0 for left, 1 for middle, 2 for right), dark is 0x7f070050 + 2p
   * and light is one more. Right/light, for example, is 0x7f070050 + 4 + 1 = 0x7f070055.
   */
  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070050;
  public static final int abc_text_select_handle_left_mtrl_light = 0x7f070051;
  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070052;
  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070053;
  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070054;
  public static final int abc_text_select_handle_right_mtrl_light = 0x7f070055;
  /**
   * The four textfield fields with mtrl_alpha endings hold 0x7f070056 to 0x7f070059. The search
   * variants follow the plain ones because their names are longer at the point where they differ.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f070056;
  public static final int abc_textfield_default_mtrl_alpha = 0x7f070057;
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070058;
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070059;
  public static final int abc_textfield_search_material = 0x7f07005a;
  /**
   * Last field whose name starts with abc_. The abc_ fields run without a gap from 0x7f070006 to
   * 0x7f07005b, which makes 0x5b − 0x06 + 1 = 86 fields.
   */
  public static final int abc_vector_test = 0x7f07005b;
  /**
   * The value 0x7f07005c continues the one-step run directly from the field above. Position alone
   * decides the number, whatever the name.
   */
  public static final int braronia_icon_back = 0x7f07005c;
  public static final int avd_hide_password = 0x7f07005d;
  public static final int avd_show_password = 0x7f07005e;
  /**
   * The twenty fields starting with bg_ hold 0x7f07005f to 0x7f070072. Several of them end in
   * hex-like letter groups, but those are only part of the names. No value in this class is built
   * from a name's text.
   */
  public static final int bg_6b24b5d = 0x7f07005f;
  public static final int bg_bottom_sheet = 0x7f070060;
  public static final int bg_cbcbcd6 = 0x7f070061;
  public static final int bg_chat_tag_label = 0x7f070062;
  public static final int bg_circle_fe6b6b = 0x7f070063;
  public static final int bg_common_bottom_sheet = 0x7f070064;
  public static final int bg_common_button = 0x7f070065;
  public static final int bg_edittext = 0x7f070066;
  public static final int bg_flow_item = 0x7f070067;
  public static final int bg_item_click = 0x7f070068;
  public static final int bg_order_bg_radis = 0x7f070069;
  public static final int bg_order_button = 0x7f07006a;
  public static final int bg_order_button_fill = 0x7f07006b;
  public static final int bg_progress = 0x7f07006c;
  public static final int bg_search = 0x7f07006d;
  public static final int bg_shadow = 0x7f07006e;
  public static final int bg_toast = 0x7f07006f;
  public static final int bg_url_round = 0x7f070070;
  public static final int bg_voice_to_text = 0x7f070071;
  public static final int bg_white_coner = 0x7f070072;
  /**
   * The bt_scale field (0x7f070073) sorts before the btn_ fields because "bt_" compares lower than
   * "btn" at its third character: '_' is code 95 and 'n' is code 110. Sorting on raw character
   * codes also explains other placements further down.
   */
  public static final int bt_scale = 0x7f070073;
  /**
   * Check box and radio fields each run as: steady state, animation out of it, the other state,
   * animation out of that. Check box fields hold 0x7f070074 to 0x7f070077 and radio fields
   * 0x7f070078 to 0x7f07007b. The base of the radio group is the base of the check box group plus
   * four.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f070074;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070075;
  public static final int btn_checkbox_unchecked_mtrl = 0x7f070076;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070077;
  public static final int btn_radio_off_mtrl = 0x7f070078;
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070079;
  public static final int btn_radio_on_mtrl = 0x7f07007a;
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f07007b;
  /**
   * This field, at 0x7f07007c, shares a word with the group of 31 fields that starts at
   * 0x7f0700de. It sits far from that group because ordering is by the full name from its first
   * character, not by any shared word inside it.
   */
  public static final int buy_with_googlepay_button_content = 0x7f07007c;
  public static final int chat_unreadcount = 0x7f07007d;
  public static final int cicle_red = 0x7f07007e;
  /**
   * The next 23 fields share one prefix and fill 0x7f07007f to 0x7f070095 without a gap. Inside
   * the group, fields that differ only in a final word stay adjacent. For example, the four
   * tooltip_black fields are 0x7f07008e to 0x7f070091, and the four tooltip_blue fields repeat
   * that order at +4.
   */
  public static final int com_facebook_auth_dialog_background = 0x7f07007f;
  public static final int com_facebook_auth_dialog_cancel_background = 0x7f070080;
  public static final int com_facebook_auth_dialog_header_background = 0x7f070081;
  public static final int com_facebook_button_background = 0x7f070082;
  public static final int com_facebook_button_icon = 0x7f070083;
  public static final int com_facebook_button_like_background = 0x7f070084;
  public static final int com_facebook_button_like_icon_selected = 0x7f070085;
  public static final int com_facebook_button_send_background = 0x7f070086;
  public static final int com_facebook_button_send_icon_blue = 0x7f070087;
  public static final int com_facebook_button_send_icon_white = 0x7f070088;
  public static final int com_facebook_close = 0x7f070089;
  public static final int com_facebook_favicon_blue = 0x7f07008a;
  public static final int com_facebook_profile_picture_blank_portrait = 0x7f07008b;
  public static final int com_facebook_profile_picture_blank_square = 0x7f07008c;
  public static final int com_facebook_send_button_icon = 0x7f07008d;
  public static final int com_facebook_tooltip_black_background = 0x7f07008e;
  public static final int com_facebook_tooltip_black_bottomnub = 0x7f07008f;
  public static final int com_facebook_tooltip_black_topnub = 0x7f070090;
  public static final int com_facebook_tooltip_black_xout = 0x7f070091;
  public static final int com_facebook_tooltip_blue_background = 0x7f070092;
  public static final int com_facebook_tooltip_blue_bottomnub = 0x7f070093;
  public static final int com_facebook_tooltip_blue_topnub = 0x7f070094;
  public static final int com_facebook_tooltip_blue_xout = 0x7f070095;
  public static final int common_full_open_on_phone = 0x7f070096;
  /**
   * The sign-in button fields form two runs of nine, one for icon and one for text, with the same
   * nine endings in the same order: dark, dark_focused, dark_normal, dark_normal_background,
   * disabled, light, light_focused, light_normal, light_normal_background. So a text field is
   * always its icon counterpart plus nine. For example, icon dark 0x7f070097 + 9 = text dark
   * 0x7f0700a0.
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
  public static final int common_line_draw_dash = 0x7f0700a9;
  /**
   * The design_ fields hold 0x7f0700aa to 0x7f0700af. The visibility and visibility_off pair is
   * adjacent at 0x7f0700ac and 0x7f0700ad, because a name that is a prefix of another sorts before
   * it.
   */
  public static final int design_bottom_navigation_item_background = 0x7f0700aa;
  public static final int design_fab_background = 0x7f0700ab;
  public static final int design_ic_visibility = 0x7f0700ac;
  public static final int design_ic_visibility_off = 0x7f0700ad;
  public static final int design_password_eye = 0x7f0700ae;
  public static final int design_snackbar_background = 0x7f0700af;
  public static final int dialog_background = 0x7f0700b0;
  public static final int drawable_anim = 0x7f0700b1;
  /**
   * The forty emoji_kf_ fields fill 0x7f0700b2 to 0x7f0700d9, but in text order, not numeric
   * order. emoji_kf_1 is 0x7f0700b2, emoji_kf_10 is 0x7f0700b3, and emoji_kf_2 is only reached at
   * 0x7f0700bd. So adding n − 1 to emoji_kf_1 does not give emoji_kf_n: for n = 2 that gives
   * 0x7f0700b3, which is emoji_kf_10.
   */
  public static final int emoji_kf_1 = 0x7f0700b2;
  public static final int emoji_kf_10 = 0x7f0700b3;
  public static final int emoji_kf_11 = 0x7f0700b4;
  public static final int emoji_kf_12 = 0x7f0700b5;
  public static final int emoji_kf_13 = 0x7f0700b6;
  public static final int emoji_kf_14 = 0x7f0700b7;
  public static final int emoji_kf_15 = 0x7f0700b8;
  public static final int emoji_kf_16 = 0x7f0700b9;
  public static final int emoji_kf_17 = 0x7f0700ba;
  public static final int emoji_kf_18 = 0x7f0700bb;
  public static final int emoji_kf_19 = 0x7f0700bc;
  /**
   * Worked position: emoji_kf_2 comes after emoji_kf_1 and the eleven names emoji_kf_10 to
   * emoji_kf_19, so it is twelfth in the group: 0x7f0700b2 + 11 = 0x7f0700bd. emoji_kf_3 then
   * follows after 2 and 20 to 29, at 0x7f0700c8.
   */
  public static final int emoji_kf_2 = 0x7f0700bd;
  public static final int emoji_kf_20 = 0x7f0700be;
  public static final int emoji_kf_21 = 0x7f0700bf;
  public static final int emoji_kf_22 = 0x7f0700c0;
  public static final int emoji_kf_23 = 0x7f0700c1;
  public static final int emoji_kf_24 = 0x7f0700c2;
  public static final int emoji_kf_25 = 0x7f0700c3;
  public static final int emoji_kf_26 = 0x7f0700c4;
  public static final int emoji_kf_27 = 0x7f0700c5;
  public static final int emoji_kf_28 = 0x7f0700c6;
  public static final int emoji_kf_29 = 0x7f0700c7;
  public static final int emoji_kf_3 = 0x7f0700c8;
  public static final int emoji_kf_30 = 0x7f0700c9;
  public static final int emoji_kf_31 = 0x7f0700ca;
  public static final int emoji_kf_32 = 0x7f0700cb;
  public static final int emoji_kf_33 = 0x7f0700cc;
  public static final int emoji_kf_34 = 0x7f0700cd;
  public static final int emoji_kf_35 = 0x7f0700ce;
  public static final int emoji_kf_36 = 0x7f0700cf;
  public static final int emoji_kf_37 = 0x7f0700d0;
  public static final int emoji_kf_38 = 0x7f0700d1;
  public static final int emoji_kf_39 = 0x7f0700d2;
  public static final int emoji_kf_4 = 0x7f0700d3;
  public static final int emoji_kf_40 = 0x7f0700d4;
  public static final int emoji_kf_5 = 0x7f0700d5;
  public static final int emoji_kf_6 = 0x7f0700d6;
  public static final int emoji_kf_7 = 0x7f0700d7;
  public static final int emoji_kf_8 = 0x7f0700d8;
  /**
   * Last emoji_kf_ field. The single-digit names 4 to 9 end the group from 0x7f0700d3, with 40
   * placed between 4 and 5 (0x7f0700d4) because "40" sorts after "4".
   */
  public static final int emoji_kf_9 = 0x7f0700d9;
  public static final int fh = 0x7f0700da;
  public static final int flex_divider = 0x7f0700db;
  public static final int googleg_disabled_color_18 = 0x7f0700dc;
  public static final int googleg_standard_color_18 = 0x7f0700dd;
  /**
   * The 31 fields sharing this prefix fill 0x7f0700de to 0x7f0700fc. Within them, the seven card
   * fields hold 0x7f0700e6 to 0x7f0700ec, and the payment_bg fields with r8 in their names hold
   * 0x7f0700f4 to 0x7f0700fb.
   */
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
  /**
   * These two fields differ only by the _3px suffix and are adjacent, 0x7f0700f5 and 0x7f0700f6.
   * The shorter name comes first because it is a prefix of the longer one.
   */
  public static final int googlepay_payment_bg_r8_d9d9d9 = 0x7f0700f5;
  public static final int googlepay_payment_bg_r8_d9d9d9_3px = 0x7f0700f6;
  public static final int googlepay_payment_bg_r8_e32c2b_3px = 0x7f0700f7;
  public static final int googlepay_payment_bg_r8_shadow1 = 0x7f0700f8;
  public static final int googlepay_payment_bg_r8_shadow1_black = 0x7f0700f9;
  public static final int googlepay_payment_bg_select_copyclick_r8 = 0x7f0700fa;
  public static final int googlepay_payment_bg_select_r8 = 0x7f0700fb;
  public static final int googlepay_webview_progressbar = 0x7f0700fc;
  /**
   * The ic_ fields hold 0x7f0700fd to 0x7f07010a. The arrow_down and arrow_up fields are adjacent
   * at 0x7f070105 and 0x7f070106, and the four mtrl fields end the group at 0x7f070107 to
   * 0x7f07010a.
   */
  public static final int ic_arrow_back = 0x7f0700fd;
  public static final int ic_calendar_black_24dp = 0x7f0700fe;
  public static final int ic_clear_black_24dp = 0x7f0700ff;
  public static final int ic_edit_black_24dp = 0x7f070100;
  public static final int ic_icon_hide = 0x7f070101;
  public static final int ic_keyboard_arrow_left_black_24dp = 0x7f070102;
  public static final int ic_keyboard_arrow_right_black_24dp = 0x7f070103;
  public static final int ic_kf_tabquestion = 0x7f070104;
  public static final int ic_menu_arrow_down_black_24dp = 0x7f070105;
  public static final int ic_menu_arrow_up_black_24dp = 0x7f070106;
  public static final int ic_mtrl_checked_circle = 0x7f070107;
  public static final int ic_mtrl_chip_checked_black = 0x7f070108;
  public static final int ic_mtrl_chip_checked_circle = 0x7f070109;
  public static final int ic_mtrl_chip_close_circle = 0x7f07010a;
  /**
   * The icon_ fields start right after the ic_ fields, at 0x7f07010b, and run to 0x7f070114, ten
   * fields in all. Names from one source can be split this way by a single character, as "ic_"
   * sorts before "ico".
   */
  public static final int icon_back = 0x7f07010b;
  public static final int icon_checkmore = 0x7f07010c;
  public static final int icon_common_problem_group_close = 0x7f07010d;
  public static final int icon_common_problem_group_open = 0x7f07010e;
  public static final int icon_common_problem_search_close = 0x7f07010f;
  public static final int icon_cpmmon_problem_child = 0x7f070110;
  public static final int icon_delete_emoji = 0x7f070111;
  public static final int icon_shop_close = 0x7f070112;
  public static final int icon_video_big = 0x7f070113;
  public static final int icon_video_small = 0x7f070114;
  public static final int image_download_fail_icon = 0x7f070115;
  /**
   * The kf_ group is the second largest prefix run: 97 fields from 0x7f070116 to 0x7f070176. As
   * elsewhere, a field's value depends on how many kf_ names sort before it, so no value can be
   * found from the name alone.
   */
  public static final int kf_accept_call = 0x7f070116;
  public static final int kf_ask_like_icon_liked = 0x7f070117;
  public static final int kf_bg_my_label_selected = 0x7f070118;
  public static final int kf_bg_my_label_unselected = 0x7f070119;
  public static final int kf_btn_recorder_normal = 0x7f07011a;
  public static final int kf_btn_recorder_press = 0x7f07011b;
  public static final int kf_calling_linear = 0x7f07011c;
  public static final int kf_camera_switch = 0x7f07011d;
  public static final int kf_cancel = 0x7f07011e;
  /**
   * The three camera fields are adjacent, 0x7f07011f, 0x7f070120 and 0x7f070121: the bare name
   * first, then the _f and _t forms in letter order.
   */
  public static final int kf_chat_camera = 0x7f07011f;
  public static final int kf_chat_camera_f = 0x7f070120;
  public static final int kf_chat_camera_t = 0x7f070121;
  public static final int kf_chat_failure_msgs = 0x7f070122;
  public static final int kf_chat_file_download = 0x7f070123;
  public static final int kf_chat_file_icon = 0x7f070124;
  public static final int kf_chat_file_icon_from = 0x7f070125;
  public static final int kf_chat_input_bg = 0x7f070126;
  public static final int kf_chat_press_speak_btn = 0x7f070127;
  public static final int kf_chat_send_btn_selector = 0x7f070128;
  public static final int kf_chat_tips_bg = 0x7f070129;
  public static final int kf_chat_unreadcount = 0x7f07012a;
  /**
   * A base name is followed by its numbered frames f1 to f3 at +1 to +3: 0x7f07012b, then
   * 0x7f07012c to 0x7f07012e. The chatto group below repeats this layout seven higher, from
   * 0x7f070132 to 0x7f070135.
   */
  public static final int kf_chatfrom_voice_playing = 0x7f07012b;
  public static final int kf_chatfrom_voice_playing_f1 = 0x7f07012c;
  public static final int kf_chatfrom_voice_playing_f2 = 0x7f07012d;
  public static final int kf_chatfrom_voice_playing_f3 = 0x7f07012e;
  public static final int kf_chatrow_video = 0x7f07012f;
  public static final int kf_chatrow_video_red = 0x7f070130;
  public static final int kf_chatting_setmode_keyboard_btn_normal = 0x7f070131;
  public static final int kf_chatto_voice_playing = 0x7f070132;
  public static final int kf_chatto_voice_playing_f1 = 0x7f070133;
  public static final int kf_chatto_voice_playing_f2 = 0x7f070134;
  public static final int kf_chatto_voice_playing_f3 = 0x7f070135;
  public static final int kf_coner_bg = 0x7f070136;
  public static final int kf_d1 = 0x7f070137;
  public static final int kf_d2 = 0x7f070138;
  public static final int kf_dialog_loading_bg = 0x7f070139;
  public static final int kf_end_call = 0x7f07013a;
  /**
   * The three face_del fields are 0x7f07013b, 0x7f07013c and 0x7f07013d. Their names are used as
   * they stand, including any spelling in them, since code reading these constants must match the
   * names exactly.
   */
  public static final int kf_face_del_ico_dafeult = 0x7f07013b;
  public static final int kf_face_del_ico_pressed = 0x7f07013c;
  public static final int kf_face_del_icon = 0x7f07013d;
  /**
   * The three head_default fields run local, right, robot at 0x7f07013e to 0x7f070140. This is
   * letter order, not any order of use.
   */
  public static final int kf_head_default_local = 0x7f07013e;
  public static final int kf_head_default_right = 0x7f07013f;
  public static final int kf_head_default_robot = 0x7f070140;
  public static final int kf_ic_arrow_left = 0x7f070141;
  public static final int kf_ic_cycle = 0x7f070142;
  public static final int kf_ic_get_app_grey600_36dp = 0x7f070143;
  public static final int kf_ic_launcher = 0x7f070144;
  public static final int kf_ic_voiceok = 0x7f070145;
  public static final int kf_icon_autotext = 0x7f070146;
  public static final int kf_icon_chat_emoji_checked = 0x7f070147;
  public static final int kf_icon_chat_emoji_normal = 0x7f070148;
  public static final int kf_icon_chat_file = 0x7f070149;
  public static final int kf_icon_chat_investigate = 0x7f07014a;
  public static final int kf_icon_chat_photo = 0x7f07014b;
  public static final int kf_icon_chat_pic = 0x7f07014c;
  public static final int kf_icon_chat_question = 0x7f07014d;
  public static final int kf_icon_chat_vedio = 0x7f07014e;
  public static final int kf_icon_chat_voice = 0x7f07014f;
  public static final int kf_icon_chattype_add = 0x7f070150;
  public static final int kf_icon_chattype_x = 0x7f070151;
  public static final int kf_icon_close = 0x7f070152;
  public static final int kf_icon_main_button = 0x7f070153;
  public static final int kf_icon_question_down = 0x7f070154;
  public static final int kf_icon_question_up = 0x7f070155;
  public static final int kf_icon_send = 0x7f070156;
  public static final int kf_image_download_fail_icon = 0x7f070157;
  public static final int kf_investigate_cancel_btn = 0x7f070158;
  public static final int kf_investigate_edittext = 0x7f070159;
  public static final int kf_investigate_ok_btn = 0x7f07015a;
  public static final int kf_investigate_select = 0x7f07015b;
  public static final int kf_investigate_unselect = 0x7f07015c;
  public static final int kf_item_viewpager = 0x7f07015d;
  public static final int kf_main_background = 0x7f07015e;
  public static final int kf_offlinedialog_et_bg = 0x7f07015f;
  public static final int kf_pic_thumb_bg = 0x7f070160;
  public static final int kf_radiobutton_selector = 0x7f070161;
  public static final int kf_recorder = 0x7f070162;
  /**
   * The four robot_use fields sort useful before useless, and blue before grey inside each, giving
   * 0x7f070163 to 0x7f070166.
   */
  public static final int kf_robot_useful_blue = 0x7f070163;
  public static final int kf_robot_useful_grey = 0x7f070164;
  public static final int kf_robot_useless_blue = 0x7f070165;
  public static final int kf_robot_useless_grey = 0x7f070166;
  public static final int kf_selector_firstmine_text_color = 0x7f070167;
  public static final int kf_selector_select_my_labels = 0x7f070168;
  /**
   * kf_v1 to kf_v7 are contiguous and, having single digits, are in numeric order. So kf_vN =
   * 0x7f070169 + (N − 1) for N from 1 to 7; for example, kf_v7 = 0x7f070169 + 6 = 0x7f07016f.
   */
  public static final int kf_v1 = 0x7f070169;
  public static final int kf_v2 = 0x7f07016a;
  public static final int kf_v3 = 0x7f07016b;
  public static final int kf_v4 = 0x7f07016c;
  public static final int kf_v5 = 0x7f07016d;
  public static final int kf_v6 = 0x7f07016e;
  public static final int kf_v7 = 0x7f07016f;
  /**
   * The animation fields alternate between a plain name and its _left form. kf_v_animN is
   * 0x7f070170 + 2(N − 1), and its _left form is one higher. For N = 3: 0x7f070170 + 4 =
   * 0x7f070174, with kf_v_anim3_left at 0x7f070175.
   */
  public static final int kf_v_anim1 = 0x7f070170;
  public static final int kf_v_anim1_left = 0x7f070171;
  public static final int kf_v_anim2 = 0x7f070172;
  public static final int kf_v_anim2_left = 0x7f070173;
  public static final int kf_v_anim3 = 0x7f070174;
  public static final int kf_v_anim3_left = 0x7f070175;
  public static final int kf_voice_to_short = 0x7f070176;
  public static final int ld_text = 0x7f070177;
  /**
   * loading_1 to loading_11 fill 0x7f070178 to 0x7f070182 in text order: 1, 10, 11, then 2 to 9.
   * For n from 2 to 9, loading_n = 0x7f07017b + (n − 2), so loading_9 = 0x7f07017b + 7 =
   * 0x7f070182. Only loading_1, loading_10 and loading_11 fall outside that formula.
   */
  public static final int loading_1 = 0x7f070178;
  public static final int loading_10 = 0x7f070179;
  public static final int loading_11 = 0x7f07017a;
  public static final int loading_2 = 0x7f07017b;
  public static final int loading_3 = 0x7f07017c;
  public static final int loading_4 = 0x7f07017d;
  public static final int loading_5 = 0x7f07017e;
  public static final int loading_6 = 0x7f07017f;
  public static final int loading_7 = 0x7f070180;
  public static final int loading_8 = 0x7f070181;
  public static final int loading_9 = 0x7f070182;
  /**
   * This field takes 0x7f070183, right after loading_9, because a '_' following "loading" sorts
   * after every digit used in the numbered names.
   */
  public static final int loading_progressbar = 0x7f070183;
  public static final int marker = 0x7f070184;
  /**
   * These nine fields fill 0x7f070185 to 0x7f07018d. Large sorts before small and blue before
   * white, so each size holds a blue/white pair at consecutive values.
   */
  public static final int messenger_bubble_large_blue = 0x7f070185;
  public static final int messenger_bubble_large_white = 0x7f070186;
  public static final int messenger_bubble_small_blue = 0x7f070187;
  public static final int messenger_bubble_small_white = 0x7f070188;
  public static final int messenger_button_blue_bg_round = 0x7f070189;
  public static final int messenger_button_blue_bg_selector = 0x7f07018a;
  public static final int messenger_button_send_round_shadow = 0x7f07018b;
  public static final int messenger_button_white_bg_round = 0x7f07018c;
  public static final int messenger_button_white_bg_selector = 0x7f07018d;
  /**
   * The nine mtrl_ fields hold 0x7f07018e to 0x7f070196. The drop_down and drop_up fields are
   * adjacent at 0x7f070190 and 0x7f070191.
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
   * These three fields have long names built from path-like segments joined by underscores. They
   * hold 0x7f070198 to 0x7f07019a, and the name must be written exactly as shown to reach the
   * constant.
   */
  public static final int node_modules_reactnativespringscrollview_customize_res_arrow = 0x7f070198;
  public static final int node_modules_reactnavigation_stack_src_views_assets_backicon = 0x7f070199;
  public static final int node_modules_reactnavigation_stack_src_views_assets_backiconmask = 0x7f07019a;
  /**
   * The eleven notification_ fields hold 0x7f07019b to 0x7f0701a5.
   * notify_panel_notification_icon_bg follows at 0x7f0701a6 because "notify" sorts after
   * "notification".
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
  public static final int pic_thumb_bg = 0x7f0701a7;
  public static final int price_button_background = 0x7f0701a8;
  public static final int price_button_background_selected = 0x7f0701a9;
  public static final int progressbar_color = 0x7f0701aa;
  public static final int progressbar_refresh = 0x7f0701ab;
  public static final int push = 0x7f0701ac;
  public static final int push_new = 0x7f0701ad;
  public static final int redbox_top_border_background = 0x7f0701ae;
  public static final int selector_button = 0x7f0701af;
  public static final int selector_emoji_focus = 0x7f0701b0;
  public static final int selector_more_focus = 0x7f0701b1;
  public static final int setting = 0x7f0701b2;
  public static final int shape_loading_bg = 0x7f0701b3;
  public static final int skip_rounder_bg = 0x7f0701b4;
  public static final int splash_bg = 0x7f0701b5;
  /**
   * The src_assets_ group is the largest prefix run: 176 fields, from 0x7f0701b6 to 0x7f070265
   * (0x265 − 0x1b6 + 1 = 176). Any field with this prefix therefore has a value in that range, and
   * no field outside the group does.
   */
  public static final int src_assets_activity_slot_close = 0x7f0701b6;
  public static final int src_assets_add_coupon = 0x7f0701b7;
  public static final int src_assets_add_icon = 0x7f0701b8;
  public static final int src_assets_address_empty_icon = 0x7f0701b9;
  public static final int src_assets_album = 0x7f0701ba;
  public static final int src_assets_alert_membership_reward2 = 0x7f0701bb;
  public static final int src_assets_audio = 0x7f0701bc;
  /**
   * The four b_ pairs each hold a plain field and an _active field at the next value: cart
   * 0x7f0701bd and 0x7f0701be, category 0x7f0701bf and 0x7f0701c0, home 0x7f0701c1 and 0x7f0701c2,
   * user 0x7f0701c3 and 0x7f0701c4. So within each pair, the active value is the plain value plus
   * one.
   */
  public static final int src_assets_b_cart_icon = 0x7f0701bd;
  public static final int src_assets_b_cart_icon_active = 0x7f0701be;
  public static final int src_assets_b_category_icon = 0x7f0701bf;
  public static final int src_assets_b_category_icon_active = 0x7f0701c0;
  public static final int src_assets_b_home_icon = 0x7f0701c1;
  public static final int src_assets_b_home_icon_active = 0x7f0701c2;
  public static final int src_assets_b_user_icon = 0x7f0701c3;
  public static final int src_assets_b_user_icon_active = 0x7f0701c4;
  public static final int src_assets_back = 0x7f0701c5;
  public static final int src_assets_back_icon = 0x7f0701c6;
  public static final int src_assets_camrow = 0x7f0701c7;
  public static final int src_assets_cart_badge = 0x7f0701c8;
  public static final int src_assets_cart_badge_dialog_bg = 0x7f0701c9;
  public static final int src_assets_cart_coupon_icon = 0x7f0701ca;
  public static final int src_assets_cart_decrease_icon = 0x7f0701cb;
  public static final int src_assets_cart_delete_icon = 0x7f0701cc;
  public static final int src_assets_cart_icon = 0x7f0701cd;
  public static final int src_assets_cart_increase_icon = 0x7f0701ce;
  public static final int src_assets_cart_item_delete = 0x7f0701cf;
  public static final int src_assets_cart_love_icon = 0x7f0701d0;
  public static final int src_assets_cart_more_action_dialog_bg = 0x7f0701d1;
  public static final int src_assets_category_right = 0x7f0701d2;
  public static final int src_assets_circle_close = 0x7f0701d3;
  public static final int src_assets_clock = 0x7f0701d4;
  public static final int src_assets_close = 0x7f0701d5;
  public static final int src_assets_code_coupon_card_bg = 0x7f0701d6;
  public static final int src_assets_coupon_code_icon = 0x7f0701d7;
  public static final int src_assets_coupon_empty_icon = 0x7f0701d8;
  public static final int src_assets_coupon_market_gb = 0x7f0701d9;
  public static final int src_assets_coupon_select = 0x7f0701da;
  public static final int src_assets_deeplink_list_bg = 0x7f0701db;
  public static final int src_assets_deeplink_list_btn_bg = 0x7f0701dc;
  public static final int src_assets_deeplink_list_off = 0x7f0701dd;
  public static final int src_assets_deeplink_off_bg = 0x7f0701de;
  public static final int src_assets_deng = 0x7f0701df;
  public static final int src_assets_edit = 0x7f0701e0;
  public static final int src_assets_email = 0x7f0701e1;
  public static final int src_assets_email_facebook_icon = 0x7f0701e2;
  public static final int src_assets_email_google_icon = 0x7f0701e3;
  public static final int src_assets_empty = 0x7f0701e4;
  public static final int src_assets_empty_start_icon = 0x7f0701e5;
  public static final int src_assets_facebook_icon = 0x7f0701e6;
  public static final int src_assets_faq_msg = 0x7f0701e7;
  public static final int src_assets_fb = 0x7f0701e8;
  public static final int src_assets_fb_icon = 0x7f0701e9;
  public static final int src_assets_feedbackmessage = 0x7f0701ea;
  /**
   * src_assets_fh (0x7f0701eb) and the bare fh field (0x7f0700da) are separate constants with
   * different values. A reference must use the exact field name to get the right one.
   */
  public static final int src_assets_fh = 0x7f0701eb;
  public static final int src_assets_free_ship = 0x7f0701ec;
  public static final int src_assets_full_start_icon = 0x7f0701ed;
  public static final int src_assets_gesleben_icon = 0x7f0701ee;
  public static final int src_assets_gesleben_text_icon = 0x7f0701ef;
  public static final int src_assets_google = 0x7f0701f0;
  public static final int src_assets_half_star_rating = 0x7f0701f1;
  public static final int src_assets_half_start_icon = 0x7f0701f2;
  public static final int src_assets_header_home_icon = 0x7f0701f3;
  public static final int src_assets_header_love_icon = 0x7f0701f4;
  public static final int src_assets_header_recentview_icon = 0x7f0701f5;
  public static final int src_assets_header_search_icon = 0x7f0701f6;
  public static final int src_assets_header_share_icon = 0x7f0701f7;
  public static final int src_assets_home_coupon_bg2 = 0x7f0701f8;
  public static final int src_assets_home_coupon_btn = 0x7f0701f9;
  public static final int src_assets_home_coupon_card_bg = 0x7f0701fa;
  public static final int src_assets_home_empty = 0x7f0701fb;
  public static final int src_assets_home_search_icon = 0x7f0701fc;
  public static final int src_assets_home_viewmore = 0x7f0701fd;
  public static final int src_assets_i_right = 0x7f0701fe;
  public static final int src_assets_ic_24hours = 0x7f0701ff;
  public static final int src_assets_ic_disable_select = 0x7f070200;
  public static final int src_assets_ic_free = 0x7f070201;
  public static final int src_assets_ic_launcher = 0x7f070202;
  public static final int src_assets_ic_not_free = 0x7f070203;
  public static final int src_assets_ic_safe = 0x7f070204;
  public static final int src_assets_ic_sku_close = 0x7f070205;
  public static final int src_assets_ic_yellow_tips = 0x7f070206;
  public static final int src_assets_icon_home_one_dollar_close = 0x7f070207;
  public static final int src_assets_icon_package = 0x7f070208;
  public static final int src_assets_icon_right_black = 0x7f070209;
  public static final int src_assets_icon_search = 0x7f07020a;
  public static final int src_assets_icon_search_clear_input = 0x7f07020b;
  public static final int src_assets_icon_search_delete = 0x7f07020c;
  public static final int src_assets_icon_search_expand = 0x7f07020d;
  public static final int src_assets_icon_search_pull = 0x7f07020e;
  public static final int src_assets_icon_search_refresh = 0x7f07020f;
  public static final int src_assets_ins = 0x7f070210;
  public static final int src_assets_invitefriend_close = 0x7f070211;
  public static final int src_assets_login_facebook_icon = 0x7f070212;
  public static final int src_assets_login_google_icon = 0x7f070213;
  public static final int src_assets_love_active_icon = 0x7f070214;
  public static final int src_assets_love_icon = 0x7f070215;
  /**
   * The four lucky_deal_default sizes are in letter order (big, large, middle, small) at
   * 0x7f070216 to 0x7f070219, so value order does not follow any size order.
   */
  public static final int src_assets_lucky_deal_default_big = 0x7f070216;
  public static final int src_assets_lucky_deal_default_large = 0x7f070217;
  public static final int src_assets_lucky_deal_default_middle = 0x7f070218;
  public static final int src_assets_lucky_deal_default_small = 0x7f070219;
  /**
   * The fifteen src_assets_me_ fields fill 0x7f07021a to 0x7f070228. The four me_order fields in
   * the middle hold 0x7f070220 to 0x7f070223, in the order gift, pay, select, unselect.
   */
  public static final int src_assets_me_address_icon = 0x7f07021a;
  public static final int src_assets_me_arrow = 0x7f07021b;
  public static final int src_assets_me_coupon_icon = 0x7f07021c;
  public static final int src_assets_me_help_icon = 0x7f07021d;
  public static final int src_assets_me_love_icon = 0x7f07021e;
  public static final int src_assets_me_me_arrow_icon = 0x7f07021f;
  public static final int src_assets_me_order_gift = 0x7f070220;
  public static final int src_assets_me_order_pay = 0x7f070221;
  public static final int src_assets_me_order_select = 0x7f070222;
  public static final int src_assets_me_order_unselect = 0x7f070223;
  public static final int src_assets_me_processing_icon = 0x7f070224;
  public static final int src_assets_me_recent_icon = 0x7f070225;
  public static final int src_assets_me_reviews_icon = 0x7f070226;
  public static final int src_assets_me_shipped_icon = 0x7f070227;
  public static final int src_assets_me_unpaid_icon = 0x7f070228;
  public static final int src_assets_messenger_icon = 0x7f070229;
  public static final int src_assets_minus_icon = 0x7f07022a;
  public static final int src_assets_more = 0x7f07022b;
  public static final int src_assets_more_action = 0x7f07022c;
  public static final int src_assets_more_icon = 0x7f07022d;
  public static final int src_assets_mute = 0x7f07022e;
  public static final int src_assets_mystery_score = 0x7f07022f;
  public static final int src_assets_network_error = 0x7f070230;
  /**
   * The src_assets_order_ fields have the numeric suffixes 0, 2 and 4 to 12, placed in text order:
   * 0, 10, 11, 12, 2, 4 through 9. They hold 0x7f070231 to 0x7f07023b. So order_2 is 0x7f070235,
   * not order_0 plus two.
   */
  public static final int src_assets_order_0 = 0x7f070231;
  public static final int src_assets_order_10 = 0x7f070232;
  public static final int src_assets_order_11 = 0x7f070233;
  public static final int src_assets_order_12 = 0x7f070234;
  public static final int src_assets_order_2 = 0x7f070235;
  public static final int src_assets_order_4 = 0x7f070236;
  public static final int src_assets_order_5 = 0x7f070237;
  public static final int src_assets_order_6 = 0x7f070238;
  public static final int src_assets_order_7 = 0x7f070239;
  public static final int src_assets_order_8 = 0x7f07023a;
  public static final int src_assets_order_9 = 0x7f07023b;
  public static final int src_assets_order_status_more = 0x7f07023c;
  public static final int src_assets_orders_more_action_dialog_bg = 0x7f07023d;
  public static final int src_assets_password = 0x7f07023e;
  public static final int src_assets_pay_tip_new_bg = 0x7f07023f;
  public static final int src_assets_ph = 0x7f070240;
  public static final int src_assets_play_btn = 0x7f070241;
  public static final int src_assets_plus = 0x7f070242;
  public static final int src_assets_pro_pro_price_tag = 0x7f070243;
  public static final int src_assets_pro_pro_tag = 0x7f070244;
  public static final int src_assets_pro_wheel_btn1 = 0x7f070245;
  public static final int src_assets_pro_wheel_btn2 = 0x7f070246;
  public static final int src_assets_product_back = 0x7f070247;
  public static final int src_assets_product_bag = 0x7f070248;
  public static final int src_assets_product_card_bag = 0x7f070249;
  public static final int src_assets_product_more = 0x7f07024a;
  public static final int src_assets_productlist_active = 0x7f07024b;
  public static final int src_assets_productlist_arrowup = 0x7f07024c;
  public static final int src_assets_productlist_horizontal = 0x7f07024d;
  public static final int src_assets_productlist_shopcar = 0x7f07024e;
  public static final int src_assets_productlist_vertical = 0x7f07024f;
  public static final int src_assets_search_icon = 0x7f070250;
  public static final int src_assets_search_icon_right_arrow = 0x7f070251;
  public static final int src_assets_select = 0x7f070252;
  public static final int src_assets_select_address_icon = 0x7f070253;
  public static final int src_assets_setting_icon = 0x7f070254;
  public static final int src_assets_share_icon = 0x7f070255;
  public static final int src_assets_shop_checked_icon = 0x7f070256;
  public static final int src_assets_shop_empty_icon = 0x7f070257;
  public static final int src_assets_snapchat = 0x7f070258;
  public static final int src_assets_sold = 0x7f070259;
  public static final int src_assets_soldout = 0x7f07025a;
  public static final int src_assets_speak_icon = 0x7f07025b;
  /**
   * The active and normal star fields are adjacent, 0x7f07025c and 0x7f07025d. "active" sorts
   * before "normal", so this order is fixed by the names.
   */
  public static final int src_assets_star_active_new = 0x7f07025c;
  public static final int src_assets_star_normal_new = 0x7f07025d;
  public static final int src_assets_systrm_icon = 0x7f07025e;
  public static final int src_assets_thiny_black_icon = 0x7f07025f;
  public static final int src_assets_top_icon = 0x7f070260;
  public static final int src_assets_twiter_icon = 0x7f070261;
  public static final int src_assets_unselect = 0x7f070262;
  public static final int src_assets_viewall = 0x7f070263;
  public static final int src_assets_whatsapp_icon = 0x7f070264;
  public static final int src_assets_yt = 0x7f070265;
  public static final int test_custom_background = 0x7f070266;
  /**
   * The three timelline_dot fields sort bottom, first, normal, at 0x7f070267 to 0x7f070269.
   */
  public static final int timelline_dot_bottom = 0x7f070267;
  public static final int timelline_dot_first = 0x7f070268;
  public static final int timelline_dot_normal = 0x7f070269;
  public static final int title_bar_back = 0x7f07026a;
  public static final int tooltip_frame_dark = 0x7f07026b;
  public static final int tooltip_frame_light = 0x7f07026c;
  /**
   * Fields starting with tw__ (two underscores) make a run of 105, from 0x7f07026d to 0x7f0702d5
   * (0x2d5 − 0x26d + 1 = 105).
   */
  public static final int tw__action_heart_off_default = 0x7f07026d;
  public static final int tw__action_heart_on_default = 0x7f07026e;
  public static final int tw__bg_media_badge = 0x7f07026f;
  public static final int tw__btn_composer_tweet = 0x7f070270;
  public static final int tw__call_to_action = 0x7f070271;
  public static final int tw__composer_close = 0x7f070272;
  public static final int tw__composer_logo_blue = 0x7f070273;
  public static final int tw__composer_logo_white = 0x7f070274;
  public static final int tw__gif_badge = 0x7f070275;
  /**
   * Unlike emoji_kf_ and loading_, these sixty frame names use five-digit zero-padded numbers, so
   * text order equals numeric order. Frame k (0 to 59) is 0x7f070276 + k: frame 0 is 0x7f070276
   * and frame 59 is 0x7f070276 + 0x3b = 0x7f0702b1.
   */
  public static final int tw__heart_animation_detail_60fps_00000 = 0x7f070276;
  public static final int tw__heart_animation_detail_60fps_00001 = 0x7f070277;
  public static final int tw__heart_animation_detail_60fps_00002 = 0x7f070278;
  public static final int tw__heart_animation_detail_60fps_00003 = 0x7f070279;
  public static final int tw__heart_animation_detail_60fps_00004 = 0x7f07027a;
  public static final int tw__heart_animation_detail_60fps_00005 = 0x7f07027b;
  public static final int tw__heart_animation_detail_60fps_00006 = 0x7f07027c;
  public static final int tw__heart_animation_detail_60fps_00007 = 0x7f07027d;
  public static final int tw__heart_animation_detail_60fps_00008 = 0x7f07027e;
  public static final int tw__heart_animation_detail_60fps_00009 = 0x7f07027f;
  public static final int tw__heart_animation_detail_60fps_00010 = 0x7f070280;
  public static final int tw__heart_animation_detail_60fps_00011 = 0x7f070281;
  public static final int tw__heart_animation_detail_60fps_00012 = 0x7f070282;
  public static final int tw__heart_animation_detail_60fps_00013 = 0x7f070283;
  public static final int tw__heart_animation_detail_60fps_00014 = 0x7f070284;
  public static final int tw__heart_animation_detail_60fps_00015 = 0x7f070285;
  public static final int tw__heart_animation_detail_60fps_00016 = 0x7f070286;
  public static final int tw__heart_animation_detail_60fps_00017 = 0x7f070287;
  public static final int tw__heart_animation_detail_60fps_00018 = 0x7f070288;
  public static final int tw__heart_animation_detail_60fps_00019 = 0x7f070289;
  public static final int tw__heart_animation_detail_60fps_00020 = 0x7f07028a;
  public static final int tw__heart_animation_detail_60fps_00021 = 0x7f07028b;
  public static final int tw__heart_animation_detail_60fps_00022 = 0x7f07028c;
  public static final int tw__heart_animation_detail_60fps_00023 = 0x7f07028d;
  public static final int tw__heart_animation_detail_60fps_00024 = 0x7f07028e;
  public static final int tw__heart_animation_detail_60fps_00025 = 0x7f07028f;
  public static final int tw__heart_animation_detail_60fps_00026 = 0x7f070290;
  public static final int tw__heart_animation_detail_60fps_00027 = 0x7f070291;
  public static final int tw__heart_animation_detail_60fps_00028 = 0x7f070292;
  public static final int tw__heart_animation_detail_60fps_00029 = 0x7f070293;
  public static final int tw__heart_animation_detail_60fps_00030 = 0x7f070294;
  public static final int tw__heart_animation_detail_60fps_00031 = 0x7f070295;
  public static final int tw__heart_animation_detail_60fps_00032 = 0x7f070296;
  public static final int tw__heart_animation_detail_60fps_00033 = 0x7f070297;
  public static final int tw__heart_animation_detail_60fps_00034 = 0x7f070298;
  public static final int tw__heart_animation_detail_60fps_00035 = 0x7f070299;
  public static final int tw__heart_animation_detail_60fps_00036 = 0x7f07029a;
  public static final int tw__heart_animation_detail_60fps_00037 = 0x7f07029b;
  public static final int tw__heart_animation_detail_60fps_00038 = 0x7f07029c;
  public static final int tw__heart_animation_detail_60fps_00039 = 0x7f07029d;
  public static final int tw__heart_animation_detail_60fps_00040 = 0x7f07029e;
  public static final int tw__heart_animation_detail_60fps_00041 = 0x7f07029f;
  public static final int tw__heart_animation_detail_60fps_00042 = 0x7f0702a0;
  public static final int tw__heart_animation_detail_60fps_00043 = 0x7f0702a1;
  public static final int tw__heart_animation_detail_60fps_00044 = 0x7f0702a2;
  public static final int tw__heart_animation_detail_60fps_00045 = 0x7f0702a3;
  public static final int tw__heart_animation_detail_60fps_00046 = 0x7f0702a4;
  public static final int tw__heart_animation_detail_60fps_00047 = 0x7f0702a5;
  public static final int tw__heart_animation_detail_60fps_00048 = 0x7f0702a6;
  public static final int tw__heart_animation_detail_60fps_00049 = 0x7f0702a7;
  public static final int tw__heart_animation_detail_60fps_00050 = 0x7f0702a8;
  public static final int tw__heart_animation_detail_60fps_00051 = 0x7f0702a9;
  public static final int tw__heart_animation_detail_60fps_00052 = 0x7f0702aa;
  public static final int tw__heart_animation_detail_60fps_00053 = 0x7f0702ab;
  public static final int tw__heart_animation_detail_60fps_00054 = 0x7f0702ac;
  public static final int tw__heart_animation_detail_60fps_00055 = 0x7f0702ad;
  public static final int tw__heart_animation_detail_60fps_00056 = 0x7f0702ae;
  public static final int tw__heart_animation_detail_60fps_00057 = 0x7f0702af;
  public static final int tw__heart_animation_detail_60fps_00058 = 0x7f0702b0;
  /**
   * Last animation frame at 0x7f0702b1, exactly 59 above the first frame.
   */
  public static final int tw__heart_animation_detail_60fps_00059 = 0x7f0702b1;
  public static final int tw__ic_gif_badge = 0x7f0702b2;
  public static final int tw__ic_inline_share = 0x7f0702b3;
  public static final int tw__ic_logo_blue = 0x7f0702b4;
  public static final int tw__ic_logo_default = 0x7f0702b5;
  public static final int tw__ic_logo_white = 0x7f0702b6;
  public static final int tw__ic_play_default = 0x7f0702b7;
  public static final int tw__ic_play_pressed = 0x7f0702b8;
  public static final int tw__ic_retweet_dark = 0x7f0702b9;
  public static final int tw__ic_retweet_light = 0x7f0702ba;
  public static final int tw__ic_seekbar_bg = 0x7f0702bb;
  public static final int tw__ic_seekbar_progress_bg = 0x7f0702bc;
  public static final int tw__ic_seekbar_secondary_bg = 0x7f0702bd;
  public static final int tw__ic_tweet_photo_error_dark = 0x7f0702be;
  public static final int tw__ic_tweet_photo_error_light = 0x7f0702bf;
  public static final int tw__ic_tweet_verified = 0x7f0702c0;
  /**
   * Each video control has a plain field followed by a _pressed field at plus one: pause
   * 0x7f0702c1 and 0x7f0702c2, play 0x7f0702c3 and 0x7f0702c4, replay 0x7f0702c5 and 0x7f0702c6.
   */
  public static final int tw__ic_video_pause = 0x7f0702c1;
  public static final int tw__ic_video_pause_pressed = 0x7f0702c2;
  public static final int tw__ic_video_play = 0x7f0702c3;
  public static final int tw__ic_video_play_pressed = 0x7f0702c4;
  public static final int tw__ic_video_replay = 0x7f0702c5;
  public static final int tw__ic_video_replay_pressed = 0x7f0702c6;
  public static final int tw__ic_vine_badge = 0x7f0702c7;
  public static final int tw__like_action = 0x7f0702c8;
  public static final int tw__login_btn = 0x7f0702c9;
  public static final int tw__login_btn_default = 0x7f0702ca;
  public static final int tw__login_btn_disabled = 0x7f0702cb;
  public static final int tw__login_btn_pressed = 0x7f0702cc;
  public static final int tw__player_overlay = 0x7f0702cd;
  public static final int tw__quote_tweet_border = 0x7f0702ce;
  public static final int tw__seekbar_thumb = 0x7f0702cf;
  public static final int tw__share_action = 0x7f0702d0;
  /**
   * These three _btn fields, at 0x7f0702d1 to 0x7f0702d3, are distinct from the ic_video fields
   * above. Swapping one name for its look-alike yields a different constant.
   */
  public static final int tw__video_pause_btn = 0x7f0702d1;
  public static final int tw__video_play_btn = 0x7f0702d2;
  public static final int tw__video_replay_btn = 0x7f0702d3;
  public static final int tw__video_seekbar = 0x7f0702d4;
  public static final int tw__vine_badge = 0x7f0702d5;
  /**
   * The two white_shape_radius fields are adjacent, 0x7f0702d6 and 0x7f0702d7. The name without a
   * digit sorts first.
   */
  public static final int white_shape_radius = 0x7f0702d6;
  public static final int white_shape_radius2 = 0x7f0702d7;
  /**
   * The nineteen ykf_ fields end the run, from 0x7f0702d8 to 0x7f0702ea. Within them, the eight
   * icon_file fields hold 0x7f0702de to 0x7f0702e5, ordered by suffix letters (default, jpg,
   * music, pdf, ppt, video, word, xls).
   */
  public static final int ykf_bg_flow_btn = 0x7f0702d8;
  public static final int ykf_bg_flowcount = 0x7f0702d9;
  public static final int ykf_bg_offline_tittle = 0x7f0702da;
  public static final int ykf_ic_choose_flow = 0x7f0702db;
  public static final int ykf_ic_hold_speak = 0x7f0702dc;
  public static final int ykf_ic_playvideo = 0x7f0702dd;
  public static final int ykf_icon_file_default = 0x7f0702de;
  public static final int ykf_icon_file_jpg = 0x7f0702df;
  public static final int ykf_icon_file_music = 0x7f0702e0;
  public static final int ykf_icon_file_pdf = 0x7f0702e1;
  public static final int ykf_icon_file_ppt = 0x7f0702e2;
  public static final int ykf_icon_file_video = 0x7f0702e3;
  public static final int ykf_icon_file_word = 0x7f0702e4;
  public static final int ykf_icon_file_xls = 0x7f0702e5;
  public static final int ykf_main_btn_bg = 0x7f0702e6;
  /**
   * The select and selected fields differ by one trailing letter and hold adjacent values,
   * 0x7f0702e7 and 0x7f0702e8.
   */
  public static final int ykf_radio_select_bg = 0x7f0702e7;
  public static final int ykf_radio_selected_bg = 0x7f0702e8;
  public static final int ykf_receive_msg_bg = 0x7f0702e9;
  /**
   * Last and highest value. For every field v here, v >>> 16 is 0x7f07 and v & 0xffff lies between
   * 0x0006 and 0x02ea. That makes 0x2ea − 0x6 + 1 = 741 values, one per field, with no gaps and no
   * repeats. In decimal this one is 2131165930.
   */
  public static final int ykf_send_msg_bg = 0x7f0702ea;

  /**
   * The private constructor keeps any other class from creating an instance. Since the class is
   * also final and all its data is static, callers only ever read the constants through the class
   * name.
   */
  private R$drawable() {}
}
