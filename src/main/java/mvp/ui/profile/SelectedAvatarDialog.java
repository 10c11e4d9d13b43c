/*
 * Shows a bottom-sheet dialog where the user picks an avatar from a three-column grid and saves it
 * to the server. onCreateDialog builds the view, initAdapter fills the grid and requests the
 * avatar list, and initEvents sets up the sheet behaviour and the buttons. A tap in the grid
 * records the chosen item in mItem and mSelectedAvatarId and tells ViewBinderAvatar to redraw the
 * check marks; the update button sends that id with putAvatar. On dismissal, the URL from the last
 * successful save goes to the registered AvatarSuccessCallBack.
 */
package mvp.ui.profile;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import com.melnovex.bmqb.AppContext;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.model.AccountAvatarBean;
import com.melnovex.bmqb.net.RetrofitClient;
import com.melnovex.bmqb.utils.ConfigManager;
import com.melnovex.bmqb.utils.DialogManager;
import com.melnovex.mobile.bean.JsonModel;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import mvp.base.ICallback;

public class SelectedAvatarDialog extends BottomSheetDialogFragment {

    private BottomSheetBehavior mBehavior;

    private RecyclerView recycler;

    private ImageButton btnClose;
    private Button btnUpdateAvatar;
    private AppBarLayout app_bar_layout;

    private MultiTypeAdapter mAdapter;
    private Items mItems;

    /**
     * Id sent by the update button; it is 0 until an item is tapped or the server marks one as
     * selected.
     */
    private int mSelectedAvatarId;
    private ViewBinderAvatar mBinder;

    private AccountAvatarBean mAvatar;
    private AccountAvatarBean.ItemsBean mItem;
    private AvatarSuccessCallBack mCallBack;//回调
    /**
     * Written only after a successful save, so onDismiss reports null if no save has succeeded on
     * this instance.
     */
    private String mNextSelectedAvatarUrl;//下一个已选中的头像链接


    /**
     * The holder class creates the single instance on the first getInstance call. Because the same
     * object is reused, mItem, mSelectedAvatarId and mNextSelectedAvatarUrl keep their values
     * between showings, while the views and adapter are rebuilt in onCreateDialog.
     */
    private static class DialogLoader {
        private static final SelectedAvatarDialog DIALOG = new SelectedAvatarDialog();
    }

