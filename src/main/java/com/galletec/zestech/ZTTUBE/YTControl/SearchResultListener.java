package com.galletec.zestech.ZTTUBE.YTControl;

import java.util.List;

public interface SearchResultListener {
    /** Called on the main thread; an empty list means the search failed or found nothing. */
    void searchEnded(List<YouTubeVideo> youTubeVideoList);
}
