/*
 * Draws one vertical rounded bar whose height is a share of a maximum, in a flat color or a
 * gradient. setData stores the value and maximum and resets the animated value. Each onDraw then
 * grows that value by one and posts another redraw until it reaches the target. A value of -1
 * draws a short gray placeholder instead.
 */
package shadow.barchart

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import org.jetbrains.anko.dip

class BarChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {

    private lateinit var mPaint: Paint

    private var mRadius = context.dip(10f).toFloat()

    private val mContext = context

    private lateinit var mShader: LinearGradient

    private var mMax = 100

    private var mData: Int = 0

    private var mTempData: Int = 0

    private var mColor: Int = 0

    var mAnimation: Boolean = false

    private val mSmallRect = RectF()

    private val mNormalRect = RectF()

    init {
        initPaint()
    }

    private fun initPaint() {
        mPaint = Paint()
        mPaint.isAntiAlias = true
        mColor = color(R.color.red)
        mShader = LinearGradient(0f, 0f, width.toFloat(), 400f, color(R.color.red_lightest),
                mColor, Shader.TileMode.CLAMP)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // The placeholder is a fixed 30dp strip, clipped 10dp above the bottom so only its top
        // corners show rounded.
        if (mData == -1) {
            mPaint.color = color(R.color.gray_light)
            mSmallRect.set(0, height - mContext.dip(30), width, height)
            canvas?.clipRect(0, height - mContext.dip(30), width,
                    height - mContext.dip(10))
            canvas?.drawRoundRect(mSmallRect, mRadius, mRadius, mPaint)
        } else {
            // Values at or below 10 are raised to 10, so a bar is never drawn shorter than 10
            // units.
            if (mData <= 10) {
                mData = 10
            }
            if (mIsGradient) {
                mPaint.shader = mShader
            } else {
                mPaint.shader = null
                mPaint.color = mColor
            }
            // amount the animated value grows on each frame
            var stepValue = 1
            // Without animation, or when within one step of the target, the value snaps straight
            // to mData.
            mTempData = if (mAnimation && mTempData < mData - stepValue) {
                mTempData + stepValue
            } else {
                mData
            }
            // Example: height 200px, mMax 100, mTempData 40 gives realH 80, so the bar spans 120
            // to 200.
            val realH = height.toFloat() / mMax * mTempData
            mNormalRect.set(0f, height - realH, width.toFloat(), height.toFloat())
            canvas?.clipRect(0f, height - realH, width.toFloat(), (height - mContext.dip(10)).toFloat())
            canvas?.drawRoundRect(mNormalRect, mRadius, mRadius, mPaint)
            // These repeated redraws drive the animation.
            if (mTempData != mData) {
                postInvalidate()
            }
        }
    }

    /**
     * set data to show
     */
    fun setData(data: Int, max: Int) {
        mData = data
        // Resetting to 0 restarts the growth on every call.
        mTempData = 0
        mMax = max
        postInvalidate()
    }

    /**
     * set bar color
     */
    fun setBarColor(bgColor: Int) {
        this.mColor = bgColor
    }

    /**
     * set animation or not
     */
    fun setAnimation(anim: Boolean) {
        this.mAnimation = anim
    }

    /**
     * set color or gradient
     */
    var mIsGradient = false
}
