/*
 * Lists the coupons of one investment type, with usable ones first and the rest after. The "type"
 * extra picks which bean list to read from the "coupon_list" extra. Each setter marks the coupon
 * whose id equals the select_coupon extra, splits the list in two, registers a view binder for
 * that bean class and shows both lists through one MultiTypeAdapter. A coupon counts as usable
 * once its effective date has passed. Bonus and long-term coupons are further checked against the
 * invest amount, period and enable_click flag.
 */
package mvp.ui.invest;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ActivitySelectCouponsBinding;
import com.melnovex.bmqb.model.AllCouponsBean;
import com.melnovex.bmqb.net.DataModel;
import com.melnovex.bmqb.router.RouterUtils;
import com.melnovex.mobile.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import mvp.base.BaseActivity;
import mvp.ui.invest.widget.ViewBinderBonusCoupon;
import mvp.ui.invest.widget.ViewBinderLongtermCoupon;
import mvp.ui.invest.widget.ViewBinderNewSteadyCoupon;

public class SelectCouponsActivity extends BaseActivity{
    /**
     * 定存和分红 传入参数 优惠券列表，投资金额，投资周期,优惠券id
     */
    public static final String EXTRA_COUPON_LIST = "coupon_list";
    /**
     * Read as an int; the default 0 is below any positive full amount, so amount checks then fail.
     */
    public static final String EXTRA_INVEST ="invest";
    public static final String EXTRA_PERIOD = "period";
    /**
     * Missing extra gives -1; a coupon is marked selected only when its id equals this value.
     */
    public static final String EXTRA_SELECT_COUPON = "select_coupon";
    /**
     * When false, bonus and long-term coupons skip the invest amount check, and the selected
     * coupon gets no special placement.
     */
    public static final String EXTRA_ENABLE_CLICK = "enable_click";

    private ActivitySelectCouponsBinding mActivityBinding;

    /**
     * Shared by all types; the setter that runs registers the binder for its bean class before
     * items are set.
     */
    public MultiTypeAdapter mAdapter = new MultiTypeAdapter();
    public Items mItems = new Items();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityBinding = DataBindingUtil.setContentView(this,R.layout.activity_select_coupons);
        mToolbarBinding = mActivityBinding.toolbar;
        initToolbar();
        bindingData();

