/*
 * Builds a horizontally scrolling bar chart: a RecyclerView of bars over a thin baseline, with a
 * row below showing the tags of the first and last visible items. Data enters through setData,
 * which wraps each BarData in a BarItem carrying a selection flag. build then picks the selected
 * index, attaches the layout manager and adapter, hands the list to the adapter and scrolls to the
 * selection. The constructor creates the views, adapter and layout manager. setData and the
 * listener setters are chained before build, because build reads mDataList. While the list
 * scrolls, the edge labels follow the completely visible items and dx is forwarded to the scroll
 * listener.
 */
package shadow.barchart

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko.alignParentRight
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 *<p>================================================</p>
 *<p>此类描述:柱状图表控件</p>
 *<p>================================================</p>
 */
class BarChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {
    private var mClickListener: ItemOnClickListener? = null
    private var mScrollListener: OnScrollListener? = null
    /**
     * Grows only by appending in setData and is never cleared here, so calling setData twice keeps
     * the first batch and adds the second after it.
     */
    private val mDataList: MutableList<BarItem> = mutableListOf()
    /**
     * Index of the highlighted bar, or -1 for none; build overwrites it according to mStyle,
     * keeping its current value only for CUSTOM.
     */
    private var mSelectPosition: Int = 0
    private lateinit var mBarView: RecyclerView
    private lateinit var mDateView: RelativeLayout
    private lateinit var mLeftTv: TextView
    private lateinit var mRightTv: TextView
    private lateinit var mLineView: View
    private lateinit var mAdapter: BarChartAdapter
    private lateinit var mLayoutManager: SpeedLinearLayoutManger
    private lateinit var mContext: Context
    private val mDefaultWidth = 150
    private val mDefaultHeight = 700
    private var mStyle: ScrollStyle = ScrollStyle.DEFAULT
    private var mHeight = context.dip(150)


    init {
        mContext = context
        initView(attrs, defStyleAttr)
    }

    /***
     * 设置数据
     */
    fun setData(list: List<BarData>): BarChartView {
        // Each source item is wrapped so the selection flag can live alongside it without changing
        // the caller's objects.
        list.forEach {
            mDataList.add(BarItem(it))
        }
        return this
    }

    /***
     * 添加itemClick监听
     */
    fun setItemClickListener(listener: ItemOnClickListener): BarChartView {
        mClickListener = listener
        return this
    }


    /***
     * 添加构建方法：给出最终定案
     */
    fun build() {
        // Example with five items: DEFAULT selects index 4, START selects index 0, and NONE gives
        // -1, so nothing is highlighted or scrolled to.
        mSelectPosition = when (mStyle) {
            ScrollStyle.NONE -> -1
            ScrollStyle.DEFAULT -> mDataList.size - 1
            ScrollStyle.START -> 0
            ScrollStyle.CUSTOM -> mSelectPosition
        }
        // Guards a CUSTOM index past the end: 7 with five items falls back to 0.
        if (mSelectPosition >= mDataList.size) mSelectPosition = 0
        if (mSelectPosition != -1) mDataList[mSelectPosition].select = true
        mBarView.layoutManager = mLayoutManager
        mBarView.adapter = mAdapter
        mAdapter.setBarData(mDataList)
        // Requires at least one item: both labels index the list directly, so an empty list throws
        // here.
        mLeftTv.text = mDataList[0].getTag()
        mRightTv.text = mDataList[mDataList.size - 1].getTag()
        // The scroll is queued with a 200 ms delay, so it runs after build returns and after the
        // new adapter has had a chance to lay out.
        if (mSelectPosition != -1) postDelayed({ mBarView.smoothScrollToPosition(mSelectPosition) }, 200)
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        getWidthSize(widthMeasureSpec)
        getHeightSize(heightMeasureSpec)
    }

    private fun getWidthSize(widthMeasureSpec: Int): Int {
        val mode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        return when (mode) {
            MeasureSpec.AT_MOST -> mDefaultWidth
            MeasureSpec.UNSPECIFIED -> mDefaultWidth
            MeasureSpec.EXACTLY -> widthSize
            else -> mDefaultWidth
        }
    }

    private fun getHeightSize(heightMeasureSpec: Int): Int {
        val mode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        return when (mode) {
            MeasureSpec.AT_MOST -> mHeight
            MeasureSpec.UNSPECIFIED -> mHeight
            MeasureSpec.EXACTLY -> Math.max(heightSize, mHeight)
            else -> mHeight
        }
    }


    private fun initView(attrs: AttributeSet?, defStyleAttr: Int) {
        createView(attrs, defStyleAttr)
        initBarView()
        initEvent()
    }

    private fun createView(attrs: AttributeSet?, defStyleAttr: Int) {
        var height = context.dip(150)
        if (attrs != null) {
            // chart_height overrides the 150 dp default and becomes the RecyclerView's height;
            // mHeight keeps its own 150 dp value.
            val ta = mContext.obtainStyledAttributes(attrs, R.styleable.BarChartView, defStyleAttr, 0)
            height = ta.getDimension(R.styleable.BarChartView_chart_height, context.dip(150).toFloat()).toInt()
            ta.recycle()
        }
        verticalLayout {
            layoutParams = LinearLayout.LayoutParams(matchParent, matchParent)
            frameLayout {
                layoutParams = FrameLayout.LayoutParams(matchParent, wrapContent)
                // The 0.5 dp baseline is added to the FrameLayout before the list, so it is drawn
                // underneath the bars, 9 dp above the frame's bottom.
                view {
                    backgroundColor = color(R.color.gray_light)
                    layoutParams = FrameLayout.LayoutParams(matchParent, dip(0.5f)).apply {
                        gravity = Gravity.BOTTOM
                        bottomMargin = dip(9)
                    }
                    mLineView = this
                }
                mBarView = recyclerView {
                    layoutParams = RecyclerView.LayoutParams(matchParent, height)
                }
            }
            // In the tag row the left tag stays at the start and the right tag is aligned to the
            // parent's right edge, both inset by 10 dp.
            mDateView = relativeLayout {
                layoutParams = RelativeLayout.LayoutParams(matchParent, wrapContent)
                leftPadding = dip(10)
                rightPadding = dip(10)
                mLeftTv = textView {
                    textSize = 15f
                }
                mRightTv = textView {
                    textSize = 15f
                }.lparams { alignParentRight() }
            }
        }
    }

    private fun initBarView() {
        mAdapter = BarChartAdapter(mContext)
        mLayoutManager = SpeedLinearLayoutManger(mContext, LinearLayoutManager.HORIZONTAL, false)
        mBarView.setHasFixedSize(true)
    }

    private fun initEvent() {
        mBarView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The edge labels follow the first and last completely visible bars on every
                // scroll step.
                mLeftTv.text = mDataList[mLayoutManager.findFirstCompletelyVisibleItemPosition()].getTag()
                mRightTv.text = mDataList[mLayoutManager.findLastCompletelyVisibleItemPosition()].getTag()
                mAdapter.setMAnimation(true)
                mScrollListener?.onScroll(dx)
            }
        })
        // Adapter clicks are forwarded with their position; when no listener is set, the click is
        // dropped.
        mAdapter.mListener = { position -> mClickListener?.itemClick(position) }
    }


    /***
     * recyclerView的回调
     */
    interface OnScrollListener {
        fun onScroll(dx: Int)
    }

    interface ItemOnClickListener {
        fun itemClick(position: Int)
    }

}
