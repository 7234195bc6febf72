package com.selnotro.cgdigital.app.productlist;

import android.view.View;

/**
 * Host activities of SortBottomSheetFragment implement this to receive the tapped sort option.
 */
public interface ButtomSheetDismissListner {

    /**
     * @param v the clicked sort option: priceLtoH, priceHtoL, discount, releasedDate or rating.
     */
    void buttomSheetDismiss(View v);
}
