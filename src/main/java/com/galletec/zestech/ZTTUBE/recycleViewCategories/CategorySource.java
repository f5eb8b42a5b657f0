package com.galletec.zestech.ZTTUBE.recycleViewCategories;

/**
 * One category that RvAdapter shows as a button.
 */
public class CategorySource {
    private final String categoryName;

    public CategorySource(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
