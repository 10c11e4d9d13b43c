/*
 * Lays out a RecyclerView like LinearLayoutManager, horizontal by default, but sends
 * smoothScrollToPosition through one reused smooth scroller paced by millSeconds. Each request
 * stops the current scroll, retargets that scroller and starts it, with direction taken from the
 * base class's scroll vector.
 */
package shadow.barchart

import android.content.Context
import android.graphics.PointF
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.LinearSmoothScroller
import android.support.v7.widget.RecyclerView
import android.util.DisplayMetrics

//==============================================================================================================================
//
// description:
//		控制横向滚动的速度
//
//==============================================================================================================================
class SpeedLinearLayoutManger(context: Context,orientation:Int = LinearLayoutManager.HORIZONTAL,reverseLayout:Boolean)
	: LinearLayoutManager(context,orientation,reverseLayout)
{
	//默认每一寸需要500ms
	var millSeconds = 500f
		private set

	private val linearSmoothScroller = object : LinearSmoothScroller(context)
	{
		override fun computeScrollVectorForPosition(targetPosition: Int): PointF?
		{
			//控制正负
			return this@SpeedLinearLayoutManger.computeScrollVectorForPosition(targetPosition)
		}

		override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float
		{
			// densityDpi is pixels per inch, so this gives milliseconds per pixel with one inch
			// taking millSeconds; at 480 dpi, 500/480 ≈ 1.04 ms per pixel.
			return millSeconds/displayMetrics.densityDpi
		}
	}

	
	override fun smoothScrollToPosition(recyclerView: RecyclerView,state: RecyclerView.State?,position: Int)
	{
		// Halts any scroll in progress before the shared scroller gets a new target.
		recyclerView.stopScroll()
		linearSmoothScroller.targetPosition = position
		startSmoothScroll(linearSmoothScroller)
	}
}
