package mvp.ui.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.melnovex.bmqb.model.MessageUnreadBean;
import com.melnovex.bmqb.model.MessagesBean;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.List;

import mvp.base.ListBaseFragment;
import mvp.ui.message.widget.ViewBinderLoadMoreFinish;
import mvp.ui.message.widget.ViewBinderMessage;

/**
 * One page of messages for a single type. Load-more fetches messages older than the last one
 * shown.
 */
public class MessageFragment extends ListBaseFragment implements MessageContract.View
{

    private String mType;
    /**
     * Id of the last message received. Stays 0 until the first page arrives.
     */
    private int mLastId = 0;

    private MessageContract.Presenter mPresenter;

    public static MessageFragment newInstance(String type)
    {
        MessageFragment fragment = new MessageFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {
            // newInstance always sets "type"; without arguments mType stays null.
            mType = getArguments().getString("type");
        }
        mPresenter = new MessagePresenter(this, MessageModel.getInstance());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        mFragmentBinding.refreshLayout.setEnableLoadmore(true);
        mFragmentBinding.refreshLayout.setEnableOverScroll(true);
        mFragmentBinding.refreshLayout.setOnRefreshListener(refreshListener);
    }

    @Override
    public void updateMessage(List<MessagesBean> list)
    {
        mFragmentBinding.refreshLayout.finishLoadmore();
        // Records the last id so the next load-more continues after it.
        if (!list.isEmpty())
        {
            mLastId = list.get(list.size() - 1).getMessage_id();
            mItems.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
        else
        {
            if (mItems.isEmpty())
            {
                // Empty first page: nothing to show.
                showEmptyView();
            }
            else
            {
                // Empty page after earlier ones means the end of the list. Load-more is turned
                // off, and a String marker is appended, which the String binder renders.
                mFragmentBinding.refreshLayout.setEnableLoadmore(false);
                mItems.add("load more end");
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setUnreadMessage(MessageUnreadBean bean)
    {

    }

    private RefreshListenerAdapter refreshListener = new RefreshListenerAdapter()
    {

        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout)
        {
            mPresenter.getMessageList(mType, mLastId);
        }
    };

    @Override
    protected void initAdapter()
    {
        mAdapter.register(MessagesBean.class, new ViewBinderMessage());
        mAdapter.register(String.class, new ViewBinderLoadMoreFinish());
        // Binders are registered before the first page is requested, so every item type has a
        // binder when results arrive.
        mPresenter.getMessageFirst(mType);

    }
}
