/*
 * Thumbnail for one saved feedback picture. It inflates view_feedback_image into itself, loads the
 * file with Glide at low priority with a centre crop, and keeps the path. Tapping the delete icon
 * hides this view and reports the path to the listener. Without a listener the tap does nothing,
 * and the view stays visible.
 */
package mvp.ui.feedback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.melnovex.bmqb.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * 选择图片之后生成的图片view
 */
public class ShowImageView extends RelativeLayout {
    private String mImagePath;
    private ClickDelListener mListener;

    public ShowImageView(Context context, String filePath) {
        super(context, null);
        initView(context, filePath);
    }

    private void initView(Context context, String filePath) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_feedback_image, this);
        ImageView imageView = view.findViewById(R.id.iv_select_img);
        ImageView delete = view.findViewById(R.id.iv_del);
        // The click reads mImagePath when tapped, so assigning it after this listener still
        // reports the right path.
        delete.setOnClickListener(v -> {
            if (mListener != null) {
                setVisibility(GONE);
                mListener.clickDel(mImagePath);
            }
        });
        RequestOptions options = new RequestOptions().priority(Priority.LOW).centerCrop();
        // Loads from the file path, so the file must already be written before the view is built,
        // as onActivityResult does.
        Glide.with(context).load(new File(filePath)).apply(options).into(imageView);
        mImagePath = filePath;
    }

    public void setClickDelListener(ClickDelListener listener) {
        mListener = listener;
    }


    public interface ClickDelListener {
        void clickDel(String imagePath);
    }

}