        initView();
    }

    private void bindingData() {
        mToolbarBinding.setToolbarTitle("选择优惠券");
        mSnackAttach = mActivityBinding.mainContent;
    }

    private void initView() {
        mActivityBinding.recycler.setLayoutManager(new LinearLayoutManager(this));
        mActivityBinding.recycler.setAdapter(mAdapter);
        String type = getIntent().getStringExtra("type");
        // Any other type leaves the list empty.
        switch (type){
            case "bonus":
                ArrayList<AllCouponsBean.BonusBean>  bonusCoupons = (ArrayList<AllCouponsBean.BonusBean>) getIntent().getSerializableExtra("coupon_list");
                setBonusCoupons(bonusCoupons);
                break;
            case "new_steady":
                ArrayList<AllCouponsBean.SteadyBean>  newSteadyCoupons = (ArrayList<AllCouponsBean.SteadyBean>) getIntent().getSerializableExtra("coupon_list");
                setNewSteadyCoupons(newSteadyCoupons);
                break;
            case "longterm":
                ArrayList<AllCouponsBean.LongtermBean>  longtermCoupons = (ArrayList<AllCouponsBean.LongtermBean>) getIntent().getSerializableExtra("coupon_list");
                setLongtermCoupons(longtermCoupons);
                break;
            default:
                break;
        }
    }

    private void setNewSteadyCoupons(List<AllCouponsBean.SteadyBean> coupons) {
        // Steady coupons are filtered by status and date only; invest, period and enable_click are
        // not read.
        int couponId = getIntent().getIntExtra("select_coupon",-1);
        if (coupons != null && !coupons.isEmpty()){
            ArrayList<AllCouponsBean.SteadyBean> noUsedList = new ArrayList<>() ;
            ArrayList<AllCouponsBean.SteadyBean> investList = new ArrayList<>() ;

            for (AllCouponsBean.SteadyBean bean : coupons ){
                // The flag is set before filtering, so a selected coupon that is in use is flagged
                // yet still left out.
                if(couponId == bean.getCoupon_id()){
                    bean.setSelected(true);
                }
                // Coupons with status "inuse" go in neither list.
                if ("inuse".equals(bean.getStatus())){
                    // coupons already in use are not listed
                }else if(isEffected(bean.getEffected_at())){
                    investList.add(bean);
                } else{
                    noUsedList.add(bean);
                }
            }
            mAdapter.register(AllCouponsBean.SteadyBean.class, new ViewBinderNewSteadyCoupon());
            // Usable coupons come first, then the rest, each keeping the incoming order.
            mItems.addAll(investList);
            mItems.addAll(noUsedList);
            mAdapter.setItems(mItems);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void setBonusCoupons(ArrayList<AllCouponsBean.BonusBean> coupons){
        int invest = getIntent().getIntExtra(EXTRA_INVEST,0);
        int period = getIntent().getIntExtra(EXTRA_PERIOD,0);
        int couponId = getIntent().getIntExtra(EXTRA_SELECT_COUPON,-1);
        boolean enableClick = getIntent().getBooleanExtra(EXTRA_ENABLE_CLICK,false);
        if (coupons != null && !coupons.isEmpty()){
            ArrayList<AllCouponsBean.BonusBean> noUsedList = new ArrayList<>() ;
            ArrayList<AllCouponsBean.BonusBean> investList = new ArrayList<>() ;

            for (AllCouponsBean.BonusBean bonus : coupons ){
                // Bonus and long-term coupons match on discount_coupon_id, steady ones on
                // coupon_id.
                if(couponId == bonus.getDiscount_coupon_id()){
                    bonus.setSelected(true);
                }
                if (enableClick){
                    // Example: invest 5000, period 6, a coupon with full amount 3000 and floor
                    // period 3 already effective is usable; with full amount 10000 it falls to the
                    // second list unless it is the selected one.
                    if(invest >= bonus.getFull_amount() && period >= bonus.getFloor_period() && isEffected(bonus.getEffected_at())){
                        investList.add(bonus);
                    }else if (couponId == bonus.getDiscount_coupon_id()){
                        investList.add(bonus);
                    }else{
                        noUsedList.add(bonus);
                    }
                }else{
                    // Without clicks enabled the amount is ignored; period and date alone decide.
                    if(period >= bonus.getFloor_period() && isEffected(bonus.getEffected_at())){
                        investList.add(bonus);
                    }else{
                        noUsedList.add(bonus);
                    }
                }

            }
            // The binder receives the same invest, period and flag used for sorting here.
            mAdapter.register(AllCouponsBean.BonusBean.class, new ViewBinderBonusCoupon(invest, period, enableClick));
            mItems.addAll(investList);
            mItems.addAll(noUsedList);
            mAdapter.setItems(mItems);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void setLongtermCoupons(ArrayList<AllCouponsBean.LongtermBean> coupons) {
        int invest = getIntent().getIntExtra(EXTRA_INVEST,0);
        int couponId = getIntent().getIntExtra(EXTRA_SELECT_COUPON,-1);
        boolean enableClick = getIntent().getBooleanExtra(EXTRA_ENABLE_CLICK,false);
        if (coupons != null && !coupons.isEmpty()){
            ArrayList<AllCouponsBean.LongtermBean> noUsedList = new ArrayList<>() ;
            ArrayList<AllCouponsBean.LongtermBean> investList = new ArrayList<>() ;

            for (AllCouponsBean.LongtermBean longterm : coupons ){
                if(couponId == longterm.getDiscount_coupon_id()){
                    longterm.setSelected(true);
                }
                if (enableClick){
                    // Long-term coupons have no period threshold; otherwise the rules match the
                    // bonus ones.
                    if(invest >= longterm.getFull_amount() && isEffected(longterm.getEffected_at())){
                        investList.add(longterm);
                    }else if (couponId == longterm.getDiscount_coupon_id()){
                        investList.add(longterm);
                    }else{
                        noUsedList.add(longterm);
                    }
                }else{
                   if(isEffected(longterm.getEffected_at())){
                        investList.add(longterm);
                    }else{
                        noUsedList.add(longterm);
                    }
                }

            }
            mAdapter.register(AllCouponsBean.LongtermBean.class, new ViewBinderLongtermCoupon(invest, enableClick));
            mItems.addAll(investList);
            mItems.addAll(noUsedList);
            mAdapter.setItems(mItems);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Treats a missing or empty date as already effective; otherwise parses it with
     * DateUtil.DateTolong and compares it to the current time, so a date equal to now counts as
     * effective and one tomorrow does not.
     */
    private boolean isEffected(String effected){
        if (TextUtils.isEmpty(effected)){
            return true;
        }
        return  DateUtil.DateTolong(effected) <= System.currentTimeMillis();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_coupon,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item opens the coupon rules web page with type=steady, then the base class
        // still handles the item.
        RouterUtils.startMobileActivity(getString(R.string.coupons_rules_title),
                DataModel.getMobileUrl("/a/coupons/rules?type=steady"));
        return super.onOptionsItemSelected(item);
    }
}
