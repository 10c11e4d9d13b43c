/*
 * Supplies one inflated card per slide to a ViewPager, loading each slide's image with Glide and
 * passing card clicks to an external listener. instantiateItem records each card by position in a
 * sparse array, and destroyItem clears that entry, so the page-change listener can fetch live
 * cards and change their elevation while scrolling. The base elevation is read once, from the
 * first card inflated. Every card's maximum elevation is set to that base times
 * MAX_ELEVATION_FACTOR, which leaves room for the scroll effect to raise a card.
 */
package com.melnovex.bmqb.widget.explorebanner;

import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melnovex.bmqb.AppContext;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.model.ExploreBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class ExplorePagerAdapter extends PagerAdapter{
    /**
     * Multiplier from base elevation to the highest elevation a card may reach; a base of 4 gives
     * a maximum of 8.
     */
    public static final int MAX_ELEVATION_FACTOR = 2;

    /**
     * Cards keyed by page position; destroyed pages keep a null entry instead of being removed, so
     * getCardViewAt returns null for them.
     */
    private SparseArray<CardView> mViews = new SparseArray<>();
    private List<ExploreBean.SlideListBean> mDataList = new ArrayList<>();
    /**
     * Zero until the first page is inflated, then fixed to that card's elevation as set in the
     * layout.
     */
    private float mBaseElevation;
    private PagerItemClickListener mListner;

    public ExplorePagerAdapter(List<ExploreBean.SlideListBean> dataList) {
        mDataList = dataList;
    }


    public float getBaseElevation() {
        return mBaseElevation;
    }

    public CardView getCardViewAt(int position){
        return mViews.get(position);
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        //itemView
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.item_explore_card, container, false);
        container.addView(view);

        final CardView cardView = view.findViewById(R.id.explore_card);
        initView(view, mDataList.get(position));

        // Only the first inflated card sets the base; every later page reuses it.
        if (mBaseElevation == 0){
            mBaseElevation = cardView.getCardElevation();
        }
        // CardView设置的最值
        cardView.setMaxCardElevation(mBaseElevation * MAX_ELEVATION_FACTOR);
        // Recorded so ExploreTransformer can reach this card by position during a scroll.
        mViews.put(position, cardView);

        // 注意：任意地方设置点击事件时都需要传到这里面处理，而且都需要让外部去实现，不要在内部处理
        cardView.setOnClickListener(view1 -> mListner.onItemClick(mDataList.get(position)));
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view returned by instantiateItem, which isViewFromObject matches by
        // identity.
        container.removeView((View) object);
        mViews.put(position, null);
    }



    private void initView(View view, ExploreBean.SlideListBean data) {
        ImageView mImageView = view.findViewById(R.id.card_explore_iv);

        RequestOptions options = new RequestOptions().fitCenter().placeholder(R.drawable.image_loading).error(R.drawable.image_loading);
        Glide.with(AppContext.INSTANCE).load(data.getImage()).apply(options).into(mImageView);
    }

    public void setItemClickListener(PagerItemClickListener listener){
        this.mListner = listener;
    }

    public interface PagerItemClickListener{
        void onItemClick(ExploreBean.SlideListBean explore);
    }
}
