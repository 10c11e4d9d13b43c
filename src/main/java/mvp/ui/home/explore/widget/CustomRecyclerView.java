package mvp.ui.home.explore.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

/**
 * Banner RecyclerView whose flings are scaled, so a swipe moves the banner more gently.
 */
public class CustomRecyclerView extends RecyclerView {

    private float mFlingScale = 1f;

    public CustomRecyclerView(Context context) {
        super(context);
    }

    /**
     * Fling speeds are multiplied by scale; below 1 slows them down.
     */
    public void setflingScale(float scale) {
        mFlingScale = scale;
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        return super.fling((int) (velocityX * mFlingScale), (int) (velocityY * mFlingScale));
    }
}
