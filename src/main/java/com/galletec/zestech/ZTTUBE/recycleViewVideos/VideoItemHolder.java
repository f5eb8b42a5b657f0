/*
 * Holds the views of one video row, looked up once by id in the constructor. The text views and
 * thumbnail are exposed through getters so VideoListAdapter can fill them. bind makes taps on the
 * whole row, the thumbnail or the title all report the same bound video to the adapter's
 * OnItemVideoClickListener.
 */
package com.galletec.zestech.ZTTUBE.recycleViewVideos;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galletec.zestech.ZTTUBE.YTControl.YouTubeVideo;
import com.galletec.zestech.ZTTube.R;

public class VideoItemHolder extends RecyclerView.ViewHolder{
    private TextView videoTitle;
    private TextView videoAuthor;
    private TextView videoViews;
    private TextView videoCreatedDate;
    private ImageView appCompatImageView;
    /**
     * The row container has no accessor; only bind uses it, as one of the tap targets.
     */
    private LinearLayoutCompat layout_videoItem;
    public TextView getVideoTitle() {
        return videoTitle;
    }

    /**
     * The setters replace the view a getter returns, so the adapter writes into whatever view was
     * set last rather than the one found in the constructor.
     */
    public void setVideoTitle(TextView videoTitle) {
        this.videoTitle = videoTitle;
    }

    public TextView getVideoAuthor() {
        return videoAuthor;
    }

    public void setVideoAuthor(TextView videoAuthor) {
        this.videoAuthor = videoAuthor;
    }

    public TextView getVideoViews() {
        return videoViews;
    }

    public void setVideoViews(TextView videoViews) {
        this.videoViews = videoViews;
    }

    public TextView getVideoCreatedDate() {
        return videoCreatedDate;
    }

    public void setVideoCreatedDate(TextView videoCreatedDate) {
        this.videoCreatedDate = videoCreatedDate;
    }

    public ImageView getAppCompatImageView() {
        return appCompatImageView;
    }

    public void setAppCompatImageView(ImageView appCompatImageView) {
        this.appCompatImageView = appCompatImageView;
    }
    /**
     * Each findViewById result is null if the inflated layout lacks that id, and the matching
     * getter then returns null.
     */
    public VideoItemHolder(View view) {
        super(view);
        videoTitle = view.findViewById(R.id.tv_video_title);
        videoAuthor = view.findViewById(R.id.tv_video_author);
        videoViews = view.findViewById(R.id.tv_views);
        videoCreatedDate = view.findViewById(R.id.tv_createdDate);
        appCompatImageView = view.findViewById(R.id.appCompatImageView);
        layout_videoItem = view.findViewById(R.id.layout_videoItem);
    }
    /**
     * Each call replaces all three listeners, so a recycled holder always reports the item of its
     * latest bind. The context argument is accepted but not read here.
     */
    public void bind(Context context, YouTubeVideo item, VideoListAdapter.OnItemVideoClickListener listener){
        layout_videoItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemVideoClick(item);
            }
        });

        appCompatImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemVideoClick(item);
            }
        });
        videoTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemVideoClick(item);
            }
        });
    }
}
