/*
 * Drives the account ("me") tab: it shows the balance, trial or points text, a masked name and
 * phone number, an unread-message bell and a grid of entries backed by InfoRvAdapter. onRefresh
 * runs on resume and when the tab becomes visible. When the stored token shows a login, it starts
 * the user, task and renewal requests. The user result then triggers a switch-status request,
 * whose result redraws the header with the points option. A Handler loop keeps the bell icon
 * rotating while unread messages exist, and the bank-card requests started from button clicks
 * decide which screen opens next.
 */
package com.melnovex.bmqb.main.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.base.BaseFragment;
import com.melnovex.bmqb.invest.NewBonusInvestActivity;
import com.melnovex.bmqb.model.BanksBean;
import com.melnovex.bmqb.model.FinishedRenewalsBean;
import com.melnovex.bmqb.model.HasBonusBean;
import com.melnovex.bmqb.model.ListBean;
import com.melnovex.bmqb.model.SwitchStatusBean;
import com.melnovex.bmqb.model.UserBean;
import mvp.ui.recharge.RechargeActivity;
import com.melnovex.bmqb.money.WithdrawActivity;
import com.melnovex.bmqb.myinfo.SlideActivity;
import com.melnovex.bmqb.myinfo.bankcard.BankCardDetailActivity;
import com.melnovex.bmqb.myinfo.message.MessageActivity;
import com.melnovex.bmqb.myinfo.setting.CommonSettingActivity;
import com.melnovex.bmqb.net.ApiClient;
import com.melnovex.bmqb.net.ApiUrls;
import com.melnovex.bmqb.net.BmqbWebActivity;
import com.melnovex.bmqb.utils.CharacterLists;
import com.melnovex.bmqb.utils.DialogUtils;
import com.melnovex.bmqb.utils.PrefsUtils;
import com.melnovex.mobile.bus.RxBus;
import com.melnovex.mobile.utils.AppConfig;
import com.melnovex.mobile.utils.MoneyFormat;
import com.robinhood.ticker.TickerView;
import com.umeng.analytics.MobclickAgent;

import java.text.MessageFormat;

public class MyInfoFragment extends BaseFragment implements View.OnClickListener {
    private Button mWithdrawBtn;
    private Button mRechargeBtn;
    private TickerView mBalanceText;
    private TextView mTrialText;
    private TextView mInfoText;
    private ImageView mMsgImg;

    /**
     * Starts as an empty bean so that onClick can read it before the first user result arrives.
     */
    private UserBean mUserBean = new UserBean();
    private HasBonusBean mHasBonusBean = new HasBonusBean();
    private BanksBean mCardList;
    private InfoRvAdapter mInfoRvAdapter;
    private Animation mNoticeAnim;
    private Context mContext;
    /**
     * Message code for the bell animation loop in mHandler.
     */
    private static final int REFRESH_MESSAGE = 1;
    /**
     * Delay in milliseconds between two bell rotations.
     */
    private static final int REFRESH_TIME = 2000;
    /**
     * Only the value at view creation reaches the adapter's constructor; later changes are pushed
     * through setDotVisible in refreshDot.
     */
    private boolean mHasDot = false;
    /**
     * Stays null until the switch-status request answers; refreshUser and the trial-text click
     * both fall back to trial-amount behaviour while it is null.
     */
    private SwitchStatusBean mStatusBean;

