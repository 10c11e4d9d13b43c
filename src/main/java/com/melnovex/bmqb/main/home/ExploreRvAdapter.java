/*
 * Adapts a list of EventBean into a RecyclerView whose rows run in the order header, sub-header,
 * events, footer, with a single empty-view row replacing all of them when there are no events and
 * an empty view is set. Header, sub-header and footer each count as one row only when their View
 * is non-null, and getItemViewType and getEvent both subtract those counts to turn an adapter
 * position into a list index. Each event row loads a rounded image through Glide, opens the
 * event's redirect URL in BmqbWebActivity on tap, and may show a section label chosen by comparing
 * its own and the previous event's finish time with the current time. The list given to the
 * constructor is held by reference, so appendEvents and setEvents change the caller's list too.
 */
package com.melnovex.bmqb.main.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.model.EventBean;
import com.melnovex.bmqb.net.BmqbWebActivity;
import com.melnovex.mobile.utils.BitmapUtil;
import com.melnovex.mobile.utils.DateFormat;
import com.melnovex.mobile.utils.DimenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.List;

public class ExploreRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared with the caller; appendEvents and setEvents add to and clear this same list.
     */
    private List<EventBean> events;

    /**
     * Each of these views stands for at most one row; null means that row is absent and its count
     * is 0.
     */
    private View headerView;
    private View subHeaderView;
    private Context context;
    private View emptyView;
    private View footerView;

    public ExploreRvAdapter(Context context, List<EventBean> list) {
        events = list;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Type 2 is the event row, the value getItemViewType returns for positions inside the
        // event range.
        if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_transformer, parent, false);
            holder = new EventViewHolder(view);
        } else if (viewType == TYPE_HEADER) {
            // The header and sub-header holders wrap the single View instance held by the adapter
            // rather than inflating a new one.
            holder = new HeaderViewHolder(headerView);
        } else if (viewType == TYPE_SUBHEADER) {
            holder = new HeaderViewHolder(subHeaderView);
        } else if (viewType == TYPE_FOOTER) {
            holder = new FooterViewHolder(footerView);
        } else if (viewType == TYPE_EMPTY_VIEW) {
            holder = new EmptyViewHolder(emptyView);
        } else
            throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EventViewHolder) {
            EventViewHolder viewHolder = (EventViewHolder) holder;
            // getEvent shifts the position past the header rows, so position 2 with both headers
            // set reads events[0].
            EventBean event = getEvent(position);
            String startTime = event.getFinished_at();
            // Events without a finish time. Every branch below sets the label's visibility,
            // because a recycled holder may still show the label from an earlier row.
            if (TextUtils.isEmpty(startTime)) {
                // Position 2 is the first event row only when both header and sub-header are
                // present; that row always shows the ongoing-events label here.
                if( position == 2 ) {
                    viewHolder.textLayout.setVisibility(View.VISIBLE);
                    viewHolder.eventText.setText("进行中的活动");
                } else {
                    // A later row with no finish time shows the past-events label only when the
                    // previous event has a finish time that is already in the past; it hides the
                    // label when the previous event has no time or one still ahead.
                    String lastTime = getEvent(position - 1).getFinished_at();
                    if (TextUtils.isEmpty(lastTime)) {
                        viewHolder.textLayout.setVisibility(View.GONE);
                    } else {
                        // The time is normalised by replacing "T" with a space and cutting off the
                        // last character, whatever it is; the isEmpty check above guarantees at
                        // least one character, so substring cannot fail.
                        lastTime = lastTime.replace("T", " ");
                        lastTime = lastTime.substring(0, lastTime.length() - 1);
                        // A negative difference means the finish time is already behind the
                        // current time.
                        long timeIn = DateFormat.parseMillis(lastTime) - System.currentTimeMillis();
                        if (timeIn < 0) {
                            viewHolder.textLayout.setVisibility(View.VISIBLE);
                            viewHolder.eventText.setText("过往的活动");
                        } else {
                            viewHolder.textLayout.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                // Same normalisation as above for this event's own finish time, kept in value.
                startTime = startTime.replace("T", " ");
                String value = startTime.substring(0, startTime.length() - 1);
                // The first event row always shows a label: past-events if its own finish time has
                // passed, otherwise ongoing-events.
                if (position == 2) {
                    viewHolder.textLayout.setVisibility(View.VISIBLE);
                    long timeIn = DateFormat.parseMillis(value) - System.currentTimeMillis();
                    if (timeIn < 0) {
                        viewHolder.eventText.setText("过往的活动");
                    } else {
                        viewHolder.eventText.setText("进行中的活动");
                    }
                } else {
                    // A later row shows the past-events label only at the boundary: the previous
                    // event has no time or a future one, and this event's time has passed. If the
                    // previous event had already finished, this row is already inside the past
                    // section and the label stays hidden.
                    String lastTime = getEvent(position - 1).getFinished_at();
                    if (!TextUtils.isEmpty(lastTime)) {
                        lastTime = lastTime.replace("T", " ");
                        lastTime = lastTime.substring(0, lastTime.length() - 1);
                        long timeIn = DateFormat.parseMillis(lastTime) - System.currentTimeMillis();
                        if (timeIn < 0) {
                            viewHolder.textLayout.setVisibility(View.GONE);
                        } else {
                            timeIn = DateFormat.parseMillis(value) - System.currentTimeMillis();
                            if (timeIn < 0) {
                                viewHolder.textLayout.setVisibility(View.VISIBLE);
                                viewHolder.eventText.setText("过往的活动");
                            } else {
                                viewHolder.textLayout.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        long timeIn = DateFormat.parseMillis(value) - System.currentTimeMillis();
                        if (timeIn < 0) {
                            viewHolder.textLayout.setVisibility(View.VISIBLE);
                            viewHolder.eventText.setText("过往的活动");
                        } else {
                            viewHolder.textLayout.setVisibility(View.GONE);
                        }
                    }
                }
            }

            // Glide shows the loading drawable while loading and also on failure, then fits the
            // bitmap to the view.
            final ImageView eventImage = viewHolder.eventImage;
            Glide.with(context)
                    .asBitmap()
                    .load(event.getNew_image_url())
                    .apply(new RequestOptions().placeholder(R.drawable.event_loading)
                    .error(R.drawable.event_loading)
                    .fitCenter())
                    .into(new BitmapImageViewTarget(eventImage) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // The plain bitmap is set first, then replaced with a rounded-corner
                            // copy made with radius 10.
                            super.setResource(resource);
                            eventImage.setImageDrawable(BitmapUtil.roundCorners(context, 10, resource));
                        }
                    });
            String title = event.getTitle();
            // Captured as final so the click lambda sees this row's URL.
            final String url = event.getRedirect_url();
            ((EventViewHolder) holder).eventImage.setOnClickListener(view -> openUrl(url, view));
        }
    }

    /**
     * A null URL makes the tap do nothing; otherwise the web screen opens with a fixed title and
     * the URL.
     */
    void openUrl(String url, View view) {
        if( url != null ) {
            Intent intent = new Intent(context, BmqbWebActivity.class);
            intent.putExtra("title","星果钱包");
            intent.putExtra("url", url);
            context.startActivity(intent);
        }
    }

    @Override
    public int getItemCount() {
        // With no events and an empty view set, only the empty view is counted.
        final int datasetSize = events.size();
        if (datasetSize == 0 && emptyView != null) {
            return 1;
        }
        // Example: header, sub-header, 5 events and a footer give 1 + 1 + 5 + 1 = 8 rows.
        return datasetSize + headerCount() + subHeaderCount() + footerCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Checked first, so with an empty list and an empty view the only row, position 0, is the
        // empty view whatever headers are set.
        if( events.size() == 0 && emptyView != null ) {
            return TYPE_EMPTY_VIEW;
        } else if (position < headerCount()) {
            return TYPE_HEADER;
        } else if( position < headerCount() + subHeaderCount()){
            return TYPE_SUBHEADER;
        } else if (position >= headerCount() + subHeaderCount() + events.size()) {
            return TYPE_FOOTER;
        } else {
            return 2;
        }
    }

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_FOOTER = 1;
    public static final int TYPE_SUBHEADER = 4;
    private static final int TYPE_EMPTY_VIEW = 3;

    /**
     * Each count is 1 when the view is set and 0 when it is null.
     */
    private int headerCount() {
        return headerView == null ? 0 : 1;
    }

    private int subHeaderCount() {
        return subHeaderView == null ? 0 : 1;
    }

    private int footerCount() {
        return footerView == null ? 0 : 1;
    }

    private EventBean getEvent(int position) {
        return events.get(position - headerCount() - subHeaderCount());
    }

    public void addHeader(View headerView) {
        this.headerView = headerView;
        // The new header row is reported at position 0.
        notifyItemInserted(0);
    }

    public void addSubHeader(View subHeaderView) {
        this.subHeaderView = subHeaderView;
        // Position 1 is the sub-header's position only when a header is also set.
        notifyItemInserted(1);
    }

    public void appendEvents(List<EventBean> events) {
        this.events.addAll(events);
        // The new events are reported as one range after the earlier ones. With header, sub-header
        // and 5 earlier events, 3 new ones are inserted at 2 + 5 = 7.
        notifyItemRangeInserted(headerCount() + subHeaderCount() + this.events.size() - events.size(), events.size());
    }

    public void setEvents(List<EventBean> events) {
        // The full change is reported before the new items are inserted; passing the held list
        // itself would empty it here, so nothing would be appended.
        this.events.clear();
        notifyDataSetChanged();
        appendEvents(events);
    }

    /**
     * Header, footer and empty holders only wrap the view given to the adapter.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }


    class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds the label bar, label text and image of one event row, found in adapter_transformer.
     */
    class EventViewHolder extends RecyclerView.ViewHolder {
        LinearLayout textLayout;
        TextView eventText;
        ImageView eventImage;

        public EventViewHolder(View itemView) {
            super(itemView);
            textLayout = (LinearLayout) itemView.findViewById(R.id.explore_event_text_layout);
            eventImage = (ImageView) itemView.findViewById(R.id.iv_eventimg);
            eventText = (TextView) itemView.findViewById(R.id.explore_event_text_tv);

            // Only the exact screen widths 560 and 420 reported by DimenUtils get adjusted
            // padding, given in pixels; other widths keep the layout's padding.
            if( DimenUtils.getScreenWidth(context) == 560 ) {
                textLayout.setPadding(16,0,0,8);
                eventImage.setPadding(24,0,24,0);
            } else if (DimenUtils.getScreenWidth(context) == 420) {
                eventImage.setPadding(16,0,16,0);
            }

        }
    }
}
