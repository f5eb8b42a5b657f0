package com.galletec.zestech.ZTTUBE.searchBox;

/**
 * One row of the search box's suggestion list: its text and its icon.
 */
public class SearchAutocompleteItem {
    private final String text;
    private final int iconRes;

    public SearchAutocompleteItem(String text, int iconRes) {
        this.text = text;
        this.iconRes = iconRes;
    }
}
