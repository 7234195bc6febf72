/*
 * Fills HomePopupFragment's five view fields from its inflated layout by id, and unbind nulls them
 * again. Each lookup throws if its id is missing or the view is of the wrong class, and a second
 * unbind throws because the first one clears target.
 */
package com.selnotro.cgdigital.app.home.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnotro.cgdigital.app.R;

public class HomePopupFragment_ViewBinding implements Unbinder {
  private HomePopupFragment target;

  /**
   * No listeners are set here, because the fragment wires its own buttons in onViewCreated.
   */
  public HomePopupFragment_ViewBinding(HomePopupFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", WebView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.popupImage, "field 'image'", ImageView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'btnCancel'", Button.class);
    target.btnViewDetail = Utils.findRequiredViewAsType(source, R.id.viewDetail, "field 'btnViewDetail'", Button.class);
  }

  @Override
  public void unbind() {
    HomePopupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.description = null;
    target.image = null;
    target.btnCancel = null;
    target.btnViewDetail = null;
  }
}
