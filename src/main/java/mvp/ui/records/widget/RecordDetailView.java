/*
 * A row view for one detail entry of a financial record: it inflates its own binding once at
 * construction, and setData then fills the type, source/target and amount texts from a DetailBean.
 */
package mvp.ui.records.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ItemRecordDetailBinding;
import com.melnovex.bmqb.model.FinancialsRecordsBean;
import com.melnovex.mobile.utils.NumberUtil;

public class RecordDetailView extends RelativeLayout {

    ItemRecordDetailBinding mBinding;

    public RecordDetailView(Context context) {
        this(context, null);
    }

    public RecordDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Inflating with this as parent and attachToRoot true adds the layout as a child of this
        // RelativeLayout, so callers only need to add the view itself.
        mBinding = ItemRecordDetailBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setData(FinancialsRecordsBean.FinancialsBean.DetailBean detailBean) {
        mBinding.tvType.setText(detailBean.getType_name());
        // The source text depends on which of from and to are non-empty: to empty and from "A"
        // gives "A"; both empty gives the type name; to "B" with from empty formats records_create
        // with the type name and "B".
        if (TextUtils.isEmpty(detailBean.getTo())) {
            if (!TextUtils.isEmpty(detailBean.getFrom())) {
                mBinding.tvCreate.setText(detailBean.getFrom());
            } else {
                mBinding.tvCreate.setText(detailBean.getType_name());
            }
        } else {
            if (!TextUtils.isEmpty(detailBean.getFrom())) {
                mBinding.tvCreate.setText(getResources().getString(R.string.records_create, detailBean.getFrom(), detailBean.getTo()));
            } else {
                mBinding.tvCreate.setText(getResources().getString(R.string.records_create, detailBean.getType_name(), detailBean.getTo()));
            }
        }
        // The trial string is used only when amount and trial_amount are exactly equal and
        // non-zero; 50.0 and 50.0 picks it, 0 and 0 falls back to records_amount.
        if (detailBean.getAmount() == detailBean.getTrial_amount() && detailBean.getAmount() != 0)
            mBinding.tvAmount.setText(getResources().getString(R.string.records_amount_trial
                    , NumberUtil.DoubleToMoney(detailBean.getAmount(),2)));
        else
            mBinding.tvAmount.setText(getResources().getString(R.string.records_amount
                    , NumberUtil.DoubleToMoney(detailBean.getAmount(),2)));
    }

}
