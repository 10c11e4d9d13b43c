/*
 * Builds the four-tab pager, then routes every incoming intent through handleIntent, which picks
 * the tab, shows any unread count and opens a passed url. onCreate calls it with first set, so a
 * default tab is chosen; onNewIntent does not, so an intent that names no tab leaves the current
 * tab as it is. The tab views that onCreate creates are kept in mTabs, and showUnread reads them
 * to set the red point. Unread counts come from the intent's user or from MainEvent posts on
 * RxBus. Selecting a page, by a swipe or through handleIntent, runs showGuide for that tab.
 */
package mvp.ui.main;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.avos.avoscloud.PushService;
import com.melnovex.bmqb.BuildConfig;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.base.TabFragmentAdapter;
import com.melnovex.bmqb.databinding.ActivityMainMvpBinding;
import com.melnovex.bmqb.databinding.ItemMainTabBinding;
import com.melnovex.bmqb.model.UserBean;
import com.melnovex.bmqb.router.RouterUtils;
import com.melnovex.bmqb.utils.ConfigManager;
import com.melnovex.bmqb.utils.ConstantUtil;
import com.melnovex.bmqb.utils.DialogManager;
import com.melnovex.bmqb.widget.Navigation;
import com.melnovex.mobile.net.RxBus;

import java.util.Arrays;

import io.reactivex.android.schedulers.AndroidSchedulers;
import mvp.base.BaseActivity;
import mvp.ui.home.explore.ExploreFragment;
import mvp.ui.home.invest.MyInvestFragment;
import mvp.ui.home.myinfo.MyInfoFragment;
import mvp.ui.home.plan.PlanFragment;
import mvp.ui.message.MessageActivity;

/**
 * The main shell: four tabs in the order of ConstantUtil.MAIN_SCHEME and Navigation, the eye that
 * hides amounts, the message icon with the unread count, and the server switch in debug builds.
 * The tab comes from bundle "tab" (a MAIN_SCHEME value) or, from a push, extra "tab" (a Navigation
 * name); with neither, a logged-in user starts on the plan tab and a guest on explore.
 */
@Route(path = "/app/main")
public class MainMvpActivity extends BaseActivity implements MainContract.View {

