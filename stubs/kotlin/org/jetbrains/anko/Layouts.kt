// Stand-in for Anko's layout DSL (org.jetbrains.anko, not served here): each function makes the view, runs its
// init block, then adds it to the parent.
package org.jetbrains.anko

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

val matchParent: Int = ViewGroup.LayoutParams.MATCH_PARENT

val wrapContent: Int = ViewGroup.LayoutParams.WRAP_CONTENT

var View.backgroundColor: Int
    @Deprecated("write-only", level = DeprecationLevel.ERROR) get() = throw UnsupportedOperationException()
    set(value) = setBackgroundColor(value)

var View.leftPadding: Int
    get() = paddingLeft
    set(value) = setPadding(value, paddingTop, paddingRight, paddingBottom)

var View.rightPadding: Int
    get() = paddingRight
    set(value) = setPadding(paddingLeft, paddingTop, value, paddingBottom)

fun RelativeLayout.LayoutParams.alignParentRight() = addRule(RelativeLayout.ALIGN_PARENT_RIGHT)

open class _LinearLayout(ctx: Context) : LinearLayout(ctx)

open class _FrameLayout(ctx: Context) : FrameLayout(ctx)

open class _RelativeLayout(ctx: Context) : RelativeLayout(ctx) {
    // Anko also has a lparams overload without an init block; here the block must always be
    // passed.
    fun <T : View> T.lparams(
            width: Int = wrapContent,
            height: Int = wrapContent,
            init: RelativeLayout.LayoutParams.() -> Unit
    ): T {
        val layoutParams = RelativeLayout.LayoutParams(width, height)
        layoutParams.init()
        this.layoutParams = layoutParams
        return this
    }
}

/** Adds a view made by the DSL to its parent, as Anko does. */
fun <T : View> ViewManager.ankoView(view: T, init: T.() -> Unit): T {
    view.init()
    // Anko also adds the view to a ViewManager that is not a ViewGroup, such as its AnkoContext.
    // Here anything but a ViewGroup throws, and ctx does the same.
    when (this) {
        is ViewGroup -> addView(view)
        else -> throw IllegalStateException("$this is not a ViewGroup")
    }
    return view
}

private val ViewManager.ctx: Context
    get() = when (this) {
        is ViewGroup -> context
        else -> throw IllegalStateException("$this is not a ViewGroup")
    }

fun ViewManager.verticalLayout(init: _LinearLayout.() -> Unit): LinearLayout =
        ankoView(_LinearLayout(ctx).apply { orientation = LinearLayout.VERTICAL }, init)

fun ViewManager.frameLayout(init: _FrameLayout.() -> Unit): FrameLayout = ankoView(_FrameLayout(ctx), init)

fun ViewManager.relativeLayout(init: _RelativeLayout.() -> Unit): RelativeLayout = ankoView(_RelativeLayout(ctx), init)

fun ViewManager.view(init: View.() -> Unit): View = ankoView(View(ctx), init)

fun ViewManager.textView(init: TextView.() -> Unit): TextView = ankoView(TextView(ctx), init)
