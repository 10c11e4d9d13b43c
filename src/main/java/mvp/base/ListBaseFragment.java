/*
 * Base for list fragments. onCreateView inflates the shared list layout. onViewCreated then gives
 * the RecyclerView a vertical LinearLayoutManager and a MultiTypeAdapter backed by mItems before
 * calling the subclass's initAdapter. showEmptyView and hideEmptyView switch between the list and
 * the empty placeholder.
 */
package mvp.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melnovex.bmqb.databinding.FragmentBaseListBinding;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 列表基类
 */
public abstract class ListBaseFragment extends BaseFragment {

    public MultiTypeAdapter mAdapter = new MultiTypeAdapter();
    public Items mItems = new Items();
    public FragmentBaseListBinding mFragmentBinding;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mFragmentBinding = FragmentBaseListBinding.inflate(inflater, container, false);
        return mFragmentBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initView runs first, so the adapter is already attached when initAdapter registers item
        // types.
        initView();
        initAdapter();
    }

    protected void initView(){
        mFragmentBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mFragmentBinding.recycler.setAdapter(mAdapter);
        mAdapter.setItems(mItems);
    }

    /**
     * Each call leaves exactly one of the list and the empty placeholder visible; hideEmptyView
     * reverses it.
     */
    public void showEmptyView(){
        mFragmentBinding.recycler.setVisibility(View.GONE);
        mFragmentBinding.llEmpty.setVisibility(View.VISIBLE);
    }

    public void hideEmptyView(){
        mFragmentBinding.recycler.setVisibility(View.VISIBLE);
        mFragmentBinding.llEmpty.setVisibility(View.GONE);

    }
    protected abstract void initAdapter();
}
