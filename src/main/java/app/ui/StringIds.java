/*
 * Declares a flat table of named int constants in one final class, pairing each name with an int
 * value; the values climb in declaration order from 2131820544 to 2131821766, so no two fields
 * share a value. Most fields are initialised in place with a literal, which makes them
 * compile-time constants that javac copies into every class reading them, so a changed value
 * reaches already compiled callers only when they are rebuilt. A smaller set is declared blank and
 * assigned in the static block at the end; those are read from this class at run time, and the
 * first such read from outside triggers class initialisation. The class has no methods and holds
 * nothing but these finals, so callers need no particular order of use.
 */
package app.ui;

/**
 * Final, so it cannot be extended. With no constructor written, Java supplies a public no-argument
 * one, but every member is static, so fields are read through the class name, as StringIds.cancel,
 * and an instance would carry nothing.
 */
public final class StringIds {

  /**
   * Home is a different field from home further down (2131821141, 597 higher) because Java names
   * are case-sensitive. Writing the wrong case still compiles and silently yields the other value.
   * This field also holds the smallest value in the table.
   */
  public static final int Home = 2131820544;
  /**
   * The abc_ fields run without a break from 2131820545 here to 2131820571 at
   * abc_toolbar_collapse_description, one apart throughout, so no other field's value falls inside
   * that span.
   */
  public static final int abc_action_bar_home_description
      = 2131820545;
  public static final int abc_action_bar_up_description =
      2131820546;
  public static final int abc_action_menu_overflow_description
      = 2131820547;
  public static final int abc_action_mode_done = 2131820548;
  public static final int abc_activity_chooser_view_see_all
      = 2131820549;
  public static final int abc_activitychooserview_choose_application
      = 2131820550;
  public static final int abc_capital_off = 2131820551;
  public static final int abc_capital_on = 2131820552;
  public static final int abc_menu_alt_shortcut_label
      = 2131820553;
  public static final int abc_menu_ctrl_shortcut_label
      = 2131820554;
  public static final int abc_menu_delete_shortcut_label
      = 2131820555;
  public static final int abc_menu_enter_shortcut_label
      = 2131820556;
  public static final int abc_menu_function_shortcut_label
      = 2131820557;
  public static final int abc_menu_meta_shortcut_label
      = 2131820558;
  public static final int abc_menu_shift_shortcut_label
      = 2131820559;
  public static final int abc_menu_space_shortcut_label
      = 2131820560;
  public static final int abc_menu_sym_shortcut_label
      = 2131820561;
  public static final int abc_prepend_shortcut_label
      = 2131820562;
  public static final int abc_search_hint = 2131820563;
  public static final int abc_searchview_description_clear
      = 2131820564;
  public static final int abc_searchview_description_query
      = 2131820565;
  public static final int abc_searchview_description_search
      = 2131820566;
  public static final int abc_searchview_description_submit
      = 2131820567;
  public static final int abc_searchview_description_voice
      = 2131820568;
  public static final int abc_shareactionprovider_share_with
      = 2131820569;
  public static final int abc_shareactionprovider_share_with_application
      = 2131820570;
  public static final int abc_toolbar_collapse_description
      = 2131820571;
  /**
   * Plain names resume right after the abc_ run at 2131820572, exactly one above
   * abc_toolbar_collapse_description, so the numbering carries straight on across the change of
   * prefix.
   */
  public static final int about = 2131820572;
  public static final int about_tortefen = 2131820573;
  public static final int accessory = 2131820574;
  public static final int account = 2131820575;
  public static final int account_connect = 2131820576;
  public static final int activities = 2131820577;
  public static final int add = 2131820578;
  public static final int add_a_desc = 2131820579;
  public static final int add_brand = 2131820580;
  public static final int add_description_for_collection
      = 2131820581;
  public static final int add_detail = 2131820582;
  public static final int add_goods_review = 2131820583;
  public static final int add_item_category = 2131820584;
  public static final int add_items = 2131820585;
  public static final int add_more_item = 2131820586;
  public static final int add_photo = 2131820587;
  public static final int add_to_cart = 2131820588;
  public static final int add_yours = 2131820589;
  public static final int advanced_settings = 2131820590;
  /**
   * The ten agreement_ fields occupy 2131820591 through 2131820600 in an unbroken run, ending with
   * agreement_title before albums continues at 2131820601.
   */
  public static final int agreement_14_years_old_or_older_label
      = 2131820591;
  public static final int agreement_agree_to_all_label
      = 2131820592;
  public static final int agreement_mkt_push_tooltip_highlighted_text
      = 2131820593;
  public static final int agreement_mkt_push_tooltip_text
      = 2131820594;
  public static final int agreement_optional_prefix
      = 2131820595;
  public static final int agreement_privacy_policy_label
      = 2131820596;
  public static final int agreement_receive_marketing_messages_label
      = 2131820597;
  public static final int agreement_required_prefix
      = 2131820598;
  public static final int agreement_terms_of_use_label
      = 2131820599;
  public static final int agreement_title = 2131820600;
  public static final int albums = 2131820601;
  public static final int alert_max_upload_picture
      = 2131820602;
  public static final int all = 2131820603;
  public static final int almost_done = 2131820604;
  public static final int already_added = 2131820605;
  public static final int already_flagged_cancel_flag
      = 2131820606;
  public static final int already_in_use = 2131820607;
  /**
   * Declared without a value and given 2131820608 in the static block, so unlike already_in_use
   * just above it is not a constant variable. Other classes read it from this class at run time,
   * and it cannot appear as a switch case label or as an annotation element value. Java requires
   * the static block to assign it exactly once: dropping that assignment, or also assigning it
   * here, fails to compile.
   */
  public static final int and_n_others_mentioned;
  /**
   * The value jumps from 2131820608 (and_n_others_mentioned, set in the static block) to
   * 2131820614 here, six higher. Neighbouring fields therefore do not always differ by one, and
   * adding one to a field's value does not reliably give the next field's value.
   */
  public static final int app_name = 2131820614;
  public static final int app_version = 2131820615;
  public static final int appbar_scrolling_view_behavior
      = 2131820616;
  public static final int article = 2131820617;
  public static final int article_comment_order_hot
      = 2131820618;
  public static final int article_comment_order_new
      = 2131820619;
  public static final int article_feature = 2131820620;
  public static final int article_related_styles = 2131820621;
  public static final int article_see_items = 2131820622;
  public static final int article_someone_have_shown_interest
      = 2131820623;
  public static final int article_source = 2131820624;
  public static final int article_view_more = 2131820625;
  public static final int articles = 2131820626;
  public static final int ask_a_question = 2131820627;
  public static final int available_coupon = 2131820628;
  public static final int available_coupon_on_this_goods
      = 2131820629;
  public static final int bag = 2131820630;
  public static final int be_first_like = 2131820631;
  public static final int beauty = 2131820632;
  public static final int beauty_event = 2131820633;
  public static final int beauty_event_more_button
      = 2131820634;
  public static final int beauty_trend = 2131820635;
  public static final int best_products_title = 2131820636;
  public static final int best_reviews_title = 2131820637;
  public static final int best_useful_comment = 2131820638;
  /**
   * birthdate is 2131820640, two above best_useful_comment at 2131820638, another place where the
   * step between neighbours is larger than one.
   */
  public static final int birthdate = 2131820640;
  public static final int blatant_advertising = 2131820641;
  public static final int block = 2131820642;
  public static final int block_user = 2131820643;
  public static final int blocked_users = 2131820644;
  public static final int both = 2131820645;
  public static final int bottom_sheet_behavior
      = 2131820646;
  public static final int bottomsheet_action_expand_halfway
      = 2131820647;
  public static final int brand = 2131820648;
  /**
   * The brand_tag_ fields from 2131820649 to 2131820665 follow brand at 2131820648 with no break,
   * seventeen values in a row, before bucketing_modal_title resumes two higher at 2131820667.
   */
  public static final int brand_tag_add_arbitrary_brand
      = 2131820649;
  public static final int brand_tag_add_item = 2131820650;
  public static final int brand_tag_category_acc
      = 2131820651;
  public static final int brand_tag_category_bag
      = 2131820652;
  public static final int brand_tag_category_dress
      = 2131820653;
  public static final int brand_tag_category_etc
      = 2131820654;
  public static final int brand_tag_category_makeup
      = 2131820655;
  public static final int brand_tag_category_outer
      = 2131820656;
  public static final int brand_tag_category_pants
      = 2131820657;
  public static final int brand_tag_category_shoes
      = 2131820658;
  public static final int brand_tag_category_skirt
      = 2131820659;
  public static final int brand_tag_category_top
      = 2131820660;
  public static final int brand_tag_item_section_title
      = 2131820661;
  public static final int brand_tag_s_and_d_more
      = 2131820662;
  public static final int brand_tag_search_placeholder
      = 2131820663;
  public static final int brand_tag_select_item_category
      = 2131820664;
  public static final int brand_tag_title = 2131820665;
  public static final int bucketing_modal_title = 2131820667;
  public static final int buy_info = 2131820668;
  public static final int by = 2131820669;
  public static final int can_not_find_facebook_account
      = 2131820670;
  public static final int cancel = 2131820671;
  public static final int cancel_flag = 2131820672;
  public static final int cancel_flag_user = 2131820673;
  public static final int cancel_upload = 2131820674;
  public static final int cannot_connect_to_server
      = 2131820675;
  public static final int cannot_find_content = 2131820676;
  public static final int cannot_load_comment = 2131820677;
  public static final int cant_add_more_photo = 2131820678;
  public static final int cart = 2131820679;
  public static final int catalogue = 2131820680;
  public static final int category = 2131820681;
  public static final int category_guide = 2131820682;
  public static final int category_guide_title
      = 2131820683;
  /**
   * The cf_ fields fill 2131820684 through 2131820709 without a gap, twenty-six consecutive
   * values, which is why change_password right after them is 2131820710.
   */
  public static final int cf_go_to_brand_page = 2131820684;
  public static final int cf_go_to_store = 2131820685;
  public static final int cf_goods_image_more = 2131820686;
  public static final int cf_height = 2131820687;
  public static final int cf_height_weight = 2131820688;
  public static final int cf_input_user_info_placeholder
      = 2131820689;
  public static final int cf_my_point = 2131820690;
  public static final int cf_n_style_goods_review
      = 2131820691;
  public static final int cf_no_point_transaction
      = 2131820692;
  public static final int cf_open_or_not = 2131820693;
  public static final int cf_open_or_not_description
      = 2131820694;
  public static final int cf_open_user_info = 2131820695;
  public static final int cf_please_enter_height
      = 2131820696;
  public static final int cf_please_enter_weight
      = 2131820697;
  public static final int cf_please_select_review_goods
      = 2131820698;
  public static final int cf_point_unit = 2131820699;
  public static final int cf_private_user_info
      = 2131820700;
  public static final int cf_related_goods = 2131820701;
  public static final int cf_retry = 2131820702;
  public static final int cf_review_place_holder
      = 2131820703;
  public static final int cf_review_shopping = 2131820704;
  public static final int cf_shopping_and_review
      = 2131820705;
  public static final int cf_there_is_no_reviewable_goods
      = 2131820706;
  public static final int cf_view_point = 2131820707;
  public static final int cf_weight = 2131820708;
  public static final int cf_will_expired_point
      = 2131820709;
  public static final int change_password = 2131820710;
  public static final int change_stylefeed_filter_instruction
      = 2131820711;
  public static final int changed = 2131820712;
  public static final int character_counter_content_description
      = 2131820713;
  public static final int character_counter_overflowed_content_description
      = 2131820714;
  public static final int character_counter_pattern
      = 2131820715;
  public static final int chip_text = 2131820716;
  public static final int choose_from_gallery
      = 2131820717;
  public static final int choose_your_country = 2131820718;
  public static final int choose_your_gender = 2131820719;
  public static final int choose_your_gender_country
      = 2131820720;
  public static final int clear = 2131820721;
  public static final int clear_cached_data = 2131820722;
  public static final int clear_text_end_icon_content_description
      = 2131820723;
  public static final int close_app_press_one_more
      = 2131820724;
  public static final int close_recruitment = 2131820725;
  public static final int close_today = 2131820726;
  /**
   * The cmrc_ fields start here at 2131820727 and end with cmrc_write_secret_qna at 2131820799;
   * collabo_public then continues one higher at 2131820800.
   */
  public static final int cmrc_address = 2131820727;
  public static final int cmrc_available_item_on_tortefen
      = 2131820728;
  public static final int cmrc_bills_number = 2131820729;
  public static final int cmrc_buy = 2131820730;
  public static final int cmrc_buyer_info = 2131820731;
  public static final int cmrc_cancle_all_order
      = 2131820732;
  public static final int cmrc_complete_order_process
      = 2131820733;
  public static final int cmrc_contact_number = 2131820734;
  public static final int cmrc_depositor = 2131820735;
  public static final int cmrc_email = 2131820736;
  public static final int cmrc_evidence = 2131820737;
  public static final int cmrc_go_to_my_profile
      = 2131820738;
  public static final int cmrc_go_to_order_list
      = 2131820739;
  public static final int cmrc_goods_price = 2131820740;
  public static final int cmrc_goods_ship_status
      = 2131820741;
  public static final int cmrc_help_center = 2131820742;
  public static final int cmrc_help_center_setting
      = 2131820743;
  public static final int cmrc_inquiry_orders = 2131820744;
  public static final int cmrc_is_secret_qna = 2131820745;
  public static final int cmrc_mobile = 2131820746;
  public static final int cmrc_more_goods_qna = 2131820747;
  public static final int cmrc_my_qna = 2131820748;
  public static final int cmrc_name = 2131820749;
  public static final int cmrc_order = 2131820750;
  public static final int cmrc_order_cancel = 2131820751;
  public static final int cmrc_order_number = 2131820752;
  public static final int cmrc_ordered_dc_info
      = 2131820753;
  public static final int cmrc_ordered_gooods_list
      = 2131820754;
  public static final int cmrc_pay_info = 2131820755;
  public static final int cmrc_payment_account
      = 2131820756;
  public static final int cmrc_payment_method = 2131820757;
  public static final int cmrc_phone = 2131820758;
  public static final int cmrc_quantity = 2131820759;
  public static final int cmrc_quantity_n = 2131820760;
  public static final int cmrc_ready_products
      = 2131820761;
  public static final int cmrc_receipt_account
      = 2131820762;
  public static final int cmrc_recipient = 2131820763;
  public static final int cmrc_recipient_info
      = 2131820764;
  public static final int cmrc_reply = 2131820765;
  public static final int cmrc_save_money = 2131820766;
  public static final int cmrc_see_products
      = 2131820767;
  public static final int cmrc_settlement_information
      = 2131820768;
  public static final int cmrc_settlement_price_information
      = 2131820769;
  public static final int cmrc_ship_message = 2131820770;
  public static final int cmrc_ship_method = 2131820771;
  public static final int cmrc_shipping_charge
      = 2131820772;
  public static final int cmrc_shop_feedback = 2131820773;
  public static final int cmrc_soldout = 2131820774;
  public static final int cmrc_stock_info = 2131820775;
  public static final int cmrc_total_discount_amount
      = 2131820776;
  public static final int cmrc_tr_all = 2131820777;
  public static final int cmrc_tr_avaliable_n_goods
      = 2131820778;
  public static final int cmrc_tr_buy = 2131820779;
  public static final int cmrc_tr_buy_select_option
      = 2131820780;
  public static final int cmrc_tr_cart_saved = 2131820781;
  public static final int cmrc_tr_cart_select_option
      = 2131820782;
  public static final int cmrc_tr_goods_description
      = 2131820783;
  public static final int cmrc_tr_goods_qna = 2131820784;
  public static final int cmrc_tr_goods_shipping_description
      = 2131820785;
  public static final int cmrc_tr_order_hot = 2131820786;
  public static final int cmrc_tr_order_hot_detail
      = 2131820787;
  public static final int cmrc_tr_order_new = 2131820788;
  public static final int cmrc_tr_order_new_detail
      = 2131820789;
  public static final int cmrc_tr_order_price_high
      = 2131820790;
  public static final int cmrc_tr_order_price_high_detail
      = 2131820791;
  public static final int cmrc_tr_order_price_low
      = 2131820792;
  public static final int cmrc_tr_order_price_low_detail
      = 2131820793;
  public static final int cmrc_tr_order_sale = 2131820794;
  public static final int cmrc_tr_order_sale_detail
      = 2131820795;
  public static final int cmrc_tr_trending_products
      = 2131820796;
  public static final int cmrc_write_goods_qna
      = 2131820797;
  public static final int cmrc_write_goods_qna_hint
      = 2131820798;
  public static final int cmrc_write_secret_qna
      = 2131820799;
  public static final int collabo_public = 2131820800;
  public static final int collaboration = 2131820801;
  public static final int collapse_contents = 2131820802;
  /**
   * Blank here and set to 2131820803 in the static block, which places it between
   * collapse_contents (2131820802) and collect_guide (2131820804). Because it is not a
   * compile-time constant, a class compiled against StringIds sees a changed value once this class
   * alone is rebuilt, whereas the literal-initialised neighbours stay baked into callers until
   * those are recompiled.
   */
  public static final int collect;
  public static final int collect_guide = 2131820804;
  public static final int collect_style_guide
      = 2131820805;
  public static final int collected = 2131820806;
  public static final int collected_in_n_collections
      = 2131820807;
  public static final int collection = 2131820808;
  public static final int collection_completion
      = 2131820809;
  public static final int collection_follow = 2131820810;
  public static final int collection_following = 2131820811;
  public static final int collection_guide_cover
      = 2131820812;
  public static final int collection_guide_title
      = 2131820813;
  public static final int collection_i_follow = 2131820814;
  public static final int collection_name = 2131820815;
  public static final int collection_removal_completion
      = 2131820816;
  public static final int collections = 2131820817;
  public static final int collections_you_follow_will_show_here
      = 2131820818;
  public static final int color = 2131820819;
  /**
   * Blank final, set to 2131820878 in the static block, 59 above color (2131820819) and one below
   * comment_0 (2131820879). Reading it from another class forces StringIds to be initialised
   * first; the literal constants like comment_0 never do this, because their values are already
   * copied into the reading class.
   */
  public static final int comment;
  public static final int comment_0 = 2131820879;
  public static final int comment_add = 2131820880;
  public static final int comment_add_a_comment
      = 2131820881;
  public static final int comment_disabled = 2131820882;
  public static final int comment_hint = 2131820883;
  /**
   * comment_item_comments (2131820884) and comment_n (2131820885) are both assigned in the static
   * block. Together with comment_hint at 2131820883 and common_camera at 2131820886 they make four
   * values in a row, though only the outer two are constant variables.
   */
  public static final int comment_item_comments;
  /**
   * As a blank final, comment_n cannot serve as a case label in a switch over these values, so
   * code that branches on it has to compare with if/else instead, unlike its constant neighbours.
   */
  public static final int comment_n;
  public static final int common_camera
      = 2131820886;
  /**
   * confirm is 2131820905, nineteen above common_camera (2131820886) declared just before it, so
   * the declared values here are not a dense sequence.
   */
  public static final int confirm = 2131820905;
  public static final int confirm_collection_delete
      = 2131820906;
  public static final int confirm_delete = 2131820907;
  public static final int confirm_exit = 2131820908;
  public static final int confirm_filter_configuration
      = 2131820909;
  public static final int confirm_finish = 2131820910;
  public static final int connect = 2131820911;
  public static final int connect_confirm = 2131820912;
  public static final int connect_facebook = 2131820913;
  public static final int connect_googleplus
      = 2131820914;
  public static final int connect_twitter = 2131820915;
  public static final int connect_weibo = 2131820916;
  public static final int connected_with = 2131820917;
  public static final int connecting = 2131820918;
  public static final int continue_with_email
      = 2131820919;
  public static final int continue_with_facebook
      = 2131820920;
  public static final int continue_with_google_plus
      = 2131820921;
  public static final int continue_with_twitter
      = 2131820922;
  public static final int continue_with_weibo
      = 2131820923;
  public static final int copied = 2131820924;
  public static final int copy = 2131820925;
  public static final int copy_link = 2131820926;
  public static final int copy_profile_url = 2131820927;
  public static final int couldnt_reach_content
      = 2131820928;
  public static final int country = 2131820929;
  public static final int coupon_box = 2131820930;
  public static final int coupon_unusable = 2131820931;
  public static final int coupon_usable = 2131820932;
  public static final int cover_image_selection_title
      = 2131820933;
  public static final int cover_preview = 2131820934;
  public static final int create = 2131820935;
  public static final int create_a_collection
      = 2131820936;
  public static final int create_an_account = 2131820937;
  public static final int create_my_collection
      = 2131820938;
  /**
   * crop_photo holds 2131820942, four above create_my_collection at 2131820938; the values still
   * rise in declaration order across the jump.
   */
  public static final int crop_photo = 2131820942;
  public static final int current_password = 2131820943;
  public static final int current_version = 2131820944;
  public static final int current_version_is_the_lastest_version
      = 2131820945;
  public static final int daily_look = 2131820946;
  public static final int daily_look_like_guide_tooltip
      = 2131820947;
  public static final int danchu_request_failed
      = 2131820948;
  public static final int danchu_requesting = 2131820949;
  public static final int date = 2131820950;
  public static final int date_of_birth_invalid
      = 2131820951;
  public static final int days_ago = 2131820952;
  public static final int deative_reason = 2131820953;
  /**
   * delete is 2131820955, two above deative_reason at 2131820953, one more place where the values
   * skip a number.
   */
  public static final int delete = 2131820955;
  public static final int delete_account = 2131820956;
  public static final int delete_account_body = 2131820957;
  public static final int delete_account_positive
      = 2131820958;
  public static final int delete_account_reason_label
      = 2131820959;
  public static final int delete_account_title
      = 2131820960;
  public static final int delete_collection = 2131820961;
  public static final int delete_message_selected
      = 2131820962;
  public static final int deleted = 2131820963;
  public static final int description_get_account_deny
      = 2131820964;
  public static final int description_return_goods_storage_deny
      = 2131820965;
  public static final int description_storage_deny
      = 2131820966;
  public static final int description_write_storage_deny
      = 2131820967;
  public static final int detestable_photos = 2131820968;
  public static final int disconnect = 2131820969;
  public static final int disconnect_confirm = 2131820970;
  public static final int diy = 2131820971;
  public static final int do_upload = 2131820972;
  public static final int done = 2131820973;
  public static final int downloadable = 2131820974;
  public static final int downloading = 2131820975;
  public static final int draw_for_winner = 2131820976;
  public static final int drawing = 2131820977;
  public static final int dress = 2131820978;
  public static final int e_mail_address = 2131820979;
  public static final int edit = 2131820980;
  public static final int edit_a_collection = 2131820981;
  public static final int edit_a_style = 2131820982;
  public static final int edit_profile = 2131820983;
  public static final int edit_profile_title
      = 2131820984;
  public static final int edit_question = 2131820985;
  public static final int edit_style = 2131820986;
  public static final int eg_best_color_blocking_combos
      = 2131820987;
  public static final int email = 2131820988;
  public static final int email_already_in_use = 2131820989;
  public static final int email_body = 2131820990;
  public static final int email_recipient = 2131820991;
  public static final int email_shop_feedback_body
      = 2131820992;
  /**
   * email_sponsor_body (2131820994) sits two above email_shop_feedback_body (2131820992), and
   * empty_noti_sub_text below (2131820996) is two above it in turn.
   */
  public static final int email_sponsor_body
      = 2131820994;
  public static final int empty_noti_sub_text
      = 2131820996;
  public static final int empty_uplodable_video
      = 2131820997;
  public static final int empty_useful_comment
      = 2131820998;
  public static final int english = 2131820999;
  public static final int enter_a_id = 2131821000;
  public static final int enter_a_password = 2131821001;
  public static final int enter_id = 2131821002;
  public static final int enter_id_or_email = 2131821003;
  public static final int enter_your_email = 2131821004;
  public static final int enter_your_nickname = 2131821005;
  public static final int error_generic_server_down
      = 2131821006;
  public static final int error_icon_content_description
      = 2131821007;
  public static final int etc = 2131821008;
  public static final int events = 2131821009;
  public static final int exceed_maximum_characters_n
      = 2131821010;
  public static final int existing_credential_login_account
      = 2131821011;
  public static final int existing_credential_login_date_email
      = 2131821012;
  public static final int existing_credential_login_date_social
      = 2131821013;
  public static final int existing_credential_login_date_social_multiple
      = 2131821014;
  public static final int existing_credential_login_title_email
      = 2131821015;
  public static final int existing_credential_login_title_social
      = 2131821016;
  public static final int existing_credential_login_title_social_multiple
      = 2131821017;
  public static final int exit_cancle = 2131821018;
  public static final int exit_ok = 2131821019;
  /**
   * The exo_ fields occupy 2131821020 through 2131821070 in one unbroken run, fifty-one values one
   * apart; explore_style_feed after them resumes at 2131821072, two higher than exo_track_unknown.
   */
  public static final int exo_controls_cc_disabled_description
      = 2131821020;
  public static final int exo_controls_cc_enabled_description
      = 2131821021;
  public static final int exo_controls_custom_playback_speed
      = 2131821022;
  public static final int exo_controls_fastforward_description
      = 2131821023;
  public static final int exo_controls_fullscreen_enter_description
      = 2131821024;
  public static final int exo_controls_fullscreen_exit_description
      = 2131821025;
  public static final int exo_controls_hide = 2131821026;
  public static final int exo_controls_next_description
      = 2131821027;
  public static final int exo_controls_overflow_hide_description
      = 2131821028;
  public static final int exo_controls_overflow_show_description
      = 2131821029;
  public static final int exo_controls_pause_description
      = 2131821030;
  public static final int exo_controls_play_description
      = 2131821031;
  public static final int exo_controls_playback_speed
      = 2131821032;
  public static final int exo_controls_playback_speed_normal
      = 2131821033;
  public static final int exo_controls_previous_description
      = 2131821034;
  public static final int exo_controls_repeat_all_description
      = 2131821035;
  public static final int exo_controls_repeat_off_description
      = 2131821036;
  public static final int exo_controls_repeat_one_description
      = 2131821037;
  public static final int exo_controls_rewind_description
      = 2131821038;
  public static final int exo_controls_seek_bar_description
      = 2131821039;
  public static final int exo_controls_settings_description
      = 2131821040;
  public static final int exo_controls_show = 2131821041;
  public static final int exo_controls_shuffle_off_description
      = 2131821042;
  public static final int exo_controls_shuffle_on_description
      = 2131821043;
  public static final int exo_controls_stop_description
      = 2131821044;
  public static final int exo_controls_time_placeholder
      = 2131821045;
  public static final int exo_controls_vr_description
      = 2131821046;
  public static final int exo_download_completed
      = 2131821047;
  public static final int exo_download_description
      = 2131821048;
  public static final int exo_download_downloading
      = 2131821049;
  public static final int exo_download_failed
      = 2131821050;
  public static final int exo_download_notification_channel_name
      = 2131821051;
  public static final int exo_download_removing
      = 2131821052;
  public static final int exo_item_list = 2131821053;
  public static final int exo_track_bitrate = 2131821054;
  public static final int exo_track_mono = 2131821055;
  public static final int exo_track_resolution
      = 2131821056;
  public static final int exo_track_role_alternate
      = 2131821057;
  public static final int exo_track_role_closed_captions
      = 2131821058;
  public static final int exo_track_role_commentary
      = 2131821059;
  public static final int exo_track_role_supplementary
      = 2131821060;
  public static final int exo_track_selection_auto
      = 2131821061;
  public static final int exo_track_selection_none
      = 2131821062;
  public static final int exo_track_selection_title_audio
      = 2131821063;
  public static final int exo_track_selection_title_text
      = 2131821064;
  public static final int exo_track_selection_title_video
      = 2131821065;
  public static final int exo_track_stereo = 2131821066;
  public static final int exo_track_surround = 2131821067;
  public static final int exo_track_surround_5_point_1
      = 2131821068;
  public static final int exo_track_surround_7_point_1
      = 2131821069;
  public static final int exo_track_unknown = 2131821070;
  public static final int explore_style_feed
      = 2131821072;
  public static final int explore_stylefeed_to_find_collection
      = 2131821073;
  public static final int explore_stylefeed_to_find_user
      = 2131821074;
  public static final int exposed_dropdown_menu_content_description
      = 2131821075;
  public static final int fab_transformation_scrim_behavior
      = 2131821076;
  public static final int fab_transformation_sheet_behavior
      = 2131821077;
  public static final int facebook = 2131821078;
  public static final int fail_to_connect_facebook_account
      = 2131821079;
  public static final int failed = 2131821080;
  public static final int failed_to_change_password
      = 2131821081;
  public static final int failed_to_load_stylefeed
      = 2131821082;
  public static final int failed_to_share = 2131821083;
  public static final int failed_upload_images
      = 2131821084;
  /**
   * featured_collection is 2131821086, two above failed_upload_images (2131821084).
   */
  public static final int featured_collection
      = 2131821086;
  public static final int featured_content_list_all_title
      = 2131821087;
  public static final int featured_content_list_header_title
      = 2131821088;
  public static final int featured_contents
      = 2131821089;
  public static final int featured_item = 2131821090;
  public static final int female = 2131821091;
  public static final int filter = 2131821092;
  public static final int filter_detail_seperator
      = 2131821093;
  /**
   * flag_as_fraud is 2131821095, two above filter_detail_seperator at 2131821093, another step
   * larger than one.
   */
  public static final int flag_as_fraud = 2131821095;
  public static final int flag_as_inappropriate
      = 2131821096;
  public static final int flag_reason = 2131821097;
  public static final int flag_reason_why = 2131821098;
  public static final int flagged = 2131821099;
  /**
   * Blank final given 2131821100 in the static block, one above flagged (2131821099) and one below
   * follow_at_least_collections (2131821101). Since it is read at run time rather than inlined,
   * any class referring to it depends on StringIds being loadable and initialised when that read
   * first happens.
   */
  public static final int follow;
  public static final int follow_at_least_collections
      = 2131821101;
  public static final int follow_at_least_users
      = 2131821102;
  /**
   * This field is set in the static block to 2131821103, between follow_at_least_users
   * (2131821102) and follow_n_on_TorteFen (2131821104).
   */
  public static final int follow_loading_short;
  public static final int follow_n_on_TorteFen
      = 2131821104;
  public static final int follow_them = 2131821105;
  public static final int followed = 2131821106;
  /**
   * followers (2131821107) and following (2131821108) below are both assigned in the static block
   * and sit directly between followed (2131821106) and following_collection (2131821109), so these
   * four names take four consecutive values.
   */
  public static final int followers;
  /**
   * following differs from following_collection only by a suffix, but the two are separate fields
   * with values one apart, 2131821108 here and 2131821109 next; only the latter is a compile-time
   * constant.
   */
  public static final int following;
  public static final int following_collection = 2131821109;
  public static final int following_feed_empty_view_description = 2131821110;
  public static final int following_feed_go_recommended_user_list_button = 2131821111;
  public static final int forgot_your_id = 2131821112;
  public static final int forgot_your_password
      = 2131821113;
  public static final int friends_allow = 2131821114;
  /**
   * gender holds 2131821116, two above friends_allow (2131821114).
   */
  public static final int gender = 2131821116;
  public static final int generic_error = 2131821117;
  public static final int go_to_collection = 2131821118;
  public static final int go_to_cs_center = 2131821119;
  public static final int goods = 2131821120;
  public static final int goods_detail_view_options
      = 2131821121;
  public static final int goods_more = 2131821122;
  public static final int google = 2131821123;
  /**
   * The value here is 2131821127, four above the field declared just before it at 2131821123, so
   * the values here are not one apart.
   */
  public static final int gplus = 2131821127;
  public static final int greet_body = 2131821128;
  public static final int greet_negative = 2131821129;
  public static final int greet_positive = 2131821130;
  public static final int greet_title = 2131821131;
  public static final int hair = 2131821132;
  public static final int handmade = 2131821133;
  public static final int hashtag = 2131821134;
  public static final int havent_created_any_collections
      = 2131821135;
  public static final int height_unit = 2131821136;
  public static final int here_are_some = 2131821137;
  public static final int hide_bottom_view_on_scroll_behavior
      = 2131821138;
  public static final int highlighted_feature_introduction
      = 2131821139;
  public static final int hithere = 2131821140;
  /**
   * home is a separate field from Home at the top of the class; their values, 2131821141 and
   * 2131820544, differ by 597, and Java's case-sensitive names are the only thing telling them
   * apart in calling code.
   */
  public static final int home = 2131821141;
  public static final int hot_feed_explore_title
      = 2131821142;
  public static final int hot_feed_live_component_title = 2131821143;
  public static final int hot_filter = 2131821144;
  public static final int hotfeed = 2131821145;
  public static final int hotfeed_featured_user_title
      = 2131821146;
  public static final int hotfeed_table_title
      = 2131821147;
  public static final int hours_ago = 2131821148;
  public static final int iamalexfinch = 2131821149;
  public static final int icon_content_description
      = 2131821155;
  public static final int id = 2131821156;
  public static final int id_hint = 2131821157;
  public static final int im_girl = 2131821158;
  public static final int im_guy = 2131821159;
  public static final int in = 2131821160;
  public static final int info_share = 2131821161;
  public static final int inform_about_style = 2131821162;
  public static final int informative_comment_see_more = 2131821163;
  public static final int informative_comment_uploader = 2131821164;
  public static final int informative_new_comment_see_more = 2131821165;
  public static final int instagram = 2131821166;
  public static final int intro_fifth_description = 2131821167;
  public static final int intro_fifth_number_description = 2131821168;
  public static final int intro_first_description = 2131821169;
  public static final int intro_fourth_description = 2131821170;
  public static final int intro_second_description = 2131821171;
  public static final int intro_third_description = 2131821172;
  public static final int invalid_email_format
      = 2131821173;
  public static final int invalid_id_or_password
      = 2131821174;
  public static final int invalid_parameter = 2131821175;
  public static final int invite_friends = 2131821176;
  public static final int item = 2131821177;
  public static final int item_view_role_description = 2131821178;
  public static final int items_available
      = 2131821179;
  public static final int items_placeholder
      = 2131821180;
  public static final int iv_desc = 2131821181;
  public static final int japan_discover = 2131821182;
  public static final int japan_favorite = 2131821183;
  public static final int japan_shopping_mall = 2131821184;
  public static final int japan_shopping_mall_list = 2131821185;
  public static final int japanese = 2131821186;
  public static final int jina = 2131821187;
  public static final int join = 2131821188;
  public static final int join_agree_with_html
      = 2131821189;
  public static final int join_id_hint = 2131821190;
  public static final int join_now = 2131821191;
  public static final int join_tortefen = 2131821192;
  public static final int join_with = 2131821193;
  public static final int join_with_email = 2131821194;
  public static final int join_with_facebook
      = 2131821195;
  public static final int join_with_twitter
      = 2131821197;
  public static final int joining = 2131821198;
  public static final int just_now = 2131821199;
  public static final int kakao = 2131821200;
  /**
   * The value here, 2131821203, is three above the line before it (2131821200), and korean below
   * continues two higher at 2131821205.
   */
  public static final int kakao_talk = 2131821203;
  public static final int korean = 2131821205;
  public static final int language = 2131821206;
  public static final int latest_version = 2131821207;
  public static final int leave_a_first_comment
      = 2131821208;
  /**
   * like is 2131821212, four above leave_a_first_comment at 2131821208; like_0, like_n and
   * like_n_count then take the next three values.
   */
  public static final int like = 2131821212;
  public static final int like_0 = 2131821213;
  /**
   * Blank final set to 2131821214 in the static block, between like_0 (2131821213) and
   * like_n_count (2131821215). Of these three similar names only this one is read from StringIds
   * at run time; the other two are copied into callers at compile time.
   */
  public static final int like_n;
  public static final int like_n_count = 2131821215;
  public static final int liked = 2131821216;
  public static final int liked_styles = 2131821217;
  public static final int likes = 2131821218;
  public static final int load_more = 2131821219;
  public static final int load_pre = 2131821220;
  public static final int loading = 2131821221;
  public static final int loggined_with_n = 2131821222;
  public static final int login = 2131821223;
  public static final int login_upper = 2131821224;
  public static final int login_with_twitter
      = 2131821226;
  public static final int logining = 2131821227;
  public static final int logout = 2131821228;
  public static final int logout_confirm = 2131821229;
  public static final int lookbook = 2131821230;
  public static final int maintenance_schedule_from
      = 2131821231;
  public static final int maintenance_schedule_title
      = 2131821232;
  public static final int maintenance_schedule_to
      = 2131821233;
  public static final int makeup = 2131821234;
  public static final int male = 2131821235;
  public static final int manage_default_address
      = 2131821236;
  public static final int management_refund_accout
      = 2131821237;
  public static final int mark_all_as_read = 2131821238;
  /**
   * The material_ fields run from 2131821239 here to 2131821258 at
   * material_timepicker_text_input_mode_description, twenty consecutive values.
   */
  public static final int material_clock_display_divider
      = 2131821239;
  public static final int material_clock_toggle_content_description
      = 2131821240;
  public static final int material_hour_selection
      = 2131821241;
  public static final int material_hour_suffix
      = 2131821242;
  public static final int material_minute_selection
      = 2131821243;
  public static final int material_minute_suffix
      = 2131821244;
  public static final int material_motion_easing_accelerated
      = 2131821245;
  public static final int material_motion_easing_decelerated
      = 2131821246;
  public static final int material_motion_easing_emphasized
      = 2131821247;
  public static final int material_motion_easing_linear
      = 2131821248;
  public static final int material_motion_easing_standard
      = 2131821249;
  public static final int material_slider_range_end
      = 2131821250;
  public static final int material_slider_range_start
      = 2131821251;
  public static final int material_timepicker_am
      = 2131821252;
  public static final int material_timepicker_clock_mode_description
      = 2131821253;
  public static final int material_timepicker_hour
      = 2131821254;
  public static final int material_timepicker_minute
      = 2131821255;
  public static final int material_timepicker_pm
      = 2131821256;
  public static final int material_timepicker_select_time
      = 2131821257;
  public static final int material_timepicker_text_input_mode_description
      = 2131821258;
  public static final int max_comment_like_count
      = 2131821259;
  public static final int maximum_32_characters
      = 2131821260;
  public static final int mbfashionweek = 2131821261;
  /**
   * me is 2131821302, forty-one above the field declared just before it (2131821261), one of the
   * larger steps between neighbours in this table.
   */
  public static final int me = 2131821302;
  public static final int men = 2131821303;
  public static final int mens = 2131821304;
  public static final int mention = 2131821305;
  public static final int message = 2131821306;
  public static final int minimum_3_characters
      = 2131821308;
  public static final int minutes_ago = 2131821309;
  public static final int model_is = 2131821310;
  public static final int models = 2131821311;
  public static final int models_title = 2131821312;
  public static final int months_ago = 2131821313;
  public static final int more_from = 2131821314;
  public static final int more_from_user = 2131821315;
  public static final int more_like = 2131821316;
  /**
   * The mtrl_ fields cover 2131821317 through 2131821351 without a gap, thirty-five values one
   * apart, and mute_video_in_edit resumes at 2131821352.
   */
  public static final int mtrl_badge_numberless_content_description
      = 2131821317;
  public static final int mtrl_chip_close_icon_content_description
      = 2131821318;
  public static final int mtrl_exceed_max_badge_number_content_description
      = 2131821319;
  public static final int mtrl_exceed_max_badge_number_suffix
      = 2131821320;
  public static final int mtrl_picker_a11y_next_month
      = 2131821321;
  public static final int mtrl_picker_a11y_prev_month
      = 2131821322;
  public static final int mtrl_picker_announce_current_selection
      = 2131821323;
  public static final int mtrl_picker_cancel = 2131821324;
  public static final int mtrl_picker_confirm
      = 2131821325;
  public static final int mtrl_picker_date_header_selected
      = 2131821326;
  public static final int mtrl_picker_date_header_title
      = 2131821327;
  public static final int mtrl_picker_date_header_unselected
      = 2131821328;
  public static final int mtrl_picker_day_of_week_column_header
      = 2131821329;
  public static final int mtrl_picker_invalid_format
      = 2131821330;
  public static final int mtrl_picker_invalid_format_example
      = 2131821331;
  public static final int mtrl_picker_invalid_format_use
      = 2131821332;
  public static final int mtrl_picker_invalid_range
      = 2131821333;
  public static final int mtrl_picker_navigate_to_year_description
      = 2131821334;
  public static final int mtrl_picker_out_of_range
      = 2131821335;
  public static final int mtrl_picker_range_header_only_end_selected
      = 2131821336;
  public static final int mtrl_picker_range_header_only_start_selected
      = 2131821337;
  public static final int mtrl_picker_range_header_selected
      = 2131821338;
  public static final int mtrl_picker_range_header_title
      = 2131821339;
  public static final int mtrl_picker_range_header_unselected
      = 2131821340;
  public static final int mtrl_picker_save = 2131821341;
  public static final int mtrl_picker_text_input_date_hint
      = 2131821342;
  public static final int mtrl_picker_text_input_date_range_end_hint
      = 2131821343;
  public static final int mtrl_picker_text_input_date_range_start_hint
      = 2131821344;
  public static final int mtrl_picker_text_input_day_abbr
      = 2131821345;
  public static final int mtrl_picker_text_input_month_abbr
      = 2131821346;
  public static final int mtrl_picker_text_input_year_abbr
      = 2131821347;
  public static final int mtrl_picker_toggle_to_calendar_input_mode
      = 2131821348;
  public static final int mtrl_picker_toggle_to_day_selection
      = 2131821349;
  public static final int mtrl_picker_toggle_to_text_input_mode
      = 2131821350;
  public static final int mtrl_picker_toggle_to_year_selection
      = 2131821351;
  public static final int mute_video_in_edit = 2131821352;
  public static final int my_collection = 2131821353;
  public static final int my_collections = 2131821354;
  public static final int my_feed = 2131821355;
  public static final int my_feed_new_item = 2131821356;
  public static final int my_likes = 2131821357;
  public static final int my_order = 2131821358;
  public static final int my_page = 2131821359;
  public static final int my_profile_empty_liked_style_button
      = 2131821360;
  public static final int my_profile_empty_liked_style_text
      = 2131821361;
  public static final int my_profile_empty_liked_style_title
      = 2131821362;
  public static final int my_profile_empty_uploaded_style_button
      = 2131821363;
  public static final int my_profile_empty_uploaded_style_text
      = 2131821364;
  public static final int my_profile_empty_uploaded_style_title
      = 2131821365;
  public static final int my_styles = 2131821366;
  public static final int my_uploads = 2131821367;
  public static final int myfeed_guide = 2131821368;
  public static final int myfeed_guide_title
      = 2131821369;
  public static final int n_articles = 2131821370;
  public static final int n_categories = 2131821371;
  public static final int n_collected = 2131821372;
  public static final int n_collections = 2131821373;
  public static final int n_comment_view_all
      = 2131821374;
  public static final int n_comments = 2131821375;
  public static final int n_goods_view_all = 2131821376;
  public static final int n_info = 2131821377;
  public static final int n_likes = 2131821378;
  public static final int n_lines = 2131821379;
  public static final int n_models = 2131821380;
  public static final int n_people_are_collaborating = 2131821381;
  public static final int n_related_styles = 2131821382;
  public static final int n_remains_day = 2131821383;
  public static final int n_results = 2131821384;
  public static final int n_reviews = 2131821385;
  public static final int n_search_result = 2131821386;
  public static final int n_styles = 2131821387;
  public static final int n_text_count = 2131821388;
  public static final int n_view_count = 2131821389;
  public static final int n_weeks_ago = 2131821390;
  public static final int need_login = 2131821391;
  public static final int new_collection = 2131821392;
  public static final int new_feed_header_title = 2131821393;
  public static final int new_filter = 2131821394;
  public static final int new_password = 2131821395;
  public static final int new_password_again = 2131821396;
  public static final int new_password_invalid = 2131821397;
  public static final int new_styles = 2131821398;
  public static final int newfeed = 2131821399;
  public static final int next = 2131821400;
  public static final int nickname = 2131821401;
  public static final int no_collections = 2131821402;
  public static final int no_followers = 2131821403;
  public static final int no_following = 2131821404;
  public static final int no_internet = 2131821405;
  /**
   * no_liks is 2131821407, two above no_internet (2131821405); the name is used exactly as
   * spelled, and calling code must spell it the same way.
   */
  public static final int no_liks = 2131821407;
  public static final int no_result = 2131821408;
  public static final int no_search_result_try_differnt_keywords
      = 2131821409;
  public static final int no_styles = 2131821410;
  public static final int none_break = 2131821411;
  public static final int not_connected = 2131821412;
  public static final int not_exist_coupon = 2131821413;
  public static final int not_exist_username = 2131821414;
  public static final int not_following_any_collection
      = 2131821415;
  public static final int not_following_any_user = 2131821416;
  public static final int not_found_user = 2131821417;
  public static final int not_related_to_fashion
      = 2131821418;
  public static final int not_safe_for_work = 2131821419;
  public static final int not_signed_user = 2131821421;
  public static final int not_style_uploader
      = 2131821422;
  /**
   * notice is 2131821424, two above not_style_uploader (2131821422), which is itself one above
   * not_signed_user at 2131821421, itself two above not_safe_for_work.
   */
  public static final int notice = 2131821424;
  public static final int notice_site = 2131821425;
  public static final int notification = 2131821426;
  public static final int notification_desc = 2131821427;
  public static final int notification_onboarding_card_completed_description = 2131821428;
  public static final int notification_onboarding_card_completed_title = 2131821429;
  public static final int notification_onboarding_card_in_progress_description = 2131821430;
  public static final int notification_onboarding_card_in_progress_title = 2131821431;
  public static final int notification_onboarding_card_progress = 2131821432;
  public static final int notification_service = 2131821433;
  public static final int notification_settings
      = 2131821434;
  public static final int now_selling_styles
      = 2131821435;
  public static final int now_trending = 2131821436;
  public static final int ok = 2131821437;
  public static final int on_going_beauty_event
      = 2131821438;
  /**
   * Blank final set to 2131821439 in the static block, one above on_going_beauty_event
   * (2131821438) and one below the first onboarding_ field (2131821440). Writing the literal here
   * instead would turn it into a constant variable and change how callers bind to it.
   */
  public static final int on_sale;
  public static final int onboarding_card_close_warning_message = 2131821440;
  public static final int onboarding_get_bonus_reward = 2131821441;
  public static final int onboarding_get_reward = 2131821442;
  public static final int onboarding_mission_action_button_get_reward = 2131821443;
  public static final int onboarding_mission_action_button_go = 2131821444;
  public static final int onboarding_mission_follow_users = 2131821445;
  public static final int onboarding_mission_like_styles = 2131821446;
  public static final int onboarding_mission_upload_styles = 2131821447;
  public static final int onboarding_received_bonus_reward = 2131821448;
  public static final int onboarding_reward_bonus_amount = 2131821449;
  public static final int onboarding_reward_bonus_info = 2131821450;
  public static final int onboarding_reward_s_points = 2131821451;
  public static final int onboarding_user_follow_completed_toast_button_go = 2131821452;
  public static final int onboarding_user_follow_completed_toast_title = 2131821453;
  public static final int onboarding_user_follow_in_progress_instruction = 2131821454;
  public static final int onboarding_user_follow_instruction = 2131821455;
  public static final int onboarding_user_follow_last_one_instruction = 2131821456;
  public static final int one_day_ago = 2131821457;
  public static final int one_hour_ago = 2131821458;
  public static final int one_minute_ago = 2131821459;
  public static final int one_month_ago = 2131821460;
  public static final int only_digit_is_not_allowed
      = 2131821461;
  public static final int only_me = 2131821462;
  public static final int only_small_letter_and_digit_is_allowed
      = 2131821463;
  public static final int open_app_settings = 2131821464;
  public static final int open_source_license
      = 2131821465;
  public static final int open_with_external_browser
      = 2131821466;
  public static final int option_with_bracket
      = 2131821467;
  public static final int or = 2131821468;
  public static final int order_by_useful = 2131821469;
  /**
   * other_profile_empty_liked_style_text is 2131821471, two above order_by_useful at 2131821469.
   */
  public static final int other_profile_empty_liked_style_text = 2131821471;
  public static final int other_profile_empty_uploaded_style_text = 2131821472;
  public static final int outer = 2131821473;
  public static final int overlapping_photos
      = 2131821474;
  public static final int pants = 2131821475;
  public static final int party = 2131821476;
  public static final int password = 2131821477;
  public static final int password_confirm
      = 2131821478;
  public static final int password_do_not_match
      = 2131821479;
  public static final int password_minimum = 2131821480;
  public static final int password_minimum_4
      = 2131821481;
  public static final int password_toggle_content_description
      = 2131821482;
  /**
   * path_password_eye holds 2131821484, two above password_toggle_content_description
   * (2131821482).
   */
  public static final int path_password_eye
      = 2131821484;
  public static final int path_password_eye_mask_strike_through
      = 2131821485;
  public static final int path_password_eye_mask_visible
      = 2131821486;
  public static final int path_password_strike_through
      = 2131821487;
  public static final int pattern = 2131821488;
  public static final int people = 2131821489;
  public static final int people_who_like = 2131821490;
  public static final int phonenumber_unverified = 2131821491;
  public static final int phonenumber_verify = 2131821492;
  public static final int photo = 2131821493;
  public static final int pick_a_collection = 2131821494;
  public static final int pick_count = 2131821495;
  public static final int please_check_that_s_is_installed_and_signed_in
      = 2131821497;
  public static final int please_try_again_later
      = 2131821498;
  public static final int popup_ok = 2131821499;
  public static final int posted_By = 2131821500;
  public static final int posts = 2131821501;
  public static final int privacy_policy = 2131821504;
  /**
   * Blank final given 2131821506 in the static block, two above privacy_policy (2131821504) and
   * one below product_details (2131821507). Being a blank final, it cannot be used where Java
   * demands a constant expression, such as a case label.
   */
  public static final int problem_occurred;
  public static final int product_details = 2131821507;
  public static final int product_edit_disabled
      = 2131821508;
  public static final int product_like_canceled
      = 2131821509;
  public static final int product_like_done = 2131821510;
  public static final int product_like_guide = 2131821511;
  public static final int profile = 2131821512;
  public static final int profile_activities = 2131821513;
  public static final int profile_edit_cancel_alert
      = 2131821514;
  public static final int profile_like_go_to_see_goods
      = 2131821515;
  public static final int profile_like_goods = 2131821516;
  public static final int profile_like_try_like_goods
      = 2131821517;
  public static final int profile_like_try_like_styles
      = 2131821518;
  public static final int quoted_by_user = 2131821520;
  public static final int ranking = 2131821521;
  public static final int realtime_keywords_title
      = 2131821522;
  public static final int recent_keywords_title
      = 2131821524;
  public static final int recently_viewed_goods
      = 2131821525;
  public static final int refresh = 2131821526;
  public static final int relation = 2131821527;
  public static final int remember_my_filters
      = 2131821528;
  public static final int remove = 2131821529;
  public static final int remove_current_photo
      = 2131821530;
  public static final int remove_style_from_collection
      = 2131821531;
  public static final int reply_comment = 2131821532;
  public static final int report_this_user = 2131821533;
  public static final int request_order_error
      = 2131821534;
  public static final int request_storage_permission
      = 2131821535;
  public static final int required = 2131821536;
  public static final int reset = 2131821537;
  /**
   * Blank final set to 2131821538 in the static block, directly between reset (2131821537) and
   * s_is_not_installed (2131821539).
   */
  public static final int retry;
  public static final int s_is_not_installed
      = 2131821539;
  public static final int s_results = 2131821540;
  public static final int sale = 2131821541;
  public static final int save_to_gallery
      = 2131821542;
  public static final int saved = 2131821543;
  public static final int saving = 2131821544;
  public static final int screenshot_collection
      = 2131821545;
  public static final int screenshot_hotfeed
      = 2131821546;
  public static final int screenshot_myhome
      = 2131821547;
  public static final int screenshot_overall
      = 2131821548;
  public static final int screenshot_profile
      = 2131821549;
  public static final int search = 2131821550;
  public static final int search_contents_name
      = 2131821551;
  public static final int search_country = 2131821552;
  public static final int search_curation_keywords_title
      = 2131821553;
  public static final int search_for_users = 2131821554;
  public static final int search_menu_title = 2131821555;
  public static final int search_shopping_mall_products
      = 2131821556;
  public static final int search_style_and_goods
      = 2131821557;
  public static final int searching_for = 2131821558;
  public static final int secondhand = 2131821559;
  /**
   * secondhand_user_activity_day (2131821560) and the field below it (2131821561) are both
   * assigned in the static block, continuing straight on from secondhand at 2131821559 and ending
   * one below see_all at 2131821562.
   */
  public static final int secondhand_user_activity_day;
  /**
   * Like the line above, this field is assigned in the static block rather than here, so both
   * depend on class initialisation having run before their values are read.
   */
  public static final int secondhand_user_activity_year_month_n;
  public static final int see_all = 2131821562;
  public static final int see_all_comments = 2131821563;
  public static final int see_available_coupon
      = 2131821564;
  /**
   * Blank final set to 2131821565 in the static block, between see_available_coupon (2131821564)
   * and see_more_info_comments (2131821566); the several see_more_ fields that follow are all
   * literal constants.
   */
  public static final int see_more;
  public static final int see_more_info_comments = 2131821566;
  public static final int see_more_n_category = 2131821567;
  public static final int see_more_n_comments
      = 2131821568;
  public static final int see_more_n_related_style_search_result
      = 2131821569;
  public static final int see_more_recent_comments = 2131821570;
  public static final int see_more_with_unicode
      = 2131821571;
  public static final int select_a_photo = 2131821572;
  public static final int select_category = 2131821573;
  public static final int select_country = 2131821574;
  public static final int select_item_category
      = 2131821575;
  public static final int select_items = 2131821576;
  public static final int select_language = 2131821577;
  public static final int select_models = 2131821578;
  public static final int selected_collection = 2131821579;
  public static final int send = 2131821580;
  public static final int send_comment = 2131821581;
  public static final int send_feedback = 2131821582;
  public static final int session_is_expired = 2131821583;
  public static final int setting = 2131821584;
  public static final int settings = 2131821585;
  public static final int share = 2131821586;
  public static final int share_collects_to_timeline
      = 2131821587;
  public static final int share_likes_to_timeline
      = 2131821588;
  public static final int share_this_profile = 2131821589;
  public static final int share_to = 2131821590;
  public static final int share_with_app_recently_used
      = 2131821591;
  public static final int shoes = 2131821592;
  public static final int shopping_activity_coupon
      = 2131821593;
  public static final int shopping_activity_danchu
      = 2131821594;
  public static final int shopping_activity_level
      = 2131821595;
  public static final int shopping_activity_title
      = 2131821596;
  public static final int shopping_mall = 2131821597;
  public static final int shopping_mall_goods = 2131821598;
  public static final int shortcut = 2131821599;
  public static final int sign_in_with_facebook
      = 2131821600;
  public static final int sign_in_with_google
      = 2131821601;
  public static final int sign_in_with_kakaotalk
      = 2131821602;
  public static final int sign_in_with_twitter
      = 2131821603;
  public static final int skip = 2131821604;
  public static final int skirt = 2131821605;
  /**
   * Blank final given 2131821606 in the static block, one above skirt (2131821605) and one below
   * soldout_dailydeal (2131821607).
   */
  public static final int sold;
  public static final int soldout_dailydeal
      = 2131821607;
  public static final int someones_collections
      = 2131821608;
  public static final int someones_question
      = 2131821609;
  public static final int someones_style = 2131821610;
  public static final int sponsored = 2131821611;
  public static final int sponsorship = 2131821612;
  public static final int standard_of_selection
      = 2131821613;
  public static final int start_branding_message
      = 2131821614;
  public static final int status_bar_notification_info_overflow
      = 2131821615;
  public static final int storage_location = 2131821616;
  public static final int storage_permission_change_instruction
      = 2131821617;
  public static final int store = 2131821618;
  public static final int store_goods_status_temporarily_out_of_stock
      = 2131821619;
  public static final int store_n_price = 2131821620;
  public static final int stores = 2131821621;
  public static final int style = 2131821622;
  public static final int style_guide = 2131821623;
  public static final int stylefeed = 2131821624;
  public static final int stylefeed_guide
      = 2131821625;
  public static final int stylefeed_guide_title
      = 2131821626;
  public static final int stylefeed_is_empty
      = 2131821627;
  public static final int stylefeed_personalized_tab_title = 2131821628;
  public static final int stylefeed_refresh_instruction
      = 2131821629;
  /**
   * Blank final set to 2131821630 in the static block, one above stylefeed_refresh_instruction
   * (2131821629) and one below styles_user_likes (2131821631).
   */
  public static final int styles;
  public static final int styles_user_likes = 2131821631;
  /**
   * The field declared here, at 2131821632, breaks alphabetical order: it comes after
   * styles_user_likes and before successfully_edited, because declaration order follows the values
   * rather than the names. A name inserted by alphabet therefore need not land beside its value.
   */
  public static final int tortefen_guide = 2131821632;
  public static final int tortefen_info = 2131821634;
  public static final int tortefen_store = 2131821635;
  public static final int successfully_edited
      = 2131821636;
  public static final int successfully_uploaded
      = 2131821637;
  /**
   * support holds 2131821639, two above successfully_uploaded (2131821637).
   */
  public static final int support = 2131821639;
  public static final int sync_preferences = 2131821640;
  public static final int tag_items = 2131821641;
  public static final int tell_us_about = 2131821642;
  public static final int terms_of_use = 2131821643;
  public static final int textile = 2131821644;
  public static final int thanks_comment = 2131821645;
  public static final int thanks_comment_n_count
      = 2131821646;
  public static final int there_are_no_comment_yet
      = 2131821647;
  public static final int there_is_no_notification
      = 2131821648;
  public static final int time_left = 2131821649;
  public static final int today_im_wearing
      = 2131821650;
  public static final int todays_hot_item
      = 2131821651;
  public static final int top = 2131821652;
  public static final int total_n_goods = 2131821653;
  public static final int total_n_shopping_mall_goods
      = 2131821654;
  public static final int total_n_tortefen_store_goods
      = 2131821655;
  /**
   * trending_keywords is 2131821657, two above total_n_tortefen_store_goods at 2131821655.
   */
  public static final int trending_keywords = 2131821657;
  public static final int tutorial_birthday_description
      = 2131821658;
  public static final int tutorial_birthday_title
      = 2131821659;
  public static final int tutorial_confirm_birthdate
      = 2131821660;
  public static final int tutorial_confirm_birthdate_negative
      = 2131821661;
  public static final int tutorial_confirm_birthdate_positive
      = 2131821662;
  public static final int tutorial_day = 2131821663;
  public static final int tutorial_gender_description
      = 2131821664;
  public static final int tutorial_gender_title
      = 2131821665;
  public static final int tutorial_month = 2131821666;
  public static final int tutorial_successfully_update_profile
      = 2131821667;
  public static final int tutorial_year = 2131821668;
  public static final int twitter = 2131821669;
  public static final int type_collections_name
      = 2131821670;
  public static final int type_your_message_here
      = 2131821671;
  public static final int type_your_n_collection_title
      = 2131821672;
  public static final int unblock = 2131821673;
  public static final int unblock_user = 2131821674;
  public static final int unblock_user_message = 2131821675;
  public static final int uncollect = 2131821676;
  public static final int uncollected = 2131821677;
  public static final int unflagged = 2131821678;
  public static final int unfollow = 2131821679;
  public static final int unfollow_confirm_message
      = 2131821680;
  public static final int unliked = 2131821681;
  public static final int unmute_video_in_edit
      = 2131821682;
  public static final int update = 2131821683;
  public static final int update_app = 2131821684;
  public static final int update_everyday_6pm
      = 2131821685;
  public static final int upload_a_style = 2131821686;
  public static final int upload_contents_comming_soon
      = 2131821687;
  public static final int upload_contents_delete
      = 2131821688;
  public static final int upload_contents_hold_on
      = 2131821689;
  public static final int upload_contents_inform_point
      = 2131821690;
  public static final int upload_contents_item_tag_place_holder
      = 2131821691;
  public static final int upload_contents_no_review_contents_place_holder
      = 2131821692;
  public static final int upload_contents_publish
      = 2131821693;
  public static final int upload_contents_question_attach_photo
      = 2131821694;
  public static final int upload_contents_question_description_place_holder
      = 2131821695;
  public static final int upload_contents_question_enter_a_title
      = 2131821696;
  public static final int upload_contents_review_description_place_holder
      = 2131821697;
  public static final int upload_contents_review_enter_a_size
      = 2131821698;
  public static final int upload_contents_review_go_to_store
      = 2131821699;
  public static final int upload_contents_review_inform_point_guide
      = 2131821700;
  public static final int upload_contents_review_size_guide
      = 2131821701;
  public static final int upload_contents_review_sub_title
      = 2131821702;
  public static final int upload_contents_review_tip_for_collecting_points
      = 2131821703;
  public static final int upload_contents_review_tip_for_collecting_points_guide
      = 2131821704;
  public static final int upload_contents_style_place_holder
      = 2131821705;
  public static final int upload_contents_vote_sub_title
      = 2131821706;
  public static final int upload_contents_warning_delete_contents
      = 2131821707;
  public static final int upload_contents_write_coninue
      = 2131821708;
  public static final int upload_guide = 2131821709;
  public static final int upload_guide_message = 2131821710;
  public static final int upload_guide_sub_content = 2131821711;
  public static final int upload_my_style_today
      = 2131821712;
  public static final int upload_question = 2131821713;
  public static final int upload_review = 2131821714;
  public static final int upload_style_tagged_item_count = 2131821715;
  public static final int upload_submit = 2131821716;
  public static final int upload_successful = 2131821717;
  public static final int upload_vote = 2131821718;
  public static final int uploading = 2131821719;
  public static final int uploads = 2131821720;
  public static final int url = 2131821721;
  public static final int use_my_facebook_info
      = 2131821722;
  public static final int user_block_complete_message = 2131821723;
  public static final int user_block_complete_title = 2131821724;
  public static final int user_block_confirm_message = 2131821725;
  public static final int user_block_confirm_title = 2131821726;
  public static final int user_block_empty_message = 2131821727;
  public static final int user_unblock_confirm_message = 2131821728;
  public static final int user_unblock_confirm_title = 2131821729;
  public static final int username = 2131821730;
  public static final int username_too_short
      = 2131821731;
  /**
   * video is 2131821734, three above username_too_short at 2131821731; the video_ fields that
   * follow then run one apart up to video_replay at 2131821743.
   */
  public static final int video = 2131821734;
  public static final int video_delete_alert_message_in_edit = 2131821735;
  public static final int video_delete_alert_title_in_edit = 2131821736;
  public static final int video_edition_title = 2131821737;
  public static final int video_editor_max_duration_violation_message = 2131821738;
  public static final int video_editor_min_duration_violation_message = 2131821739;
  public static final int video_exit_alert_message_in_edit = 2131821740;
  public static final int video_exit_alert_title_in_edit = 2131821741;
  public static final int video_learn_more = 2131821742;
  public static final int video_replay = 2131821743;
  public static final int view_all = 2131821744;
  /**
   * Blank final set to 2131821745 in the static block, between view_all (2131821744) and
   * view_items (2131821746), and the last of the fields assigned there.
   */
  public static final int view_details;
  public static final int view_items = 2131821746;
  public static final int view_order = 2131821747;
  public static final int view_other_login_options
      = 2131821748;
  public static final int view_profile = 2131821749;
  public static final int view_uploaded_content = 2131821750;
  public static final int violation_of_copyright
      = 2131821751;
  public static final int wearing = 2131821752;
  public static final int website = 2131821753;
  public static final int webview_menu_forward
      = 2131821754;
  public static final int weibo = 2131821755;
  public static final int weight_unit = 2131821756;
  public static final int weve_found = 2131821757;
  public static final int what_is_your_concern_about
      = 2131821758;
  public static final int wish_items = 2131821759;
  public static final int wishlist_can_not_recover_after_delete
      = 2131821760;
  public static final int wishlist_confirm_delete
      = 2131821761;
  public static final int women = 2131821762;
  public static final int womens = 2131821763;
  public static final int write_question_title
      = 2131821764;
  public static final int you_can_download_the_app_in_google_play
      = 2131821765;
  /**
   * zero holds the largest value, 2131821766, which is 1222 above Home, so every value lies in
   * 2131820544..2131821766. That top value is 15661881 below Integer.MAX_VALUE (2147483647), so
   * each literal fits a positive int.
   */
  public static final int zero = 2131821766;

