package com.galletec.zestech.ZTTUBE.YTControl;

/**
 * One YouTube Data API key as Firestore stores it.
 */
public class keydata {
    public String value;

    public keydata(String value) {
        this.value = value;
    }
}
