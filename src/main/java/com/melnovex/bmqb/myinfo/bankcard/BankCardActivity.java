/*
 * Shows the user's bound bank cards, or an empty view, along with an optional payment-notice
 * banner. Both are reloaded on every onResume, so the list is refreshed when the user returns from
 * another screen. The add button checks the user's ID-card status passed in the launching intent
 * and either shows the ID dialog or opens BankCardDetailActivity. The help menu opens the "Faq"
 * page through ReactNativePreLoader.
 */
package com.melnovex.bmqb.myinfo.bankcard;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnovex.bmqb.AppContext;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.base.BaseActivity;
import com.melnovex.bmqb.model.BanksBean;
import com.melnovex.bmqb.model.NoticeBean;
import com.melnovex.bmqb.model.UserBean;
import com.melnovex.bmqb.net.RetrofitClient;
import com.melnovex.bmqb.react.ReactNativePreLoader;
import com.melnovex.bmqb.router.RouterUtils;
import com.melnovex.bmqb.utils.DialogManager;
import com.melnovex.mobile.bean.JsonModel;

import java.util.ArrayList;
import java.util.List;

import mvp.base.ICallback;

public class BankCardActivity extends BaseActivity {
    /**
     * Intent extra key for the UserBean; without it mUser is null and the add button skips the ID
     * check.
     */
    public static final String EXTRA_USER = "user";
    private RecyclerView mRecyclerView;
    /**
     * Replaced wholesale by the list from each successful response.
     */
    private List<BanksBean.BankcardsBean> mDataList = new ArrayList<>();
    private FloatingActionButton mAddFab;
    private LinearLayout mEmptyLayout;
    private RelativeLayout mRLNotice;
    private TextView mTvNotice;
    private BanksBean mBean;
    private UserBean mUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card);
        mUser = (UserBean) getIntent().getSerializableExtra(EXTRA_USER);
        initView();
        initEvents();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading in onResume instead of onCreate refetches the cards and notice each time the
        // screen comes back to the foreground.
        bindingData();
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar();
        mTitleText.setText(R.string.bankcard_title);
        mPageName = getString(R.string.bankcard_title);
        mRecyclerView = (RecyclerView) findViewById(R.id.bank_card_rv);
        mEmptyLayout = (LinearLayout) findViewById(R.id.bank_card_empty_layout);
        mAddFab = (FloatingActionButton) findViewById(R.id.bank_card_fab);
        mRLNotice = (RelativeLayout) findViewById(R.id.ll_notice);
        mTvNotice = (TextView) findViewById(R.id.tv_notice);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected void initEvents() {
        mAddFab.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bank_card_fab:
                // Only a non-null user whose status is not exactly "success" is stopped; a null
                // user goes straight to the detail screen.
                if (mUser != null && !"success".equals(mUser.getId_card_status())){
                    DialogManager.showIDCardDialog(this, true);
                } else {
                    Intent detaulIntent = new Intent(this, BankCardDetailActivity.class);
                    startActivity(detaulIntent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void bindingData() {
        // The loading dialog is closed only by the card-list callbacks; the notice request runs
        // independently.
        DialogManager.showCustomDialog(this);
        RetrofitClient.getNetResult(new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                mBean = (BanksBean) data;
                // An empty list shows the empty layout and the add button. The non-empty branch
                // does not change the button's visibility.
                if (mBean.getBankcards().size() == 0) {
                    mEmptyLayout.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                    mAddFab.setVisibility(View.VISIBLE);
                    DialogManager.closeCustomDialog();
                } else {
                    mEmptyLayout.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mDataList = mBean.getBankcards();
                    // A new adapter is created on each load, in "manager" mode, over the fresh
                    // list.
                    BankCardRvAdapter adapter = new BankCardRvAdapter(BankCardActivity.this,
                            mDataList, "manager");
                    mRecyclerView.setAdapter(adapter);
                    DialogManager.closeCustomDialog();
                }
            }

            @Override
            public void onFailure(String msg) {
                DialogManager.closeCustomDialog();
                // On failure, the views keep whatever state they had before.
                DialogManager.showToast(AppContext.INSTANCE, msg);
            }
        }, RetrofitClient.getNetApi().getBankCards());
        // A notice failure is ignored, leaving the banner as it was.
        RetrofitClient.getNetResult(new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                if (data != null) {
                    setNotice((NoticeBean) data);
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        }, RetrofitClient.getNetApi().notice());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_help, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_help:
                ReactNativePreLoader.gotoRN(this, "Faq");
                break;
            default:
        }
        // Always calls super, also after handling the help item.
        return super.onOptionsItemSelected(item);
    }

    public void setNotice(NoticeBean notice) {
        // The banner is shown only when the link is non-null and non-empty. Its click listener is
        // replaced on each load and opens the link with the my_broadcast title.
        if (notice.getNotice_payment_link() != null &&
                notice.getNotice_payment_link().length() > 0) {
            mRLNotice.setVisibility(View.VISIBLE);
            mTvNotice.setText(notice.getNotice_payment());
            mRLNotice.setOnClickListener(v -> {
                RouterUtils.startMobileActivity(getString(R.string.my_broadcast),
                        notice.getNotice_payment_link());
            });
        } else {
            mRLNotice.setVisibility(View.GONE);
        }
    }
}
