/*
 * Shows one company-info entry through a data-binding layout inflated into this LinearLayout and
 * opens the entry's link when the info row is tapped.
 */
package mvp.ui.home.explore.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.melnovex.bmqb.databinding.ViewCompanyInfoBinding;
import com.melnovex.bmqb.model.ExploreBean;
import com.melnovex.bmqb.router.RouterUtils;

public class CompanyInfoView extends LinearLayout {
    private ViewCompanyInfoBinding mBinding;
    private Context mCtx;
    public CompanyInfoView(Context context) {
        this(context,null);
    }

    public CompanyInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCtx=context;
        initView(context,attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        mBinding= ViewCompanyInfoBinding.inflate(LayoutInflater.from(context),this,true);
    }

    /**
     * Each call rebinds the bean and replaces the row's click listener; with a null bean a tap
     * does nothing.
     */
    public void setData(ExploreBean.CompanyInfoListBean bean) {
        mBinding.setInfo(bean);
        mBinding.llInfo.setOnClickListener(v -> {
            if(bean!=null) {
                RouterUtils.startWebOrNative(mCtx,bean.getLink());
            }
        });
    }
}
