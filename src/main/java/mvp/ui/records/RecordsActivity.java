/*
 * Hosts seven tabs of records, each backed by a RecordsFragment for one type. Tab 0 carries an
 * empty type and acts as the filter tab. Reselecting tab 0 toggles a filter panel, and leaving tab
 * 0 closes it. The panel's click methods collect a type, an amount range and a date range into
 * fields. clickOk checks them and passes them to tab 0's fragment through setFilter. Tab text
 * colours follow selection, and the options menu opens the contracts screen.
 */
package mvp.ui.records;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.IncludeRecordFilterBinding;
import com.melnovex.bmqb.databinding.TabRecordsBinding;
import com.melnovex.bmqb.router.RouterUtils;
import com.melnovex.mobile.utils.DateUtil;

import java.util.Calendar;

import mvp.base.BaseTabActivity;

@Route(path = "/app/transaction_record")
public class RecordsActivity extends BaseTabActivity {

  public final static String TYPE_BONUS = "bonus";
  public final static String TYPE_STEADY = "steady";
  public final static String TYPE_LONGTERM = "longterm";
  public final static String TYPE_DEPOSIT = "deposit";
  public final static String TYPE_WITHDRAW = "withdraw";
  public final static String TYPE_TRIAL_MONEY = "trial_money";
  private IncludeRecordFilterBinding filterBinding;
  private DatePickerDialog mStartDatePicker;
  private DatePickerDialog mEndDatePicker;