  // Assigned at class initialization, so these are not compile-time constants.
  static {
    // Each assignment stores a literal and reads no other field, so the order of these lines does
    // not change any result; it mirrors declaration order. The block runs once, when StringIds is
    // first initialised. 2131820608 is one above already_in_use (2131820607) and below app_name
    // (2131820614).
    and_n_others_mentioned = 2131820608;
    // 2131820803 is one above collapse_contents and one below collect_guide, so the ascending
    // order of values holds across the blank final.
    collect = 2131820803;
    // 2131820878 sits one below comment_0 (2131820879); with a literal this size, a value beyond
    // 2147483647 would be rejected by javac as too large for an int.
    comment = 2131820878;
    // 2131820884 and the next line's 2131820885 fill the two values between comment_hint
    // (2131820883) and common_camera (2131820886).
    comment_item_comments = 2131820884;
    // Assigning comment_n a second time anywhere in this block would be a compile error, since a
    // static final may be assigned only once.
    comment_n = 2131820885;
    // 2131821100 is one above flagged (2131821099), keeping follow below
    // follow_at_least_collections at 2131821101.
    follow = 2131821100;
    // Removing this line leaves follow_loading_short unassigned, which javac rejects, because a
    // blank static final must be definitely assigned by the end of the class's static
    // initialisers.
    follow_loading_short = 2131821103;
    // 2131821107 and 2131821108 on the next line follow followed (2131821106) and precede
    // following_collection (2131821109), so no value is shared.
    followers = 2131821107;
    // Changing this literal changes what callers read once StringIds is rebuilt, without
    // recompiling them, because following is not inlined into their code.
    following = 2131821108;
    // 2131821214 lies between like_0 (2131821213) and like_n_count (2131821215).
    like_n = 2131821214;
    // 2131821439 is one above on_going_beauty_event and one below the first onboarding_ field at
    // 2131821440.
    on_sale = 2131821439;
    // 2131821506 is two above privacy_policy (2131821504) and one below product_details
    // (2131821507).
    problem_occurred = 2131821506;
    // 2131821538 lies between reset (2131821537) and s_is_not_installed (2131821539).
    retry = 2131821538;
    // 2131821560 is one above secondhand (2131821559), and the next line's 2131821561 is one below
    // see_all (2131821562).
    secondhand_user_activity_day = 2131821560;
    // This assignment and the one above are independent literals, so swapping the two lines leaves
    // both values unchanged.
    secondhand_user_activity_year_month_n = 2131821561;
    // 2131821565 lies between see_available_coupon (2131821564) and see_more_info_comments
    // (2131821566).
    see_more = 2131821565;
    // 2131821606 lies between skirt (2131821605) and soldout_dailydeal (2131821607).
    sold = 2131821606;
    // 2131821630 is one above stylefeed_refresh_instruction (2131821629) and one below
    // styles_user_likes (2131821631).
    styles = 2131821630;
    // 2131821745 lies between view_all (2131821744) and view_items (2131821746); once this line
    // runs, every blank final in the class has its value.
    view_details = 2131821745;
  }
}
