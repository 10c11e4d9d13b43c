/*
 * Small helpers that resolve a color resource to a color int from a Context or a View, and set
 * RectF bounds from integers converted to floats.
 */
package shadow.barchart

import android.content.Context
import android.graphics.RectF
import android.support.v4.content.ContextCompat
import android.view.View

/***
 * 对于颜色的获取
 */
fun Context.color(colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

fun View.color(colorRes: Int): Int = context.color(colorRes)

fun RectF.set(left: Int, top: Int, right: Int, bottom: Int) {
    set(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
}
