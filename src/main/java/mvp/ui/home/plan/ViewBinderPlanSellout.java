/*
 * Supplies only the layout for PlanFragment.LongtermSellout items; it adds no binding code of its
 * own.
 */
package mvp.ui.home.plan;

import com.melnovex.bmqb.R;

import mvp.databindingMultiType.BindingBinder;

public class ViewBinderPlanSellout extends BindingBinder<PlanFragment.LongtermSellout> {

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_home_plan_sellout;
    }

}
