/*
 * Shows the user's coupons in three tabbed pages and drives the filter and sort bar above them.
 * onCreate shows a loading dialog and asks MyCouponsContract.Presenter for all coupons.
 * setCouponsData then closes the dialog, loads the data into CouponsFilterManager and builds the
 * three MyCouponsFragment pages. Later taps write a filter or order code into the manager for the
 * current tab, redraw the bar's icons from that code and push the manager's list into the matching
 * fragment. An RxBus event re-requests the steady coupons, which come back through
 * setSteadyCoupons.
 */
package mvp.ui.coupon;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.base.TabFragmentAdapter;
import com.melnovex.bmqb.databinding.ActivityMyCouponsBinding;
import com.melnovex.bmqb.model.AllCouponsBean;
import com.melnovex.bmqb.net.DataModel;
import com.melnovex.bmqb.router.RouterUtils;
import com.melnovex.bmqb.utils.DialogManager;
import com.melnovex.mobile.net.RxBus;

import io.reactivex.disposables.Disposable;

import mvp.base.BaseActivity;

@Route(path = "/app/coupons")
public class MyCouponsActivity extends BaseActivity implements ViewPager.OnPageChangeListener,
        MyCouponsContract.View {

    /**
     * Page positions. They must follow the order in which initFragment adds the fragments, because
     * ViewPager positions, mCurrentPlan and the switch cases all share these values.
     */
    public static final int BONUS = 0;
    public static final int LONGTERM = 1;
    public static final int STEADY = 2;

    private ActivityMyCouponsBinding mActivityBinding;

    private MyCouponsContract.Presenter mPresenter;

    protected TabFragmentAdapter adapter;

    private MyCouponsFragment mBonusFragment;

    private MyCouponsFragment mSteadyFragment;
    private MyCouponsFragment mLongtermFragment;

    /**
     * Holds the per-tab filter and order codes and the lists the fragments show. The activity
     * reads and writes its fields directly and pulls the current lists from it after each change.
     */
    private CouponsFilterManager mCouponsFilterManager;

    /**
     * Must match the first page, because ViewPager does not call onPageSelected for the page it
     * starts on.
     */
    private int mCurrentPlan = BONUS;

    /**
     * Kept so onDestroy can end the RxBus subscription.
     */
    private Disposable mRefreshDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_coupons);
        mToolbarBinding = mActivityBinding.toolbar;
        mActivityBinding.includeFilter.setHandler(this);
        mActivityBinding.setHandler(this);
        isShowLine = false;
        initToolbar();
        // Runs after mToolbarBinding is assigned, because bindingData sets the toolbar title
        // through it.
        bindingData();
        initEvent();
    }

    private void bindingData() {
        mCouponsFilterManager = new CouponsFilterManager();
        mToolbarBinding.setToolbarTitle(getString(R.string.coupon));
        mSnackAttach = mActivityBinding.mainContent;
        // Created before getAllCoupons below, which goes through it.
        mPresenter = new MyCouponsPresenter(this, MyCouponsModel.getInstance());
        adapter = new TabFragmentAdapter(getSupportFragmentManager());
        // The dialog stays up until setCouponsData closes it.
        DialogManager.showCustomDialog(MyCouponsActivity.this);

        // Any MyCouponsActivityEvent posted to RxBus re-requests the steady coupons; the result
        // arrives through setSteadyCoupons.
        mRefreshDisposable = RxBus
                .getInstance().toFlowable(MyCouponsActivityEvent.class)
                .subscribe(myCouponsActivityEvent -> refreshView());

        // Fragments are not built here but only once data arrives, so the click handlers return
        // early while mBonusFragment is still null.
        mPresenter.getAllCoupons();
    }

    /**
     * All three fragments get the same bean and each picks its own part by the type string. The
     * starting tab titles use the manager's full list sizes, which parseData fills before this
     * runs.
     */
    private void initFragment(AllCouponsBean bean) {
        mBonusFragment = MyCouponsFragment.newInstance("bonus", bean);
        mLongtermFragment = MyCouponsFragment.newInstance("longterm", bean);
        mSteadyFragment = MyCouponsFragment.newInstance("steady", bean);
        adapter.addFragment(mBonusFragment, getString(R.string.coupons_bonus, mCouponsFilterManager.bonusAllList.size()));
        adapter.addFragment(mLongtermFragment, getString(R.string.coupons_longterm, mCouponsFilterManager.longtermAllList.size()));
        adapter.addFragment(mSteadyFragment, getString(R.string.coupons_steady, mCouponsFilterManager.steadyList.size()));

        mActivityBinding.viewpager.setAdapter(adapter);
        // With three pages, a limit of 3 keeps every page's fragment alive, so lists can be pushed
        // into a page that is not visible.
        mActivityBinding.viewpager.setOffscreenPageLimit(3);
        mActivityBinding.tab.setupWithViewPager(mActivityBinding.viewpager);
        mActivityBinding.tab.setTabMode(TabLayout.MODE_FIXED);

        mActivityBinding.viewpager.addOnPageChangeListener(this);
        // Requested only once the fragments exist; isHasNewSteadyPlan still checks mSteadyFragment
        // for null.
        mPresenter.getAllProjects();
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Switching tabs closes an open filter panel and resets its arrow, so the panel never
        // stays open for the wrong tab.
        mCurrentPlan = i;
        mActivityBinding.rlBk.setVisibility(View.GONE);
        mActivityBinding.ivFilterAmount.animate().rotation(0);
        mActivityBinding.ivFilterLine.setVisibility(View.GONE);
        // Bonus and longterm restore their saved filter title and order icons. Steady has no
        // amount filter, so it shows a fixed title and its own order label instead.
        switch (i) {
            case BONUS:
                // 标题
                setFilterView(mCouponsFilterManager.bonusFilter);
                // 顺序
                mActivityBinding.ivFilterAmount.setImageResource(R.drawable.coupon_up_light);
                mActivityBinding.tvAmountOrder.setText(getString(R.string.coupons_amount_order));
                // setOrderView first sets ivFilterAmount back to gray, so the light icon set above
                // stays only when the saved order is 1003.
                setOrderView(mCouponsFilterManager.bonusOrder);
                break;
            case LONGTERM:
                // 标题
                setFilterView(mCouponsFilterManager.longtermFilter);
                // 顺序
                mActivityBinding.ivFilterAmount.setImageResource(R.drawable.coupon_up_light);
                mActivityBinding.tvAmountOrder.setText(getString(R.string.coupons_amount_order));
                setOrderView(mCouponsFilterManager.longtermOrder);
                break;
            case STEADY:
                // 标题
                mActivityBinding.tvFilterAmount.setText(getString(R.string.coupons_filter_steday));
                // 顺序
                mActivityBinding.ivFilterAmount.setImageResource(R.drawable.coupon_up_gray);
                mActivityBinding.tvAmountOrder.setText(getString(R.string.coupons_amount_steady));
                setOrderView(mCouponsFilterManager.steadyOrder);
                break;
            default:
                break;
        }
    }

    /**
     * The first switch sets the title. The second clears every row and then marks only the chosen
     * one. For example, 10000 shows the less-than-10k title and gives that row the primary color
     * and its visible check icon. An unknown code leaves the title unchanged and marks no row.
     */
    private void setFilterView(int filter) {
        switch (filter) {
            case 100:
                mActivityBinding.tvFilterAmount.setText(getString(R.string.coupons_filter_all_title));
                break;
            case 10000:
                mActivityBinding.tvFilterAmount.setText(getString(R.string.coupons_filter_less_10k_title));
                break;
            case 50000:
                mActivityBinding.tvFilterAmount.setText(getString(R.string.coupons_filter_10k_to_50k_title));
                break;
            case 100000:
                mActivityBinding.tvFilterAmount.setText(getString(R.string.coupons_filter_50k_to_100k_title));
                break;
            case 100001:
                mActivityBinding.tvFilterAmount.setText(getString(R.string.coupons_filter_more_100k_title));
                break;
            default:
                break;
        }
        // Clearing first ensures at most one row stays highlighted after a tab switch or a new
        // choice.
        clearFilterState();
        switch (filter) {
            case 100:
                mActivityBinding.includeFilter.ivFilterAll.setVisibility(View.VISIBLE);
                mActivityBinding.includeFilter.tvFilterAll.setTextColor(ContextCompat.getColor(this, R.color.primary));
                break;
            case 10000:
                mActivityBinding.includeFilter.ivFilterLess10k.setVisibility(View.VISIBLE);
                mActivityBinding.includeFilter.tvFilterLess10k.setTextColor(ContextCompat.getColor(this, R.color.primary));
                break;
            case 50000:
                mActivityBinding.includeFilter.ivFilter10kTo50k.setVisibility(View.VISIBLE);
                mActivityBinding.includeFilter.tvFilter10kTo50k.setTextColor(ContextCompat.getColor(this, R.color.primary));
                break;
            case 100000:
                mActivityBinding.includeFilter.ivFilter50kTo100k.setVisibility(View.VISIBLE);
                mActivityBinding.includeFilter.tvFilter50kTo100k.setTextColor(ContextCompat.getColor(this, R.color.primary));
                break;
            case 100001:
                mActivityBinding.includeFilter.ivFilterMore100k.setVisibility(View.VISIBLE);
                mActivityBinding.includeFilter.tvFilterMore100k.setTextColor(ContextCompat.getColor(this, R.color.primary));
                break;
            default:
                break;
        }
    }

    /**
     * Redraws the three order icons from an order code. 1000 and 1004 draw the amount icon
     * pointing up, 1001 and 1005 draw it pointing down, and 1002 lights the date icon. Every other
     * code leaves the amount and date icons neutral.
     */
    private void setOrderView(int order) {
        mActivityBinding.ivFilterAmount.setImageResource(R.drawable.coupon_up_gray);
        switch (order) {
            case 1000:
            case 1004:
                mActivityBinding.ivAmountOrder.setImageResource(R.drawable.coupon_filter_up);
                mActivityBinding.ivDateOrder.setImageResource(R.drawable.coupon_up_gray);
                break;
            case 1001:
            case 1005:
                mActivityBinding.ivAmountOrder.setImageResource(R.drawable.coupon_filter_down);
                mActivityBinding.ivDateOrder.setImageResource(R.drawable.coupon_up_gray);
                break;
            case 1002:
                mActivityBinding.ivAmountOrder.setImageResource(R.drawable.coupon_filter);
                mActivityBinding.ivDateOrder.setImageResource(R.drawable.coupon_up_light);
                break;
            // This is the only case that turns ivFilterAmount back to light after the reset at the
            // top.
            case 1003:
                mActivityBinding.ivAmountOrder.setImageResource(R.drawable.coupon_filter);
                mActivityBinding.ivDateOrder.setImageResource(R.drawable.coupon_up_gray);
                mActivityBinding.ivFilterAmount.setImageResource(R.drawable.coupon_up_light);
                break;
            default:
                mActivityBinding.ivAmountOrder.setImageResource(R.drawable.coupon_filter);
                mActivityBinding.ivDateOrder.setImageResource(R.drawable.coupon_up_gray);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * The presenter answers through setSteadyCoupons.
     */
    private void refreshView() {
        mPresenter.refreshSteadyCoupons();
    }

    private void initEvent() {
        mActivityBinding.rlBk.setOnClickListener(view -> changeViewState());
    }

    /**
     * Uses the panel's own visibility as the state. Closing hides the line as INVISIBLE, while
     * onPageSelected hides it as GONE.
     */
    private void changeViewState() {
        if (mActivityBinding.rlBk.isShown()) {
            mActivityBinding.ivFilterLine.setVisibility(View.INVISIBLE);
            mActivityBinding.rlBk.setVisibility(View.GONE);
            mActivityBinding.ivFilterAmount.animate().rotation(0);
        } else {
            mActivityBinding.ivFilterLine.setVisibility(View.VISIBLE);
            mActivityBinding.rlBk.setVisibility(View.VISIBLE);
            mActivityBinding.ivFilterAmount.animate().rotation(180);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy so no further bus event starts a refresh for this
        // destroyed activity.
        if (mRefreshDisposable != null && !mRefreshDisposable.isDisposed()) {
            mRefreshDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_coupon, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The menu item is not checked, so any item opens the rules page for the tab being shown.
        if (mCurrentPlan == BONUS) {
            RouterUtils.startMobileActivity(
                    getString(R.string.coupons_rules_title),
                    DataModel.getMobileUrl("/a/coupons/rules?type=bonus"));
        } else if (mCurrentPlan == LONGTERM) {
            RouterUtils.startMobileActivity(
                    getString(R.string.coupons_rules_title),
                    DataModel.getMobileUrl("/a/coupons/rules?type=longterm"));
        } else if (mCurrentPlan == STEADY) {
            RouterUtils.startMobileActivity(
                    getString(R.string.coupons_rules_title),
                    DataModel.getMobileUrl("/a/coupons/rules?type=steady"));
        }
        // Returns whatever the base class decides for this item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setCouponsData(AllCouponsBean bean) {
        // Parsing must come before initFragment, which reads the manager's list sizes for the tab
        // titles.
        DialogManager.closeCustomDialog();
        mCouponsFilterManager.parseData(bean);
        initFragment(bean);
    }

    @Override
    public void clickCouponFilter(int filter) {
        // Taps made before the data arrives are ignored.
        if (mBonusFragment == null) {
            return;
        }
        // On the steady tab neither branch runs, so the tap only toggles the panel.
        if (mCurrentPlan == BONUS) {
            mCouponsFilterManager.bonusFilter = filter;
            setFilterView(mCouponsFilterManager.bonusFilter);
            // The title now counts the filtered list. For example, if 4 bonus coupons pass the new
            // filter, tab 0 shows the bonus title with 4.
            adapter.setPagerTitle(0, getString(R.string.coupons_bonus, mCouponsFilterManager.getBonusList().size()));
            // 将数据设置到Fragment中
            mBonusFragment.setBonusList(mCouponsFilterManager.getBonusList());
        } else if (mCurrentPlan == LONGTERM) {
            mCouponsFilterManager.longtermFilter = filter;
            setFilterView(mCouponsFilterManager.longtermFilter);
            adapter.setPagerTitle(1, getString(R.string.coupons_longterm, mCouponsFilterManager.getLongtermList().size()));
            // 将数据设置到Fragment中
            mLongtermFragment.setLongtermList(mCouponsFilterManager.getLongtermList());
        }
        // Toggles the panel the choice was made from, which closes it.
        changeViewState();
    }

    @Override
    public void clickFilter() {
        // On bonus and longterm this opens or closes the filter panel. On steady the same control
        // instead restores the default order and redraws its icons.
        if (mCurrentPlan != STEADY) {
            changeViewState();
        } else {
            // 恢复默认排序
            mActivityBinding.ivFilterAmount.setImageResource(R.drawable.coupon_up_light);
            mActivityBinding.ivAmountOrder.setImageResource(R.drawable.coupon_filter);
            //改变UI
            mActivityBinding.ivDateOrder.setImageResource(R.drawable.coupon_up_gray);
            mCouponsFilterManager.setDefaultOrder(mCurrentPlan);
            mSteadyFragment.setSteadyList(mCouponsFilterManager.getSteadyList());
        }
    }

    @Override
    public void clickAmountOrRateOrder() {
        if (mBonusFragment == null) {
            return;
        }
        // The manager moves the current tab's order code on. The icons are then redrawn from the
        // new code, and the newly ordered list is pushed to that tab's fragment.
        mCouponsFilterManager.setAmountOrder(mCurrentPlan);
        switch (mCurrentPlan) {
            case BONUS:
                setOrderView(mCouponsFilterManager.bonusOrder);
                mBonusFragment.setBonusList(mCouponsFilterManager.getBonusList());
                break;
            case LONGTERM:
                setOrderView(mCouponsFilterManager.longtermOrder);
                mLongtermFragment.setLongtermList(mCouponsFilterManager.getLongtermList());
                break;
            case STEADY:
                setOrderView(mCouponsFilterManager.steadyOrder);
                mSteadyFragment.setSteadyList(mCouponsFilterManager.getSteadyList());
                break;
            default:
                break;
        }
    }

    @Override
    public void clickDateOrder() {
        if (mBonusFragment == null) {
            return;
        }
        // Same flow as clickAmountOrRateOrder, but the manager changes the date order.
        mCouponsFilterManager.setDateOrder(mCurrentPlan);
        switch (mCurrentPlan) {
            case BONUS:
                setOrderView(mCouponsFilterManager.bonusOrder);
                mBonusFragment.setBonusList(mCouponsFilterManager.getBonusList());
                break;
            case LONGTERM:
                setOrderView(mCouponsFilterManager.longtermOrder);
                mLongtermFragment.setLongtermList(mCouponsFilterManager.getLongtermList());
                break;
            case STEADY:
                setOrderView(mCouponsFilterManager.steadyOrder);
                mSteadyFragment.setSteadyList(mCouponsFilterManager.getSteadyList());
                break;
            default:
                break;
        }
    }

    @Override
    public void setSteadyCoupons(AllCouponsBean bean) {
        // A missing bean or missing steady list leaves the current steady page unchanged.
        if (bean == null || bean.getSteady() == null) {
            return;
        }
        // The new steady coupons go through the manager first, so the fragment gets the list with
        // the tab's current order applied.
        mCouponsFilterManager.refreshSteadyCoupons(bean.getSteady());
        mSteadyFragment.setSteadyList(mCouponsFilterManager.getSteadyList());
    }

    @Override
    public void isHasNewSteadyPlan(boolean isNew) {
        // The answer can come before initFragment has built the pages, so it is dropped when
        // mSteadyFragment is still null.
        if (mSteadyFragment != null) {
            mSteadyFragment.isNewSteady(isNew);
        }
    }

    /**
     * Returns every filter row to the unselected color and hides every check icon.
     */
    private void clearFilterState() {
        mActivityBinding.includeFilter.tvFilterAll.setTextColor(ContextCompat.getColor(this, R.color.black_lighter));
        mActivityBinding.includeFilter.tvFilterLess10k.setTextColor(ContextCompat.getColor(this, R.color.black_lighter));
        mActivityBinding.includeFilter.tvFilter10kTo50k.setTextColor(ContextCompat.getColor(this, R.color.black_lighter));
        mActivityBinding.includeFilter.tvFilter50kTo100k.setTextColor(ContextCompat.getColor(this, R.color.black_lighter));
        mActivityBinding.includeFilter.tvFilterMore100k.setTextColor(ContextCompat.getColor(this, R.color.black_lighter));
        mActivityBinding.includeFilter.ivFilterAll.setVisibility(View.GONE);
        mActivityBinding.includeFilter.ivFilterLess10k.setVisibility(View.GONE);
        mActivityBinding.includeFilter.ivFilter10kTo50k.setVisibility(View.GONE);
        mActivityBinding.includeFilter.ivFilter50kTo100k.setVisibility(View.GONE);
        mActivityBinding.includeFilter.ivFilterMore100k.setVisibility(View.GONE);
    }

    /**
     * Carries no data; posting any instance to RxBus makes an open activity reload its steady
     * coupons.
     */
    public static class MyCouponsActivityEvent {

    }
}
