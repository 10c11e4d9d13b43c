/*
 * Translates between three keys used when binding layouts: a layout resource id, the string tag on
 * a bound layout's root view, and the numeric id of a binding variable. getLayoutId turns a tag
 * such as "layout/activity_login_0" into a layout id. getDataBinder takes that id and a root view
 * and returns the matching generated binding, obtained from the binding class's static bind
 * method. convertBrIdToString turns a variable id back into its name. The shared data is the
 * R.layout constants that both switches read and the static name array in InnerBrLookup; no call
 * leaves state behind. A caller starting from a tag must call getLayoutId first, and a 0 from it
 * matches no case in getDataBinder, which then returns null.
 */
package android.databinding;

/**
 * Lookup between layout resource ids, view tags and binding classes for the com.melnovex.bmqb layouts.
 * The class is package-private, so only code in android.databinding can use it. Its two lookups
 * must stay in step. A layout listed in only one of them cannot be bound from its tag.
 */
class DataBinderMapper {
  final static int TARGET_MIN_SDK = 16;
  /**
   * The class has no fields to set up, so the constructor does nothing, and every instance answers
   * each lookup the same way.
   */
  public DataBinderMapper() {
  }
  /**
   * Picks the generated binding class for a layout with a single root view and passes it the view
   * and component. The id should be one of the R.layout constants below. Any other int, including
   * 0 from a failed getLayoutId, falls out of the switch and gives null, so callers must check the
   * result. The view and bindingComponent are passed on as given, with no null check here.
   */
  public android.databinding.ViewDataBinding getDataBinder(
      android.databinding.DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
    // Case labels must be distinct compile-time constants, so every R.layout field used here has
    // to be a static final int, and no two layouts can share a case. Each case returns at once, so
    // no case falls through into the next. The switch has 112 cases, the same number as the tag
    // switch in getLayoutId.
    switch(layoutId) {
                // Cases follow layout names in alphabetical order. Each binding class name is the
                // layout name split at underscores, with each word capitalised, followed by
                // Binding: activity_about gives ActivityAboutBinding. Renaming a layout renames
                // its binding class, so this case and the matching tag case in getLayoutId must
                // change together.
                case com.melnovex.bmqb.R.layout.activity_about: {
          return com.melnovex.bmqb.databinding.ActivityAboutBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.activity_account_vcode: {
          return com.melnovex.bmqb.databinding.ActivityAccountVcodeBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.activity_address: {
          return com.melnovex.bmqb.databinding.ActivityAddressBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.activity_address_detail: {
          return com.melnovex.bmqb.databinding.ActivityAddressDetailBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.activity_asset: {
          return com.melnovex.bmqb.databinding.ActivityAssetBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.activity_balance_withdraw: {
          return com.melnovex.bmqb.databinding.ActivityBalanceWithdrawBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.activity_base_result: {
          return com.melnovex.bmqb.databinding.ActivityBaseResultBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.activity_base_submit: {
          return com.melnovex.bmqb.databinding.ActivityBaseSubmitBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.activity_base_tab: {
          return com.melnovex.bmqb.databinding.ActivityBaseTabBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.activity_base_vcode: {
          return com.melnovex.bmqb.databinding.ActivityBaseVcodeBinding.bind(view, bindingComponent);
        }
                // Only underscores mark word breaks in the class name, so activity_bmpattern_lock
                // becomes ActivityBmpatternLockBinding. The same holds for joined words such as
                // bankcard, longterm and vcode elsewhere in this list.
                case com.melnovex.bmqb.R.layout.activity_bmpattern_lock: {
          return com.melnovex.bmqb.databinding.ActivityBmpatternLockBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.activity_bonus_detail: {
          return com.melnovex.bmqb.databinding.ActivityBonusDetailBinding.bind(view, bindingComponent);
        }
                // activity_bonus_invest_mvp and activity_bonus_invest_success_mvp are separate ids
                // with separate classes. The _mvp suffix stays in each class name as Mvp, so the
                // Java name depends on the full layout name, including its last word.
                case com.melnovex.bmqb.R.layout.activity_bonus_invest_mvp: {
          return com.melnovex.bmqb.databinding.ActivityBonusInvestMvpBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.activity_bonus_invest_success_mvp: {
          return com.melnovex.bmqb.databinding.ActivityBonusInvestSuccessMvpBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.activity_bonus_withdraw_mvp: {
          return com.melnovex.bmqb.databinding.ActivityBonusWithdrawMvpBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.activity_cert_photo: {
          return com.melnovex.bmqb.databinding.ActivityCertPhotoBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.activity_common_tips: {
          return com.melnovex.bmqb.databinding.ActivityCommonTipsBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.activity_contracts: {
          return com.melnovex.bmqb.databinding.ActivityContractsBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.activity_feed_back: {
          return com.melnovex.bmqb.databinding.ActivityFeedBackBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.activity_fingerprint: {
          return com.melnovex.bmqb.databinding.ActivityFingerprintBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.activity_help: {
          return com.melnovex.bmqb.databinding.ActivityHelpBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.activity_idcard: {
          return com.melnovex.bmqb.databinding.ActivityIdcardBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.activity_invest_list: {
          return com.melnovex.bmqb.databinding.ActivityInvestListBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.activity_locks_setting: {
          return com.melnovex.bmqb.databinding.ActivityLocksSettingBinding.bind(view, bindingComponent);
        }
                // The login layout is handled like every other entry: one exact id leads to one
                // bind call, with no special handling of the view or component.
                case com.melnovex.bmqb.R.layout.activity_login: {
          return com.melnovex.bmqb.databinding.ActivityLoginBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.activity_longterm_detail: {
          return com.melnovex.bmqb.databinding.ActivityLongtermDetailBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.activity_longterm_invest_mvp: {
          return com.melnovex.bmqb.databinding.ActivityLongtermInvestMvpBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.activity_longterm_withdraw_mvp: {
          return com.melnovex.bmqb.databinding.ActivityLongtermWithdrawMvpBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.activity_main_mvp: {
          return com.melnovex.bmqb.databinding.ActivityMainMvpBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.activity_mobile_change: {
          return com.melnovex.bmqb.databinding.ActivityMobileChangeBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.activity_mobile_check: {
          return com.melnovex.bmqb.databinding.ActivityMobileCheckBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.activity_mobile_setting: {
          return com.melnovex.bmqb.databinding.ActivityMobileSettingBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.activity_my_coupons: {
          return com.melnovex.bmqb.databinding.ActivityMyCouponsBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.activity_new_steady_detail: {
          return com.melnovex.bmqb.databinding.ActivityNewSteadyDetailBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.activity_notification_setting: {
          return com.melnovex.bmqb.databinding.ActivityNotificationSettingBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.activity_password_vcode: {
          return com.melnovex.bmqb.databinding.ActivityPasswordVcodeBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.activity_recharge: {
          return com.melnovex.bmqb.databinding.ActivityRechargeBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.activity_recharge_success_mvp: {
          return com.melnovex.bmqb.databinding.ActivityRechargeSuccessMvpBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.activity_recharge_vcode: {
          return com.melnovex.bmqb.databinding.ActivityRechargeVcodeBinding.bind(view, bindingComponent);
        }
                // activity_register and activity_register_phone are unrelated ids here. Matching
                // on the int id means one name being a prefix of another never causes a wrong
                // match.
                case com.melnovex.bmqb.R.layout.activity_register: {
          return com.melnovex.bmqb.databinding.ActivityRegisterBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.activity_register_phone: {
          return com.melnovex.bmqb.databinding.ActivityRegisterPhoneBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.activity_reminder: {
          return com.melnovex.bmqb.databinding.ActivityReminderBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.activity_reset_password: {
          return com.melnovex.bmqb.databinding.ActivityResetPasswordBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.activity_select_coupons: {
          return com.melnovex.bmqb.databinding.ActivitySelectCouponsBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.activity_setting: {
          return com.melnovex.bmqb.databinding.ActivitySettingBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.activity_setting_common: {
          return com.melnovex.bmqb.databinding.ActivitySettingCommonBinding.bind(view, bindingComponent);
        }
                // activity_steady_detail and activity_new_steady_detail sort apart because order
                // goes by the whole name from its start. Search by the full name when editing one
                // of them.
                case com.melnovex.bmqb.R.layout.activity_steady_detail: {
          return com.melnovex.bmqb.databinding.ActivitySteadyDetailBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.activity_steady_invest: {
          return com.melnovex.bmqb.databinding.ActivitySteadyInvestBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.activity_steady_invest_success_mvp: {
          return com.melnovex.bmqb.databinding.ActivitySteadyInvestSuccessMvpBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.activity_steady_withdraw_mvp: {
          return com.melnovex.bmqb.databinding.ActivitySteadyWithdrawMvpBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.activity_unbind_bankcard: {
          return com.melnovex.bmqb.databinding.ActivityUnbindBankcardBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.activity_vcode: {
          return com.melnovex.bmqb.databinding.ActivityVcodeBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.activity_withdraw_success: {
          return com.melnovex.bmqb.databinding.ActivityWithdrawSuccessBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.activity_yesterday_mvp: {
          return com.melnovex.bmqb.databinding.ActivityYesterdayMvpBinding.bind(view, bindingComponent);
        }
                // From here on the dialog, fragment, include, item, layout, sheet, tab and view
                // layouts resolve exactly like the activity layouts, each by its own id.
                case com.melnovex.bmqb.R.layout.dialog_guide: {
          return com.melnovex.bmqb.databinding.DialogGuideBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.dialog_select_avatar: {
          return com.melnovex.bmqb.databinding.DialogSelectAvatarBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.fragment_asset_accumulate: {
          return com.melnovex.bmqb.databinding.FragmentAssetAccumulateBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.fragment_asset_total: {
          return com.melnovex.bmqb.databinding.FragmentAssetTotalBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.fragment_base_list: {
          return com.melnovex.bmqb.databinding.FragmentBaseListBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.fragment_clear: {
          return com.melnovex.bmqb.databinding.FragmentClearBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.fragment_explore: {
          return com.melnovex.bmqb.databinding.FragmentExploreBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.fragment_history_coupons: {
          return com.melnovex.bmqb.databinding.FragmentHistoryCouponsBinding.bind(view, bindingComponent);
        }
                // The month and asset fragments come in accumulate and total pairs, and each
                // member of a pair has its own id and binding class. Swapping two ids between
                // cases would return a binding of the wrong type for the view.
                case com.melnovex.bmqb.R.layout.fragment_month_accumulate: {
          return com.melnovex.bmqb.databinding.FragmentMonthAccumulateBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.fragment_month_total: {
          return com.melnovex.bmqb.databinding.FragmentMonthTotalBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.fragment_my_coupon: {
          return com.melnovex.bmqb.databinding.FragmentMyCouponBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.fragment_my_info: {
          return com.melnovex.bmqb.databinding.FragmentMyInfoBinding.bind(view, bindingComponent);
        }
                // An include layout has its own binding class here and is bound through the same
                // path when its own id is passed in.
                case com.melnovex.bmqb.R.layout.include_bar_chart: {
          return com.melnovex.bmqb.databinding.IncludeBarChartBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.include_explore_bottom: {
          return com.melnovex.bmqb.databinding.IncludeExploreBottomBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.include_record_filter: {
          return com.melnovex.bmqb.databinding.IncludeRecordFilterBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.include_withdraw_content: {
          return com.melnovex.bmqb.databinding.IncludeWithdrawContentBinding.bind(view, bindingComponent);
        }
                // Each item_ layout resolves to its own binding class. Nothing is cached between
                // calls, so binding many views of one layout takes one call per view, each
                // returning a new result from bind.
                case com.melnovex.bmqb.R.layout.item_accumulate: {
          return com.melnovex.bmqb.databinding.ItemAccumulateBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.item_bank_card: {
          return com.melnovex.bmqb.databinding.ItemBankCardBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.item_contract: {
          return com.melnovex.bmqb.databinding.ItemContractBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.item_coupon_card: {
          return com.melnovex.bmqb.databinding.ItemCouponCardBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.item_home_plan_card: {
          return com.melnovex.bmqb.databinding.ItemHomePlanCardBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.item_home_plan_sellout: {
          return com.melnovex.bmqb.databinding.ItemHomePlanSelloutBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.item_home_plan_title: {
          return com.melnovex.bmqb.databinding.ItemHomePlanTitleBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.item_invest_empty: {
          return com.melnovex.bmqb.databinding.ItemInvestEmptyBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.item_invest_header: {
          return com.melnovex.bmqb.databinding.ItemInvestHeaderBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.item_invest_list: {
          return com.melnovex.bmqb.databinding.ItemInvestListBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.item_invest_list_header: {
          return com.melnovex.bmqb.databinding.ItemInvestListHeaderBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.item_load_more_finish: {
          return com.melnovex.bmqb.databinding.ItemLoadMoreFinishBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.item_longterm_history: {
          return com.melnovex.bmqb.databinding.ItemLongtermHistoryBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.item_main_tab: {
          return com.melnovex.bmqb.databinding.ItemMainTabBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.item_messages: {
          return com.melnovex.bmqb.databinding.ItemMessagesBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.item_my_invest_card: {
          return com.melnovex.bmqb.databinding.ItemMyInvestCardBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.item_my_invest_login: {
          return com.melnovex.bmqb.databinding.ItemMyInvestLoginBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.item_notice: {
          return com.melnovex.bmqb.databinding.ItemNoticeBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.item_record: {
          return com.melnovex.bmqb.databinding.ItemRecordBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.item_record_detail: {
          return com.melnovex.bmqb.databinding.ItemRecordDetailBinding.bind(view, bindingComponent);
        }
                // item_select_avatar and dialog_select_avatar differ only in their prefix. The
                // prefix is part of both the id and the class name, so they map to different
                // bindings.
                case com.melnovex.bmqb.R.layout.item_select_avatar: {
          return com.melnovex.bmqb.databinding.ItemSelectAvatarBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.layout_collapsebar: {
          return com.melnovex.bmqb.databinding.LayoutCollapsebarBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.layout_mycoupons_filter: {
          return com.melnovex.bmqb.databinding.LayoutMycouponsFilterBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.layout_record_detail: {
          return com.melnovex.bmqb.databinding.LayoutRecordDetailBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.layout_toolbar: {
          return com.melnovex.bmqb.databinding.LayoutToolbarBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.sheet_list: {
          return com.melnovex.bmqb.databinding.SheetListBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.tab_records: {
          return com.melnovex.bmqb.databinding.TabRecordsBinding.bind(view, bindingComponent);
        }
                // There are four card_shadow layouts, for bonus detail, longterm detail, new
                // steady detail and steady detail. Each has its own id and class, so none can
                // stand in for another here.
                case com.melnovex.bmqb.R.layout.view_bonus_detail_card_shadow: {
          return com.melnovex.bmqb.databinding.ViewBonusDetailCardShadowBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.view_bonus_stepup_detail: {
          return com.melnovex.bmqb.databinding.ViewBonusStepupDetailBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.view_company_info: {
          return com.melnovex.bmqb.databinding.ViewCompanyInfoBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.view_explore_button: {
          return com.melnovex.bmqb.databinding.ViewExploreButtonBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.view_invest_detail_top: {
          return com.melnovex.bmqb.databinding.ViewInvestDetailTopBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.view_invest_more: {
          return com.melnovex.bmqb.databinding.ViewInvestMoreBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.view_longterm_amount_selector: {
          return com.melnovex.bmqb.databinding.ViewLongtermAmountSelectorBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.view_longterm_detail_card_shadow: {
          return com.melnovex.bmqb.databinding.ViewLongtermDetailCardShadowBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.view_message_tab: {
          return com.melnovex.bmqb.databinding.ViewMessageTabBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.view_my_info_list: {
          return com.melnovex.bmqb.databinding.ViewMyInfoListBinding.bind(view, bindingComponent);
        }
                // view_my_info_mid and view_myinfo_mid_navigation are spelled differently (my_info
                // versus myinfo), which yields ViewMyInfoMidBinding against
                // ViewMyinfoMidNavigationBinding. Keep the exact spelling when editing either
                // case.
                case com.melnovex.bmqb.R.layout.view_my_info_mid: {
          return com.melnovex.bmqb.databinding.ViewMyInfoMidBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.view_my_info_top: {
          return com.melnovex.bmqb.databinding.ViewMyInfoTopBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.view_myinfo_mid_navigation: {
          return com.melnovex.bmqb.databinding.ViewMyinfoMidNavigationBinding.bind(view, bindingComponent);
        }
                case com.melnovex.bmqb.R.layout.view_new_steady_detail_card_shadow: {
          return com.melnovex.bmqb.databinding.ViewNewSteadyDetailCardShadowBinding.bind(view, bindingComponent);
        }
                // This is the last case. A layout added after it also needs a tag case in
                // getLayoutId; otherwise a view carrying its tag maps to 0 and never reaches this
                // switch.
                case com.melnovex.bmqb.R.layout.view_steady_detail_card_shadow: {
          return com.melnovex.bmqb.databinding.ViewSteadyDetailCardShadowBinding.bind(view, bindingComponent);
        }
            }
    // Reached for any id without a case, so null here means only that the id is not listed, not
    // that a bind call ran and failed.
    return null;
  }

  /**
   * Overload for layouts whose content has several root views. It has no cases, so it returns null
   * for any views and id, and none of the layouts listed above can be bound through it.
   */
  android.databinding.ViewDataBinding getDataBinder(
      android.databinding.DataBindingComponent bindingComponent, android.view.View[] views,
      int layoutId) {
    return null;
  }

  /**
   * Maps a view tag to its layout id by hashing the tag and then confirming the match with equals.
   * Accepted tags have the form layout/<name>_0. It returns 0 for null, for any unlisted tag and
   * for a listed name with another suffix, so 0 is the only not-found value. For
   * "layout/activity_login_0", equals passes and R.layout.activity_login is returned; for
   * "layout/activity_login_1", no equals check passes and the result is 0.
   */
  int getLayoutId(String tag) {
    // Calling hashCode on null below would throw NullPointerException, so a null tag is given the
    // not-found result first.
    if (tag == null) {
      return 0;
    }
    // String.hashCode is defined by the Java language specification for a given sequence of
    // characters. The case constants therefore hold on every device and run as long as the tag
    // text stays the same.
    final int code = tag.hashCode();
    // Switching on the hash jumps to at most one candidate name, so the tag goes through at most
    // one equals call instead of being compared with all 112 names. Cases are sorted by ascending
    // hash constant, not by name, and the order does not change the results. A duplicate constant
    // would not compile, so two tags with equal hashes would have to share one case holding two
    // equals checks.
    switch(code) {
      // The most negative hash comes first. If the tag text or the layout name inside it changes,
      // its hash changes too; the constant here must then be recomputed from the new string with
      // String.hashCode, or this case can never be reached.
      case -2118486898: {
        // The equals check is what makes the result exact. Different strings can share a hash, and
        // without this check any such tag would be reported as this layout.
        if(tag.equals("layout/activity_register_phone_0")) {
          return com.melnovex.bmqb.R.layout.activity_register_phone;
        }
        // A hash match whose string differs ends here and goes to the final return 0. It does not
        // go on to try any other case.
        break;
      }
      // The tag must name the layout exactly. "layout/activity_recharge_0" matches here, while the
      // vcode and success_mvp variants of this name have their own cases further down.
      case -2067739293: {
        if(tag.equals("layout/activity_recharge_0")) {
          return com.melnovex.bmqb.R.layout.activity_recharge;
        }
        break;
      }
      case -2048236422: {
        if(tag.equals("layout/activity_address_0")) {
          return com.melnovex.bmqb.R.layout.activity_address;
        }
        break;
      }
      case -2006580825: {
        if(tag.equals("layout/activity_contracts_0")) {
          return com.melnovex.bmqb.R.layout.activity_contracts;
        }
        break;
      }
      // item_invest_list and item_invest_list_header are separate whole-string matches. Matching
      // one says nothing about the other, even though one name is a prefix of the other.
      case -1879757006: {
        if(tag.equals("layout/item_invest_list_0")) {
          return com.melnovex.bmqb.R.layout.item_invest_list;
        }
        break;
      }
      case -1846116975: {
        if(tag.equals("layout/activity_base_result_0")) {
          return com.melnovex.bmqb.R.layout.activity_base_result;
        }
        break;
      }
      case -1825828852: {
        if(tag.equals("layout/fragment_month_total_0")) {
          return com.melnovex.bmqb.R.layout.fragment_month_total;
        }
        break;
      }
      case -1774265581: {
        if(tag.equals("layout/activity_about_0")) {
          return com.melnovex.bmqb.R.layout.activity_about;
        }
        break;
      }
      case -1758927932: {
        if(tag.equals("layout/view_explore_button_0")) {
          return com.melnovex.bmqb.R.layout.view_explore_button;
        }
        break;
      }
      case -1733558213: {
        if(tag.equals("layout/view_invest_more_0")) {
          return com.melnovex.bmqb.R.layout.view_invest_more;
        }
        break;
      }
      // The longterm invest and withdraw tags differ only in their middle word. Each has its own
      // constant and equals check, so a change to one name touches only its own case.
      case -1729735334: {
        if(tag.equals("layout/activity_longterm_invest_mvp_0")) {
          return com.melnovex.bmqb.R.layout.activity_longterm_invest_mvp;
        }
        break;
      }
      case -1725376409: {
        if(tag.equals("layout/include_bar_chart_0")) {
          return com.melnovex.bmqb.R.layout.include_bar_chart;
        }
        break;
      }
      case -1723792926: {
        if(tag.equals("layout/view_my_info_list_0")) {
          return com.melnovex.bmqb.R.layout.view_my_info_list;
        }
        break;
      }
      case -1710294609: {
        if(tag.equals("layout/activity_longterm_withdraw_mvp_0")) {
          return com.melnovex.bmqb.R.layout.activity_longterm_withdraw_mvp;
        }
        break;
      }
      case -1638808493: {
        if(tag.equals("layout/fragment_base_list_0")) {
          return com.melnovex.bmqb.R.layout.fragment_base_list;
        }
        break;
      }
      case -1527325068: {
        if(tag.equals("layout/sheet_list_0")) {
          return com.melnovex.bmqb.R.layout.sheet_list;
        }
        break;
      }
      case -1515058387: {
        if(tag.equals("layout/activity_bonus_detail_0")) {
          return com.melnovex.bmqb.R.layout.activity_bonus_detail;
        }
        break;
      }
      case -1487511972: {
        if(tag.equals("layout/item_load_more_finish_0")) {
          return com.melnovex.bmqb.R.layout.item_load_more_finish;
        }
        break;
      }
      case -1418858378: {
        if(tag.equals("layout/activity_setting_common_0")) {
          return com.melnovex.bmqb.R.layout.activity_setting_common;
        }
        break;
      }
      case -1417414393: {
        if(tag.equals("layout/activity_reset_password_0")) {
          return com.melnovex.bmqb.R.layout.activity_reset_password;
        }
        break;
      }
      // activity_setting and activity_setting_common are matched as whole strings and sit at
      // unrelated points in the hash order.
      case -1398886442: {
        if(tag.equals("layout/activity_setting_0")) {
          return com.melnovex.bmqb.R.layout.activity_setting;
        }
        break;
      }
      case -1359752412: {
        if(tag.equals("layout/tab_records_0")) {
          return com.melnovex.bmqb.R.layout.tab_records;
        }
        break;
      }
      case -1355001532: {
        if(tag.equals("layout/include_explore_bottom_0")) {
          return com.melnovex.bmqb.R.layout.include_explore_bottom;
        }
        break;
      }
      case -1324019826: {
        if(tag.equals("layout/activity_bonus_withdraw_mvp_0")) {
          return com.melnovex.bmqb.R.layout.activity_bonus_withdraw_mvp;
        }
        break;
      }
      case -1284352586: {
        if(tag.equals("layout/activity_asset_0")) {
          return com.melnovex.bmqb.R.layout.activity_asset;
        }
        break;
      }
      // item_record, item_record_detail and layout_record_detail are three separate tags. Only the
      // full string, including its "layout/" prefix and "_0" suffix, selects one of them.
      case -1229106871: {
        if(tag.equals("layout/item_record_0")) {
          return com.melnovex.bmqb.R.layout.item_record;
        }
        break;
      }
      // The tag keeps the layout's exact spelling, so "view_my_info_mid" here and
      // "view_myinfo_mid_navigation" further down are distinct strings with distinct hashes.
      case -1163076474: {
        if(tag.equals("layout/view_my_info_mid_0")) {
          return com.melnovex.bmqb.R.layout.view_my_info_mid;
        }
        break;
      }
      case -1159092564: {
        if(tag.equals("layout/item_home_plan_title_0")) {
          return com.melnovex.bmqb.R.layout.item_home_plan_title;
        }
        break;
      }
      case -1156421549: {
        if(tag.equals("layout/view_my_info_top_0")) {
          return com.melnovex.bmqb.R.layout.view_my_info_top;
        }
        break;
      }
      case -1040672122: {
        if(tag.equals("layout/activity_select_coupons_0")) {
          return com.melnovex.bmqb.R.layout.activity_select_coupons;
        }
        break;
      }
      case -1019180085: {
        if(tag.equals("layout/view_new_steady_detail_card_shadow_0")) {
          return com.melnovex.bmqb.R.layout.view_new_steady_detail_card_shadow;
        }
        break;
      }
      case -1015600806: {
        if(tag.equals("layout/fragment_explore_0")) {
          return com.melnovex.bmqb.R.layout.fragment_explore;
        }
        break;
      }
      case -1007265440: {
        if(tag.equals("layout/layout_record_detail_0")) {
          return com.melnovex.bmqb.R.layout.layout_record_detail;
        }
        break;
      }
      case -992110809: {
        if(tag.equals("layout/activity_idcard_0")) {
          return com.melnovex.bmqb.R.layout.activity_idcard;
        }
        break;
      }
      case -886582301: {
        if(tag.equals("layout/activity_base_tab_0")) {
          return com.melnovex.bmqb.R.layout.activity_base_tab;
        }
        break;
      }
      case -860379824: {
        if(tag.equals("layout/item_home_plan_sellout_0")) {
          return com.melnovex.bmqb.R.layout.item_home_plan_sellout;
        }
        break;
      }
      case -786786725: {
        if(tag.equals("layout/activity_unbind_bankcard_0")) {
          return com.melnovex.bmqb.R.layout.activity_unbind_bankcard;
        }
        break;
      }
      case -726428511: {
        if(tag.equals("layout/item_invest_header_0")) {
          return com.melnovex.bmqb.R.layout.item_invest_header;
        }
        break;
      }
      case -687905473: {
        if(tag.equals("layout/activity_locks_setting_0")) {
          return com.melnovex.bmqb.R.layout.activity_locks_setting;
        }
        break;
      }
      case -636307492: {
        if(tag.equals("layout/item_my_invest_login_0")) {
          return com.melnovex.bmqb.R.layout.item_my_invest_login;
        }
        break;
      }
      case -631398285: {
        if(tag.equals("layout/activity_mobile_change_0")) {
          return com.melnovex.bmqb.R.layout.activity_mobile_change;
        }
        break;
      }
      case -572798866: {
        if(tag.equals("layout/activity_reminder_0")) {
          return com.melnovex.bmqb.R.layout.activity_reminder;
        }
        break;
      }
      case -541640084: {
        if(tag.equals("layout/fragment_asset_accumulate_0")) {
          return com.melnovex.bmqb.R.layout.fragment_asset_accumulate;
        }
        break;
      }
      case -482322059: {
        if(tag.equals("layout/view_longterm_amount_selector_0")) {
          return com.melnovex.bmqb.R.layout.view_longterm_amount_selector;
        }
        break;
      }
      case -471999468: {
        if(tag.equals("layout/fragment_clear_0")) {
          return com.melnovex.bmqb.R.layout.fragment_clear;
        }
        break;
      }
      // fragment_my_coupon is singular and activity_my_coupons is plural. A tag with the wrong
      // number gets 0, not the other layout.
      case -468904480: {
        if(tag.equals("layout/fragment_my_coupon_0")) {
          return com.melnovex.bmqb.R.layout.fragment_my_coupon;
        }
        break;
      }
      case -340619622: {
        if(tag.equals("layout/item_accumulate_0")) {
          return com.melnovex.bmqb.R.layout.item_accumulate;
        }
        break;
      }
      case -311747257: {
        if(tag.equals("layout/activity_recharge_vcode_0")) {
          return com.melnovex.bmqb.R.layout.activity_recharge_vcode;
        }
        break;
      }
      // Five layouts end in vcode (plain, base, account, password, recharge). Each is matched on
      // its full tag, so the shared ending never leads to a wrong match.
      case -288449175: {
        if(tag.equals("layout/activity_vcode_0")) {
          return com.melnovex.bmqb.R.layout.activity_vcode;
        }
        break;
      }
      case -258302893: {
        if(tag.equals("layout/activity_cert_photo_0")) {
          return com.melnovex.bmqb.R.layout.activity_cert_photo;
        }
        break;
      }
      case -254446658: {
        if(tag.equals("layout/item_home_plan_card_0")) {
          return com.melnovex.bmqb.R.layout.item_home_plan_card;
        }
        break;
      }
      case -237232145: {
        if(tag.equals("layout/activity_login_0")) {
          return com.melnovex.bmqb.R.layout.activity_login;
        }
        break;
      }
      case -233498807: {
        if(tag.equals("layout/activity_balance_withdraw_0")) {
          return com.melnovex.bmqb.R.layout.activity_balance_withdraw;
        }
        break;
      }
      case -170842821: {
        if(tag.equals("layout/activity_password_vcode_0")) {
          return com.melnovex.bmqb.R.layout.activity_password_vcode;
        }
        break;
      }
      case -166624246: {
        if(tag.equals("layout/item_contract_0")) {
          return com.melnovex.bmqb.R.layout.item_contract;
        }
        break;
      }
      case -155452739: {
        if(tag.equals("layout/activity_bonus_invest_success_mvp_0")) {
          return com.melnovex.bmqb.R.layout.activity_bonus_invest_success_mvp;
        }
        break;
      }
      case -82834233: {
        if(tag.equals("layout/view_bonus_detail_card_shadow_0")) {
          return com.melnovex.bmqb.R.layout.view_bonus_detail_card_shadow;
        }
        break;
      }
      // This is the first case with a positive hash. The sign of a constant has no meaning, since
      // hashCode wraps on int overflow and spreads strings over the whole int range.
      case 17110983: {
        if(tag.equals("layout/item_main_tab_0")) {
          return com.melnovex.bmqb.R.layout.item_main_tab;
        }
        break;
      }
      case 51289019: {
        if(tag.equals("layout/item_invest_empty_0")) {
          return com.melnovex.bmqb.R.layout.item_invest_empty;
        }
        break;
      }
      case 178592731: {
        if(tag.equals("layout/include_record_filter_0")) {
          return com.melnovex.bmqb.R.layout.include_record_filter;
        }
        break;
      }
      case 224240490: {
        if(tag.equals("layout/view_steady_detail_card_shadow_0")) {
          return com.melnovex.bmqb.R.layout.view_steady_detail_card_shadow;
        }
        break;
      }
      case 242407665: {
        if(tag.equals("layout/activity_base_vcode_0")) {
          return com.melnovex.bmqb.R.layout.activity_base_vcode;
        }
        break;
      }
      case 254634108: {
        if(tag.equals("layout/fragment_asset_total_0")) {
          return com.melnovex.bmqb.R.layout.fragment_asset_total;
        }
        break;
      }
      case 284392701: {
        if(tag.equals("layout/activity_help_0")) {
          return com.melnovex.bmqb.R.layout.activity_help;
        }
        break;
      }
      case 309149285: {
        if(tag.equals("layout/view_bonus_stepup_detail_0")) {
          return com.melnovex.bmqb.R.layout.view_bonus_stepup_detail;
        }
        break;
      }
      case 390275229: {
        if(tag.equals("layout/activity_main_mvp_0")) {
          return com.melnovex.bmqb.R.layout.activity_main_mvp;
        }
        break;
      }
      // The dialog_ tags are resolved the same way as the activity_ tags; the prefix is just part
      // of the string being hashed.
      case 402776379: {
        if(tag.equals("layout/dialog_guide_0")) {
          return com.melnovex.bmqb.R.layout.dialog_guide;
        }
        break;
      }
      case 428002524: {
        if(tag.equals("layout/fragment_month_accumulate_0")) {
          return com.melnovex.bmqb.R.layout.fragment_month_accumulate;
        }
        break;
      }
      case 431581240: {
        if(tag.equals("layout/activity_address_detail_0")) {
          return com.melnovex.bmqb.R.layout.activity_address_detail;
        }
        break;
      }
      case 447874003: {
        if(tag.equals("layout/item_coupon_card_0")) {
          return com.melnovex.bmqb.R.layout.item_coupon_card;
        }
        break;
      }
      case 473261358: {
        if(tag.equals("layout/activity_feed_back_0")) {
          return com.melnovex.bmqb.R.layout.activity_feed_back;
        }
        break;
      }
      case 491816633: {
        if(tag.equals("layout/view_message_tab_0")) {
          return com.melnovex.bmqb.R.layout.view_message_tab;
        }
        break;
      }
      case 502912497: {
        if(tag.equals("layout/include_withdraw_content_0")) {
          return com.melnovex.bmqb.R.layout.include_withdraw_content;
        }
        break;
      }
      case 517513164: {
        if(tag.equals("layout/view_myinfo_mid_navigation_0")) {
          return com.melnovex.bmqb.R.layout.view_myinfo_mid_navigation;
        }
        break;
      }
      case 534463311: {
        if(tag.equals("layout/activity_recharge_success_mvp_0")) {
          return com.melnovex.bmqb.R.layout.activity_recharge_success_mvp;
        }
        break;
      }
      case 577397262: {
        if(tag.equals("layout/activity_longterm_detail_0")) {
          return com.melnovex.bmqb.R.layout.activity_longterm_detail;
        }
        break;
      }
      case 685234168: {
        if(tag.equals("layout/activity_notification_setting_0")) {
          return com.melnovex.bmqb.R.layout.activity_notification_setting;
        }
        break;
      }
      case 707544663: {
        if(tag.equals("layout/layout_mycoupons_filter_0")) {
          return com.melnovex.bmqb.R.layout.layout_mycoupons_filter;
        }
        break;
      }
      case 717677260: {
        if(tag.equals("layout/activity_base_submit_0")) {
          return com.melnovex.bmqb.R.layout.activity_base_submit;
        }
        break;
      }
      case 728974856: {
        if(tag.equals("layout/activity_steady_invest_0")) {
          return com.melnovex.bmqb.R.layout.activity_steady_invest;
        }
        break;
      }
      case 814700165: {
        if(tag.equals("layout/activity_steady_withdraw_mvp_0")) {
          return com.melnovex.bmqb.R.layout.activity_steady_withdraw_mvp;
        }
        break;
      }
      case 841434181: {
        if(tag.equals("layout/activity_new_steady_detail_0")) {
          return com.melnovex.bmqb.R.layout.activity_new_steady_detail;
        }
        break;
      }
      case 931386637: {
        if(tag.equals("layout/view_invest_detail_top_0")) {
          return com.melnovex.bmqb.R.layout.view_invest_detail_top;
        }
        break;
      }
      case 935803222: {
        if(tag.equals("layout/view_company_info_0")) {
          return com.melnovex.bmqb.R.layout.view_company_info;
        }
        break;
      }
      case 988425589: {
        if(tag.equals("layout/item_longterm_history_0")) {
          return com.melnovex.bmqb.R.layout.item_longterm_history;
        }
        break;
      }
      case 1146001252: {
        if(tag.equals("layout/activity_steady_detail_0")) {
          return com.melnovex.bmqb.R.layout.activity_steady_detail;
        }
        break;
      }
      case 1155397136: {
        if(tag.equals("layout/item_notice_0")) {
          return com.melnovex.bmqb.R.layout.item_notice;
        }
        break;
      }
      case 1157623464: {
        if(tag.equals("layout/fragment_my_info_0")) {
          return com.melnovex.bmqb.R.layout.fragment_my_info;
        }
        break;
      }
      case 1187857130: {
        if(tag.equals("layout/activity_fingerprint_0")) {
          return com.melnovex.bmqb.R.layout.activity_fingerprint;
        }
        break;
      }
      // dialog_select_avatar and item_select_avatar share a name apart from the prefix, but their
      // full tags hash and compare differently, so each returns its own id.
      case 1196600891: {
        if(tag.equals("layout/dialog_select_avatar_0")) {
          return com.melnovex.bmqb.R.layout.dialog_select_avatar;
        }
        break;
      }
      case 1229928295: {
        if(tag.equals("layout/activity_mobile_check_0")) {
          return com.melnovex.bmqb.R.layout.activity_mobile_check;
        }
        break;
      }
      case 1250022205: {
        if(tag.equals("layout/item_bank_card_0")) {
          return com.melnovex.bmqb.R.layout.item_bank_card;
        }
        break;
      }
      case 1293436041: {
        if(tag.equals("layout/item_record_detail_0")) {
          return com.melnovex.bmqb.R.layout.item_record_detail;
        }
        break;
      }
      case 1411109268: {
        if(tag.equals("layout/view_longterm_detail_card_shadow_0")) {
          return com.melnovex.bmqb.R.layout.view_longterm_detail_card_shadow;
        }
        break;
      }
      case 1413026544: {
        if(tag.equals("layout/activity_yesterday_mvp_0")) {
          return com.melnovex.bmqb.R.layout.activity_yesterday_mvp;
        }
        break;
      }
      case 1432155054: {
        if(tag.equals("layout/activity_invest_list_0")) {
          return com.melnovex.bmqb.R.layout.activity_invest_list;
        }
        break;
      }
      case 1435736897: {
        if(tag.equals("layout/activity_bmpattern_lock_0")) {
          return com.melnovex.bmqb.R.layout.activity_bmpattern_lock;
        }
        break;
      }
      case 1465904586: {
        if(tag.equals("layout/activity_withdraw_success_0")) {
          return com.melnovex.bmqb.R.layout.activity_withdraw_success;
        }
        break;
      }
      case 1510319999: {
        if(tag.equals("layout/item_my_invest_card_0")) {
          return com.melnovex.bmqb.R.layout.item_my_invest_card;
        }
        break;
      }
      case 1727056316: {
        if(tag.equals("layout/item_invest_list_header_0")) {
          return com.melnovex.bmqb.R.layout.item_invest_list_header;
        }
        break;
      }
      case 1813401028: {
        if(tag.equals("layout/item_messages_0")) {
          return com.melnovex.bmqb.R.layout.item_messages;
        }
        break;
      }
      case 1864461399: {
        if(tag.equals("layout/activity_account_vcode_0")) {
          return com.melnovex.bmqb.R.layout.activity_account_vcode;
        }
        break;
      }
      case 1877366521: {
        if(tag.equals("layout/activity_bonus_invest_mvp_0")) {
          return com.melnovex.bmqb.R.layout.activity_bonus_invest_mvp;
        }
        break;
      }
      // activity_steady_invest_success_mvp and activity_steady_invest are both listed, and each
      // gives its own id only when its full tag matches.
      case 1896672372: {
        if(tag.equals("layout/activity_steady_invest_success_mvp_0")) {
          return com.melnovex.bmqb.R.layout.activity_steady_invest_success_mvp;
        }
        break;
      }
      case 1913234793: {
        if(tag.equals("layout/fragment_history_coupons_0")) {
          return com.melnovex.bmqb.R.layout.fragment_history_coupons;
        }
        break;
      }
      case 1947308870: {
        if(tag.equals("layout/item_select_avatar_0")) {
          return com.melnovex.bmqb.R.layout.item_select_avatar;
        }
        break;
      }
      case 1970125615: {
        if(tag.equals("layout/activity_mobile_setting_0")) {
          return com.melnovex.bmqb.R.layout.activity_mobile_setting;
        }
        break;
      }
      case 1978887644: {
        if(tag.equals("layout/layout_toolbar_0")) {
          return com.melnovex.bmqb.R.layout.layout_toolbar;
        }
        break;
      }
      case 2013163103: {
        if(tag.equals("layout/activity_register_0")) {
          return com.melnovex.bmqb.R.layout.activity_register;
        }
        break;
      }
      case 2039106834: {
        if(tag.equals("layout/activity_common_tips_0")) {
          return com.melnovex.bmqb.R.layout.activity_common_tips;
        }
        break;
      }
      case 2040550582: {
        if(tag.equals("layout/activity_my_coupons_0")) {
          return com.melnovex.bmqb.R.layout.activity_my_coupons;
        }
        break;
      }
      // This is the last and largest hash constant. A new tag goes at the point its hash sorts to,
      // paired with a new case in getDataBinder.
      case 2133754087: {
        if(tag.equals("layout/layout_collapsebar_0")) {
          return com.melnovex.bmqb.R.layout.layout_collapsebar;
        }
        break;
      }
    }
    // Shared not-found result for tags that miss every case or fail their equals check. Android
    // resource ids are never 0, so this value cannot be confused with a real layout.
    return 0;
  }

  /**
   * Name of a BR variable id, as DataBindingUtil.convertBrIdToString asks for it; null for an id
   * that names no variable.
   */
  public String convertBrIdToString(int id) {
    // Both bounds are checked because the id indexes the array directly. A negative id, or one at
    // or past the end, would otherwise throw ArrayIndexOutOfBoundsException instead of giving
    // null. With 23 names, ids 0 to 22 are looked up, and -1 or 23 give null.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    // Within range the stored entry is returned as it is: id 0 gives "_all", id 1 gives
    // "InvestState", and id 16 gives null because that slot holds null. Callers must handle null
    // even for an id inside the range.
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Holder for the name table. As a nested static class it is initialised only when sKeys is first
   * read, so creating a DataBinderMapper or calling the layout lookups never builds the array.
   */
  private static class InnerBrLookup {
    /**
     * Position in this array is the variable id, so entries must not be reordered, inserted or
     * removed without renumbering every id that refers to them. Names are in code-point order,
     * which puts the capitalised "InvestState" before all lowercase names. The field is static and
     * not final, and every DataBinderMapper instance reads the same array.
     */
    static String[] sKeys = new String[]{
            "_all"
            ,"InvestState"
            ,"activity"
            ,"bean"
            ,"collapsingTitle"
            ,"expend"
            ,"handler"
            ,"info"
            ,"invite"
            ,"lab"
            ,"midBanner"
            ,"mobile"
            ,"notification"
            ,"password"
            ,"phone"
            ,"product"
            ,null
            ,"resendText"
            ,"shop"
            ,"toolbarTitle"
            ,"topBanner"
            ,"vcode"
            ,"wechatInfo"};
  }
}
