/*
 * Shows the row for a user who is not logged in. It binds the item_my_invest_login layout, and a
 * tap on its login button goes to the "/app/account" route through RouterUtils. The String item
 * only reaches the base bind.
 */
package mvp.ui.home.invest.widget;

import android.support.annotation.NonNull;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ItemMyInvestLoginBinding;
import com.melnovex.bmqb.router.RouterUtils;

import mvp.databindingMultiType.BindingBinder;
import mvp.databindingMultiType.BindingViewHolder;

/**
 * 没有登录的时候显示
 */
public class ViewBinderInvestLogin extends BindingBinder<String> {

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_my_invest_login;
    }

    @Override
    protected void onBindViewHolder(@NonNull BindingViewHolder holder, @NonNull String item) {
        super.onBindViewHolder(holder, item);
        final ItemMyInvestLoginBinding binding = (ItemMyInvestLoginBinding) holder.getBinding();

        binding.btnLogin.setOnClickListener(v -> {
            RouterUtils.startActivity("/app/account");
        });
    }
}