    private ActivityMainMvpBinding mBinding;
    /**
     * The slot index is the tab position, which is also the Navigation ordinal. A slot stays null
     * until the tab strip has created that tab's view.
     */
    private ItemMainTabBinding[] mTabs = new ItemMainTabBinding[Navigation.values().length];
    /**
     * Toggled by the eye icon and broadcast to the invest tab; it starts false, so amounts start
     * visible.
     */
    private boolean mHideAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main_mvp);
        mBinding.setHandler(this);
        mBinding.ivChange.setVisibility(BuildConfig.DEBUG ? View.VISIBLE : View.GONE);

        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager());
        // This order must match Navigation, since tab titles come from Navigation.getName(i) and
        // positions are compared with Navigation ordinals elsewhere.
        Fragment[] fragments = {new ExploreFragment(), new PlanFragment(), new MyInvestFragment(), new MyInfoFragment()};
        for (int i = 0; i < fragments.length; i++) {
            adapter.addFragment(fragments[i], Navigation.getName(i));
        }
        mBinding.viewpager.setAdapter(adapter);
        // A limit of 3 with four pages keeps every tab's fragment alive whichever tab is current.
        mBinding.viewpager.setOffscreenPageLimit(fragments.length - 1);
        mBinding.tab.setCustomTabView((container, position, pagerAdapter) -> {
            // The inflated binding is stored so showUnread can later reach this tab's red point.
            mTabs[position] = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_main_tab, container, false);
            mTabs[position].tvText.setText(pagerAdapter.getPageTitle(position));
            mTabs[position].redPoint.setVisibility(View.GONE);
            return mTabs[position].getRoot();
        });
        mBinding.tab.setViewPager(mBinding.viewpager);
        mBinding.tab.setOnPageChangeListener(new android.support.v4.view.ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showGuide(position);
            }
        });

        mBinding.ivEye.setOnClickListener(v -> {
            mHideAmount = !mHideAmount;
            mBinding.ivEye.setSelected(mHideAmount);
            // The invest tab hears of the new hidden state only through this event.
            RxBus.getInstance().post(new MyInvestFragment.InvestFragmentEvent(mHideAmount));
        });
        // The subscription is cleared in onDestroy. Events are moved to the main thread because
        // showUnread changes views.
        mCompositeDisposable.add(RxBus.getInstance().toFlowable(MainEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> showUnread(event.getUnreadMessageNumber())));

        handleIntent(getIntent(), true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, a later getIntent would still return the intent that created the
        // activity.
        setIntent(intent);
        handleIntent(intent, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume renews the push channel "u" plus the account id; for example, id 42 gives
        // "u42".
        if (ConfigManager.getBooleanValue(this, "is_push", false)) {
            PushService.subscribe(this, "u" + ConfigManager.getIntValue(this, "account_id"), MainMvpActivity.class);
        }
    }

    @Override
    protected void onDestroy() {
        mCompositeDisposable.clear();
        super.onDestroy();
    }

    private void handleIntent(Intent intent, boolean first) {
        Bundle bundle = intent.getBundleExtra(BUNDLE);
        String tab = bundle != null ? bundle.getString("tab") : null;
        // A tab value that is not in MAIN_SCHEME gives -1, which lets the push extra or the
        // default decide.
        int position = tab != null ? Arrays.asList(ConstantUtil.MAIN_SCHEME).indexOf(tab) : -1;
        if (position < 0 && intent.getStringExtra("tab") != null) {
            // Navigation.valueOf throws IllegalArgumentException when the name matches no
            // constant.
            position = Navigation.valueOf(intent.getStringExtra("tab")).ordinal();
        }
        if (position < 0 && first) {
            position = ConfigManager.isLogin() ? Navigation.bmplan.ordinal() : Navigation.explore.ordinal();
        }
        if (position >= 0) {
            // showGuide is called directly because moving to the page that is already current does
            // not fire onPageSelected.
            mBinding.viewpager.setCurrentItem(position, false);
            showGuide(position);
        }
        if (bundle != null) {
            UserBean user = (UserBean) bundle.getSerializable("user");
            if (user != null) {
                showUnread(user.getUnread_message_number());
            }
            if (!TextUtils.isEmpty(bundle.getString("url"))) {
                // The url opens after the tab has been set, on top of this screen.
                RouterUtils.startMobileActivity(bundle.getString("url"));
            }
        }
    }

    private void showUnread(int unread) {
        mBinding.tvUnread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        mBinding.tvUnread.setText(String.valueOf(unread));
        // This slot is null if the tab strip has not yet created the "me" tab.
        ItemMainTabBinding info = mTabs[Navigation.info.ordinal()];
        if (info != null) {
            info.redPoint.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The first-use guide: the explore step on the explore tab, then the avatar and settings steps
     * on the "me" tab once logged in. Each step shows until GuideDialog stores it as done.
     */
    private void showGuide(int position) {
        String type = null;
        if (position == Navigation.explore.ordinal()) {
            type = done(GuideDialog.GUIDE_EXPLORE) ? null : GuideDialog.GUIDE_EXPLORE;
        } else if (position == Navigation.info.ordinal() && ConfigManager.isLogin()) {
            // Only the first unfinished step shows, profile before settings, so a step appears
            // each time the "me" tab is opened until both are stored.
            type = !done(GuideDialog.GUIDE_PROFILE) ? GuideDialog.GUIDE_PROFILE
                    : !done(GuideDialog.GUIDE_SETTING) ? GuideDialog.GUIDE_SETTING : null;
        }
        if (type != null) {
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            GuideDialog.getInstance().show(getSupportFragmentManager(), bundle);
        }
    }

    private boolean done(String guide) {
        // A guide key that was never stored counts as not done, so its step shows.
        return ConfigManager.getBooleanValue(this, guide, false);
    }

    @Override
    public void clickMenu() {
        startActivity(new Intent(this, MessageActivity.class));
    }

    @Override
    public void clickChangeDomain() {
        // The icon that leads here is visible only in debug builds.
        DialogManager.showChangeDomain(this);
    }
}
