/*
 * Shows one BarChart per BarItem in a RecyclerView, scaling each value to a percentage of the
 * largest value seen and coloring the selected bar differently. setBarData records the maximum,
 * then replaces the list. Binding reads each item's select flag. A click moves the selection,
 * reports the position through mListener, turns animation off and rebinds every row. mPrePosition
 * holds the selected index shared by binding and clicks, with -1 meaning none yet.
 */
package shadow.barchart

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

internal class BarChartAdapter(context: Context)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mPrePosition: Int = -1

    private val mDataList = mutableListOf<BarItem>()

    private var mContext: Context = context

    private var mBgColor = context.color(R.color.pink_lighter)

    private var mSelectColor = context.color(R.color.red)

    /**
     * Only ever raised by getMaxData and never reset when new data arrives.
     */
    private var mMaxData = 0.0

    private var mAnimation: Boolean = false

    internal var mListener: ((Int) -> Unit)? = null

    internal fun setMAnimation(mAnimation: Boolean) {
        this.mAnimation = mAnimation
    }

    fun setBarData(list: MutableList<BarItem>) {
        getMaxData(list)
        mDataList.clear()
        mDataList.addAll(list)
    }

    /**
     * Example: from 0, data 3, 7, 5 makes it 7; a later list whose largest value is 4 leaves it at
     * 7.
     */
    private fun getMaxData(list: MutableList<BarItem>) {
        list.asSequence().filter { it.getData() > mMaxData }.forEach {
            mMaxData = it.getData()
        }
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_bar, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Marked not recyclable, so RecyclerView does not reuse this holder for another position.
        holder.setIsRecyclable(false)
        val viewHolder = holder as ItemViewHolder
        bindData(viewHolder, position)
    }

    private fun bindData(viewHolder: ItemViewHolder, position: Int) {
        if (mDataList.size != 0) {
            if (mDataList[position].select) {
                // The first selected item met while binding becomes the selection and is reported
                // once; later binds skip the callback.
                if (mPrePosition == -1) {
                    mPrePosition = position
                    mListener?.invoke(position)
                }
                viewHolder.mBarChart.setBarColor(mSelectColor)
            } else {
                viewHolder.mBarChart.setBarColor(mBgColor)
            }
            viewHolder.mBarChart.setAnimation(mAnimation)
            viewHolder.mBarChart
                    .setData(getBarChartData(mDataList[position].getData(), mMaxData), 100)
            viewHolder.mContentLayout
                    .setOnClickListener {
                        // Clicks on the current selection or on a -1 item do nothing.
                        if (mPrePosition != position && mDataList[position].getData() != -1.0) {
                            mListener?.invoke(position)
                            mDataList[position].select = true
                            if (mPrePosition != -1) {
                                mDataList[mPrePosition].select = false
                            }
                            mPrePosition = position
                            // Animation is turned off before the full rebind, so bars redraw at
                            // full height instead of regrowing from zero.
                            setMAnimation(false)
                            notifyDataSetChanged()
                        }
                    }
        }
    }

    private fun getBarChartData(data: Double, total: Double): Int {
        // Example: data 30 with total 120 gives 25; fractions are truncated, so 29.9 percent
        // becomes 29.
        return if (data == -1.0) {
            -1
        } else {
            (data / total * 100).toInt()
        }
    }

    private inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val mBarChart: BarChart = itemView.findViewById(R.id.bar_chart) as BarChart
        internal val mContentLayout: LinearLayout = itemView.findViewById(R.id.layout_chart) as LinearLayout
    }
}
