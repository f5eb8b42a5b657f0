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
    private final String author;

    public YouTubeVideo(String id, String title, String thumbnailURL, String duration, String viewCount) {
        this(id, title, thumbnailURL, duration, viewCount, "");
    }

    /** author is the name of the video's channel. */
    public YouTubeVideo(String id, String title, String thumbnailURL, String duration, String viewCount, String author) {
        this.id = id;
        this.title = title;
        this.thumbnailURL = thumbnailURL;
        this.duration = duration;
        this.viewCount = viewCount;
        this.author = author;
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

    public String getAuthor() {
        return author;
    }
}
