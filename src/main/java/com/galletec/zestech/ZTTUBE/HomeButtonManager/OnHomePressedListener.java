/*
 * Callbacks for the Home key and the recent-apps key.
 */
package com.galletec.zestech.ZTTUBE.HomeButtonManager;

public interface OnHomePressedListener {
    void onHomePressed();

    void onHomeLongPressed();
}
