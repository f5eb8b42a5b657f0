package com.galletec.zestech.ZTTUBE.YTControl;

/**
 * One video as the lists, the player and the notification use it. The duration is "mm:ss" or
 * "h:mm:ss" and the view count is kept as the text that is shown.
 */
public class YouTubeVideo {
    private final String id;
    private final String title;
    private final String thumbnailURL;
    private final String duration;
    private final String viewCount;

    public YouTubeVideo(String id, String title, String thumbnailURL, String duration, String viewCount) {
        this.id = id;
        this.title = title;
        this.thumbnailURL = thumbnailURL;
        this.duration = duration;
        this.viewCount = viewCount;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnailURL() {
        return thumbnailURL;
    }

    public String getDuration() {
        return duration;
    }

    public String getViewCount() {
        return viewCount;
    }
}
