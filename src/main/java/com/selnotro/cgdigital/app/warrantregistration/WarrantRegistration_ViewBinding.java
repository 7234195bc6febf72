/*
 * Binds the warranty registration screen's views into fields of a WarrantRegistration instance and
 * sends clicks on its upload and select-image buttons to that instance's onButtonClicked. The
 * one-argument constructor uses the activity window's decor view as the search root and passes it
 * to the two-argument constructor, which looks up each required view by id, casts it to its widget
 * type and attaches debouncing click listeners. unbind undoes this by clearing the target's view
 * fields and detaching both listeners, and it throws if it is called a second time on the same
 * binding.
 */
package com.selnotro.cgdigital.app.warrantregistration;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnotro.cgdigital.app.R;

public class WarrantRegistration_ViewBinding implements Unbinder {
  /**
   * Bound instance, set to null by unbind; a null value is how a repeated unbind is detected.
   */
  private WarrantRegistration target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View btnUploadWarrantyView;

  private View btnSelectImageView;

  @UiThread
  public WarrantRegistration_ViewBinding(WarrantRegistration target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarrantRegistration_ViewBinding(final WarrantRegistration target, View source) {
    this.target = target;

    View view;
    target.warrantyImage = Utils.findRequiredViewAsType(source, R.id.warrantyImage, "field 'warrantyImage'", ImageView.class);
    target.cardLoginRegister = Utils.findRequiredViewAsType(source, R.id.cardLoginRegister, "field 'cardLoginRegister'", CardView.class);
    target.warranyView = Utils.findRequiredViewAsType(source, R.id.cardWarrenty, "field 'warranyView'", CardView.class);
    target.modelNumber = Utils.findRequiredViewAsType(source, R.id.modelNumber, "field 'modelNumber'", EditText.class);
    target.purchaseDate = Utils.findRequiredViewAsType(source, R.id.purchaseDate, "field 'purchaseDate'", EditText.class);
    target.placeOfPuchase = Utils.findRequiredViewAsType(source, R.id.placeOfPurchase, "field 'placeOfPuchase'", EditText.class);
    target.serialNumber = Utils.findRequiredViewAsType(source, R.id.serialNumber, "field 'serialNumber'", EditText.class);
    // The upload button is both a target field and a click source, so it is found as a plain View
    // first, then cast for the field, and that same view receives the listener.
    view = Utils.findRequiredView(source, R.id.btnUploadWarranty, "field 'btnUploadWarranty' and method 'onButtonClicked'");
    target.btnUploadWarranty = Utils.castView(view, R.id.btnUploadWarranty, "field 'btnUploadWarranty'", Button.class);
    btnUploadWarrantyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    // The select-image button has no field on the target, so the view is held only in this binding
    // for unbind to detach.
    view = Utils.findRequiredView(source, R.id.btnSelectImage, "method 'onButtonClicked'");
    btnSelectImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WarrantRegistration target = this.target;
    // The target is cleared before the fields, so a second call fails here instead of touching
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.warrantyImage = null;
    target.cardLoginRegister = null;
    target.warranyView = null;
    target.modelNumber = null;
    target.purchaseDate = null;
    target.placeOfPuchase = null;
    target.serialNumber = null;
    target.btnUploadWarranty = null;

    btnUploadWarrantyView.setOnClickListener(null);
    btnUploadWarrantyView = null;
    btnSelectImageView.setOnClickListener(null);
    btnSelectImageView = null;
  }
}
