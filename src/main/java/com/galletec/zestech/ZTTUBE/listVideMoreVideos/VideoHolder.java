/*
 * Holds one thumbnail row: bind loads the video's thumbnail URL into the image with Glide and
 * makes a tap on the image report that video to the adapter's listener.
 */
package com.galletec.zestech.ZTTUBE.listVideMoreVideos;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galletec.zestech.ZTTUBE.YTControl.YouTubeVideo;
import com.galletec.zestech.ZTTube.R;

public class VideoHolder extends RecyclerView.ViewHolder {
    private ImageView videoThumbnail;
    public VideoHolder(View view) {
        super(view);
        videoThumbnail = view.findViewById(R.id.img_video_thumbnail);
    }

    public void bind(Context context, YouTubeVideo item, ListViewAdapter.OnItemClickListener listener){
        Glide.with(context).load(item.getThumbnailURL()).into(videoThumbnail);
        // Setting a new listener on each bind replaces the old one, so a recycled holder reports
        // its newest item.
        videoThumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(item);
            }
        });
    }

}
