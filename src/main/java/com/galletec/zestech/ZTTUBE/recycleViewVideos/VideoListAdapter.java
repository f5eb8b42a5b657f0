/*
 * Binds YouTubeVideo items to video_rv_item rows. onBindViewHolder writes the title, author, view
 * count and duration into the holder's text views, loads the thumbnail with Glide and lets
 * VideoItemHolder wire the click listener. updateList swaps in a new list and redraws all rows.
 */
package com.galletec.zestech.ZTTUBE.recycleViewVideos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galletec.zestech.ZTTUBE.YTControl.YouTubeVideo;
import com.galletec.zestech.ZTTube.R;

import java.util.List;

/*

   RecyclerView adapter that fills each item view
   with a video's data at runtime.

*/

public class VideoListAdapter extends RecyclerView.Adapter<VideoItemHolder> {
    private Context context;
    private List<YouTubeVideo> items;
    private OnItemVideoClickListener onItemVideoClickListener;
    public VideoListAdapter(Context context, List<YouTubeVideo> items, OnItemVideoClickListener onItemVideoClickListener) {
        this.context = context;
        this.items = items;
        this.onItemVideoClickListener = onItemVideoClickListener;
    }
    @Override
    public VideoItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoItemHolder(LayoutInflater.from(context).inflate(R.layout.video_rv_item, parent, false));
    }

    @Override
    public void onBindViewHolder(VideoItemHolder holder, int position) {
        holder.getVideoTitle().setText(items.get(position).getTitle());
        holder.getVideoAuthor().setText(items.get(position).getAuthor());
        holder.getVideoViews().setText(items.get(position).getViewCount());
        holder.getVideoCreatedDate().setText(items.get(position).getDuration());

        // Both dimensions are read from resources as whole pixels for this screen density. Glide
        // decodes the image at that size, crops it to fill the view and shows image_not_found when
        // loading fails.
        int thumbnailWidth = context.getResources().getDimensionPixelSize(R.dimen.video_thumbnail_width);
        int thumbnailHeight = context.getResources().getDimensionPixelSize(R.dimen.video_thumbnail_height);

        Glide.with(context)
                .load(items.get(position).getThumbnailURL())
                .override(thumbnailWidth, thumbnailHeight)
                .centerCrop()
                .error(R.drawable.image_not_found)
                .into(holder.getAppCompatImageView());

        holder.bind(context, items.get(position), onItemVideoClickListener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    public void updateList(List<YouTubeVideo> _items){
        if(this.items==null){
            this.items = _items;
        }
        else if(this.items == _items){
            return;
        }
        else {
            this.items = _items;
        }
        // Reached after a null or a different list; every row is rebound, since nothing tracks
        // which entries changed.
        this.notifyDataSetChanged();
    }
    public interface OnItemVideoClickListener{
        void onItemVideoClick(YouTubeVideo item);
    }
}
