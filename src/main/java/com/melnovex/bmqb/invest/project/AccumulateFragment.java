/*
 * Shows one tab of accumulated interest as a pie chart with a legend list. newInstance stores a
 * Serializable bean and a tab index as arguments. onCreate casts the bean to the type that index
 * expects and fills total and mList, plus titles and colours for indexes 1 and 3. onViewCreated
 * then draws the chart and adds one legend row per slice. The call order matters: addLinearLayout
 * relies on mInflater from onCreateView, and onViewCreated relies on the data set in onCreate.
 */
package com.melnovex.bmqb.invest.project;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.model.AccumulateBean;
import com.melnovex.bmqb.utils.DialogUtils;
import com.melnovex.bmqb.widget.InterestChartHelper;
import com.melnovex.mobile.utils.DimenUtils;
import com.melnovex.mobile.utils.MoneyFormat;
import com.github.mikephil.charting.charts.PieChart;

import java.io.Serializable;
import java.util.ArrayList;

public class AccumulateFragment extends Fragment {
    private int index;

    /**
     * Filled in onCreate, with mList entries lining up with the legend rows added later. Without
     * arguments, mList stays null and total stays 0.
     */
    double total;
    double[] mList;
    /**
     * Used only for index 1, where the slice count depends on the data. These two lists and the
     * value list grow together so their positions match.
     */
    ArrayList<String> mBonusTitle = new ArrayList<>();
    ArrayList<Integer> mBonusColor = new ArrayList<>();
    private LayoutInflater mInflater;
    private String[] title = new String[]{"分红计划", "稳健计划", "定存计划"};
    private String[] titleLongterm;
    /**
     * Colour resource rows, one per index. Row 0 covers the three plan types, row 1 is a
     * four-colour palette cycled over new-bonus projects, row 2 is a single colour, and row 3
     * holds ten colours for long-term slices.
     */
    private int[][] mColor = new int[][]{
            {R.color.primary, R.color.blue_normal, R.color.yellow_dark},
            {R.color.pink_lightest_chart1, R.color.pink_lightest_chart2, R.color.pink_lightest_chart3, R.color.pink_lightest_chart4},
            {R.color.primary},
            {R.color.primary, R.color.pink_darker, R.color.pink_lighter, R.color.orange_light, R.color.orange_lighter, R.color.yellow_light, R.color.blue_light, R.color.blue_normal, R.color.blue_darker, R.color.gray_darker}};
    private PieChart mChart;
    private TextView totalText;
    private LinearLayout accumulateLayout;

