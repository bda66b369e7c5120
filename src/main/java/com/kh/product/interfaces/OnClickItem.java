/*
 * Reports a tapped row's position and a link, which TopReviewAdapter sends as null.
 */
package com.kh.product.interfaces;

public interface OnClickItem {
    void onClick(int position, String link);
}
