package com.galletec.zestech.ZTTUBE.YTControl;

/**
 * One category button. A type of "VC" means id is a video category id; any other type means id is
 * a playlist id.
 */
public class YT_ListofPlayList {
    public String type;
    public String id;
    private final String name;

    public YT_ListofPlayList(String type, String id, String name) {
        this.type = type;
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
