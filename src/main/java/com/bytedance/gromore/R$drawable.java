/*
 * Gives each drawable name a fixed int handle that code can pass wherever an Android drawable
 * resource ID is expected. There are no methods, no changing state and no call order to follow,
 * because every member is a compile-time constant. The values rise strictly as the names go in
 * alphabetical order, so each name has its own number and none repeat. The constants are inlined
 * into any class compiled against them, so a changed value here reaches a caller only when that
 * caller is recompiled.
 */
package com.bytedance.gromore;

/**
 * Only static fields are declared and there are no instance members, so callers read values as
 * R$drawable.name and never need an object. The final modifier only stops subclassing.
 */
public final class R$drawable {
    /**
     * Each value is a constant expression, so it can stand as a case label in a switch. Because
     * the values rise strictly, two labels taken from this class can never collide as duplicates.
     * This first value is 2131165224, and the next field is 2131165225, one higher.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165224;
    public static final int abc_action_bar_item_background_material = 2131165225;
    public static final int abc_btn_borderless_material = 2131165226;
    public static final int abc_btn_check_material = 2131165227;
    /**
     * The numbering is not contiguous. abc_btn_check_material is 2131165227 and this field is
     * 2131165229, so 2131165228 belongs to none of these names. One ID cannot be reached from
     * another by adding an offset; each has to be read by its name.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165229;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165230;
    public static final int abc_btn_colored_material = 2131165231;
    public static final int abc_btn_default_mtrl_shape = 2131165232;
    public static final int abc_btn_radio_material = 2131165233;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165235;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165236;
    /**
     * The digits in these names don't track the values. The suffixes 00001 and 00012 differ by 11,
     * but the values 2131165237 and 2131165238 differ by 1, so the name can't be used to compute
     * the ID.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165237;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165238;
    public static final int abc_cab_background_internal_bg = 2131165239;
    public static final int abc_cab_background_top_material = 2131165240;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165241;
    public static final int abc_control_background_material = 2131165242;
    public static final int abc_dialog_material_background = 2131165243;
    public static final int abc_edit_text_material = 2131165244;
    public static final int abc_ic_ab_back_material = 2131165245;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165246;
    public static final int abc_ic_clear_material = 2131165247;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165248;
    public static final int abc_ic_go_search_api_material = 2131165249;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165250;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165251;
    public static final int abc_ic_menu_overflow_material = 2131165252;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165253;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165254;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165255;
    public static final int abc_ic_search_api_material = 2131165256;
    public static final int abc_ic_voice_search_api_material = 2131165257;
    public static final int abc_item_background_holo_dark = 2131165258;
    public static final int abc_item_background_holo_light = 2131165259;
    public static final int abc_list_divider_material = 2131165260;
    public static final int abc_list_divider_mtrl_alpha = 2131165261;
    public static final int abc_list_focused_holo = 2131165262;
    public static final int abc_list_longpressed_holo = 2131165263;
    public static final int abc_list_pressed_holo_dark = 2131165264;
    public static final int abc_list_pressed_holo_light = 2131165265;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165266;
    public static final int abc_list_selector_background_transition_holo_light = 2131165267;
    public static final int abc_list_selector_disabled_holo_dark = 2131165268;
    public static final int abc_list_selector_disabled_holo_light = 2131165269;
    public static final int abc_list_selector_holo_dark = 2131165270;
    public static final int abc_list_selector_holo_light = 2131165271;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165272;
    public static final int abc_popup_background_mtrl_mult = 2131165273;
    public static final int abc_ratingbar_indicator_material = 2131165274;
    public static final int abc_ratingbar_material = 2131165275;
    public static final int abc_ratingbar_small_material = 2131165276;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165277;
    /**
     * The same holds here: the suffixes _000 and _005 map to 2131165278 and 2131165279, which are
     * adjacent, not five apart.
     */
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165278;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165279;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165280;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165281;
    public static final int abc_seekbar_thumb_material = 2131165282;
    public static final int abc_seekbar_tick_mark_material = 2131165283;
    public static final int abc_seekbar_track_material = 2131165284;
    public static final int abc_spinner_mtrl_am_alpha = 2131165285;
    public static final int abc_spinner_textfield_background_material = 2131165286;
    /**
     * abc_spinner_textfield_background_material is 2131165286 and this field is 2131165289, so two
     * numbers are skipped. A loop over every int from the first value to the last would land on
     * numbers with no field.
     */
    public static final int abc_switch_thumb_material = 2131165289;
    public static final int abc_switch_track_mtrl_alpha = 2131165290;
    public static final int abc_tab_indicator_material = 2131165291;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165292;
    public static final int abc_text_cursor_material = 2131165293;
    /**
     * abc_text_cursor_material is 2131165293 and this field is 2131165297, a gap of four, so
     * neighbouring names don't imply neighbouring values.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131165297;
    public static final int abc_textfield_default_mtrl_alpha = 2131165298;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165299;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165300;
    public static final int abc_textfield_search_material = 2131165301;
    /**
     * abc_vector_test, at 2131165302, is the highest of the abc_ names. The next field,
     * bg_round_blue, jumps to 2131165409, which is 107 higher. All abc_ values therefore lie from
     * 2131165224 to 2131165302 inclusive, though some numbers inside that span have no name.
     */
    public static final int abc_vector_test = 2131165302;
    public static final int bg_round_blue = 2131165409;
    public static final int bg_round_white = 2131165413;
    /**
     * bg_round_white is 2131165413 and ic_launcher_background is 2131165475, 62 apart. The size of
     * a gap carries no meaning that code here relies on.
     */
    public static final int ic_launcher_background = 2131165475;
    /**
     * live_loading_anim and live_loading_background are consecutive at 2131165760 and 2131165761.
     * tt_live_loading, further down, has its own value 2131165930, so similar names never share an
     * ID.
     */
    public static final int live_loading_anim = 2131165760;
    public static final int live_loading_background = 2131165761;
    /**
     * The notification_ fields run from 2131165826 to 2131165838. 2131165834 has no name, falling
     * between notification_icon_background (2131165833) and notification_template_icon_bg
     * (2131165835).
     */
    public static final int notification_action_background = 2131165826;
    public static final int notification_bg = 2131165827;
    public static final int notification_bg_low = 2131165828;
    public static final int notification_bg_low_normal = 2131165829;
    public static final int notification_bg_low_pressed = 2131165830;
    public static final int notification_bg_normal = 2131165831;
    public static final int notification_bg_normal_pressed = 2131165832;
    public static final int notification_icon_background = 2131165833;
    public static final int notification_template_icon_bg = 2131165835;
    public static final int notification_template_icon_low_bg = 2131165836;
    public static final int notification_tile_bg = 2131165837;
    public static final int notify_panel_notification_icon_bg = 2131165838;
    /**
     * The dark and light forms are separate constants one apart, 2131165868 and 2131165869. No
     * field maps one to the other, so code choosing between them must name both.
     */
    public static final int tooltip_frame_dark = 2131165868;
    public static final int tooltip_frame_light = 2131165869;
    /**
     * The tt_ fields start here at 2131165870 and run without a break up to tt_back_video at
     * 2131165898.
     */
    public static final int tt_ad_download_progress_bar_horizontal = 2131165870;
    public static final int tt_ad_logo = 2131165871;
    public static final int tt_ad_logo_backup = 2131165872;
    public static final int tt_ad_logo_new = 2131165873;
    public static final int tt_ad_logo_small = 2131165874;
    public static final int tt_ad_skip_btn_bg = 2131165875;
    public static final int tt_adapter_baidu_logo = 2131165876;
    public static final int tt_adapter_gdt_logo = 2131165877;
    public static final int tt_adapter_ks_logo = 2131165878;
    public static final int tt_adl_action_bg = 2131165879;
    public static final int tt_adl_action_new_bg = 2131165880;
    public static final int tt_adl_download_progress_bar_horizontal = 2131165881;
    public static final int tt_adl_download_progress_bar_horizontal_new = 2131165882;
    public static final int tt_adl_install_action_bg = 2131165883;
    public static final int tt_app_detail_back_btn = 2131165884;
    public static final int tt_app_detail_black = 2131165885;
    public static final int tt_app_detail_info = 2131165886;
    public static final int tt_appdownloader_action_bg = 2131165887;
    public static final int tt_appdownloader_action_new_bg = 2131165888;
    public static final int tt_appdownloader_ad_detail_download_progress = 2131165889;
    public static final int tt_appdownloader_detail_download_success_bg = 2131165890;
    public static final int tt_appdownloader_download_progress_bar_horizontal = 2131165891;
    public static final int tt_appdownloader_download_progress_bar_horizontal_new = 2131165892;
    public static final int tt_appdownloader_download_progress_bar_horizontal_night = 2131165893;
    /**
     * These four arrow constants are consecutive, 2131165894 through 2131165897, in name order
     * (down, left, right, up), not in any order of direction. Each value is written out as a
     * literal, so adding or removing one field shifts no other value.
     */
    public static final int tt_arrow_down = 2131165894;
    public static final int tt_arrow_left = 2131165895;
    public static final int tt_arrow_right = 2131165896;
    public static final int tt_arrow_up = 2131165897;
    public static final int tt_back_video = 2131165898;
    /**
     * tt_back_video is 2131165898 and tt_blue_hand is 2131165900, so 2131165899 is skipped.
     */
    public static final int tt_blue_hand = 2131165900;
    public static final int tt_browser_progress_style = 2131165901;
    public static final int tt_close_btn = 2131165902;
    public static final int tt_close_move_details_normal = 2131165903;
    public static final int tt_copy_privacy_url_btn = 2131165904;
    public static final int tt_coupon_bg = 2131165905;
    /**
     * The four dislike icons, 2131165906 to 2131165909, are independent constants. The _night and
     * _inter_night forms are not computed from the base name.
     */
    public static final int tt_dislike_icon = 2131165906;
    public static final int tt_dislike_icon2 = 2131165907;
    public static final int tt_dislike_icon_inter_night = 2131165908;
    public static final int tt_dislike_icon_night = 2131165909;
    public static final int tt_download_btn_bg = 2131165910;
    public static final int tt_download_dialog_btn_bg = 2131165911;
    public static final int tt_ecomm_page_backup_img = 2131165912;
    public static final int tt_ecomm_page_btn_bg = 2131165913;
    public static final int tt_ecomm_page_line = 2131165914;
    public static final int tt_enlarge_video = 2131165915;
    public static final int tt_forward_video = 2131165916;
    /**
     * tt_forward_video is 2131165916 and this field is 2131165918, so 2131165917 has no name here.
     */
    public static final int tt_ic_back_light = 2131165918;
    public static final int tt_ic_top_again_bg = 2131165919;
    public static final int tt_ic_top_arrow_right = 2131165920;
    public static final int tt_icon_live_video = 2131165921;
    public static final int tt_im_fs_handle = 2131165922;
    public static final int tt_im_fs_tip = 2131165923;
    /**
     * tt_im_fs_tip is 2131165923 and this field is 2131165925, skipping 2131165924. From here the
     * tt_ values run on without a gap to tt_wriggle_union_white.
     */
    public static final int tt_live_ad_loading_btn_status = 2131165925;
    public static final int tt_live_ad_status_icon = 2131165926;
    public static final int tt_live_avatar_bg = 2131165927;
    public static final int tt_live_feed_status_icon = 2131165928;
    public static final int tt_live_icon_red = 2131165929;
    public static final int tt_live_loading = 2131165930;
    public static final int tt_live_video_loading_progress = 2131165931;
    public static final int tt_lu_backup_img = 2131165932;
    public static final int tt_mute = 2131165933;
    public static final int tt_new_pause_video = 2131165934;
    public static final int tt_new_play_video = 2131165935;
    public static final int tt_normalscreen_loading = 2131165936;
    public static final int tt_open_app_detail_download_btn_bg = 2131165937;
    public static final int tt_open_app_detail_list_item = 2131165938;
    public static final int tt_play_movebar_textpage = 2131165939;
    public static final int tt_playable_btn_bk = 2131165940;
    public static final int tt_playable_game_icon = 2131165941;
    /**
     * These two star2 IDs (2131165942, 2131165943) are separate from tt_star_empty_bg and
     * tt_star_full_bg (2131165998, 2131165999) below. Swapping one pair for the other changes
     * which drawable is requested.
     */
    public static final int tt_ratingbar_empty_star2 = 2131165942;
    public static final int tt_ratingbar_full_star2 = 2131165943;
    public static final int tt_refreshing_video_textpage = 2131165944;
    public static final int tt_refreshing_video_textpage_normal = 2131165945;
    public static final int tt_refreshing_video_textpage_pressed = 2131165946;
    public static final int tt_retain_gift = 2131165947;
    /**
     * The fourteen tt_reward_ names occupy the consecutive values 2131165948 to 2131165961,
     * directly after tt_retain_gift at 2131165947.
     */
    public static final int tt_reward_again_gift = 2131165948;
    public static final int tt_reward_auth_gold_icon = 2131165949;
    public static final int tt_reward_box_time_bg = 2131165950;
    public static final int tt_reward_browse_multi_icon = 2131165951;
    public static final int tt_reward_chest_box = 2131165952;
    public static final int tt_reward_chest_btn_bg = 2131165953;
    public static final int tt_reward_chest_gift2 = 2131165954;
    public static final int tt_reward_chest_gift_open2 = 2131165955;
    public static final int tt_reward_chest_tip = 2131165956;
    public static final int tt_reward_coin = 2131165957;
    public static final int tt_reward_dislike_icon = 2131165958;
    public static final int tt_reward_full_feedback = 2131165959;
    /**
     * Muted and unmuted states are always separate IDs: here 2131165960 and 2131165961. The same
     * split holds for tt_mute/tt_unmute, tt_splash_mute/tt_splash_unmute and
     * tt_ugen_muted/tt_ugen_unmuted.
     */
    public static final int tt_reward_full_mute = 2131165960;
    public static final int tt_reward_full_unmute = 2131165961;
    public static final int tt_right_arrow = 2131165962;
    public static final int tt_saas_close = 2131165963;
    public static final int tt_shadow_fullscreen_top = 2131165964;
    public static final int tt_shop_page_red_bag = 2131165965;
    public static final int tt_shop_page_return = 2131165966;
    public static final int tt_shrink_fullscreen = 2131165967;
    public static final int tt_shrink_video = 2131165968;
    public static final int tt_skip_btn = 2131165969;
    /**
     * The tt_splash_ names form 27 consecutive values, from 2131165970 here to tt_splash_unmute at
     * 2131165996.
     */
    public static final int tt_splash_ad_backup_bg = 2131165970;
    public static final int tt_splash_ad_backup_btn_bg = 2131165971;
    public static final int tt_splash_arrow = 2131165972;
    public static final int tt_splash_card_btn_bg = 2131165973;
    public static final int tt_splash_card_close = 2131165974;
    public static final int tt_splash_card_feedback_bg = 2131165975;
    public static final int tt_splash_card_shake = 2131165976;
    public static final int tt_splash_click_bar_go = 2131165977;
    /**
     * tt_splash_hand, tt_splash_hand2 and tt_splash_hand3 are 2131165978, 2131165979 and
     * 2131165980. The trailing digit is part of the name only.
     */
    public static final int tt_splash_hand = 2131165978;
    public static final int tt_splash_hand2 = 2131165979;
    public static final int tt_splash_hand3 = 2131165980;
    public static final int tt_splash_mute = 2131165981;
    public static final int tt_splash_rock = 2131165982;
    public static final int tt_splash_shake_hand = 2131165983;
    public static final int tt_splash_slide_right_bg = 2131165984;
    public static final int tt_splash_slide_right_circle = 2131165985;
    /**
     * tt_splash_slide_up_10 sorts before tt_splash_slide_up_arrow because digits come before
     * letters in character order. That is why it holds the lower value, 2131165986.
     */
    public static final int tt_splash_slide_up_10 = 2131165986;
    public static final int tt_splash_slide_up_arrow = 2131165987;
    public static final int tt_splash_slide_up_bg = 2131165988;
    public static final int tt_splash_slide_up_circle = 2131165989;
    public static final int tt_splash_slide_up_finger = 2131165990;
    public static final int tt_splash_twist = 2131165991;
    public static final int tt_splash_unlock_btn_bg = 2131165992;
    public static final int tt_splash_unlock_icon_empty = 2131165993;
    public static final int tt_splash_unlock_image_arrow = 2131165994;
    public static final int tt_splash_unlock_image_go = 2131165995;
    public static final int tt_splash_unmute = 2131165996;
    public static final int tt_star = 2131165997;
    public static final int tt_star_empty_bg = 2131165998;
    public static final int tt_star_full_bg = 2131165999;
    public static final int tt_star_thick = 2131166000;
    public static final int tt_stop_movebar_textpage = 2131166001;
    public static final int tt_suggestion_logo = 2131166002;
    public static final int tt_tooltip_people = 2131166003;
    /**
     * The six tt_ugen_ names take the consecutive values 2131166004 to 2131166009.
     */
    public static final int tt_ugen_back = 2131166004;
    public static final int tt_ugen_close = 2131166005;
    public static final int tt_ugen_logo = 2131166006;
    public static final int tt_ugen_muted = 2131166007;
    public static final int tt_ugen_rating_star = 2131166008;
    public static final int tt_ugen_unmuted = 2131166009;
    public static final int tt_unmute = 2131166010;
    public static final int tt_user = 2131166011;
    public static final int tt_video_close_drawable = 2131166012;
    public static final int tt_video_loading_progress_bar = 2131166013;
    public static final int tt_white_hand = 2131166014;
    public static final int tt_white_righterbackicon_titlebar = 2131166015;
    public static final int tt_white_slide_up = 2131166016;
    /**
     * tt_wriggle_union_white, at 2131166018, is the largest tt_ value. The ttdownloader_ names
     * sort after every tt_ name because '_' comes before 'd' in character order, so they continue
     * at 2131166019.
     */
    public static final int tt_wriggle_union = 2131166017;
    public static final int tt_wriggle_union_white = 2131166018;
    /**
     * The eleven ttdownloader_ fields run from 2131166019 to 2131166029 with no gap.
     */
    public static final int ttdownloader_bg_appinfo_btn = 2131166019;
    public static final int ttdownloader_bg_appinfo_dialog = 2131166020;
    public static final int ttdownloader_bg_button_blue_corner = 2131166021;
    public static final int ttdownloader_bg_kllk_btn1 = 2131166022;
    public static final int ttdownloader_bg_kllk_btn2 = 2131166023;
    public static final int ttdownloader_bg_transparent = 2131166024;
    public static final int ttdownloader_bg_white_corner = 2131166025;
    public static final int ttdownloader_dash_line = 2131166026;
    public static final int ttdownloader_icon_back_arrow = 2131166027;
    public static final int ttdownloader_icon_download = 2131166028;
    /**
     * 2131166029 is the largest value in the class. A field whose name sorts after this one would
     * need a larger value to keep the rising order that holds throughout.
     */
    public static final int ttdownloader_icon_yes = 2131166029;
}
