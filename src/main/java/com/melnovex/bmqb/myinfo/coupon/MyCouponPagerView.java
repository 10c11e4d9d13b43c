/*
 * Builds one page of the coupon screen for a single coupon category, chosen by the type string
 * passed to the four-argument constructor. That constructor inflates the layout, then fills the
 * unused and in-use sections with card views, then attaches click listeners. Tapping an unused
 * interest or queue card opens a confirm dialog; confirming calls ApiClient, and the success
 * callback posts a RefreshEvent on RxBus and shows a toast. The header images open a tip dialog
 * whose link loads the matching rules page in BmqbWebActivity. The passed-coupons text opens
 * PassedCouponActivity with the type.
 */
package com.melnovex.bmqb.myinfo.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.model.MyCouponBean;
import com.melnovex.bmqb.model.QueueCouponBean;
import com.melnovex.bmqb.net.ApiClient;
import com.melnovex.bmqb.net.ApiUrls;
import com.melnovex.bmqb.net.BmqbWebActivity;
import com.melnovex.bmqb.utils.DialogUtils;
import com.melnovex.mobile.bus.RxBus;
import com.melnovex.mobile.util.DateFormatUtil;
import com.melnovex.mobile.utils.MoneyFormat;
import com.melnovex.mobile.utils.SpanUtils;
import com.melnovex.mobile.view.PromptManager;
import com.melnovex.mobile.view.TypepaceTextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class MyCouponPagerView extends RelativeLayout implements View.OnClickListener {

    private ImageView couponImage;
    private ImageView unuseImage;
    private TextView passedText;
    private TextView useText;

    private LinearLayout unuseLayout;
    private LinearLayout useLayout;

    private LinearLayout unuseEmptyLayout;
    private LinearLayout useEmptyLayout;

    private RelativeLayout unuseTipLayout;
    private RelativeLayout useTipLayout;

    /**
     * Filled from the beans by bindCoupons, the only place they are set. They stay null when any
     * constructor argument was null, and are read once, so new data needs a new view.
     */
    private List<MyCouponBean.InterestCouponBean> interestCoupons;
    private List<MyCouponBean.DiscountCouponBean> discountCoupons;
    private List<QueueCouponBean.QueueCouponsBean> queueCoupons;

    private MyCouponBean couponBean;
    private QueueCouponBean queueCouponBean;
    private Context context;
    /**
     * Compared with "加息券", "满减券" and "排队收益券" in bindCoupons and onClick. Any other value adds no
     * cards and shows no tip dialog.
     */
    private String couponType;

    /**
     * Holds the tip dialog most recently shown by onClick. The openSteadyRules, openLongtermRules
     * and openQueueRules callbacks dismiss this instance, so onClick must have stored it first.
     */
    private MaterialDialog dialog;


    public MyCouponPagerView(Context context, MyCouponBean couponBean, QueueCouponBean queueCouponBean,
                             String couponType) {
        super(context);
        this.context = context;
        this.couponBean = couponBean;
        this.queueCouponBean = queueCouponBean;
        this.couponType = couponType;
        // Order matters: bindCoupons and bindListeners use the view references that initViews
        // sets.
        initViews();
        bindCoupons();
        bindListeners();
    }

    /**
     * Inflates nothing and sets no fields. Only the other constructor runs initViews, bindCoupons
     * and bindListeners.
     */
    public MyCouponPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void initViews() {
        // With this view as the root, the inflated children are attached to this page, and the
        // lookups below search them.
        View couponView = LayoutInflater.from(context).inflate(R.layout.view_my_coupon, this);
        unuseLayout = (LinearLayout) couponView.findViewById(R.id.coupon_unuse_layout);
        useLayout = (LinearLayout) couponView.findViewById(R.id.coupon_use_layout);
        unuseEmptyLayout = (LinearLayout)
                couponView.findViewById(R.id.coupon_unuse_empty_layout);
        useEmptyLayout = (LinearLayout) couponView.findViewById(R.id.coupon_use_empty_layout);
        unuseTipLayout = (RelativeLayout) couponView.findViewById(R.id.coupon_unuse_tip_layout);
        useTipLayout = (RelativeLayout) couponView.findViewById(R.id.coupon_use_tip_layout);
        couponImage = (ImageView) couponView.findViewById(R.id.coupon_pager_img);
        unuseImage = (ImageView) couponView.findViewById(R.id.coupon_pager_unuse_img);
        useText = (TextView) couponView.findViewById(R.id.coupon_use_text_tv);
        passedText = (TextView) couponView.findViewById(R.id.coupon_passed_tv);
    }

    private void bindCoupons() {
        // If any of the three inputs is null, the page keeps the layout's own visibility and gets
        // no cards.
        if (couponBean == null || couponType == null || queueCouponBean == null) {
            return;
        }
        interestCoupons = couponBean.getInterest_coupon();
        discountCoupons = couponBean.getDiscount_coupon();
        queueCoupons = queueCouponBean.getQueue_coupons();
        if (couponType.equals("加息券")) {
            // The in-use tip is shown first and hidden again only when the list is null or empty.
            // With items, addInterestCoupons decides the rest of the visibility.
            unuseTipLayout.setVisibility(VISIBLE);
            if (interestCoupons == null || interestCoupons.size() == 0) {
                useLayout.setVisibility(GONE);
                unuseTipLayout.setVisibility(GONE);
                useText.setText("   未使用的优惠券");
            } else {
                addInterestCoupons();
            }
        } else if (couponType.equals("满减券")) {
            // This category has no in-use section, so the in-use layout and tip are hidden
            // whatever the list holds. A null or empty list shows the unused empty layout instead.
            useLayout.setVisibility(GONE);
            unuseTipLayout.setVisibility(GONE);
            useText.setText("   未使用的优惠券");
            if (discountCoupons == null || discountCoupons.size() == 0) {
                unuseEmptyLayout.setVisibility(VISIBLE);
            } else {
                addDiscountCoupons();
            }
        } else if (couponType.equals("排队收益券")) {
            // Same visibility pattern as the interest branch, applied to the queue list.
            unuseTipLayout.setVisibility(VISIBLE);
            if (queueCoupons == null || queueCoupons.size() == 0) {
                useLayout.setVisibility(GONE);
                unuseTipLayout.setVisibility(GONE);
                useText.setText("   未使用的优惠券");
            } else {
                addQueueCoupons();
            }
        }
    }

    private void bindListeners() {
        couponImage.setOnClickListener(this);
        unuseImage.setOnClickListener(this);
        passedText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. Both header images share the tip-dialog case.
        switch (v.getId()) {
            case R.id.coupon_passed_tv:
                Intent intent = new Intent(context, PassedCouponActivity.class);
                Bundle bundle = new Bundle();
                // PassedCouponActivity reads this "type" string from the "bundle" extra to choose
                // its starting tab.
                bundle.putString("type", couponType);
                intent.putExtra("bundle", bundle);
                context.startActivity(intent);
                break;
            case R.id.coupon_pager_img:
            case R.id.coupon_pager_unuse_img:
                // Each type pairs its tip text with a method reference that opens the matching
                // rules anchor. The returned dialog is kept in the field so that method can
                // dismiss it.
                if (couponType.equals("加息券")) {
                    dialog = DialogUtils.showTipDialog(context, "加息券",
                            "此券可用于稳健计划，对所有计划内金额加息，包括使用期间转入的资金",
                            "更多细则 >", this::openSteadyRules);
                } else if (couponType.equals("满减券")) {
                    dialog = DialogUtils.showTipDialog(context, "满减卷",
                            "此券可用于定存计划，在转入时抵扣现金，完成投资后变为本金返回余额",
                            "更多细则 >", this::openLongtermRules);
                } else if (couponType.equals("排队收益券")) {
                    dialog =
                            DialogUtils.showTipDialog(context, "排队收益券",
                                    "此券用于分红计划排队期间，以获得排队收益（体验金不享受排队收益）",
                                    "更多细则 >", this::openQueueRules);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens the rules page at the steady anchor, passing "url" and "title" extras, then closes the
     * tip dialog held in the field. Used for "加息券".
     */
    void openSteadyRules(View view) {
        Intent intent = new Intent(context, BmqbWebActivity.class);
        intent.putExtra("url", ApiUrls.getUrl("/about/interest_coupon_rules#steady"));
        intent.putExtra("title", "优惠券使用规则");
        context.startActivity(intent);
        dialog.dismiss();
    }

    /**
     * Same steps as openSteadyRules with the longterm anchor. Used for "满减券".
     */
    void openLongtermRules(View view) {
        Intent intent = new Intent(context, BmqbWebActivity.class);
        intent.putExtra("url", ApiUrls.getUrl("/about/interest_coupon_rules#longterm"));
        intent.putExtra("title", "优惠券使用规则");
        context.startActivity(intent);
        dialog.dismiss();
    }

    /**
     * Same steps with the queue anchor. Used for "排队收益券".
     */
    void openQueueRules(View view) {
        Intent intent = new Intent(context, BmqbWebActivity.class);
        intent.putExtra("url", ApiUrls.getUrl("/about/interest_coupon_rules#queue"));
        intent.putExtra("title", "优惠券使用规则");
        context.startActivity(intent);
        dialog.dismiss();
    }

    /***** 排队收益券 *****/
    private void addQueueCoupons() {
        // Starts from the no-coupon-in-use state. The loop switches it over as soon as one coupon
        // has status "using".
        useEmptyLayout.setVisibility(GONE);
        useTipLayout.setVisibility(GONE);
        unuseImage.setVisibility(VISIBLE);
        for (int i = 0; i < queueCoupons.size(); i++) {
            final QueueCouponBean.QueueCouponsBean couponsBean = queueCoupons.get(i);
            // Null entries are skipped and add no card.
            if (couponsBean == null) {
                continue;
            }
            // Only the statuses "unused" and "using" produce a card. Any other status is passed
            // over.
            if (couponsBean.getStatus().equals("unused")) {
                // Hidden at the first unused coupon. If none is unused, the empty layout keeps
                // whatever visibility it had.
                unuseEmptyLayout.setVisibility(GONE);
                NormalCouponView couponView = new NormalCouponView(context, couponsBean);
                // The final local is captured by the lambda, so each card's click opens the dialog
                // for its own coupon.
                couponView.cardView.setOnClickListener(view -> onQueueCouponClick(couponsBean, view));
                unuseLayout.addView(couponView);
            } else if (couponsBean.getStatus().equals("using")) {
                // Any coupon in use hides the unused header image and shows the in-use tip.
                useTipLayout.setVisibility(VISIBLE);
                unuseImage.setVisibility(GONE);
                useLayout.addView(new InuseCouponView(context, couponsBean));
            }
        }
    }

    /**
     * Routes a card click to the queue confirm dialog for the captured coupon.
     */
    void onQueueCouponClick(QueueCouponBean.QueueCouponsBean couponsBean, View view) {
        showQueueCouponDialog(couponsBean);
    }

    /***** 加息券 *****/
    private void addInterestCoupons() {
        // Same steps as addQueueCoupons, but the in-use status string checked here is "inuse", not
        // "using".
        useEmptyLayout.setVisibility(GONE);
        useTipLayout.setVisibility(GONE);
        unuseImage.setVisibility(VISIBLE);
        for (int i = 0; i < interestCoupons.size(); i++) {
            final MyCouponBean.InterestCouponBean interestBean = interestCoupons.get(i);
            if (interestBean == null) {
                continue;
            }
            if (interestBean.getStatus().equals("unused")) {
                unuseEmptyLayout.setVisibility(GONE);
                NormalCouponView couponView = new NormalCouponView(context, interestBean);
                couponView.cardView.setOnClickListener(view -> onInterestCouponClick(interestBean, view));
                unuseLayout.addView(couponView);
            } else if (interestBean.getStatus().equals("inuse")) {
                useTipLayout.setVisibility(VISIBLE);
                unuseImage.setVisibility(GONE);
                useLayout.addView(new InuseCouponView(context, interestBean));
            }
        }
    }

    void onInterestCouponClick(MyCouponBean.InterestCouponBean interestBean, View view) {
        showInterestCouponDialog(interestBean);
    }

    /***** 满减券 *****/
    private void addDiscountCoupons() {
        // A card is added only for coupons that are neither used nor expired. Used, expired and
        // null entries are dropped, and discount cards get no click listener.
        for (int i = 0; i < discountCoupons.size(); i++) {
            MyCouponBean.DiscountCouponBean bean = discountCoupons.get(i);
            if (bean != null && !bean.isIs_used() && !bean.isIs_expired()) {
                unuseEmptyLayout.setVisibility(GONE);
                unuseLayout.addView(new DiscountCouponView(context, bean));
            }
        }
    }

    private void showInterestCouponDialog(final MyCouponBean.InterestCouponBean interestBean) {
        // A non-empty error message on the bean blocks use. It is shown as a toast and no dialog
        // opens.
        if (!TextUtils.isEmpty(interestBean.getUse_error_message())) {
            PromptManager.showToast(context, interestBean.getUse_error_message());
            return;
        }
        // Builds the dialog from the shared three-line coupon layout. Each line below gets its key
        // part coloured with R.color.primary.
        MaterialDialog dialog = DialogUtils.createDialog(context, "使用加息券", R.layout.dialog_custom_coupon);

        TextView lineOne = (TextView) dialog.findViewById(R.id.tv_dialog_line_one);
        TextView lineTwo = (TextView) dialog.findViewById(R.id.tv_dialog_line_two);
        TextView lineThree = (TextView) dialog.findViewById(R.id.tv_dialog_line_three);
        SpannableStringBuilder sb = new SpannableStringBuilder();

        sb.append("开始使用");
        // Example: a rate string "1.5%" and 30 days give 开始使用稳健计划1.5%30天加息券, with 稳健计划1.5%
        // coloured.
        String plan = "稳健计划" + interestBean.getInterest_rate();
        sb.append(SpanUtils.colorSpan(context, plan, 0, plan.length(), R.color.primary));
        sb.append(interestBean.getDays() + "天加息券");
        lineOne.setText(sb);

        // Without an end date, the end is estimated as now plus getDays() days. It is formatted as
        // yyyy-MM-dd HH:mm:ss before DateFormatUtil.format. With an end date, that date is used as
        // given.
        if (TextUtils.isEmpty(interestBean.getEnded_at())) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_YEAR, interestBean.getDays());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String time = sdf.format(calendar.getTime());
            lineTwo.setText("加息至:" + DateFormatUtil.format(time));
        } else {
            lineTwo.setText("加息至:" + DateFormatUtil.format(interestBean.getEnded_at()));
        }

        // Cleared so that line three is built from an empty builder.
        sb.clear();
        sb.append("加息后收益率");
        // The shown rate is a fixed base of 9.0 plus the coupon's numeric rate. A coupon rate of
        // 1.5 gives 9.0 + 1.5 = 10.5, shown as "10.5%".
        double income = 9.0;
        String current = (income + interestBean.getInterestRateDouble()) + "%";
        sb.append(SpanUtils.colorSpan(context, current, 0, current.length(), R.color.primary));
        lineThree.setText(sb);

        // The positive button gets a listener that captures both this dialog and the coupon.
        // confirmInterestUse then dismisses the dialog itself.
        dialog.getActionButton(DialogAction.POSITIVE)
                .setOnClickListener(view -> confirmInterestUse(dialog, interestBean, view));
    }

    void confirmInterestUse(MaterialDialog dialog, MyCouponBean.InterestCouponBean interestBean, View view) {
        dialog.dismiss();
        // The coupon id is turned into a String by concatenation. onInterestUseSuccess is passed
        // as the callback.
        ApiClient.useInterestCoupon(context, interestBean.getCoupon_id() + "", this::onInterestUseSuccess);
    }

    void onInterestUseSuccess(Object object) {
        // Posts MyCouponActivity.RefreshEvent on RxBus for any subscriber, then confirms with a
        // toast.
        RxBus.getInstance().post(new MyCouponActivity.RefreshEvent());
        PromptManager.showToast(context, "优惠券使用成功");
    }

    /***** 使用排队收益券 *****/
    private void showQueueCouponDialog(final QueueCouponBean.QueueCouponsBean queueBean) {
        // Same guard as the interest dialog: an error message becomes a toast and no dialog is
        // built.
        if (!TextUtils.isEmpty(queueBean.getUse_error_message())) {
            PromptManager.showToast(context, queueBean.getUse_error_message());
            return;
        }
        MaterialDialog dialog = DialogUtils.createDialog(context, "使用排队收益券", R.layout.dialog_custom_coupon);
        TextView lineOne = (TextView) dialog.findViewById(R.id.tv_dialog_line_one);
        TextView lineTwo = (TextView) dialog.findViewById(R.id.tv_dialog_line_two);
        TextView lineThree = (TextView) dialog.findViewById(R.id.tv_dialog_line_three);
        SpannableStringBuilder sb = new SpannableStringBuilder();

        sb.append("开始使用");
        String plan = "分红计划" + queueBean.getInterest_rate();
        sb.append(SpanUtils.colorSpan(context, plan, 0, plan.length(), R.color.primary));
        sb.append("排队收益券");
        lineOne.setText(sb);
        sb.clear();

        sb.append("使用计划:");
        // Line two names the project this coupon can be applied to, prefixed with 分红计划.
        String usePlan = "分红计划" + queueBean.getUsable_project_title();
        sb.append(SpanUtils.colorSpan(context, usePlan, 0, usePlan.length(), R.color.primary));
        lineTwo.setText(sb);
        sb.clear();

        sb.append("加息后排队收益率:");
        // Unlike the interest dialog, line three shows the coupon's rate string as it is, with no
        // base rate added.
        String rate = queueBean.getInterest_rate();
        sb.append(SpanUtils.colorSpan(context, rate, 0, rate.length(), R.color.primary));
        lineThree.setText(sb);

        dialog.getActionButton(DialogAction.POSITIVE)
                .setOnClickListener(view -> confirmQueueUse(dialog, queueBean, view));
    }

    void confirmQueueUse(MaterialDialog dialog, QueueCouponBean.QueueCouponsBean queueBean, View view) {
        dialog.dismiss();
        // The error message is checked again at confirm time. If one is present, it appears in a
        // message dialog and useQueueCoupon is not called. Otherwise the queue id and coupon id
        // are sent as Strings.
        if (TextUtils.isEmpty(queueBean.getUse_error_message())) {
            ApiClient.useQueueCoupon(context, queueBean.getUsable_queue_id() + "", queueBean.getQueue_coupon_id()
                    + "", this::onQueueUseSuccess);
        } else {
            DialogUtils.showMessage(context, queueBean.getUse_error_message());
        }
    }

    void onQueueUseSuccess(Object object) {
        // Same success handling as onInterestUseSuccess.
        RxBus.getInstance().post(new MyCouponActivity.RefreshEvent());
        PromptManager.showToast(context, "优惠券使用成功");
    }

    /**
     * Card for an unused coupon, built from either an interest bean or a queue bean. Only the
     * matching bind method runs. cardView is public so the page can attach the click listener.
     */
    public class NormalCouponView extends LinearLayout {

        private TypepaceTextView percentText;
        private TextView subtitleText;
        private TextView titleText;
        private TextView hintText;
        private TextView dateText;
        public CardView cardView;

        /**
         * Exactly one of these is set, depending on which constructor ran; the other stays null.
         */
        private MyCouponBean.InterestCouponBean interestBean;
        private QueueCouponBean.QueueCouponsBean queueBean;

        public NormalCouponView(Context context, MyCouponBean.InterestCouponBean bean) {
            super(context);
            this.interestBean = bean;
            initViews();
            bindInterestData();
        }

        public NormalCouponView(Context context, QueueCouponBean.QueueCouponsBean bean) {
            super(context);
            this.queueBean = bean;
            initViews();
            bindQueueData();
        }

        private void initViews() {
            // Inner class: `context` here is the outer page's field, not the constructor argument.
            View cardView = LayoutInflater.from(context).inflate(R.layout.item_coupon_red_card, this);
            this.cardView = (CardView) cardView.findViewById(R.id.my_coupon_cv);
            percentText = (TypepaceTextView) cardView.findViewById(R.id.my_coupon_percent_tv);
            subtitleText = (TextView) cardView.findViewById(R.id.my_coupon_subtitle_tv);
            titleText = (TextView) cardView.findViewById(R.id.my_coupon_title_tv);
            hintText = (TextView) cardView.findViewById(R.id.my_coupon_hint_tv);
            dateText = (TextView) cardView.findViewById(R.id.my_coupon_date_tv);
        }

        private void bindInterestData() {
            if (interestBean != null) {
                percentText.setText(interestBean.getInterest_rate());
                subtitleText.setText(interestBean.getDays() + "天加息券");
                titleText.setText(interestBean.getPlan());
                hintText.setText(interestBean.getNote());
                // The date line is set only when an expiry exists. Otherwise the layout's own text
                // stays.
                if (!TextUtils.isEmpty(interestBean.getExpired_at())) {
                    dateText.setText("在" + DateFormatUtil.format(interestBean
                            .getExpired_at()) + " 前可用");
                }
            }
        }

        private void bindQueueData() {
            if (queueBean != null) {
                percentText.setText(queueBean.getInterest_rate());
                subtitleText.setText("排队收益券");
                titleText.setText("分红计划");
                hintText.setText(queueBean.getNote());
                if (!TextUtils.isEmpty(queueBean.getExpired_at())) {
                    // Unlike the interest card, only the first 16 characters of the formatted
                    // expiry are kept.
                    dateText.setText("在" + DateFormatUtil.format(queueBean
                            .getExpired_at()).substring(0, 16) + " 前可用");
                }
            }
        }
    }

    /**
     * Card for a coupon in use. It has no click handling. Its date line shows the end date for
     * interest coupons and the project used for queue coupons.
     */
    public class InuseCouponView extends LinearLayout {

        private TypepaceTextView percentText;
        private TextView subtitleText;
        private TextView titleText;
        private TextView hintText;
        private TextView dateText;

        private MyCouponBean.InterestCouponBean interestBean;
        private QueueCouponBean.QueueCouponsBean queueBean;

        public InuseCouponView(Context context, MyCouponBean.InterestCouponBean bean) {
            super(context);
            this.interestBean = bean;
            initViews();
            bindInterestData();
        }

        public InuseCouponView(Context context, QueueCouponBean.QueueCouponsBean bean) {
            super(context);
            this.queueBean = bean;
            initViews();
            bindQueueData();
        }

        private void initViews() {
            View cardView = LayoutInflater.from(context).inflate(R.layout.item_coupon_inuse_card, this);
            percentText = (TypepaceTextView) cardView.findViewById(R.id.my_coupon_percent_tv);
            subtitleText = (TextView) cardView.findViewById(R.id.my_coupon_subtitle_tv);
            titleText = (TextView) cardView.findViewById(R.id.my_coupon_title_tv);
            hintText = (TextView) cardView.findViewById(R.id.my_coupon_hint_tv);
            dateText = (TextView) cardView.findViewById(R.id.my_coupon_date_tv);
        }

        private void bindInterestData() {
            if (interestBean != null) {
                percentText.setText(interestBean.getInterest_rate());
                subtitleText.setText(interestBean.getDays() + "天加息券");
                titleText.setText(interestBean.getPlan());
                hintText.setText(interestBean.getNote());
                // Shown only when an end date exists. There is no estimate here, unlike
                // showInterestCouponDialog.
                if (!TextUtils.isEmpty(interestBean.getEnded_at())) {
                    dateText.setText("加息至 " + DateFormatUtil.format(interestBean
                            .getEnded_at()));
                }
            }
        }

        private void bindQueueData() {
            if (queueBean != null) {
                percentText.setText(queueBean.getInterest_rate());
                subtitleText.setText("排队收益券");
                titleText.setText("分红计划");
                hintText.setText(queueBean.getNote());
                // The last line names the project the coupon was used on, and is set only when
                // that title is non-empty.
                if (!TextUtils.isEmpty(queueBean.getUsed_project_title())) {
                    dateText.setText("用于分红计划" + queueBean.getUsed_project_title());
                }
            }
        }
    }

    /**
     * Card for a discount coupon. It reuses the red card layout and also fills its unit text with
     * 元.
     */
    public class DiscountCouponView extends LinearLayout {

        private TypepaceTextView percentText;
        private TypepaceTextView unitText;
        private TextView subtitleText;
        private TextView titleText;
        private TextView hintText;
        private TextView dateText;

        private MyCouponBean.DiscountCouponBean discountBean;

        public DiscountCouponView(Context context, MyCouponBean.DiscountCouponBean bean) {
            super(context);
            this.discountBean = bean;
            initViews();
            bindData();
        }

        private void initViews() {
            View couponView = LayoutInflater.from(context).inflate(R.layout.item_coupon_red_card, this);
            percentText = (TypepaceTextView) couponView.findViewById(R.id.my_coupon_percent_tv);
            subtitleText = (TextView) couponView.findViewById(R.id.my_coupon_subtitle_tv);
            titleText = (TextView) couponView.findViewById(R.id.my_coupon_title_tv);
            hintText = (TextView) couponView.findViewById(R.id.my_coupon_hint_tv);
            dateText = (TextView) couponView.findViewById(R.id.my_coupon_date_tv);
            unitText = (TypepaceTextView) couponView.findViewById(R.id.my_coupon_tip_tv);
        }

        private void bindData() {
            if (discountBean != null) {
                // The minus amount is the large number. Example: minus 10 and full 100 show "10" 元
                // and 单笔满 + MoneyFormat of "100" + 元可用.
                percentText.setText(discountBean.getMinus_amount() + "");
                unitText.setText("元");
                subtitleText.setText("单笔满" + MoneyFormat.format(discountBean.getFull_amount() + "") + "元可用");
                titleText.setText("定存计划");
                hintText.setText(discountBean.getNote());
                if (!TextUtils.isEmpty(discountBean.getExpired_at())) {
                    dateText.setText("在" + DateFormatUtil.format(discountBean
                            .getExpired_at()) + " 前可用");
                }
            }
        }
    }
}
