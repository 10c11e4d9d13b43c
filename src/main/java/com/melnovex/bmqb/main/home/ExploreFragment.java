/*
 * Explore tab built on the base fragment's RecyclerView, whose adapter gets a banner ViewPager as
 * its header and a row of buttons as its sub-header, followed by event items. onRefresh requests
 * slides and events separately. The slides' image URLs build the banner pages, and the events are
 * passed to the adapter. An RxJava interval advances the banner every 5 seconds; it starts on
 * resume and when a touch ends, and stops on pause and when a touch starts. Tapping a slide opens
 * its redirect URL in BmqbWebActivity. The buttons open IntroActivity or fixed web pages, and the
 * tab refreshes whenever it becomes visible.
 */
package com.melnovex.bmqb.main.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.base.BaseFragment;
import com.melnovex.bmqb.main.intro.IntroActivity;
import com.melnovex.bmqb.model.EventBean;
import com.melnovex.bmqb.net.ApiClient;
import com.melnovex.bmqb.net.ApiUrls;
import com.melnovex.bmqb.net.BmqbWebActivity;
import com.melnovex.bmqb.widget.explorebanner.BannerScroller;
import com.melnovex.bmqb.widget.explorebanner.ExplorePagerAdapter;
import com.melnovex.bmqb.widget.explorebanner.ExploreTransformer;
import com.melnovex.mobile.utils.AppConfig;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.relex.circleindicator.CircleIndicator;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ExploreFragment extends BaseFragment implements View.OnClickListener,ExplorePagerAdapter.OnItemClickListener {

    /**
     * Inflated without a parent and added to the adapter as its header in initImageList.
     */
    private View mBanner;
    private ExploreRvAdapter mExploreAdapter;
    private ViewPager mViewPager;
    private CircleIndicator mIndicator;
    private LinearLayout mExploreLayout;

    private Button mInviteBtn;
    private Button mHistoryBtn;
    private Button mIntroBtn;
    private Button mGuideBtn;

    /**
     * Assigned only when initViewPagerScroll's reflective swap succeeds.
     */
    private BannerScroller mScroller;
    /**
     * Current auto-turn timer, replaced on each startTurning call and unsubscribed on pause and
     * when a touch starts.
     */
    private Subscription mSubscription;
    /**
     * Loaded slides in the same order as the banner pages built from their image URLs, so
     * onItemClick can index this list by page position.
     */
    private List<EventBean> mSlide = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConfig.log("lifecycle", "ExploreFragment onCreate");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppConfig.log("lifecycle", "ExploreFragment onViewCreated");
        LayoutInflater inflater = LayoutInflater.from(mBaseActivity);
        mBanner = inflater.inflate(R.layout.explore_viewpager, null);
        mViewPager = (ViewPager) mBanner.findViewById(R.id.explore_viewpager);
        mIndicator = (CircleIndicator) mBanner.findViewById(R.id.explore_indicator);
        mExploreLayout = (LinearLayout) inflater.inflate(R.layout.adapter_layout, null);
        mInviteBtn = (Button) mExploreLayout.findViewById(R.id.btn_invite);
        mHistoryBtn = (Button) mExploreLayout.findViewById(R.id.btn_history);
        mIntroBtn = (Button) mExploreLayout.findViewById(R.id.btn_intro);
        mGuideBtn = (Button) mExploreLayout.findViewById(R.id.btn_guide);
        // The layout was inflated without a parent, so its XML layout params do not apply;
        // RecyclerView params are set here to make it fill the width.
        mExploreLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The adapter must exist before onRefresh, because both load callbacks use
        // mExploreAdapter.
        initImageList();
        initEvents();
        onRefresh();
    }

    private void initImageList() {
        // The adapter starts with two references to one empty EventBean until onEventsLoaded
        // supplies loaded events.
        EventBean eventBean = new EventBean();
        List<EventBean> list = new ArrayList<>();
        list.add(eventBean);
        list.add(eventBean);
        mExploreAdapter = new ExploreRvAdapter(getActivity(), list);
        mBaseRecyclerView.addItemDecoration(new SpaceItemDecoration(16));
        mBaseRecyclerView.setAdapter(mExploreAdapter);
        // The banner is added as the header before the button row, which goes in as the
        // sub-header.
        mExploreAdapter.addHeader(mBanner);
        mExploreAdapter.addSubHeader(mExploreLayout);
    }

    private void initEvents() {
        mInviteBtn.setOnClickListener(this);
        mGuideBtn.setOnClickListener(this);
        mHistoryBtn.setOnClickListener(this);
        mIntroBtn.setOnClickListener(this);
    }

    /**
     * Runs on every non-empty slide load and builds a new adapter and transformer each time.
     */
    private void initViewPager(List<String> pics) {
        ExplorePagerAdapter adapter = new ExplorePagerAdapter(mBaseActivity, pics);
        ExploreTransformer transformer = new ExploreTransformer(mViewPager, adapter);
        mViewPager.setAdapter(adapter);
        mViewPager.setPageTransformer(false, transformer);
        // Keeps up to 13 pages attached (6 on each side).
        mViewPager.setOffscreenPageLimit(6);
        // Bound after setAdapter so the indicator can read the page count.
        mIndicator.setViewPager(mViewPager);
        adapter.setItemClickListener(this);
        initViewPagerScroll();
        // Needs the scroller assigned by initViewPagerScroll just above; the 3000 ms applies to
        // animated page changes.
        mScroller.setScrollDuration(3000);
        mViewPager.setOnTouchListener(this::onViewPagerTouch);
    }

    // Stops auto-turning while the banner is touched and resumes it on release.
    boolean onViewPagerTouch(View view, MotionEvent event){
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_UP:
                startTurning();
                break;
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                mSubscription.unsubscribe();
        }
        // Returning false leaves the event to the ViewPager's own swipe handling.
        return false;
    }

    private void startTurning() {
        // The first tick comes after 5 s and then one every 5 s. Ticks the main thread has not yet
        // taken are dropped, and the page change runs on the main thread.
        mSubscription = Observable.interval(5 * 1000, 5 * 1000, TimeUnit.MILLISECONDS)
                .onBackpressureDrop()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAutoTurn);
    }

    void onAutoTurn(Long l) {
        int current = mViewPager.getCurrentItem();
        // On the last page it jumps to page 0 without animation, and otherwise it scrolls forward
        // one page; with 4 pages the order is 0, 1, 2, 3, 0.
        if (mViewPager.getAdapter() != null && current + 1 == mViewPager.getAdapter().getCount()) {
            mViewPager.setCurrentItem(0, false);
        } else {
            mViewPager.setCurrentItem(current + 1);
        }
    }


    // Replaces the ViewPager's private scroller so the page scroll duration can be set.
    private void initViewPagerScroll() {
        try {
            Field mScroller;
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            this.mScroller = new BannerScroller(mViewPager.getContext());
            // Any reflective failure is only printed, leaving the ViewPager's own scroller in
            // place and this field unassigned.
            mScroller.set(mViewPager, this.mScroller);
        } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppConfig.log("lifecycle", "ExploreFragment onResume");
        // Paired with the unsubscribe in onPause; the Umeng page start and end calls use the same
        // page name.
        startTurning();
        MobclickAgent.onPageStart("探索");
    }

    @Override
    public void onPause() {
        super.onPause();
        AppConfig.log("lifecycle", "ExploreFragment onPause");
        mSubscription.unsubscribe();
        MobclickAgent.onPageEnd("探索");
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The two requests are independent and their callbacks may arrive in either order.
        ApiClient.getSlides(mBaseActivity, this::onSlideLoaded);
        ApiClient.getEvents(mBaseActivity, this::onEventsLoaded);
    }


    void onSlideLoaded(List videoBeen) {
        // A null or empty result leaves the current banner and mSlide unchanged; otherwise mSlide
        // is replaced and the pager is rebuilt from the image URLs in the same order.
        if(videoBeen != null && videoBeen.size() > 0) {
            if (mSlide.size() > 0) {
                mSlide.clear();
            }
            mSlide.addAll(videoBeen);
            List<String> list = new ArrayList<>();
            for (EventBean bean: mSlide) {
                list.add(bean.getImage_url());
            }
            if (list.size() > 0) {
                initViewPager(list);
            }
        }
    }

    void onEventsLoaded(List eventBeen) {
        // Notifying the adapter and finishing the refresh run even when the list is empty, so the
        // pull-to-refresh indicator is ended only by the events request.
        if (eventBeen.size() > 0) {
            mExploreAdapter.setEvents(eventBeen);
        }
        mExploreAdapter.notifyDataSetChanged();
        mBaseRefreshLayout.finishRefreshing();
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes mSlide directly, and a slide whose redirect URL is null is ignored.
        if (mSlide.size() > 0) {
            String redirect_url = mSlide.get(position).getRedirect_url();
            String title = mSlide.get(position).getTitle();
            if (redirect_url != null) {
                Intent intent = new Intent(getActivity(), BmqbWebActivity.class);
                intent.putExtra("url", redirect_url);
                intent.putExtra("title", title);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // One web intent is shared by the three web buttons, and the intro button opens
        // IntroActivity with explore set to true instead.
        Intent intent = new Intent(getActivity(), BmqbWebActivity.class);
        switch(v.getId()) {
            case R.id.btn_intro:
                Intent introIntent = new Intent(getActivity(), IntroActivity.class);
                introIntent.putExtra("explore", true);
                startActivity(introIntent);
                break;
            case R.id.btn_guide:
                intent.putExtra("url", ApiUrls.getWebUrl("/guide"));
                intent.putExtra("title", "投资指南");
                startActivity(intent);
                break;
            case R.id.btn_history:
                intent.putExtra("url", ApiUrls.getWebUrl("/safety"));
                intent.putExtra("title", "安全保障");
                startActivity(intent);
                break;
            case R.id.btn_invite:
                intent.putExtra("url", ApiUrls.getWebUrl("/invite"));
                intent.putExtra("title", "邀请好友-探索");
                startActivity(intent);
                break;
        }
    }

    /**
     * Looks up a declared field by name and reads it as an int, returning -1 on any exception.
     * getInt ignores its object argument for static fields, so only static int fields yield a
     * value.
     */
    public static int getResId(String variableName, Class<?> clazz) {
        int resId = -1;
        try {
            Field field = clazz.getDeclaredField(variableName);
            resId = field.getInt(field);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resId;
    }

    /**
     * Like the other lifecycle overrides below, apart from setUserVisibleHint, it only logs under
     * the "lifecycle" tag after calling super.
     */
    @Override
    public void onStop() {
        super.onStop();
        AppConfig.log("lifecycle", "ExploreFragment onStop");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppConfig.log("lifecycle", "ExploreFragment onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AppConfig.log("lifecycle", "ExploreFragment onDestroyView");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        AppConfig.log("lifecycle", "ExploreFragment onDetach");
    }

    @Override
    public void onStart() {
        super.onStart();
        AppConfig.log("lifecycle", "ExploreFragment onStart");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppConfig.log("lifecycle", "ExploreFragment onActivityCreated");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AppConfig.log("lifecycle", "ExploreFragment onAttach");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        AppConfig.log("lifecycle", "ExploreFragment onSaveInstanceState");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can be set before the fragment is attached, so a refresh happens only when the
        // tab becomes visible and mBaseActivity is set.
        if (isVisibleToUser && mBaseActivity != null) {
            onRefresh();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppConfig.log("lifecycle", "ExploreFragment onActivityResult");
    }

}