    /**
     * Each thread that calls get() receives its own Handler, built by the no-argument constructor
     * and so bound to that thread's Looper. The lifecycle and callback code reaches it from one
     * thread, so the send, remove and cleanup calls all act on the same Handler.
     */
    private final ThreadLocal<Handler> mHandler = new ThreadLocal<Handler>() {
        @Override
        protected Handler initialValue() {
            return createHandler();
        }

        protected Handler createHandler() {
            return new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // Each REFRESH_MESSAGE restarts the rotate animation and posts itself again
                    // 2000 ms later. The loop runs until refreshUser or onDestroy removes the
                    // pending message.
                    switch (msg.what) {
                        case REFRESH_MESSAGE:
                            mMsgImg.clearAnimation();
                            mMsgImg.startAnimation(mNoticeAnim);
                            mHandler.get().sendEmptyMessageDelayed(REFRESH_MESSAGE, REFRESH_TIME);
                            break;
                    }
                }
            };
        }
    };

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppConfig.log("lifecycle", "myinfo onViewCreated");

        mNoticeAnim = AnimationUtils.loadAnimation(mBaseActivity, R.anim.rotate);
        mBaseRefreshLayout.setBackgroundResource(R.color.white);
        GridLayoutManager layoutManager = new GridLayoutManager(mBaseActivity, 3);
        mBaseRecyclerView.setLayoutManager(layoutManager);

        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.view_info_top, mBaseRecyclerView, false);
        mInfoRvAdapter = new InfoRvAdapter(mBaseActivity, headerView, mHasDot);
        mBaseRecyclerView.setAdapter(mInfoRvAdapter);
        // The header row spans all 3 columns of the grid, and every other item takes one cell,
        // giving three items per row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override public int getSpanSize(int position) {
                return mInfoRvAdapter.isHeaderPosition(position) ? layoutManager.getSpanCount() : 1;
            }
        });
        // initView must run before initEvents, because initEvents registers listeners on the views
        // that initView looks up.
        initView(headerView);
        initEvents();
    }

    @Override public void onResume() {
        super.onResume();
        AppConfig.log("lifecycle", "MyInfoFragment onResume");
        MobclickAgent.onPageStart("我页面");
        onRefresh();
    }

    @Override public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("我页面");
    }

    private void initView(View view) {
        mWithdrawBtn = (Button) view.findViewById(R.id.btn_withdraw);
        mRechargeBtn = (Button) view.findViewById(R.id.btn_recharge);
        mBalanceText = (TickerView) view.findViewById(R.id.tv_balance);
        mTrialText = (TextView) view.findViewById(R.id.tv_trial_amount);
        mInfoText = (TextView) view.findViewById(R.id.tv_info);
        mMsgImg = (ImageView) view.findViewById(R.id.iv_notice);
        mBalanceText.setCharacterList(CharacterLists.NUMBER_LIST);
        mBalanceText.setTypeface(Typeface.createFromAsset(
                mBaseActivity.getResources().getAssets(), "fonts/DINPro-Medium.ttf"));
        // Kept for starting activities and showing dialogs from click handlers and request
        // callbacks.
        mContext = getActivity();
    }

    private void initEvents() {
        mWithdrawBtn.setOnClickListener(this);
        mRechargeBtn.setOnClickListener(this);
        mTrialText.setOnClickListener(this);
        mMsgImg.setOnClickListener(this);
        mBalanceText.setOnClickListener(this);
        mInvestImg.setOnClickListener(this);
    }

    @Override public void onRefresh() {
        mNoRefresh = true;
        super.onRefresh();
        // "mobile" is both the default and the marker for no login, so any other stored token
        // counts as logged in.
        String token = PrefsUtils.getString(mBaseActivity, "token", "mobile");
        boolean hasLogin = !token.equals("mobile");
        if (hasLogin) {
            ApiClient.getUserInfo(mBaseActivity, 0, this::onUserResult);
            ApiClient.getTaskList(mBaseActivity, this::onTaskResult);
            ApiClient.getFinishedRenewals(mBaseActivity, this::onRenewalResult);
        } else {
            mBaseRefreshLayout.finishRefreshing();
        }
    }

    /**
     * The refresh spinner stops whether or not a user came back. A non-null result is cached, the
     * security-password flag is saved to prefs, and an empty real name is replaced so that
     * refreshUser always has at least one character to mask.
     */
    void onUserResult(Object result) {
        if (result != null) {
            mUserBean = (UserBean) result;
            PrefsUtils.putBoolean(mBaseActivity, "is_security_password",
                    mUserBean.isHas_security_password());
            if (TextUtils.isEmpty(mUserBean.getRealname())) {
                mUserBean.setRealname("橙果用户");
            }
            // The auto-invest image is shown when the pool amount is below 100; this method never
            // hides it again, only the click on it does.
            if (mUserBean.getAuto_pool_pref().getAmount() < 100) {
                mInvestImg.setVisibility(View.VISIBLE);
            }
            this.refreshUser(mUserBean);
            // Switch status is requested only after a user is known, because its callback redraws
            // the header from mUserBean.
            ApiClient.getSwitchStatus(mBaseActivity, this::onStatusResult);
            mInfoRvAdapter.setUser(mUserBean);
            RxBus.getInstance().post(new MainActivity.UserEvent(mUserBean));
        }
        mBaseRefreshLayout.finishRefreshing();
    }

    /**
     * Re-runs refreshUser now that mStatusBean is set, so the trial text can switch to the points
     * wording.
     */
    void onStatusResult(Object result) {
        if (result != null) {
            mStatusBean = (SwitchStatusBean) result;
            refreshUser(mUserBean);
            mInfoRvAdapter.setSwitchStatus(mStatusBean);
            mInfoRvAdapter.notifyDataSetChanged();
        }
    }

    void onTaskResult(Object result) {
        if (result != null) {
            refreshDot((ListBean) result);
        }
    }

    void onRenewalResult(Object result) {
        if (result != null) {
            FinishedRenewalsBean renewalsBean = (FinishedRenewalsBean) result;
            // Renewal entries are only ever switched on here; an empty list leaves the adapter's
            // previous state as it was.
            if (renewalsBean.getRenewal_projects().size() > 0) {
                mInfoRvAdapter.setRenewalEnabled(true);
                mInfoRvAdapter.notifyDataSetChanged();
            }
        }
    }

    private void refreshUser(UserBean userBean) {
        // The balance is formatted to 2 decimals and shown on a TickerView whose character list is
        // the number list set in initView.
        mBalanceText.setText(MoneyFormat.format(userBean.getBalance(), 2));
        if (mStatusBean != null) {
            // Points are shown only when the status is loaded, points exceed zero and the points
            // switch is on. The value is truncated by the int cast, so 12.7 points reads "积分：12
            // 橙果".
            if (userBean.getPoint() > 0 && mStatusBean.isPoint_on()) {
                mTrialText.setText(MessageFormat.format("积分：{0} 橙果",
                        (int) userBean.getPoint()));
            } else {
                mTrialText.setText(MessageFormat.format("体验金余额：{0}",
                        userBean.getTrial_amount()));
            }
        } else {
            mTrialText.setText(MessageFormat.format("体验金余额：{0}",
                    userBean.getTrial_amount()));
        }
        // Clearing pending messages first keeps a single animation loop running, even when
        // refreshUser is called twice in a row (once from onUserResult, once from onStatusResult).
        mHandler.get().removeMessages(REFRESH_MESSAGE);
        if (userBean.getUnread_message_number() > 0) {
            mMsgImg.setImageResource(R.drawable.ic_notice_yellow);
            mHandler.get().sendEmptyMessage(REFRESH_MESSAGE);
        } else {
            if (mBaseActivity != null) {
                mMsgImg.clearAnimation();
                mMsgImg.setImageResource(R.drawable.ic_notice);
            }
        }
        // Builds two lines: the real name with its first character replaced by "*", and "** " plus
        // the mobile from index 7 on. The mobile must therefore have at least 7 characters. For
        // the name "橙果用户" and the mobile "12345678901", info is "*果用户\n** 8901". NameText covers
        // indices 0 to 4, the newline at index 4 is skipped, and NumberText covers index 5 to the
        // end.
        int nameLength = userBean.getRealname().length();
        String mobile = userBean.getMobile();
        String info = "*" + userBean.getRealname().substring(1) + "\n** " + mobile.substring(7);
        SpannableString infoSpan = new SpannableString(info);
        infoSpan.setSpan(new TextAppearanceSpan(mBaseActivity, R.style.NameText), 0,
                nameLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        infoSpan.setSpan(new TextAppearanceSpan(mBaseActivity, R.style.NumberText), nameLength + 1,
                info.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mInfoText.setText(infoSpan, TextView.BufferType.SPANNABLE);
    }

    // Shows the dot when a newer task or share exists, or any task is complete
    private void refreshDot(ListBean listBean) {
        boolean showTask = false;
        boolean showShare = false;
        boolean completeTask = false;

        // The stored ids record the last task and share already seen. Only the last element of
        // each list is compared. When it is newer, its id is saved, so that item lights the dot
        // once. For example, a stored 5 and a last task id of 7 store 7 and show the dot; the next
        // refresh compares 7 with 7 and does not.
        int taskId = PrefsUtils.getInt(mBaseActivity, "task_id");
        int shareId = PrefsUtils.getInt(mBaseActivity, "share_id");
        int tasks_length = listBean.getTasks().size();
        if (tasks_length > 0) {
            if (listBean.getTasks().get(tasks_length - 1).getTask_id() > taskId) {
                PrefsUtils.putInt(mBaseActivity, "task_id",
                        listBean.getTasks().get(tasks_length - 1).getTask_id());
                showTask = true;
            }
            // Unlike the id check, a completed task keeps the dot on at every refresh for as long
            // as it stays complete.
            for (ListBean.TasksBean taskBean : listBean.getTasks()) {
                if (taskBean.isComplete()) {
                    completeTask = true;
                    break;
                }
            }
        }
        if (listBean.getHongbao() != null) {
            int share_length = listBean.getHongbao().getShare().size();
            if (share_length > 0) {
                if (listBean.getHongbao().getShare().get(share_length - 1).getShare_id() > shareId) {
                    PrefsUtils.putInt(mBaseActivity, "share_id",
                            listBean.getHongbao().getShare().get(share_length - 1).getShare_id());
                    showShare = true;
                }
            }
        }
        mHasDot = showTask || showShare || completeTask;
        mInfoRvAdapter.setDotVisible(mHasDot);
        mInfoRvAdapter.notifyDataSetChanged();
    }

    @Override public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.btn_withdraw:
                // A null id-card status passes this check; only a non-null status other than
                // "success" opens the verify dialog.
                if (mUserBean.getId_card_status() != null && !mUserBean
                        .getId_card_status().equals("success")) {
                    DialogUtils.showVerifyIdDialog(mContext, true);
                    return;
                }
                // Withdrawal also needs a security password; recharge below does not check this.
                if (!mUserBean.isHas_security_password()) {
                    DialogUtils.showGuideDialog(getActivity(), "请先设置安全密码", CommonSettingActivity.class, true);
                    return;
                }
                // The loading dialog is shown before the bank-card request, whose result picks the
                // next screen in onWithdrawCardsResult.
                DialogUtils.showLoading(mBaseActivity);
                ApiClient.getBankCards(mBaseActivity, this::onWithdrawCardsResult);
                break;
            case R.id.btn_recharge:
                if (mUserBean.getId_card_status() != null && !mUserBean
                        .getId_card_status().equals("success")) {
                    DialogUtils.showVerifyIdDialog(mContext, true);
                    return;
                }
                DialogUtils.showLoading(mBaseActivity);
                ApiClient.getBankCards(mBaseActivity, this::onRechargeCardsResult);
                break;
            case R.id.tv_trial_amount:
                // Uses the same condition as refreshUser, so the tap opens the points record
                // exactly when the points text is on screen; otherwise a positive trial amount
                // opens the bonus investment.
                if (mStatusBean != null && mUserBean.getPoint() > 0
                        && mStatusBean.isPoint_on()) {
                    intent = new Intent(getActivity(), BmqbWebActivity.class);
                    intent.putExtra("url", ApiUrls.buildUrl("/points/record"));
                    intent.putExtra("title", "积分记录");
                    mContext.startActivity(intent);
                } else if (mUserBean.getTrial_amount() > 0) {
                    intent = new Intent(getActivity(), NewBonusInvestActivity.class);
                    intent.putExtra("id", mHasBonusBean.getNext_project_id());
                    startActivity(intent);
                }
                break;
            // There is no break, so tapping the auto-invest image hides it and then falls through
            // to open SlideActivity, like the balance does.
            case R.id.iv_auto_invest:
                mInvestImg.setVisibility(View.GONE);
            case R.id.tv_balance:
                mContext.startActivity(new Intent(mBaseActivity, SlideActivity.class));
                break;
            case R.id.iv_notice:
                intent = new Intent(mContext, MessageActivity.class);
                mContext.startActivity(intent);
                break;
        }
    }

    /**
     * A null result returns without opening anything. With at least one card, the whole BanksBean
     * goes to WithdrawActivity; with none, the card detail screen opens with both flags false.
     */
    void onWithdrawCardsResult(Object result) {
        if (result == null) {
            return;
        }
        mCardList = (BanksBean) result;
        if (mCardList.getBankcards().size() > 0) {
            // withdraw
            Intent intent = new Intent(mBaseActivity, WithdrawActivity.class);
            intent.putExtra("cards", mCardList);
            mContext.startActivity(intent);
        } else {
            // no bank card
            Intent intent = new Intent(mBaseActivity, BankCardDetailActivity.class);
            intent.putExtra("nocard", false);
            intent.putExtra("recharge", false);
            startActivity(intent);
        }
    }

    /**
     * Mirrors onWithdrawCardsResult, but targets RechargeActivity and passes "nocard" and
     * "recharge" as true when no card exists.
     */
    void onRechargeCardsResult(Object result) {
        if (result == null) {
            return;
        }
        mCardList = (BanksBean) result;
        if (mCardList.getBankcards().size() > 0) {
            // have bank cards
            Intent intent = new Intent(mBaseActivity, RechargeActivity.class);
            intent.putExtra("cards", mCardList);
            mContext.startActivity(intent);
        } else {
            // no bank card
            Intent intent = new Intent(mBaseActivity, BankCardDetailActivity.class);
            intent.putExtra("nocard", true);
            intent.putExtra("recharge", true);
            startActivity(intent);
        }
    }

    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The mBaseActivity check skips hint calls that arrive before the fragment is attached,
        // when the refresh could not run.
        if (isVisibleToUser && mBaseActivity != null) {
            onRefresh();
            AppConfig.log("lifecycle", "myinfo onShow");
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Stops the bell loop, so no delayed message reaches mMsgImg after the fragment is
        // destroyed.
        mHandler.get().removeMessages(REFRESH_MESSAGE);
    }
}