    //单例
    public static SelectedAvatarDialog getInstance() {
        return DialogLoader.DIALOG;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_select_avatar, null);
        dialog.setContentView(view);
        // The behaviour comes from the sheet container that BottomSheetDialog wraps around the
        // content view, so setContentView must run first.
        mBehavior = BottomSheetBehavior.from(((View) view.getParent()));
        mBehavior.setPeekHeight(-1);
        // With hiding turned off, dragging cannot hide the sheet.
        mBehavior.setHideable(false);
        // Order matters: initView finds the widgets that initAdapter and initEvents use, and
        // initEvents needs the mBehavior set above.
        initView(view);
        initAdapter();
        initEvents();
        return dialog;

    }

    private void initView(View view) {
        app_bar_layout = ((AppBarLayout) view.findViewById(R.id.app_bar_layout));
        btnClose = ((ImageButton) view.findViewById(R.id.bt_close));
        btnUpdateAvatar = ((Button) view.findViewById(R.id.btn_updateAvatar));
        recycler = ((RecyclerView) view.findViewById(R.id.recycler));
    }

    private void initEvents() {
        showView(app_bar_layout, getActionBarSize());
        mBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                    showView(app_bar_layout, getActionBarSize());
                }
                // Any drop to the collapsed state is reversed at once, so the sheet stays fully
                // expanded.
                if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                    mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
        btnClose.setOnClickListener(v -> dismissAllowingStateLoss());

        // Saves whatever id is current, including 0 if nothing was chosen yet. With mItem null no
        // URL is stored, but the success toast and the dismissal still happen.
        btnUpdateAvatar.setOnClickListener(v -> RetrofitClient.getProgressNet(new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                if (mItem != null) {
                    SelectedAvatarDialog.this.mNextSelectedAvatarUrl = mItem.getUrl();
                    // Stores the new URL under a key equal to the user's mobile number.
                    ConfigManager.setStringValue(AppContext.INSTANCE, ConfigManager.getMobile(), mItem.getUrl());
                }
                DialogManager.showToast(AppContext.INSTANCE, "修改头像成功");
                dismissAllowingStateLoss();
            }

            @Override
            public void onFailure(String msg) {
                DialogManager.showToast(AppContext.INSTANCE, "上传头像失败" + msg);
            }
        }, RetrofitClient.getNetApi().putAvatar(mSelectedAvatarId)));
    }

    private void initAdapter() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        recycler.setLayoutManager(layoutManager);
        mAdapter = new MultiTypeAdapter();
        mItems = new Items();
        mBinder = new ViewBinderAvatar();
        mBinder.setItemOnClickListener(item -> {
            mItem = item;
            mSelectedAvatarId = item.getId();
            mBinder.updateSelectedId(mSelectedAvatarId);
            mAdapter.notifyDataSetChanged();
        });

        mAdapter.register(AccountAvatarBean.ItemsBean.class, mBinder);
        recycler.setAdapter(mAdapter);

        // Shows 15 placeholder cells while the request below runs, each with id 100000 and no URL.
        // The binder loads no image for them, and they are replaced once the list arrives.
        List<AccountAvatarBean.ItemsBean> myList = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            AccountAvatarBean.ItemsBean bean = new AccountAvatarBean.ItemsBean();
            bean.setId(100000);
            myList.add(bean);
        }
        mItems.addAll(myList);
        mAdapter.setItems(mItems);
        mAdapter.notifyDataSetChanged();
        RetrofitClient.getProgressNet(new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                mAvatar = (AccountAvatarBean) data;
                // If several items are flagged as selected, the last one wins.
                for (AccountAvatarBean.ItemsBean item : mAvatar.getItems()) {
                    if (item.isSelected()) {
                        mItem = item;
                        mSelectedAvatarId = item.getId();
                        mBinder.updateSelectedId(mSelectedAvatarId);
                    }
                }

                mItems.clear();
                mItems.addAll(mAvatar.getItems());
                mAdapter.setItems(mItems);
                mAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(String msg) {
                Log.d("Avatar", "获取头像失败" + msg);
            }
        }, RetrofitClient.getNetApi().newAvatar());
    }

    /**
     * 销毁弹窗时，回调已选中的头像链接
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mCallBack != null) {
            mCallBack.setData(mNextSelectedAvatarUrl);
        }
    }

    @Override
    public void onStart() {
        // mBehavior is set in onCreateDialog, which runs before onStart, so it is not null here.
        // Expanding here makes the sheet open fully each time it is shown.
        super.onStart();
        // set the state from here on onStart().
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * 弹窗的显示
     */
    public void show(FragmentManager fragmentManager) {

        // Adds the fragment only when it is not already attached. commitAllowingStateLoss lets the
        // transaction go through even after the host has saved its state.
        if (!isAdded()) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.remove(this);
            ft.add(this, "SelectedAvatarDialog");
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * 设置 View 的高度
     */
    private void showView(View view, int size) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = size;
        view.setLayoutParams(params);
    }

    private int getActionBarSize() {
        TypedArray styledAttributes = getContext().getTheme().obtainStyledAttributes(new int[]{android.R
                .attr.actionBarSize});
        // Gives the theme's action bar height in pixels, or 0 when the theme lacks the attribute;
        // recycle returns the TypedArray for reuse.
        int size = (int) styledAttributes.getDimension(0, 0);
        styledAttributes.recycle();
        return size;
    }


    public void setAvatarSuccessCallBack(AvatarSuccessCallBack callBack) {
        this.mCallBack = callBack;
    }


    public interface AvatarSuccessCallBack {
        /**
         * 更改自己头像
         */
        void setData(String url);
    }
}