  /**
   * Parallel to types: index i gives both the tab title and the fragment type, and index 0 is the
   * filter tab.
   */
  String[] title = new String[] {"筛选", "分红计划", "稳健计划", "定存计划", "充值", "提现", "体验金"};
  String[] types =
      new String[] { "", TYPE_BONUS, TYPE_STEADY, TYPE_LONGTERM, TYPE_DEPOSIT, TYPE_WITHDRAW,
          TYPE_TRIAL_MONEY };
  /**
   * Type label currently highlighted in the filter panel, or null when none is.
   */
  private TextView mPerviousType;
  /**
   * An empty string means no type filter.
   */
  private String mSelectType = "";
  /**
   * -1 means no bound, and RecordsFragment then omits that key from the query.
   */
  private int mLowAmount = -1;
  private int mHighAmount = -1;
  /**
   * 0 means unset. The value comes from DateUtil.DateTolongFormat, and RecordsFragment divides it
   * by 1000 into seconds.
   */
  private long mStartDate = 0;
  private long mEndDate = 0;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTabListener();
    bindingData();
  }

  private void setTabListener() {
    mBaseTabBinding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      // Colours the text of the newly selected tab; tabs without a custom view are skipped.
      @Override public void onTabSelected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        if (view != null) {
          ((TextView) view.findViewById(R.id.tv_text)).setTextColor(
              ContextCompat.getColor(mContext, R.color.primary));
        }
      }

      @Override public void onTabUnselected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        if (view != null) {
          ((TextView) view.findViewById(R.id.tv_text)).setTextColor(
              ContextCompat.getColor(mContext, R.color.black_lighter));
          // Leaving tab 0 closes the filter panel and greys its triangle, so the panel does not
          // stay open over another tab.
          if (tab.getPosition() == 0) {
            filterBinding.flRecordFilter.setVisibility(View.GONE);
            ((ImageView) view.findViewById(R.id.iv_triangle)).setImageResource(
                R.drawable.record_tab_gray);
          }
        }
      }

      @Override public void onTabReselected(TabLayout.Tab tab) {
        // Only a repeat tap on tab 0 toggles the panel; the first tap that selects tab 0 does not
        // open it.
        if (tab.getPosition() == 0) {

          View view = tab.getCustomView();
          ImageView image = null;
          if (view != null) {
            image = (ImageView) view.findViewById(R.id.iv_triangle);
          }
          // isShown also checks ancestors, so a panel whose parent is hidden counts as hidden and
          // takes the opening branch.
          if (filterBinding.flRecordFilter.isShown()) {
            filterBinding.flRecordFilter.setVisibility(View.GONE);
            if (image != null) {
              image.setImageResource(R.drawable.record_tab_gray);
            }
          } else {
            filterBinding.flRecordFilter.setVisibility(View.VISIBLE);
            if (image != null) {
              image.setImageResource(R.drawable.record_tab_red);
            }
          }
        }
      }
    });
  }

  private void bindingData() {
    // Assigned before any tab change below, because the listener added in setTabListener reads
    // filterBinding whenever tab 0 is unselected.
    filterBinding = mBaseTabBinding.includeRecordFilter;
    filterBinding.setHandler(this);
    mToolbarBinding.setToolbarTitle(getString(R.string.financials));
    mPageName=getString(R.string.financials);
    // 7 is the length of both title and types; adding a tab means extending both arrays and both
    // loops.
    for (int i = 0; i < 7; i++) {
      adapter.addFragment(RecordsFragment.newInstance(types[i]), title[i]);
    }
    mBaseTabBinding.viewpager.setAdapter(adapter);
    // With seven pages, a limit of 6 keeps every fragment and its loaded list alive across the
    // whole tab strip.
    mBaseTabBinding.viewpager.setOffscreenPageLimit(6);
    mBaseTabBinding.tab.setupWithViewPager(mBaseTabBinding.viewpager);
    mBaseTabBinding.tab.setTabMode(TabLayout.MODE_SCROLLABLE);
    mBaseTabBinding.tab.setTabGravity(TabLayout.GRAVITY_FILL);
    // Tabs exist only after setupWithViewPager, so custom views are attached here.
    for (int i = 0; i < 7; i++) {
      mBaseTabBinding.tab.getTabAt(i).setCustomView(getTabView(i));
    }
    // Tab 0 is selected before its custom view exists, so its colour is set by hand
    // here.
    View view = mBaseTabBinding.tab.getTabAt(0).getCustomView();
    if (view != null) {
      ((TextView) view.findViewById(R.id.tv_text)).setTextColor(
          ContextCompat.getColor(mContext, R.color.primary));
    }

    // A bundle with type "withdraw" opens on index 5, which is TYPE_WITHDRAW in types.
    if (getIntent() != null && getIntent().getBundleExtra("bundle") != null) {
      String type = getIntent().getBundleExtra("bundle").getString("type");
      if (!TextUtils.isEmpty(type) && "withdraw".equals(type)) {
        mBaseTabBinding.viewpager.setCurrentItem(5);
      }
    }
  }

  private View getTabView(int pos) {
    TabRecordsBinding binding = TabRecordsBinding.inflate(LayoutInflater.from(this));
    binding.tvText.setText(title[pos]);
    // Only the filter tab shows the triangle that signals the panel's state.
    binding.ivTriangle.setVisibility(pos == 0 ? View.VISIBLE : View.GONE);
    return binding.rlMain;
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_contract, menu);
    return true;
  }

  /**
   * Every item selection opens the contracts route, whichever item was tapped.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    RouterUtils.startActivity("/app/contracts");
    return super.onOptionsItemSelected(item);
  }

  /**
   * Toggles the type choice. Tapping bonus twice leaves no type and no highlight. Tapping bonus
   * then steady greys bonus and highlights steady. A type outside the six cases is stored, but
   * nothing new is highlighted.
   */
  public void clickType(String type) {
    if (mPerviousType != null) {
      mPerviousType.setBackgroundResource(R.drawable.shape_record_gray);
      mPerviousType.setTextColor(ContextCompat.getColor(mContext, R.color.gray_normal));
    }
    if (type.equals(mSelectType)) {
      mSelectType = "";
      mPerviousType = null;
    } else {
      mSelectType = type;
      switch (type) {
        case TYPE_BONUS:
          mPerviousType = filterBinding.tvBonus;
          filterBinding.tvBonus.setBackgroundResource(R.drawable.shape_record_red);
          filterBinding.tvBonus.setTextColor(ContextCompat.getColor(mContext, R.color.white));
          break;
        case TYPE_STEADY:
          mPerviousType = filterBinding.tvSteady;
          filterBinding.tvSteady.setBackgroundResource(R.drawable.shape_record_red);
          filterBinding.tvSteady.setTextColor(ContextCompat.getColor(mContext, R.color.white));
          break;
        case TYPE_LONGTERM:
          mPerviousType = filterBinding.tvLongterm;
          filterBinding.tvLongterm.setBackgroundResource(R.drawable.shape_record_red);
          filterBinding.tvLongterm.setTextColor(ContextCompat.getColor(mContext, R.color.white));
          break;
        case TYPE_DEPOSIT:
          mPerviousType = filterBinding.tvDeposit;
          filterBinding.tvDeposit.setBackgroundResource(R.drawable.shape_record_red);
          filterBinding.tvDeposit.setTextColor(ContextCompat.getColor(mContext, R.color.white));
          break;
        case TYPE_WITHDRAW:
          mPerviousType = filterBinding.tvWithdraw;
          filterBinding.tvWithdraw.setBackgroundResource(R.drawable.shape_record_red);
          filterBinding.tvWithdraw.setTextColor(ContextCompat.getColor(mContext, R.color.white));
          break;
        case TYPE_TRIAL_MONEY:
          mPerviousType = filterBinding.tvTrialMoney;
          filterBinding.tvTrialMoney.setBackgroundResource(R.drawable.shape_record_red);
          filterBinding.tvTrialMoney.setTextColor(ContextCompat.getColor(mContext, R.color.white));
          break;
      }
    }
  }

  /**
   * Closes the panel without applying anything; the choices stay in the fields until clickOk or
   * clickReset.
   */
  public void clickGrayArea() {
    View view = mBaseTabBinding.tab.getTabAt(0).getCustomView();
    if (view != null) {
      filterBinding.flRecordFilter.setVisibility(View.GONE);
      ((ImageView) view.findViewById(R.id.iv_triangle)).setImageResource(R.drawable.record_tab_gray);
    }
  }

  public void clickStartDate() {
    Calendar calendar = Calendar.getInstance();
    // The dialog is built once and reused, so the current date only seeds its first creation.
    if (mStartDatePicker == null) {
      mStartDatePicker = new DatePickerDialog(mContext,
          (view, year, month, dayOfMonth) -> {
            String startDate =
                getString(R.string.record_filter_date, year, month + 1, dayOfMonth);
            long start = DateUtil.DateTolongFormat(startDate);
            // A start later than a set end is rejected. While no end is set (0), any start is
            // accepted.
            if(mEndDate>0&&start>mEndDate){
              showToast("开始日期不能大于线束日期");
            }else{
              mStartDate = start;
              filterBinding.tvStartDate.setText(startDate);
            }
          }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
          calendar.get(Calendar.DAY_OF_MONTH));
    }
    mStartDatePicker.show();
  }

  public void clickEndDate() {
    Calendar calendar = Calendar.getInstance();
    if (mEndDatePicker == null) {
      mEndDatePicker = new DatePickerDialog(mContext,
          (view, year, month, dayOfMonth) -> {
            String endDate = getString(R.string.record_filter_date, year, month + 1, dayOfMonth);
            long end = DateUtil.DateTolongFormat(endDate);
            // While no start is set (0), any parsed end of at least 0 passes. An end before the
            // chosen start is rejected.
            if (end<mStartDate) {
              showToast("结束日期不能小于开始日期");
            } else {
              mEndDate = end;
              filterBinding.tvEndDate.setText(endDate);
            }
          }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
          calendar.get(Calendar.DAY_OF_MONTH));
    }
    mEndDatePicker.show();
  }

  /**
   * Clears the fields and the panel only. It does not call setFilter, so tab 0 keeps its current
   * results until clickOk.
   */
  public void clickReset() {
    mSelectType = "";
    mLowAmount = -1;
    mHighAmount = -1;
    mStartDate = 0;
    mEndDate = 0;
    if (mPerviousType != null) {
      mPerviousType.setBackgroundResource(R.drawable.shape_record_gray);
      mPerviousType.setTextColor(ContextCompat.getColor(mContext, R.color.gray_normal));
    }
    filterBinding.etHighAmount.setText("");
    filterBinding.etLowAmount.setText("");
    filterBinding.tvStartDate.setText("开始日期");
    filterBinding.tvEndDate.setText("结束日期");
  }

  public void clickOk() {
    // An empty field goes back to -1. parseInt throws on text
    // outside int range.
    if (!TextUtils.isEmpty(filterBinding.etLowAmount.getText())) {
      mLowAmount = Integer.parseInt(filterBinding.etLowAmount.getText().toString());
    } else {
      mLowAmount = -1;
    }
    if (!TextUtils.isEmpty(filterBinding.etHighAmount.getText())) {
      mHighAmount = Integer.parseInt(filterBinding.etHighAmount.getText().toString());
    } else {
      mHighAmount = -1;
    }

    // -1 on the high side means no upper bound and skips the check. For example, low 500 with high
    // 100 shows the toast and sends nothing. Low empty (-1) with high 100 passes.
    if (mHighAmount < mLowAmount && mHighAmount != -1) {
      showToast("最高金额不能小于最低金额");
    } else {
      View view = mBaseTabBinding.tab.getTabAt(0).getCustomView();
      if (view != null) {
        filterBinding.flRecordFilter.setVisibility(View.GONE);
        ((ImageView) view.findViewById(R.id.iv_triangle)).setImageResource(R.drawable.record_tab_gray);
      }
      ((RecordsFragment) adapter.getItem(0)).setFilter(mSelectType, mLowAmount,
          mHighAmount, mStartDate, mEndDate);
    }
  }
}
