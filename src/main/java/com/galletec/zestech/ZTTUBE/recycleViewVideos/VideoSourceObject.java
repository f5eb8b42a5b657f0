/*
 * Plain data holder for one video row: four display strings plus an int thumbnail value, all set
 * by the constructor and read or replaced through getters and setters. The fields are
 * package-private, so classes in this package can also read them directly.
 */
package com.galletec.zestech.ZTTUBE.recycleViewVideos;

public class VideoSourceObject {
    String videoTitle;
    String videoAuthor;
    String videoViews;
    String videoCreateDate;

    int mThumbnail;

    /**
     * No argument is checked; nulls are stored as given and returned unchanged by the getters.
     */
    public VideoSourceObject(String videoTitle, String videoAuthor, String videoViews, String videoCreateDate, int mThumbnail) {
        this.videoTitle = videoTitle;
        this.videoAuthor = videoAuthor;
        this.videoViews = videoViews;
        this.videoCreateDate = videoCreateDate;
        this.mThumbnail = mThumbnail;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public String getVideoAuthor() {
        return videoAuthor;
    }

    public void setVideoAuthor(String videoAuthor) {
        this.videoAuthor = videoAuthor;
    }

    public String getVideoViews() {
        return videoViews;
    }

    public void setVideoViews(String videoViews) {
        this.videoViews = videoViews;
    }

    public String getVideoCreateDate() {
        return videoCreateDate;
    }

    public void setVideoCreateDate(String videoCreateDate) {
        this.videoCreateDate = videoCreateDate;
    }

    public int getmThumbnail() {
        return mThumbnail;
    }
    /*

       we need a model class to take the data source and
       pass it in the views via constructor on runtime

   */
}
