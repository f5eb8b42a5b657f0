/*
 * Binds a list of videos to grid cells, one thumbnail and title per cell, and reports the tapped
 * video through OnGvItemClickListener. The caller supplies the list and can swap it later with
 * updateList, which redraws the grid.
 */
package com.galletec.zestech.ZTTUBE.GridViewVideoList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galletec.zestech.ZTTUBE.YTControl.YouTubeVideo;
import com.galletec.zestech.ZTTube.R;

import java.util.List;

/**
 * The grid of videos shown when a video ends: thumbnail and title; a click reports the video.
 */
public class GvAdapter extends BaseAdapter {
    public interface OnGvItemClickListener {
        void onGvItemClick(YouTubeVideo video);
    }

    private final Context context;
    /**
     * Not final because updateList replaces it; the adapter keeps the caller's list reference
     * rather than a copy.
     */
    private List<YouTubeVideo> videos;
    private final OnGvItemClickListener listener;

    public GvAdapter(Context context, List<YouTubeVideo> videos, OnGvItemClickListener listener) {
        this.context = context;
        this.videos = videos;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public YouTubeVideo getItem(int position) {
        return videos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow a video across updateList calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as is; every field below is set again, so it never shows the
        // previous video.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.grid_item, parent, false);
        YouTubeVideo video = videos.get(position);
        ((TextView) view.findViewById(R.id.tv_video_title)).setText(video.getTitle());
        // If the thumbnail fails to load, the image_not_found drawable is shown instead.
        Glide.with(context).load(video.getThumbnailURL()).error(R.drawable.image_not_found)
                .into((ImageView) view.findViewById(R.id.img_video_thumbnail));
        // The click listener is replaced on each bind so that a recycled cell reports the video
        // now at its position.
        view.setOnClickListener(v -> listener.onGvItemClick(video));
        return view;
    }

    public void updateList(List<YouTubeVideo> videos) {
        this.videos = videos;
        // Redraws the grid with the new list.
        notifyDataSetChanged();
    }
}