    /**
     * The index must match the bean type (0 AccumulateBean, 1 NewBonusAccumulateBean, 2
     * SteadyAccumulateBean, 3 LongAccumulateBean), or the cast in onCreate throws.
     */
    public static AccumulateFragment newInstance(Serializable serializable, int index) {
        AccumulateFragment fragment = new AccumulateFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", serializable);
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            index = getArguments().getInt("index");
            switch (index) {
                case 0:
                    double[] list0 = new double[3];
                    AccumulateBean accumulateBean = (AccumulateBean) getArguments().getSerializable("list");
                    // Index 0 takes the accumulated interest of the bonus, steady and long-term
                    // parts. The total comes from the bean, not from summing these three values.
                    list0[0] = accumulateBean.getBonus().getAccumulative_interest();
                    list0[1] = accumulateBean.getSteady().getAccumulative_interest();
                    list0[2] = accumulateBean.getLongterm().getAccumulative_interest();
                    total = accumulateBean.getTotal_accumulative_interest();
                    mList = list0;
                    break;
                case 1:
                    ArrayList<Double> list = new ArrayList<>();
                    AccumulateBean.NewBonusAccumulateBean newBonusAccumulateBean = (AccumulateBean.NewBonusAccumulateBean) getArguments().getSerializable("list");
                    // The queue-interest slice is added only when positive. When it is absent,
                    // every later position shifts by one.
                    if (newBonusAccumulateBean.getCurrent_queue_interest() > 0) {
                        mBonusTitle.add("分红计划当前排队收益");
                        list.add(newBonusAccumulateBean.getCurrent_queue_interest());
                        mBonusColor.add(R.color.chart_red);
                    }
                    int i = 0;
                    for (AccumulateBean.NewBonusAccumulateBean.NewBonusProjectsBean interestingProjectsBean : newBonusAccumulateBean.getProjects()) {
                        mBonusTitle.add(getString(R.string.bonus) + interestingProjectsBean.getTitle());
                        list.add(interestingProjectsBean.getInterest_amount());
                        // Colours cycle through the four palette entries, so six projects get
                        // chart1, chart2, chart3, chart4, chart1, chart2.
                        mBonusColor.add(mColor[1][i % mColor[1].length]);
                        i++;
                    }
                    // Historical interest is always the final slice and uses the primary colour.
                    mBonusTitle.add("分红计划历史收益");
                    list.add(newBonusAccumulateBean.getHistorical_interest());
                    mBonusColor.add(R.color.primary);
                    // Copies the boxed list into the double[] that the chart helper takes.
                    double[] list1 = new double[list.size()];
                    for (int k = 0; k < list.size(); k++) {
                        list1[k] = list.get(k);
                    }
                    total = newBonusAccumulateBean.getAccumulative_interest();
                    mList = list1;
                    break;
                case 2:
                    double[] list2 = new double[1];
                    AccumulateBean.SteadyAccumulateBean steadyAccumulateBean = (AccumulateBean.SteadyAccumulateBean) getArguments().getSerializable("list");
                    list2[0] = steadyAccumulateBean.getAccumulative_interest();
                    total = list2[0];
                    mList = list2;
                    break;
                case 3:
                    AccumulateBean.LongAccumulateBean longAccumulateBean = (AccumulateBean.LongAccumulateBean) getArguments().getSerializable("list");
                    int length = longAccumulateBean.getInteresting_projects().size();
                    double[] list3 = new double[length + 1];
                    // One extra slot after the per-project values holds historical interest. For
                    // example, three projects give arrays of length 4, with historical interest at
                    // position 3.
                    titleLongterm = new String[length + 1];
                    for (int j = 0; j < length; j++) {
                        list3[j] = longAccumulateBean.getInteresting_projects().get(j).getInterest_amount();
                        titleLongterm[j] = longAccumulateBean.getInteresting_projects().get(j).getTitle();
                    }
                    list3[length] = longAccumulateBean.getHistorical_interest();
                    titleLongterm[length] = "定存计划历史收益";
                    total = longAccumulateBean.getAccumulative_interest();
                    mList = list3;
                    break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_accumulate, container, false);
        mChart = (PieChart) view.findViewById(R.id.pie);
        totalText = (TextView) view.findViewById(R.id.tv_total);
        accumulateLayout = (LinearLayout) view.findViewById(R.id.main_content);
        // Kept for addLinearLayout, which inflates the legend rows.
        mInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        totalText.setText("¥" + MoneyFormat.format(total, 2) + " ");
        // Index 1 builds its colour array from mBonusColor because its slice count varies; the
        // other indexes use their fixed mColor row.
        if (index == 1) {
            int[] color1 = new int[mBonusColor.size()];
            for (int i = 0; i < color1.length; i++) {
                color1[i] = mBonusColor.get(i);
            }
            InterestChartHelper mInterestChartHelper = new InterestChartHelper(getActivity(), mChart, mList, total, color1);
            mInterestChartHelper.draw();
        } else {
            InterestChartHelper mInterestChartHelper = new InterestChartHelper(getActivity(), mChart, mList, total, mColor[index]);
            mInterestChartHelper.draw();
        }
        // With a total of zero or less, the chart is still drawn, but the legend shows a single
        // zero row.
        if (total > 0) {
            switch (index) {
                case 0:
                    for (int i = 0; i < title.length; i++) {
                        accumulateLayout.addView(addLinearLayout(title[i], mColor[index][i], MoneyFormat.format(mList[i], 2)));
                    }
                    break;
                case 1:
                    for (int i = 0; i < mBonusTitle.size(); i++) {
                        accumulateLayout.addView(addLinearLayout(mBonusTitle.get(i), mBonusColor.get(i), MoneyFormat.format(mList[i], 2)));
                    }
                    // Index 1 only: a help icon is placed after the total, and tapping the total
                    // opens an explanation dialog. setBounds is required because
                    // setCompoundDrawables does not size the drawable itself.
                    Drawable drawables = ContextCompat.getDrawable(getActivity(), R.drawable.ic_what_big);
                    drawables.setBounds(0, 0, drawables.getMinimumWidth(), drawables.getMinimumHeight());
                    totalText.setCompoundDrawables(null, null, drawables, null);
                    totalText.setOnClickListener(v -> DialogUtils.show(getActivity(), "收益说明", getString(R.string.interest_explain)));
                    break;
                case 2:
                    accumulateLayout.addView(addLinearLayout("累计收益", mColor[index][0], MoneyFormat.format(mList[0], 2)));
                    break;
                case 3:
                    // Project rows get a suffix and the final historical row does not. Rows from
                    // position 10 on fall back to blue_light because mColor[3] has only ten
                    // entries.
                    for (int i = 0; i < titleLongterm.length; i++) {
                        if (i < 10) {
                            accumulateLayout.addView(addLinearLayout(titleLongterm[i] + (i == titleLongterm.length - 1 ? "" : "期"), mColor[index][i], MoneyFormat.format(mList[i], 2)));
                        } else {
                            accumulateLayout.addView(addLinearLayout(titleLongterm[i] + (i == titleLongterm.length - 1 ? "" : "期"), R.color.blue_light, MoneyFormat.format(mList[i], 2)));
                        }
                    }
                    break;
            }
        } else {
            accumulateLayout.addView(addLinearLayout("累计收益", R.color.pink_lighter, "0.00"));
        }
    }

    /**
     * Builds one legend row: the title, the amount prefixed with a yuan sign, and a swatch tinted
     * with the colour resolved from the resource id. The row is inflated without a parent, so its
     * layout params, with 5dp top and bottom margins, are set here.
     */
    private RelativeLayout addLinearLayout(String title, int color, String value) {
        RelativeLayout layout = (RelativeLayout) mInflater.inflate(R.layout.item_accumulate, null);
        TextView accumulativeTitle = (TextView) layout.findViewById(R.id.tv_accumulative_title);
        TextView accumulative = (TextView) layout.findViewById(R.id.tv_accumulative);
        ImageView legend = (ImageView) layout.findViewById(R.id.iv_legend);
        accumulativeTitle.setText(title);
        accumulative.setText("¥" + value);
        legend.setColorFilter(ContextCompat.getColor(getActivity(), color));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = DimenUtils.dpToPx(getActivity(), 5);
        params.bottomMargin = DimenUtils.dpToPx(getActivity(), 5);
        layout.setLayoutParams(params);
        return layout;
    }
}
