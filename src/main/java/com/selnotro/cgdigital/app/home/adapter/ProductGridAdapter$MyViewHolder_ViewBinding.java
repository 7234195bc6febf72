/*
 * Connects each view field of a product-grid row holder to the view with the matching id in the
 * row layout, and clears those fields again on unbind. ButterKnife.bind in the holder's
 * constructor finds this class by the holder's binary name, which contains the $ for the nested
 * class, plus the _ViewBinding suffix, and then calls the two-argument constructor. unbind can
 * succeed only once per binding, and afterwards the holder no longer points at the row's views.
 */
package com.selnotro.cgdigital.app.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnotro.cgdigital.app.R;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public class ProductGridAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled. unbind sets it to null, and that null is how a second unbind is
     * detected.
     */
    private ProductGridAdapter.MyViewHolder target;

    /**
     * Looks up every field's view under source. findRequiredViewAsType throws if an id is absent
     * or the view is not of the given class, and the quoted field description goes into the
     * message. So a row layout missing any of these ids fails when the holder is created, not
     * later during binding.
     */
    public ProductGridAdapter$MyViewHolder_ViewBinding(ProductGridAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.productImage, "field 'image'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.productName, "field 'name'", TextView.class);
        target.mrp = Utils.findRequiredViewAsType(source, R.id.mrp, "field 'mrp'", TextView.class);
        target.discountedPrice = Utils.findRequiredViewAsType(source, R.id.discountedPrice, "field 'discountedPrice'", TextView.class);
        target.brand = Utils.findRequiredViewAsType(source, R.id.productBrand, "field 'brand'", TextView.class);
        target.discountPercentage = Utils.findRequiredViewAsType(source, R.id.discountPercentage, "field 'discountPercentage'", TextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating, "field 'ratingBar'", SimpleRatingBar.class);
        target.isNew = Utils.findRequiredViewAsType(source, R.id.isNew, "field 'isNew'", TextView.class);
        target.modelNumber = Utils.findRequiredViewAsType(source, R.id.modelNumber, "field 'modelNumber'", TextView.class);
        target.favourite = Utils.findRequiredViewAsType(source, R.id.favourite, "field 'favourite'", ToggleButton.class);
        target.freeProductImage = Utils.findRequiredViewAsType(source, R.id.freeProductImage, "field 'freeProductImage'", ImageView.class);
        target.tv_Free = Utils.findRequiredViewAsType(source, R.id.freeText, "field 'tv_Free'", TextView.class);
        target.earningPoints = Utils.findRequiredViewAsType(source, R.id.earningPoint, "field 'earningPoints'", TextView.class);
        target.emi = Utils.findRequiredViewAsType(source, R.id.emi, "field 'emi'", TextView.class);
        target.isBundled = Utils.findRequiredViewAsType(source, R.id.isBundled, "field 'isBundled'", TextView.class);
        target.llEMI = Utils.findRequiredViewAsType(source, R.id.llEMI, "field 'llEMI'", LinearLayout.class);
        target.llBooking = Utils.findRequiredViewAsType(source, R.id.llBooking, "field 'llBooking'", LinearLayout.class);
        target.prepaymentValue = Utils.findRequiredViewAsType(source, R.id.prepaymentValue, "field 'prepaymentValue'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copies the target into a local before the field is nulled, so the clearing below still
        // has the holder to work on.
        ProductGridAdapter.MyViewHolder target = this.target;
        // A second call finds target already null and throws, so each binding can be unbound only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference lets the row's views be collected even if the holder
        // object outlives them.
        target.image = null;
        target.name = null;
        target.mrp = null;
        target.discountedPrice = null;
        target.brand = null;
        target.discountPercentage = null;
        target.ratingBar = null;
        target.isNew = null;
        target.modelNumber = null;
        target.favourite = null;
        target.freeProductImage = null;
        target.tv_Free = null;
        target.earningPoints = null;
        target.emi = null;
        target.isBundled = null;
        target.llEMI = null;
        target.llBooking = null;
        target.prepaymentValue = null;
    }
}
