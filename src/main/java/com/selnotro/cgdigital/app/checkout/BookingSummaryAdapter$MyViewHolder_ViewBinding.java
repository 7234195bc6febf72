/*
 * Finds the ten views of one booking-summary row in its root view and stores them on a
 * BookingSummaryAdapter.MyViewHolder; any missing view or wrong type fails at once. unbind nulls
 * the holder's fields and may run only once. The field names do not always match the layout ids:
 * price is R.id.productPrice, brand is R.id.productBrand, and freeProduct is
 * R.id.freeProductImage.
 */
package com.selnotro.cgdigital.app.checkout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnotro.cgdigital.app.R;

public class BookingSummaryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private BookingSummaryAdapter.MyViewHolder target;

  public BookingSummaryAdapter$MyViewHolder_ViewBinding(BookingSummaryAdapter.MyViewHolder target,
      View source) {
    // The holder is kept so that unbind can clear the same fields later.
    this.target = target;

    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.productPrice, "field 'price'", TextView.class);
    target.brand = Utils.findRequiredViewAsType(source, R.id.productBrand, "field 'brand'", TextView.class);
    target.productImage = Utils.findRequiredViewAsType(source, R.id.productImage, "field 'productImage'", ImageView.class);
    target.discountPercentage = Utils.findRequiredViewAsType(source, R.id.discountPercentage, "field 'discountPercentage'", TextView.class);
    target.discountedPrice = Utils.findRequiredViewAsType(source, R.id.discountedPrice, "field 'discountedPrice'", TextView.class);
    target.freeProduct = Utils.findRequiredViewAsType(source, R.id.freeProductImage, "field 'freeProduct'", ImageView.class);
    target.freeText = Utils.findRequiredViewAsType(source, R.id.freeText, "field 'freeText'", TextView.class);
    target.textOutOfStock = Utils.findRequiredViewAsType(source, R.id.textOutOfStock, "field 'textOutOfStock'", TextView.class);
    target.modelNumber = Utils.findRequiredViewAsType(source, R.id.modelNumber, "field 'modelNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    BookingSummaryAdapter.MyViewHolder target = this.target;
    // A second unbind throws, because the target is set to null below.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.productName = null;
    target.price = null;
    target.brand = null;
    target.productImage = null;
    target.discountPercentage = null;
    target.discountedPrice = null;
    target.freeProduct = null;
    target.freeText = null;
    target.textOutOfStock = null;
    target.modelNumber = null;
  }
}
