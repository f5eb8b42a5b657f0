/*
 * Feeds a list of YouTubeVideo items to a RecyclerView as thumbnail rows inflated from
 * more_video_item. Each row is handed to VideoHolder, which loads the image and wires taps back to
 * the caller's OnItemClickListener. The list is kept by reference, so getItemCount reads its
 * current size.
 */
package com.galletec.zestech.ZTTUBE.listVideMoreVideos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galletec.zestech.ZTTUBE.YTControl.YouTubeVideo;
import com.galletec.zestech.ZTTube.R;

import java.util.List;

public class ListViewAdapter extends RecyclerView.Adapter<VideoHolder> {
    private final Context context;
    private final List<YouTubeVideo> items;
    private final OnItemClickListener onItemClickListener;
    public ListViewAdapter(Context context, List<YouTubeVideo> items, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.items = items;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoHolder(LayoutInflater.from(context).inflate(R.layout.more_video_item, parent, false));
    }

    @Override
    public void onBindViewHolder(VideoHolder holder, int position) {
        // The same listener instance goes to every row, and the holder reports the item bound at
        // this position.
        holder.bind(context, items.get(position), onItemClickListener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(YouTubeVideo item);
    }
}
