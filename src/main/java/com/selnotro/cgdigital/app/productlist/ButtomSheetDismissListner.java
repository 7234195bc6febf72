package com.selnotro.cgdigital.app.productlist;

import android.view.View;

/**
 * Host activities of SortBottomSheetFragment implement this to receive the tapped sort option.
 */
public interface ButtomSheetDismissListner {

    /**
     * @param v the clicked sort option: containerPriceLowToHigh, containerPriceHighToLow,
     *          containerDiscount, containerReleasedDate or containerRating.
     */
    void buttomSheetDismiss(View v);
}
