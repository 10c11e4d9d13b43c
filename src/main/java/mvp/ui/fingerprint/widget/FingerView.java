/*
 * Draws a fingerprint bitmap clipped to a fill fraction. setPercent stores the fraction and
 * redraws; onDraw decodes the bitmap on first use, and again after recycle, then draws only its
 * top slice scaled into the view.
 */
package mvp.ui.fingerprint.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.melnovex.bmqb.R;

public class FingerView extends View {
	private float mPercent;
	private int mHeight;
	private Context mCtx;
	private Bitmap mBitmap;

	public FingerView(Context context) {
		super(context, null);
		mCtx = context;
	}

	public FingerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mCtx = context;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		mHeight = h;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mBitmap == null || mBitmap.isRecycled()) {
			mBitmap = BitmapFactory.decodeResource(mCtx.getResources(), R.drawable.finger_red);
		}
		// Draw only the top part of the bitmap, scaled by the current percent
		int bWidth = mBitmap.getWidth();
		// Example: percent 0.5, bitmap width 200 and view height 300 copy a 200×100 source strip
		// into a 300×150 target.
		Rect src = new Rect(0, 0, bWidth, (int) (bWidth * mPercent));
		Rect dst = new Rect(0, 0, mHeight, (int) (mHeight * mPercent));
		canvas.drawBitmap(mBitmap, src, dst, null);
	}

	public void setPercent(float percent) {
		mPercent = percent;
		invalidate();
	}

	/**
	 * onDraw sees the recycled bitmap and decodes it again on the next draw.
	 */
	public void recycle() {
		if (null != mBitmap) {
			mBitmap.recycle();
		}
	}

}
