/*
 * Base fragment that gives a screen a pull-to-refresh list and the common IBaseView actions.
 * onCreateView inflates the shared layout, and onViewCreated wires a refresh listener, a vertical
 * linear layout manager and an empty multi-type adapter into the RecyclerView. A pull calls
 * onBaseRefresh, which for a logged-in user reloads the session user, stores it and posts an
 * unread-count event on RxBus; the spinner is closed with finishRefresh. Between onStart and
 * onStop every RxBus event is passed to rxReceived. Dialogs and toasts use the activity captured
 * in onAttach.
 */
package com.melnovex.bmqb.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.model.UserBean;
import com.melnovex.bmqb.net.HttpRequestClient;
import com.melnovex.bmqb.net.RetrofitClient;
import com.melnovex.bmqb.utils.ConfigManager;
import com.melnovex.bmqb.utils.DialogManager;
import com.melnovex.bmqb.widget.RefershHeaderLayout;
import com.melnovex.mobile.bean.JsonModel;
import com.melnovex.mobile.net.RxBus;
import com.melnovex.mobile.utils.DensityUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import mvp.base.IBaseView;
import mvp.base.ICallback;
import mvp.ui.main.MainEvent;

public class BaseFragment extends Fragment implements IBaseView {

    protected MultiTypeAdapter mAdapter;
    protected RecyclerView mBaseRecyclerView;
    protected Items mItems;
    protected TwinklingRefreshLayout mBaseRefreshLayout;
    private ProgressDialog mProgressDialog;
    /**
     * When true, onBaseRefresh skips the session reload entirely.
     */
    protected boolean mNoRefresh = false;
    protected CompositeDisposable mDisposable = new CompositeDisposable();
    /**
     * Set by showRefresh and reset by finishRefresh after its delay, so startRefresh is not called
     * again while a refresh is already showing.
     */
    protected boolean isRefreshing = false;

    /**
     * Set in onAttach; the refresh header, dialogs and toasts use it as their context.
     */
    protected Activity mBaseActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context must be an Activity; the cast throws ClassCastException otherwise.
        mBaseActivity = (Activity) context;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Subscribes to every object posted on RxBus. The subscription lives from onStart until
        // onStop clears it.
        mDisposable.add(RxBus.getInstance().toFlowable(Object.class)
                .subscribe(this::rxReceived));
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mDisposable != null) {
            // clear() keeps the container usable so onStart can subscribe again
            mDisposable.clear();
        }
    }

    /**
     * Hook for subclasses, called with each object posted on RxBus while the fragment is started;
     * does nothing here.
     */
    protected void rxReceived(Object o) {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The refresh layout and RecyclerView fields are set here from the shared layout, before
        // onViewCreated uses them.
        View view = inflater.inflate(R.layout.fragment_base, container, false);

        mBaseRefreshLayout = (TwinklingRefreshLayout) view.findViewById(R.id.refreshLayout);
        mBaseRefreshLayout.setHeaderView(new RefershHeaderLayout(mBaseActivity));
        mBaseRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);


        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        mBaseRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                onBaseRefresh();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // setHasFixedSize tells RecyclerView that adapter changes do not change its own size, and
        // the linear manager stacks items vertically.
        mBaseRecyclerView.setHasFixedSize(true);
        mBaseRecyclerView.setLayoutManager(layoutManager);

        // A new empty list and adapter are made on each view creation; the list is not passed to
        // the adapter in this method.
        mItems = new Items();
        mAdapter = new MultiTypeAdapter();
        mBaseRecyclerView.setAdapter(mAdapter);
    }

    protected void showRefresh() {
        if (!isRefreshing) {
            isRefreshing = true;
            mBaseRefreshLayout.startRefresh();
        }
    }

    protected void onBaseRefresh() {
        if (!mNoRefresh) {
            // The token stored in ConfigManager is sent with the getSessions request.
            String token = ConfigManager.getStringValue(mBaseActivity, "token", "mobile");
            if (ConfigManager.isLogin()) {
                RetrofitClient.getNetResult(new ICallback() {
                    @Override
                    public void onSuccess(JsonModel model) {
                        UserBean data = (UserBean) model;
                        ConfigManager.persistUser(mBaseActivity, data);
                        // A blank real name is replaced with a fixed default display name before
                        // the unread count is posted.
                        if (TextUtils.isEmpty(data.getRealname())) {
                            data.setRealname("青禾用户");
                        }
                        // Listeners on RxBus, including rxReceived of any started fragment,
                        // receive the user's unread message count.
                        RxBus.getInstance().post(new MainEvent(data.getUnread_message_number()));
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                }, RetrofitClient.getNetApi().getSessions(token));
            }

        }
    }

    public void finishRefresh() {
        // Waits 1000 ms, then on the main thread clears isRefreshing and closes the header; the
        // null check covers a view that is gone by then.
        Observable.timer(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                isRefreshing = false;
                if (mBaseRefreshLayout != null) {
                    mBaseRefreshLayout.finishRefreshing();
                }
            }
        });

    }

    @Override
    public void toActivity(Class targetClass, Bundle bundle, boolean isClose) {

    }

    @Override
    public void showProgressDialog() {
        // The dialog is built once and reused; on API 21 and above it takes the app's alert-dialog
        // style.
        if (mProgressDialog == null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                mProgressDialog = new ProgressDialog(mBaseActivity);
            } else {
                mProgressDialog = new ProgressDialog(mBaseActivity, R.style.AppCompatAlertDialogStyle);
            }
            mProgressDialog.setMessage("请等待...");
        }
        // show() is skipped when the dialog is already visible, so repeated calls stack nothing.
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    @Override
    public void closeProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void showCustomDialog() {

    }

    @Override
    public void closeCustomDialog() {

    }

    @Override
    public void showSnackbar(String msg) {

    }

    @Override
    public void showToast(String msg) {
        // Null or empty messages are ignored. A message starting with "logout_" shows only the
        // text after the prefix and then logs out, e.g. "logout_Session expired" shows "Session
        // expired".
        if (!TextUtils.isEmpty(msg)) {
            if (msg.startsWith("logout_")) {
                DialogManager.showToast(mBaseActivity, msg.substring("logout_".length()));
                HttpRequestClient.logout(mBaseActivity);
            } else {
                DialogManager.showToast(mBaseActivity, msg);
            }

        }
    }

    @Override
    public void finishActivity() {
        // getActivity() is null once the fragment is detached, so nothing is finished then.
        if (getActivity() != null)
            ((Activity) getActivity()).finish();
    }

    /**
     * Adds bottom spacing under every item except the first, chosen by screen density: 420 or 440
     * dpi gives space, 560 dpi gives space * 2, and any other density leaves the offset unchanged.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // 除第一项外，按屏幕密度设置底部间距
            if (parent.getChildAdapterPosition(view) != 0) {
                int dpi = DensityUtil.getDpi(mBaseActivity);
                if (dpi == 420 || dpi == 440) {
                    outRect.bottom = space;
                } else if (dpi == 560) {
                    outRect.bottom = space * 2;
                }

            }

        }
    }
}
