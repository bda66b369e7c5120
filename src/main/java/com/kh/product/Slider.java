package com.kh.product;

/**
 * One slide of the home slider: a drawable or, for the video, a raw resource id.
 */
public class Slider {
    private final int img;
    /**
     * When true, img names a raw resource, not a drawable.
     */
    boolean isVideo;

    public Slider(int img, boolean isVideo) {
        this.img = img;
        this.isVideo = isVideo;
    }

    public int getImg() {
        return img;
    }
}
