package com.kh.product.model;

/**
 * A title with its value, or a question with its answer.
 */
public class ItemInfo {
    private final String title;
    private final String value;

    /**
     * Both strings go straight to TextView.setText in the adapters.
     */
    public ItemInfo(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
