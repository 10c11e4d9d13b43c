/*
 * Shows the personal-info tab: avatar, name, balance, points, a grid of tiles and a list of
 * entries. Its loads go to a MyInfoPresenter built in onViewCreated. Every refresh, whether
 * pulled, on resume or on becoming visible, runs through onBaseRefresh. That always fetches the
 * tiles and, when a saved token exists, also the session, notices, switches and the react flag.
 * The presenter answers through the View methods, which write into the data-binding views. The
 * latest UserBean is kept in mUser for the withdraw and recharge checks, and a register tip from
 * the tiles load is kept for the logged-out header.
 */
package mvp.ui.home.myinfo;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.base.BaseFragment;
import com.melnovex.bmqb.databinding.FragmentMyInfoBinding;
import com.melnovex.bmqb.model.AccountNotificationBean;
import com.melnovex.bmqb.model.BanksBean;
import com.melnovex.bmqb.model.MyInfoTilesBean;
import com.melnovex.bmqb.model.UserBean;
import com.melnovex.bmqb.myinfo.bankcard.BankCardDetailActivity;
import com.melnovex.bmqb.net.DataModel;
import com.melnovex.bmqb.router.RouterUtils;
import com.melnovex.bmqb.utils.BmqbUtil;
import com.melnovex.bmqb.utils.ConfigManager;
import com.melnovex.bmqb.utils.ConstantUtil;
import com.melnovex.bmqb.utils.DialogManager;
import com.melnovex.bmqb.widget.RefershHeaderLayout;
import com.melnovex.bmqb.widget.UserSelectorView;
import com.melnovex.mobile.net.RxBus;
import com.melnovex.mobile.utils.NumberUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import mvp.ui.about.AboutActivity;
import mvp.ui.home.myinfo.widget.MidNavigationView;
import mvp.ui.main.MainEvent;
import mvp.ui.profile.SelectedAvatarDialog;

/**
 * 我的页面
 */
public class MyInfoFragment extends BaseFragment implements View.OnClickListener, MyInfoContract.View {

    /**
     * Tiles per row of the middle grid: indices 0 to 3 fill the first row, 4 to 7 the second, and
     * any tile beyond index 7 is not shown.
     */
    private static final int TILES_NUMBER = 4;

    private MyInfoContract.Presenter mPresenter;

    /**
     * Starts as an empty bean, so the withdraw and recharge checks have an object to read before
     * refreshUser replaces it with the session result.
     */
    private UserBean mUser = new UserBean();
    private FragmentMyInfoBinding mFragmentBinding;
    private SelectedAvatarDialog mProfileDialog;

