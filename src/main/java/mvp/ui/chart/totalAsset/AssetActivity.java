/*
 * Hosts two tab pagers on the asset-detail screen: one for current assets and accumulated
 * interest, and one for month-by-month totals and interest. bindingData creates both adapters and
 * the presenter, then starts the load. setAssetData later fills the top pager, pads the monthly
 * list to twelve entries, fills the month pager and closes the progress dialog. The tab index
 * passed to toActivity selects the starting page in both pagers. Page-view tracking starts in
 * onResume and ends in onPause.
 */
package mvp.ui.chart.totalAsset;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.base.TabFragmentAdapter;
import com.melnovex.bmqb.databinding.ActivityAssetBinding;
import com.melnovex.bmqb.model.AccumulateBean;
import com.melnovex.bmqb.model.MonthDataBean;
import com.melnovex.bmqb.model.MyAssetsBean;
import com.tendcloud.tenddata.TCAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import mvp.base.BaseActivity;

public class AssetActivity extends BaseActivity implements AssetContract.View {

    /**
     * This is the number of months the monthly charts always receive after padding.
     */
    private static final int MONTH_SIZE = 12;
    private ActivityAssetBinding mActivityBinding;
    private AssetContract.Presenter mPresenter;
    /**
     * This is the starting tab index read from the "data" extra. Both pagers use it, so 1 opens
     * the accumulated tab and the monthly-interest tab together.
     */
    private int mIndex = 0;

    private TabFragmentAdapter mAssetAdapter;
    private TabFragmentAdapter mMonthAdapter;

    public static void toActivity(Context context, int index){
        Intent intent = new Intent(context, AssetActivity.class);
        intent.putExtra("data", index);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getIntent() != null){
            mIndex = getIntent().getIntExtra("data", 0);
        }
        mActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_asset);
        mToolbarBinding = mActivityBinding.toolbar;
        initToolbar();
        bindingData();
        initEvent();
    }

    @Override
    public void setAssetData(MyAssetsBean assetsBean, AccumulateBean accumulateBean, MonthDataBean monthDataBean) {
        // Adapter order fixes tab order: position 0 is totals and position 1 is accumulated, which
        // is what mIndex refers to.
        mAssetAdapter.addFragment(AssetTotalFragment.newInstance(assetsBean), getString(R.string.account_asset));
        mAssetAdapter.addFragment(AssetAccumulateFragment.newInstance(accumulateBean), getString(R.string.accumulate_total));
        mActivityBinding.viewpagerAsset.setAdapter(mAssetAdapter);
        mActivityBinding.viewpagerAsset.setCurrentItem(mIndex);
        mActivityBinding.tabAsset.setupWithViewPager(mActivityBinding.viewpagerAsset);
        mActivityBinding.tabAsset.setTabMode(TabLayout.MODE_FIXED);

        List<MonthDataBean.DataBean> list = monthDataBean.getData();
        if (list != null) {
            // Pad the list up to MONTH_SIZE entries; -1 marks months without data
            if (list.size() == 0) {
                // With no server data, twelve placeholder months are built. The first is the
                // current month from getMonth, and entry i is that month plus i-1. Because i==1
                // has already been added, list.get(0) exists whenever i is 2 or more.
                for (int i = 1; i <= MONTH_SIZE; i++) {
                    MonthDataBean.DataBean data = new MonthDataBean.DataBean();
                    if (i == 1) {
                        data.setMonth(getMonth());
                    } else {
                        data.setMonth(defaultMonth(list.get(0).getMonth(), i - 1));
                    }
                    // The value -1.0 marks a padded month that has no data.
                    data.setMonthly_accumulative_interest(-1.0);
                    data.setTotal_assets(-1.0);
                    list.add(data);
                }
            } else {
                // The last real month is flagged as selected in both monthly charts, and padding
                // continues from its month.
                MonthDataBean.DataBean lastData = list.get(list.size() - 1);
                lastData.setAccumulateSelect(true);
                lastData.setAssetSelect(true);
                if (list.size() < MONTH_SIZE) {
                    // For example, 9 real months gives num 3, so the months one, two and three
                    // after the last entry are appended. Lists of twelve or more are left
                    // unchanged.
                    int num = MONTH_SIZE - list.size();
                    for (int i = 1; i <= num; i++) {
                        MonthDataBean.DataBean data = new MonthDataBean.DataBean();
                        data.setMonth(defaultMonth(lastData.getMonth(), i));
                        data.setMonthly_accumulative_interest(-1.0);
                        data.setTotal_assets(-1.0);
                        list.add(data);
                    }
                }
            }

            // The list was padded in place, so the month fragments receive the same bean with the
            // padded list.
            initMonth(monthDataBean);
        }
        // The dialog shown by the presenter is closed here on success; on error the presenter
        // closes it.
        closeProgressDialog();
    }

    private void bindingData(){
        mToolbarBinding.setToolbarTitle(getString(R.string.asset_detail));
        mSnackAttach = mActivityBinding.mainContent;

        // The presenter and both adapters must exist before getAssetData, because its result is
        // delivered to setAssetData, which uses them.
        mPresenter = new AssetPresenter(this, AssetModel.getInstance());
        mAssetAdapter = new TabFragmentAdapter(getSupportFragmentManager());
        mMonthAdapter = new TabFragmentAdapter(getSupportFragmentManager());

        mPresenter.getAssetData();
    }

    private void initMonth(MonthDataBean bean) {
        mMonthAdapter.addFragment(MonthTotalFragment.newInstance(bean), getString(R.string.month_asset));
        mMonthAdapter.addFragment(MonthAccumulateFragment.newInstance(bean), getString(R.string.month_accumulate));
        mActivityBinding.viewpagerMonth.setAdapter(mMonthAdapter);
        mActivityBinding.viewpagerMonth.setCurrentItem(mIndex);
        mActivityBinding.tabMonth.setupWithViewPager(mActivityBinding.viewpagerMonth);
        mActivityBinding.tabMonth.setTabMode(TabLayout.MODE_FIXED);

    }

    private void initEvent() {

    }

    /**
     * Adds num months to a "year-MM" string. The month is split off with limit 2, then zero-padded
     * to two digits. For example, month 11 plus num 3 gives 14, which becomes month 02 of the next
     * year. Only one year wrap is handled, so the sum must stay at or below 24; callers pass num
     * up to 11 with months up to 12.
     */
    private String defaultMonth(String monthStr, int num) {
        String[] str = monthStr.split("-", 2);
        int year = Integer.valueOf(str[0]);
        int month = Integer.valueOf(str[1]);
        String s;
        if (num + month > 12) {
            int temp = num + month - 12;
            String strM;
            if (temp < 10) {
                strM = "0" + temp;
            } else {
                strM = temp + "";
            }
            s = (year + 1) + "-" + strM;
        } else {
            int m = num + month;
            s = year + "-" + (m < 10 ? "0" + m : m + "");
        }
        return s;
    }

    @SuppressLint("SimpleDateFormat")
    public String getMonth() {
        // The "yyyy-MM" pattern matches the format defaultMonth parses, so padded months continue
        // from this value.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    @Override
    public void onResume() {
        super.onResume();
        TCAgent.onPageStart(mContext, getString(R.string.asset_detail));
    }

    @Override
    public void onPause() {
        super.onPause();
        TCAgent.onPageEnd(mContext, getString(R.string.asset_detail));
    }
}
