/*
 * Connects ReviewActivity's annotated fields to views in its layout and sends clicks on the review
 * button to onButtonClicked. Lookups start at the view given to the constructor, which is the
 * window's decor view in the one-argument form. unbind nulls every assigned field and detaches the
 * click listener, and it may run only once.
 */
package com.selnotro.cgdigital.app.review;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnotro.cgdigital.app.R;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public class ReviewActivity_ViewBinding implements Unbinder {
  private ReviewActivity target;

  /**
   * Kept so that unbind can remove the click listener installed on it.
   */
  private View btnReview;

  @UiThread
  public ReviewActivity_ViewBinding(ReviewActivity target) {
    // Searches from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewActivity_ViewBinding(final ReviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, so a
    // mismatch between layout and field fails at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.qualityRating = Utils.findRequiredViewAsType(source, R.id.qualityRating, "field 'qualityRating'", SimpleRatingBar.class);
    target.priceRating = Utils.findRequiredViewAsType(source, R.id.priceRating, "field 'priceRating'", SimpleRatingBar.class);
    target.valueRating = Utils.findRequiredViewAsType(source, R.id.valueRating, "field 'valueRating'", SimpleRatingBar.class);
    target.review = Utils.findRequiredViewAsType(source, R.id.review, "field 'review'", EditText.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", EditText.class);
    target.summary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'summary'", EditText.class);
    target.reviewProductName = Utils.findRequiredViewAsType(source, R.id.reviewProductName, "field 'reviewProductName'", TextView.class);
    target.firstToReview = Utils.findRequiredViewAsType(source, R.id.firstToReivew, "field 'firstToReview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnReview, "method 'onButtonClicked'");
    btnReview = view;
    // The debouncing listener filters rapid repeated clicks before calling doClick, which limits
    // duplicate submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtonClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.qualityRating = null;
    target.priceRating = null;
    target.valueRating = null;
    target.review = null;
    target.nickname = null;
    target.summary = null;
    target.reviewProductName = null;
    target.firstToReview = null;

    btnReview.setOnClickListener(null);
    btnReview = null;
  }
}
