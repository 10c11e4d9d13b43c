/*
 * Base for tabbed screens. onCreate binds the shared tab layout, hides the toolbar's bottom line
 * and uses the main content as the snackbar parent. It then registers itself as the tab listener
 * and creates a TabFragmentAdapter on the support fragment manager. The three tab callbacks are
 * empty for subclasses to override.
 */
package mvp.base;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.base.TabFragmentAdapter;
import com.melnovex.bmqb.databinding.ActivityBaseTabBinding;

/**
 * 包含tab切换的基类
 */
public abstract class BaseTabActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {
    protected ActivityBaseTabBinding mBaseTabBinding;
    protected TabFragmentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before initToolbar, whose setWhiteToolbar call hides the line only when this
        // is false.
        isShowLine = false;
        mBaseTabBinding = DataBindingUtil.setContentView(this, R.layout.activity_base_tab);
        mToolbarBinding = mBaseTabBinding.toolbar;
        mSnackAttach = mBaseTabBinding.mainContent;
        initToolbar();
        mBaseTabBinding.tab.addOnTabSelectedListener(this);
        // Created after the layout is bound; nothing in this class attaches it to a view.
        adapter = new TabFragmentAdapter(getSupportFragmentManager());
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }


}
