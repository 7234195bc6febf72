/*
 * Finds ProvinceActivity's toolbar by id, searching from the decor view by default, and stores it
 * in the activity's field. unbind sets it to null and throws if called a second time.
 */
package com.selnotro.cgdigital.app.checkout;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnotro.cgdigital.app.R;

public class ProvinceActivity_ViewBinding implements Unbinder {
  private ProvinceActivity target;

  public ProvinceActivity_ViewBinding(ProvinceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProvinceActivity_ViewBinding(ProvinceActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ProvinceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
