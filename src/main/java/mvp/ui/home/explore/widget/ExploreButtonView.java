/*
 * Shows four navigation buttons through a data-binding layout and sends each tap either to a link
 * from the supplied entries or to a fixed fallback page. The click handlers are set once at
 * inflation and read mDatas only at tap time, so data supplied later by setData still changes
 * where taps go. Order is fixed: the first four entries feed, in turn, the activity, shop, lab and
 * invite slots.
 */
package mvp.ui.home.explore.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ViewExploreButtonBinding;
import com.melnovex.bmqb.model.ExploreBean;
import com.melnovex.bmqb.net.DataModel;
import com.melnovex.bmqb.router.RouterUtils;

import java.util.List;

public class ExploreButtonView extends LinearLayout {
    private ViewExploreButtonBinding mBinding;
    private Context mCtx;
    private List<ExploreBean.NavigationListBean> mDatas;
    public ExploreButtonView(Context context) {
        this(context,null);
    }

    public ExploreButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCtx=context;
        initView(context,attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        mBinding= ViewExploreButtonBinding.inflate(LayoutInflater.from(context),this,true);
        setEvents();
    }

    /**
     * With no entries, each button opens a fixed mobile page titled from a string resource;
     * otherwise it follows the link of the entry at its own index, so a non-empty list needs at
     * least four entries for all four buttons to work.
     */
    private void setEvents() {
        mBinding.llAc.setOnClickListener(v -> {
            if(mDatas==null||mDatas.isEmpty()){
                gotoWeb(mCtx.getString(R.string.my_task_web),
                        DataModel.getMobileUrl("/financial/task_centre"));
            }else{
                RouterUtils.startWebOrNative(mCtx,mDatas.get(0).getLink());
            }
        });
        mBinding.llShop.setOnClickListener(v -> {
            if(mDatas==null||mDatas.isEmpty()) {
                gotoWeb(mCtx.getString(R.string.my_store),
                        DataModel.getMobileUrl("/api/point"));
            }else{
                RouterUtils.startWebOrNative(mCtx,mDatas.get(1).getLink());
            }
        });
        mBinding.llLab.setOnClickListener(v -> {
            if(mDatas==null||mDatas.isEmpty()) {
                gotoWeb(mCtx.getString(R.string.my_lab),
                        DataModel.getMobileUrl("/a/lab"));
            }else{
                RouterUtils.startWebOrNative(mCtx,mDatas.get(2).getLink());
            }
        });
        mBinding.llInvite.setOnClickListener(v -> {
            if(mDatas==null||mDatas.isEmpty()) {
                gotoWeb(mCtx.getString(R.string.my_invite),
                        DataModel.getMobileUrl("/invite"));
            }else{
                RouterUtils.startWebOrNative(mCtx,mDatas.get(3).getLink());
            }
        });
    }

    /**
     * Expects a non-null list of at least four entries, since indices 0 to 3 are read directly.
     */
    public void setData(List<ExploreBean.NavigationListBean> datas) {
        mDatas=datas;
        mBinding.setActivity(datas.get(0));
        mBinding.setShop(datas.get(1));
        mBinding.setLab(datas.get(2));
        mBinding.setInvite(datas.get(3));
    }

    /**
     * Fallback path for taps made while there are no entries.
     */
    private void gotoWeb(String title, String url) {
        RouterUtils.startMobileActivity(title,url);
    }
}
