/*
 * Shows a list of one kind of investment plan, picked by the "type" intent extra, which sets the
 * title, the header card and the row binder. The activity builds an InvestListPresenter on the
 * shared InvestModel, shows a loading dialog and asks for one list. The presenter then calls back
 * one of the set* methods, which close the dialog, fill in the total and append a header string
 * followed by the plan rows. The rows can be narrowed to the project ids passed in the "list"
 * extra.
 */
package mvp.ui.home.invest;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;
import android.view.MenuItem;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ActivityInvestListBinding;
import com.melnovex.bmqb.model.BonusListsBean;
import com.melnovex.bmqb.model.IListBean;
import com.melnovex.bmqb.model.LongtermInvestmentBean;
import com.melnovex.bmqb.model.NewSteadyListBean;
import com.melnovex.bmqb.react.ReactNativePreLoader;
import com.melnovex.mobile.utils.NumberUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import mvp.base.BaseActivity;
import mvp.ui.home.invest.widget.ViewBinderInvestBonus;
import mvp.ui.home.invest.widget.ViewBinderInvestListHeader;
import mvp.ui.home.invest.widget.ViewBinderInvestLongterm;
import mvp.ui.home.invest.widget.ViewBinderInvestNewSteady;

/**
 * Registered as an ARouter route, so other screens open it by path and pass "type" and optionally
 * "list" as extras.
 */
@Route(path = "/app/investmentPlanList")
public class InvestListActivity extends BaseActivity implements InvestBaseContract.View {

    private ActivityInvestListBinding mActivityBinding;

    /**
     * The adapter renders mItems by item class, so each class added to mItems needs a binder
     * registered before the adapter binds it.
     */
    private MultiTypeAdapter mAdapter = new MultiTypeAdapter();
    private Items mItems = new Items();
    private InvestBaseContract.Presenter mPresenter;
    private String mType;
    /**
     * Project ids to keep. When the extra is absent, getIntegerArrayListExtra returns null, and
     * filterListByProjectId treats that the same as an empty list.
     */
    private ArrayList<Integer> mPlanList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_invest_list);
        mToolbarBinding = mActivityBinding.toolbar;
        initToolbar();

        bindingData();
        initEvent();
    }

    private void bindingData() {

        // Both extras are read before the switch below, because mType picks the branch and
        // mPlanList is read later when results arrive.
        if (getIntent() != null) {
            mType = getIntent().getStringExtra("type");
            mPlanList = getIntent().getIntegerArrayListExtra("list");
        }

        mSnackAttach = mActivityBinding.mainContent;
        // The presenter calls back into this activity through the View interface, so it must exist
        // before any get*List call is made in the switch.
        mPresenter = new InvestListPresenter(this, InvestModel.getInstance());


        mActivityBinding.recycler.setLayoutManager(new LinearLayoutManager(this));
        mActivityBinding.recycler.setAdapter(mAdapter);
        // Binds the "list header" string items that each set* method adds ahead of the rows.
        mAdapter.register(String.class, new ViewBinderInvestListHeader());
        // The dialog opened here stays up until a set* method or the presenter's onFailure closes
        // it. With a type that matches no case below, no request is sent, so nothing closes it.
        showCustomDialog();

        // Each case registers the binder for the bean class that its set* callback will add, and
        // then starts the matching fetch. Types other than these four get no title, row binder or
        // request.
        switch (mType) {
            case "bonus":
                mToolbarBinding.setToolbarTitle(getString(R.string.invest_bonus_title));
                mActivityBinding.rlCard.setBackgroundResource(R.drawable.invest_bonus_top_bk);
                mActivityBinding.tvTotalTitle.setText(R.string.invest_list_bonus);
                mAdapter.register(BonusListsBean.BonusListBean.class, new ViewBinderInvestBonus());
                mPresenter.getBonusInvestList();
                break;
            case "longterm":
                mToolbarBinding.setToolbarTitle(getString(R.string.invest_longterm_title));
                mActivityBinding.rlCard.setBackgroundResource(R.drawable.invest_longterm_top_bk);
                mActivityBinding.tvTotalTitle.setText(R.string.invest_list_longterm);
                mAdapter.register(LongtermInvestmentBean.InvestmentListBean.class, new ViewBinderInvestLongterm());
                mPresenter.getLongtermInvestList();
                break;
            // Both the new and the old steady type use the new steady list request and the same
            // blue title styling.
            case "new_steady":
            case "steady":
                mToolbarBinding.setToolbarTitle(getString(R.string.invest_steady_title));
                mActivityBinding.rlCard.setBackgroundResource(R.drawable.invest_steady_top_bk);
                mActivityBinding.tvTotalTitle.setText(R.string.invest_list_steady);
                mActivityBinding.tvTotalTitle.setTextColor(ContextCompat.getColor(this, R.color.blue_invest_title));
                mAdapter.register(NewSteadyListBean.SteadyListBean.class, new ViewBinderInvestNewSteady());
                mPresenter.getNewSteadyInvestList();
                break;
        }
    }

    private void initEvent() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Called by the presenter when the bonus list succeeds. The items are appended to mItems, so
     * the header string and then the filtered rows follow anything already present.
     */
    @Override
    public void setBonusList(BonusListsBean bean) {
        closeCustomDialog();
        // The bean's total is parsed to a Double and formatted by NumberUtil.DoubleToMoney with 2
        // passed as its second argument before it is shown on the top card.
        mActivityBinding.tvTotal.setText(NumberUtil.DoubleToMoney(Double.valueOf(bean.getTotal_assets()), 2));
        mItems.add("list header");
        filterListByProjectId(bean.getBonus_list());
        mAdapter.setItems(mItems);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Same flow as setBonusList, but takes its total from getTotal_amount and its rows from
     * getInvestment_list.
     */
    @Override
    public void setLongtermInvest(LongtermInvestmentBean bean) {
        closeCustomDialog();
        mActivityBinding.tvTotal.setText(NumberUtil.DoubleToMoney(Double.valueOf(bean.getTotal_amount()), 2));
        mItems.add("list header");
        filterListByProjectId(bean.getInvestment_list());
        mAdapter.setItems(mItems);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Same flow as setBonusList, for the steady branch, which covers both "new_steady" and
     * "steady".
     */
    @Override
    public void setNewSteadyInvest(NewSteadyListBean bean) {
        closeCustomDialog();
        mActivityBinding.tvTotal.setText(NumberUtil.DoubleToMoney(Double.valueOf(bean.getTotal_assets()), 2));
        mItems.add("list header");
        filterListByProjectId(bean.getSteady_list());
        mAdapter.setItems(mItems);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_help, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The help item opens the React Native "Faq" screen, then falls through to the
            // superclass handler.
            case R.id.item_help:
                ReactNativePreLoader.gotoRN(this, "Faq");
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Appends beans to mItems, keeping only those whose project id is in mPlanList when that list
     * has entries. For example, a list of [3, 7] keeps the rows whose getProject_id matches 3 or 7
     * under List.contains equality and drops the rest.
     */
    private void filterListByProjectId(List<? extends IListBean> beans) {
        if (mPlanList == null || mPlanList.isEmpty()) {   // 空，全部计划显示
            mItems.addAll(beans);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {  // 指定的计划显示
            mItems.addAll(beans.stream().filter(item -> mPlanList.contains(item.getProject_id())).collect(Collectors.toList()));
        } else {
            List<IListBean> filterListBeans = new ArrayList<>();
            for(IListBean item : beans){
                if(mPlanList.contains(item.getProject_id())){
                    filterListBeans.add(item);
                }
            }
            mItems.addAll(filterListBeans);
        }
    }
}
