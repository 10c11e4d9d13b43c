package com.melnovex.bmqb.main.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.ashokvarma.bottomnavigation.TextBadgeItem;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.avos.avoscloud.AVInstallation;
import com.avos.avoscloud.PushService;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.base.BaseActivity;
import com.melnovex.bmqb.main.intro.IntroActivity;
import com.melnovex.bmqb.model.UserBean;
import com.melnovex.bmqb.myinfo.setting.IDCardActivity;
import com.melnovex.bmqb.myinfo.setting.SettingActivity;
import com.melnovex.bmqb.net.ApiClient;
import com.melnovex.bmqb.net.ApiUrls;
import com.melnovex.bmqb.utils.DialogUtils;
import com.melnovex.bmqb.utils.PrefsUtils;
import com.melnovex.bmqb.widget.Navigation;
import com.melnovex.mobile.bus.RxBus;
import com.melnovex.mobile.utils.AppConfig;
import com.google.analytics.tracking.android.EasyTracker;
import com.tencent.stat.StatService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import mvp.ui.login.AccountActivity;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class MainActivity extends BaseActivity implements BottomNavigationBar.OnTabSelectedListener {
    private static final boolean DEBUG = false;
    public static final String EXTRA_FROM_REGISTER = "need_go_lockpattern";
    public static final String EXTRA_FROM_LOGIN = "login";
    public static final String EXTRA_FROM_INTRO = "intro";
    public static final String EXTRA_GO_VIEW = "go_view";
    public static final String EXTRA_FROM_START = "from_start";
    public static final String EXTRA_TAB = "tab";

    public static final int EXPLORE = 0;
    public static final int PLAN = 1;
    public static final int INVEST = 2;
    public static final int MYINFO = 3;

    private Context mContext;

    private BottomNavigationBar mBottomNavigationBar;
    public int start=0;
    private TextBadgeItem mBadgeItem;
    private ViewPager mViewPager;
    private MainViewPagerAdapter mViewPagerAdapter;
    private CompositeSubscription mSubscription=new CompositeSubscription();
    private UserBean mUser;
    private Bundle mBundle;
    public String mobile;
    public String token;

    private List<Fragment> mFragmentList = new ArrayList<>();

    public BottomNavigationBar getmBottomNavigationBar() {
        return mBottomNavigationBar;
    }

    public  void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        AppConfig.log("lifecycle", "MainActivity onCreate");
        mContext=this;
        setContentView(R.layout.activity_main);
        initView();
        bindingData();
        initEvents();

        mBundle = getIntent().getBundleExtra("bundle");
        if (mBundle!=null){
            if (mBundle.getBoolean(EXTRA_FROM_START, false) && PrefsUtils.getBoolean(this, "first", false)) {
                // 强制跳转到介绍页
                Intent introIntent = new Intent(this, IntroActivity.class);
                introIntent.putExtra("explore", true);
                MainActivity.this.startActivity(introIntent);
            }
        }
        refreshButtomRedPoint();
    }

    protected void initView(){
        super.initView();
        initToolbar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        mPageName= "主页面";
        mBadgeItem = new TextBadgeItem()
                .setBorderWidth(3)
                .setBackgroundColorResource(R.color.primary)
                .hide();
        mBottomNavigationBar = (BottomNavigationBar) findViewById(R.id.bottom_navigation_bar);
        mViewPager = (ViewPager) findViewById(R.id.main_viewpager);
    }

    protected void bindingData(){
        mBottomNavigationBar.setMode(1).setBackgroundStyle(1).addItem(new BottomNavigationItem(R.drawable.ic_explore_24dp,"探索").setActiveColorResource(R.color.primary))
                .addItem(new BottomNavigationItem(R.drawable.ic_plan_24dp,"贝米计划").setActiveColorResource(R.color.primary))
                .addItem(new BottomNavigationItem(R.drawable.ic_my_invest_24dp,"我的投资").setActiveColorResource(R.color.primary))
                .addItem(new BottomNavigationItem(R.drawable.ic_my_info_24dp,"我").setActiveColorResource(R.color.primary).setBadgeItem(mBadgeItem))
                .setFirstSelectedPosition(0).initialise();

        mFragmentList.add(new ExploreFragment());
        mFragmentList.add(new PlanFragment());
        mFragmentList.add(new MyInvestFragment());
        mFragmentList.add(new MyInfoFragment());

        mViewPagerAdapter = new MainViewPagerAdapter(getSupportFragmentManager(), mFragmentList);
        mViewPager.setAdapter(mViewPagerAdapter);
        mViewPager.setOffscreenPageLimit(3);

        boolean hasLogin = !PrefsUtils.getString(this, "token", "mobile").equals("mobile");
        if (hasLogin) {
            String Tab=getIntent().getStringExtra(EXTRA_TAB);
            if(Tab!=null){
                mViewPager.setCurrentItem(Navigation.valueOf(Tab).ordinal());
                mBottomNavigationBar.selectTab(Navigation.valueOf(Tab).ordinal());
                mTitleText.setText(Navigation.valueOf(Tab).getName());

            }else {
                mViewPager.setCurrentItem(1);
                mBottomNavigationBar.selectTab(1);
                mTitleText.setText("贝米计划");
            }
        } else {
            mViewPager.setCurrentItem(0);
            mBottomNavigationBar.selectTab(0);
            mTitleText.setText("贝米钱包");
        }
    }

    protected void initEvents(){
        mBottomNavigationBar.setTabSelectedListener(this);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mBottomNavigationBar.selectTab(position);
                AppConfig.trace("bmqb","viewpager:"+position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onTabSelected(int position) {
        switch (position){
            case EXPLORE:
                mViewPager.setCurrentItem(EXPLORE,false);
                mTitleText.setText("贝米钱包");
                break;
            case PLAN:
                mViewPager.setCurrentItem(PLAN,false);
                mTitleText.setText("贝米计划");
                break;
            case INVEST:
                if (PrefsUtils.getString(this, "token", "mobile").equals("mobile")) {
                    Intent intent = new Intent(this, AccountActivity.class);
                    intent.putExtra("fromlogout", false);
                    startActivity(intent);
                    // 打开登录页后切回前一个页签
                    Observable.timer(300L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                            .subscribe(tick -> scrollToPreviousTab(position, tick));
                }else{
                    mViewPager.setCurrentItem(INVEST,false);
                    mTitleText.setText("我的投资");
                }
                break;
            case MYINFO:
                if (PrefsUtils.getString(this, "token", "mobile").equals("mobile")) {
                    Intent intent = new Intent(this, AccountActivity.class);
                    intent.putExtra("fromlogout", false);
                    startActivity(intent);
                } else {
                    mViewPager.setCurrentItem(MYINFO,false);
                    mTitleText.setText("我");
                }
                break;
            default:
                break;
        }
    }

    void scrollToPreviousTab(int tab, Long tick) {
        mViewPager.setCurrentItem(tab-1,false);
    }

    @Override
    public void onTabReselected(int position) {
    }

    @Override
    public void onTabUnselected(int position) {
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (!item.isChecked()) {
            switch (item.getItemId()) {
                case R.id.menu_production:
                    ApiUrls.switchServer("production", MainActivity.this);
                    DialogUtils.showMessage(mContext,"切换到production");
                    break;
                case R.id.menu_staging:
                    ApiUrls.switchServer("staging", MainActivity.this);
                    DialogUtils.showMessage(mContext,"切换到staging");
                    break;
                case R.id.menu_alpha:
                    ApiUrls.switchServer("alpha", MainActivity.this);
                    DialogUtils.showMessage(mContext,"切换到alpha");
                    break;
            }
            ApiClient.reset(MainActivity.this);
        }

        return super.onOptionsItemSelected(item);
    }

    public void onResume(){
        AppConfig.log("lifecycle", "MainActivity onResume");
        super.onResume();
        mBottomNavigationBar.selectTab(mViewPager.getCurrentItem());
        StatService.onResume(this);
        AppConfig.log("leanpush","是否注册推送="+PrefsUtils.getBoolean(getApplicationContext(),"is_push",false));
        if(PrefsUtils.getBoolean(getApplicationContext(),"is_push",false)){
            AppConfig.log("leanpush","注册推送 u" + PrefsUtils.get(getApplicationContext(),"account_id"));
            PushService.subscribe(MainActivity.this, "u" + PrefsUtils.get(getApplicationContext(), "account_id"), MainActivity.class);
            AVInstallation.getCurrentInstallation().saveInBackground();
        }
        if (!mSubscription.hasSubscriptions()) mSubscription.add(RxBus.getInstance().toObservable(UserEvent.class)
                .subscribe(new Action1() {
                    @Override
                    public void call(Object object) {
                        handleUserEvent((UserEvent)object);
                    }

                    public void handleUserEvent(UserEvent event) {
                        if (event.user!=null){
                            mUser=event.user;
                            handleRedPoint();
                        }
                    }
                })
        );
    }

    private void refreshButtomRedPoint(){
        if (mBundle!=null){
            mUser= (UserBean) mBundle.getSerializable("user");
            handleRedPoint();
        }
    }

    private void handleRedPoint(){
        if (mUser!=null){
            if (mUser.getUnread_message_number() != 0) {
                mBadgeItem.setText(mUser.getUnread_message_number()+"").show();
            } else {
                mBadgeItem.hide();
            }
        }
    }

    public void onPause(){
        AppConfig.log("lifecycle", "MainActivity onPause");
        super.onPause();
        StatService.onPause(this);
    }


    public void onStart() {
        AppConfig.log("lifecycle", "MainActivity onStart");
        super.onStart();
        EasyTracker.getInstance((Context) this).activityStart(this);
    }

    public void onStop() {
        AppConfig.log("lifecycle", "MainActivity onStop");
        super.onStop();
        EasyTracker.getInstance((Context) this).activityStop(this);
    }

    @Override
    protected void onNewIntent(Intent intent){
        AppConfig.log("lifecycle", "MainActivity onNewIntent");
        if ((Intent.FLAG_ACTIVITY_CLEAR_TOP & intent.getFlags()) != 0) {
            finish();
        }else{
            if(intent.getStringExtra("success_renewal")==null|| !intent.getStringExtra("success_renewal").equals("success_renewal")){
                super.onNewIntent(intent);
                setIntent(intent);
                dealWithIntent(intent);
            }
        }
    }

    private void dealWithIntent(Intent i) {
        if (i == null) {
            return;
        }
        final Bundle b = i.getBundleExtra("bundle");
        if (b == null) {
            return;
        }
        if (b.getBoolean(EXTRA_FROM_REGISTER, false) || b.getBoolean(EXTRA_FROM_LOGIN, false) || b.getBoolean(EXTRA_FROM_INTRO, false)) {
            mBottomNavigationBar.selectTab(PLAN);
        }

        if (PrefsUtils.getBoolean(this, "first", false)) {
            Intent introIntent = new Intent(this, IntroActivity.class);
            startActivity(introIntent);
        }

        final String go_view = b.getString(EXTRA_GO_VIEW);
        if (go_view != null) {
            switch (go_view) {
                case "app.bmplan":
                    mBottomNavigationBar.selectTab(PLAN);
                    break;
                case "app.verify":
                    changeView(IDCardActivity.class, null, false);
                    break;
                case "app.account":
                    changeView(AccountActivity.class, null, false);
                    break;
                case "app.settings":
                    changeView(SettingActivity.class, null, false);
                    break;
            }
        }
    }

    public void onDestroy() {
        AppConfig.log("lifecycle", "MainActivity onDestroy");
        super.onDestroy();
        if (mSubscription!=null&&!mSubscription.isUnsubscribed()){
            mSubscription.unsubscribe();
        }
    }

    public static class UserEvent{
        UserBean user;
        public UserEvent(UserBean u){
            user=u;
        }
    }

    public void onClick(View v) {

    }

}