    /**
     * Register tip taken from the tiles response while logged out; initBalanceView shows it in
     * place of the default login prompt when it is not blank.
     */
    private String mRegisterTip;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mBaseRefreshLayout.setHeaderView(new RefershHeaderLayout(mBaseActivity));
        mBaseRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                onBaseRefresh();
            }
        });
        // Creates mPresenter. Every refresh path (pull, onResume, becoming visible) calls into it,
        // so this must run before any of them.
        bindingData();
        initView();
        initEvent();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("我页面");
        TCAgent.onPageStart(mBaseActivity, "我页面");
        // Refreshes on every resume, so the user data and tiles reload whenever the page comes
        // back to the foreground.
        onBaseRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("我页面");
        TCAgent.onPageEnd(mBaseActivity, "我页面");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mFragmentBinding = FragmentMyInfoBinding.inflate(inflater, container, false);
        mFragmentBinding.includeTop.setHandler(this);
        // Hands the binding's refresh layout to the base class field, which onViewCreated then
        // configures with a header and a listener.
        mBaseRefreshLayout = mFragmentBinding.refreshLayout;
        return mFragmentBinding.getRoot();
    }

    private void initView() {
        // The balance view gets its character set and custom font once here; later updates only
        // set its text.
        mFragmentBinding.includeTop.tvBalance.setCharacterList(ConstantUtil.CURRENCY_LIST);
        mFragmentBinding.includeTop.tvBalance.setTypeface(Typeface.createFromAsset(mBaseActivity.getResources().getAssets(),
                "fonts/dinpro_medium.ttf"));

        initBalanceView();
    }

    /**
     * Logged in: shows the balance row and loads the avatar from the address stored under the
     * mobile key, if one is stored. Logged out: hides the balance, sets the header text to the
     * register tip or the default login prompt, and shows the not-logged-in image. Called both on
     * refresh and from refreshUser.
     */
    private void initBalanceView() {
        if (ConfigManager.isLogin()) {
            mFragmentBinding.includeTop.llBalance.setVisibility(View.VISIBLE);
            mFragmentBinding.includeTop.tvTrialAmount.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.gray_darker));
            if (!TextUtils.isEmpty(ConfigManager.getStringValue(ConfigManager.getMobile()))) {
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.default_profile)
                        .error(R.drawable.default_profile);
                Glide.with(mBaseActivity).load(ConfigManager.getStringValue(ConfigManager.getMobile()))
                        .apply(options).into(mFragmentBinding.includeTop.ivProfile);
            }
        } else {
            mFragmentBinding.includeTop.llBalance.setVisibility(View.GONE);
            mFragmentBinding.includeTop.tvTrialAmount.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.primary));
            if (!TextUtils.isEmpty(mRegisterTip)) {
                mFragmentBinding.includeTop.tvTrialAmount.setText(mRegisterTip);
            } else {
                mFragmentBinding.includeTop.tvTrialAmount.setText(R.string.myinfo_login_tips);
            }
            Glide.with(mBaseActivity).load(R.drawable.ic_no_login).into(mFragmentBinding.includeTop.ivProfile);
        }
    }

    private void bindingData() {
        mPresenter = new MyInfoPresenter(this, MyInfoModel.getInstance());

    }

    private void initEvent() {
        // Only the UserSelectorView children of the list get this fragment as click listener;
        // other children keep their own behaviour.
        for (int i = 0; i < mFragmentBinding.includeList.llList.getChildCount(); i++) {
            if (mFragmentBinding.includeList.llList.getChildAt(i) instanceof UserSelectorView) {
                mFragmentBinding.includeList.llList.getChildAt(i).setOnClickListener(this);
            }
        }
        mFragmentBinding.includeTop.rlTrialAmount.setOnClickListener(this);
        mFragmentBinding.includeTop.tvBalance.setOnClickListener(this);
        mFragmentBinding.includeTop.ivProfile.setOnClickListener(this);
    }

    @Override
    public void refreshUser(UserBean userBean) {
        // The security password flag is saved to preferences as well as kept in mUser, where
        // withDrawClick reads it.
        ConfigManager.setBooleanValue(mBaseActivity, "is_security_password", userBean.isHas_security_password());
        if (TextUtils.isEmpty(userBean.getRealname())) {
            // A blank real name falls back to a default display name before the bean is stored and
            // shown.
            userBean.setRealname("贝米用户");
        }
        mUser = userBean;
        // Runs before the texts below so that its logged-out branch cannot overwrite the points
        // text. In the logged-in branch it may first show the stored avatar, which the profile URL
        // further down replaces.
        initBalanceView();
        // The balance is formatted with two decimals and the points below with none.
        mFragmentBinding.includeTop.tvBalance.setText(NumberUtil.DoubleToMoney(userBean.getBalance(), 2));
        mFragmentBinding.includeTop.tvTrialAmount.setText(getString(R.string.myinfo_point,
                NumberUtil.DoubleToMoney(userBean.getPoint(), 0)));
        // Broadcasts the unread message count on the RxBus as a MainEvent for its subscribers.
        RxBus.getInstance().post(new MainEvent(userBean.getUnread_message_number()));

        mFragmentBinding.includeTop.tvName.setText(userBean.getRealname());

        // Without a profile picture URL, the avatar set by initBalanceView stays in place.
        if (userBean.getProfile_picture() == null || TextUtils.isEmpty(userBean.getProfile_picture().getUrl())) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.default_profile)
                .error(R.drawable.default_profile);
        Glide.with(mBaseActivity).load(userBean.getProfile_picture().getUrl()).apply(options).into(mFragmentBinding.includeTop.ivProfile);
    }

    @Override
    public void withDrawClick() {
        // An empty ID card status passes, but any other value except "success" stops here with the
        // ID card dialog. Next, a missing security password stops with a prompt. Only after both
        // checks are bank cards fetched, and the presenter then picks the withdraw screen or the
        // card detail screen.
        if (!TextUtils.isEmpty(mUser.getId_card_status()) && !mUser.getId_card_status().equals("success")) {
            DialogManager.showIDCardDialog(mBaseActivity, true);
            return;
        }

        if (!mUser.isHas_security_password()) {
            DialogManager.showGotoDialog(mBaseActivity, "请先设置安全密码", true);
            return;
        }
        mPresenter.getBankCardsWithdraw(mBaseActivity);
    }

    @Override
    public void rechargeClick() {
        // Recharge checks only the ID card status, not the security password.
        if (!TextUtils.isEmpty(mUser.getId_card_status()) && !mUser.getId_card_status().equals("success")) {
            DialogManager.showIDCardDialog(mBaseActivity, true);
            return;
        }
        mPresenter.getBankCardRecharge(mBaseActivity);
    }

    @Override
    public void hideRefresh() {
        finishRefresh();
    }


    @Override
    public void setInformation(AccountNotificationBean bean) {
        mFragmentBinding.setNotification(bean);
    }

    @Override
    public void saveRVConfig(boolean state) {
        /** 保存开关*/
        ConfigManager.setBooleanValue(mBaseActivity, "is_react", state);
    }

    @Override
    public void launchWithdraw(BanksBean bean) {
        ARouter.getInstance().build("/app/balance_withdraw")
                .withSerializable("cards", bean)
                .navigation();
    }

    @Override
    public void launchRecharge(BanksBean bean) {
        RouterUtils.startActivity(mBaseActivity, "/app/recharge",
                null, false);
    }

    @Override
    public void launchBankCardDetail(boolean isNocard, boolean isRecharge) {
        BankCardDetailActivity.launch(mBaseActivity, isNocard, isRecharge);
    }

    @Override
    public void showFailTipsDialog(String msg) {
        DialogManager.closeProgressDialog();
        // The error dialog appears only while the activity window has focus; otherwise the message
        // is dropped after the progress dialog is closed.
        if (mBaseActivity.hasWindowFocus()) {
            DialogManager.showDialog(mBaseActivity, "提示", msg);
        }
    }

    @Override
    public void myWithdrawIsShow(boolean state) {
        /** 我的提现是否开启*/
        mFragmentBinding.includeList.usWithdraw.setVisibility(state ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置瓷砖信息
     */
    @Override
    public void setTilesData(MyInfoTilesBean bean) {
        // The tip is cached only while logged out and when it is not blank, so a logged-in header
        // keeps its points text.
        if (!ConfigManager.isLogin() && !TextUtils.isEmpty(bean.getRegisterTip())) {
            mRegisterTip = bean.getRegisterTip();
            mFragmentBinding.includeTop.tvTrialAmount.setText(bean.getRegisterTip());
        }
        // With no tiles, the grid keeps whatever it showed before.
        if (bean.getTiles() == null || bean.getTiles().isEmpty()) {
            return;
        }

        // Example: with 6 tiles, indices 0 to 3 go to llFirst children 0 to 3, and indices 4 and 5
        // go to llSecond children 0 and 1; a ninth tile (index 8) matches neither branch. Each
        // child is cast to MidNavigationView, so both rows must hold that type at those positions.
        for (int i = 0; i < bean.getTiles().size(); i++) {
            if (i <= TILES_NUMBER - 1) {
                ((MidNavigationView) mFragmentBinding.includeMid.llFirst.getChildAt(i)).setData(bean.getTiles().get(i));
            } else if (i <= TILES_NUMBER * 2 - 1) {
                ((MidNavigationView) mFragmentBinding.includeMid.llSecond.getChildAt(i - TILES_NUMBER)).setData(bean.getTiles().get(i));
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible also refreshes, but only once the fragment has an activity, since
        // setUserVisibleHint can be called before the fragment is attached.
        if (isVisibleToUser && mBaseActivity != null) {
            onBaseRefresh();
        }
    }

    @Override
    public void onBaseRefresh() {
        // Refresh work runs only while this page is the visible one, so a hidden tab starts no
        // loads.
        if (getUserVisibleHint()) {
            mNoRefresh = true;
            super.onBaseRefresh();

            //我的页面
            mPresenter.getMyinfo();
            // The tiles above load for everyone; the calls below need a token. The stored default
            // "mobile" counts as no token, just like an empty value.
            String token = ConfigManager.getStringValue(mBaseActivity, "token", "mobile");
            if (!TextUtils.isEmpty(token) && !"mobile".equals(token)) {
                mPresenter.getSession(token);

                /** 账户信息*/
                mPresenter.getUserNotify();

                /** 开关获取*/
                mPresenter.getSwitchStatus();

                // The react flag is fetched only until it has been saved as true; after that this
                // check is skipped on every refresh.
                if (!ConfigManager.getBooleanValue(mBaseActivity, "is_react", false)) {
                    mPresenter.checkReactView();
                }

            } else {
                // Logged out: reset the header and end the pull animation here, since no session
                // callback will do it.
                initBalanceView();
                finishRefresh();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Any click while logged out opens the account page instead of the clicked entry.
        if (!ConfigManager.isLogin()) {
            RouterUtils.startActivity("/app/account");
            return;
        }
        switch (v.getId()) {
            case R.id.us_faq:
                RouterUtils.startActivity("/app/help");
                break;
            case R.id.iv_profile:
                mProfileDialog = SelectedAvatarDialog.getInstance();
                // After a new avatar is chosen, this callback loads its URL into the header; a
                // blank URL keeps the current image.
                mProfileDialog.setAvatarSuccessCallBack(url -> {
                    if (!TextUtils.isEmpty(url)) {
                        RequestOptions options = new RequestOptions()
                                .placeholder(R.drawable.default_profile)
                                .error(R.drawable.default_profile);
                        Glide.with(mBaseActivity).load(url).apply(options).into(mFragmentBinding.includeTop.ivProfile);
                    }
                });
                mProfileDialog.show(getFragmentManager());
                break;
            case R.id.us_withdraw:
                // My-withdraw and broadcast open web pages built from mobile paths, with titles
                // from string resources.
                gotoBmqbWeb(DataModel.getMobileUrl("/a/my_withdraw"),
                        getString(R.string.my_withdraw));
                break;
            case R.id.us_chat:
                // The chat SDK is configured before its conversation screen is opened.
                BmqbUtil.settingMq(mBaseActivity);
                gotoActivity(MQConversationActivity.class);
                break;
            case R.id.us_broadcast:
                gotoBmqbWeb(DataModel.getMobileUrl("/news"), getString(R.string.my_broadcast));
                break;
            case R.id.us_about:
                gotoActivity(AboutActivity.class);
                break;
            case R.id.rl_trial_amount:
                RouterUtils.startActivity("/app/settings");
                break;
            default:
                break;
        }
    }

    private void gotoBmqbWeb(String url, String title) {
        RouterUtils.startMobileActivity(title,  url);
    }

    private void gotoActivity(Class cls) {
        mBaseActivity.startActivity(new Intent(mBaseActivity, cls));
    }
}
