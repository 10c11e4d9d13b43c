/*
 * Binds one contract entry in a multi-type list: it shows the title, hides the divider on the
 * list's last row, and opens the contract's link, labelled by its title, when the row is tapped.
 */
package mvp.ui.records.widget;

import android.support.annotation.NonNull;
import android.view.View;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ItemContractBinding;
import com.melnovex.bmqb.model.ContractsBean;
import com.melnovex.bmqb.router.RouterUtils;

import mvp.databindingMultiType.BindingBinder;
import mvp.databindingMultiType.BindingViewHolder;

public class ViewBinderContract extends BindingBinder<ContractsBean.ContractBean> {

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_contract;
    }

    @Override
    protected void onBindViewHolder(@NonNull BindingViewHolder holder, @NonNull ContractsBean.ContractBean item) {
        ItemContractBinding binding = (ItemContractBinding) holder.getBinding();

        binding.contractTv.setText(item.getTitle());

        int pos = getPosition(holder);
        int itemCount = getAdapter().getItemCount();

        // Position is compared with the adapter's total count, so only the final row of the whole
        // list loses its divider.
        if (pos == itemCount -1) {
            binding.contractLine.setVisibility(View.GONE);
        } else {
            binding.contractLine.setVisibility(View.VISIBLE);
        }

        // The listener captures this item, so a rebound holder always opens the item it currently
        // shows.
        binding.contractLayout.setOnClickListener(v ->{
            RouterUtils.startMobileActivity(item.getTitle(), item.getLink());
        });
    }
}
