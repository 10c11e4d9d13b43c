/*
 * Supplies the banner's RecyclerView with Glide-loaded images from a URL list, presenting the list
 * as an endless run of positions that are each folded back onto the list with a modulo, both for
 * the image shown and for the index handed to the click listener.
 */
package mvp.ui.home.explore.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melnovex.bmqb.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.ItemHolder> {

    private Context context;
    private List<String> urlList;
    private RequestOptions options;
    private BannerLayout.OnItemClickListener onItemClickListener;

    BannerAdapter(Context context, List<String> urlList, BannerLayout.OnItemClickListener onItemClickListener) {
        this.context = context;
        this.urlList = urlList;
        this.onItemClickListener = onItemClickListener;

        // The same drawable fills the view while the image loads and when loading fails, and
        // fitCenter scales the image to fit inside the view without cropping.
        options = new RequestOptions()
                .fitCenter()
                .placeholder(R.drawable.default_slide)
                .error(R.drawable.default_slide);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_explore_card, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, final int position) {
        // With no URLs there is nothing to fold positions onto, since a size of zero would make
        // the modulo divide by zero, so the holder is left as it is.
        if (urlList == null || urlList.isEmpty())
            return;
        // Folds the virtual position onto the list: with 3 URLs, position 7 shows entry 7 % 3 = 1.
        String url = urlList.get(position % urlList.size());
        ImageView img = holder.bannerItem;
        Glide.with(context).load(url).apply(options).into(img);
        // The click reports the folded index, so listeners get a list index rather than the
        // virtual adapter position.
        img.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position % urlList.size());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A near-unbounded count lets swipes and auto-play keep moving forward without reaching an
        // end.
        return Integer.MAX_VALUE;
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        ImageView bannerItem;

        ItemHolder(View itemView) {
            super(itemView);
            bannerItem = itemView.findViewById(R.id.card_explore_iv);
        }
    }
}
