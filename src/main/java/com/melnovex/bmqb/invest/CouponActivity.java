/*
 * Lets the user pick one coupon for an investment and passes the choice on to the next screen.
 * bindingData reads the investment amount, the flow type, a preselected coupon id and the coupon
 * list from the intent. sortCoupon then fills mCouponList with the coupons that amount qualifies
 * for ahead of the rest. The adapter works on that same list and keeps the selection in the beans
 * themselves. On confirm, onClick picks the target screen from the type, attaches the adapter's
 * selected coupon and finishes this page.
 */
package com.melnovex.bmqb.invest;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.base.BaseActivity;
import com.melnovex.bmqb.invest.longterm.LongInvestActivity;
import com.melnovex.bmqb.invest.renewal.EditRenewalActivity;
import com.melnovex.bmqb.invest.renewal.MultiRenewalActivity;
import com.melnovex.bmqb.model.CouponBean;
import com.melnovex.bmqb.utils.ConponInvestComparator;
import com.melnovex.bmqb.utils.DialogUtils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 选择优惠券页面
 */
public class CouponActivity extends BaseActivity {
    public static final String EXTRA_COUPON = "coupons";
    public static final String EXTRA_INVEST = "invest";
    public static final String EXTRA_SELECT_COUPON = "select";
    public static final String EXTRA_TYPE = "type";

    private String mType;
    /**
     * Applied to the usable and unusable groups separately, so being usable always outranks the
     * comparator's own ordering.
     */
    private ConponInvestComparator mComparator = new ConponInvestComparator();
    /**
     * Filled once by sortCoupon and handed to the adapter, which keeps this same list object, so
     * selection flags set there are visible here.
     */
    private ArrayList<CouponBean> mCouponList = new ArrayList<>();

    private CouponRvAdapter couponAdapter;

    private Button confirmBtn;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        initView();
        bindingData();
        initEvents();
    }

    /**
     * 初始化界面
     */
    @Override
    protected void initView() {
        super.initView();

        initToolbar();

        mPageName = getString(R.string.coupon_title);
        mTitleText.setText(R.string.coupon_title);
        confirmBtn = (Button) findViewById(R.id.bn_confirm);
        recyclerView = (RecyclerView) findViewById(R.id.rv_coupon);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(llm);
    }

    /**
     * 绑定数据操作
     */
    @Override
    protected void bindingData() {
        if (getIntent() != null) {
            // The amount arrives as a long and is narrowed to int. A missing extra gives 0, which
            // makes every coupon with a positive full amount unusable.
            int invest = (int) getIntent().getLongExtra(EXTRA_INVEST, 0);
            mType = getIntent().getStringExtra(EXTRA_TYPE);
            // -1 means nothing is preselected; selectCoupon returns at once for it.
            int select = getIntent().getIntExtra(EXTRA_SELECT_COUPON, -1);
            ArrayList<CouponBean> coupons = (ArrayList<CouponBean>) getIntent().getSerializableExtra(EXTRA_COUPON);
            // Must run before selectCoupon, which searches mCouponList. The coupon extra must be
            // present, because sortCoupon iterates it directly.
            sortCoupon(coupons, invest);
            couponAdapter = new CouponRvAdapter(this, mCouponList, invest);
            couponAdapter.selectCoupon(select);
            recyclerView.setAdapter(couponAdapter);

        }
    }

    /**
     * 对优惠券列表进行排序（可用在前，不可用在后）
     *
     * @param list   传入的优惠券列表
     * @param invest 传入的投资金额
     */
    private void sortCoupon(ArrayList<CouponBean> list, int invest) {
        // Example: invest 5000 with coupons needing 1000, 10000 and 3000 gives usable [1000, 3000]
        // and unusable [10000], each sorted by mComparator.
        ArrayList<CouponBean> unableList = new ArrayList<>();
        ArrayList<CouponBean> ableList = new ArrayList<>();

        for (CouponBean bean : list) {
            // Equal amounts count as usable. The adapter applies the same investAmount >= full
            // amount test when it colours rows and decides what can be selected.
            if (invest >= bean.getFull_amount()) {
                ableList.add(bean);
            } else {
                unableList.add(bean);
            }
        }
        Collections.sort(unableList, mComparator);
        Collections.sort(ableList, mComparator);

        // Appends rather than replaces, so it relies on bindingData calling it only once.
        mCouponList.addAll(ableList);
        mCouponList.addAll(unableList);
    }


    /**
     * 绑定事件操作
     */
    @Override
    protected void initEvents() {
        confirmBtn.setOnClickListener(this);
    }

    /**
     * 优惠券详情说明处理
     */
    public void onCouponDetail(View view) {

        DialogUtils.showMessage(this, "满减券使用规则", (String) getResources().getText(R.string.longterm_coupon));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bn_confirm:
                Intent intent = new Intent();
                // The type extra must be set, since equals is called on it. "long_invest" and
                // "renewal" have their own screens, and every other value goes to
                // EditRenewalActivity.
                if (mType.equals("long_invest")) {
                    intent.setClass(this, LongInvestActivity.class);
                } else if (mType.equals("renewal")) {
                    intent.setClass(this, MultiRenewalActivity.class);
                } else {
                    intent.setClass(this, EditRenewalActivity.class);
                }
                // When nothing is selected, getSelectedCoupon returns a fresh empty CouponBean, so
                // the extra is never null.
                intent.putExtra(EXTRA_COUPON, couponAdapter.getSelectedCoupon());
                startActivity(intent);
                // Finishing removes this page, so going back from the target screen does not
                // return to the coupon list.
                finish();
                break;
            default:
                break;
        }
    }
}
