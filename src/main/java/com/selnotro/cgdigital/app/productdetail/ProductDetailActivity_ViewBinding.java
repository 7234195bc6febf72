/*
 * Connects the views of a product detail screen to fields of ProductDetailActivity and sends
 * clicks from nine of them to the activity's onButtonClicked method. The two-argument constructor
 * looks up each view by id under a root view, checks its type and stores it in the activity. For
 * each clickable view, it also keeps the view in a field here and attaches a debouncing click
 * listener. unbind must come after construction and may run only once: it nulls the activity
 * fields, detaches the nine listeners and clears the shared target reference.
 */
package com.selnotro.cgdigital.app.productdetail;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.selnotro.cgdigital.app.R;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import net.cachapa.expandablelayout.ExpandableLayout;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind. unbind sets it to null, and that null is how a
   * second unbind call is detected.
   */
  private ProductDetailActivity target;

  /**
   * This field and the eight like it hold the nine views that get click listeners, so that unbind
   * can detach those listeners later. Each is assigned exactly once, in the constructor.
   */
  private View view7f0a00d4;

  private View view7f0a00ae;

  private View view7f0a00d0;

  private View view7f0a00c1;

  private View view7f0a00b0;

  private View view7f0a00c2;

  private View view7f0a00b4;

  private View view7f0a00bd;

  private View view7f0a00c3;

  /**
   * Uses the activity window's decor view as the search root. Every id bound below must therefore
   * already be in the activity's inflated layout when this runs.
   */
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds fields in a fixed order. If any lookup or cast fails, the constructor throws at that
   * point, and the activity keeps only the fields assigned before the failure. The quoted
   * descriptions name the field, and the method where one is bound, so the error message points to
   * the binding that failed.
   */
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    View view;
    // Fetches the plain View first because the same instance is needed three ways: the typed
    // activity field, the field kept here, and the listener target.
    view = Utils.findRequiredView(source, R.id.btnStoreConsultation, "field 'btnStoreConsultation' and method 'onButtonClicked'");
    // castView checks the view's actual class. If the layout changes this id to something other
    // than a LinearLayout, binding fails here with a message naming the field.
    target.btnStoreConsultation = Utils.castView(view, R.id.btnStoreConsultation, "field 'btnStoreConsultation'", LinearLayout.class);
    view7f0a00d4 = view;
    // The listener captures the constructor's final target parameter, not this.target. Clicks
    // would keep reaching the activity until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine clickable views share this one handler. It receives the clicked view, so the
        // activity must tell the buttons apart by the view, for example by its id.
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddToCart, "field 'btnAddToCart' and method 'onButtonClicked'");
    target.btnAddToCart = Utils.castView(view, R.id.btnAddToCart, "field 'btnAddToCart'", LinearLayout.class);
    view7f0a00ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnReview, "field 'btnReview' and method 'onButtonClicked'");
    target.btnReview = Utils.castView(view, R.id.btnReview, "field 'btnReview'", LinearLayout.class);
    view7f0a00d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    // Views without listeners are found and type-checked in one call. They are not kept in this
    // object because there is nothing to detach from them in unbind.
    target.productRating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'productRating'", SimpleRatingBar.class);
    target.mrp = Utils.findRequiredViewAsType(source, R.id.productPrice, "field 'mrp'", TextView.class);
    target.productDiscountedPrice = Utils.findRequiredViewAsType(source, R.id.discountedPrice, "field 'productDiscountedPrice'", TextView.class);
    target.shortDescription = Utils.findRequiredViewAsType(source, R.id.productShortDescription, "field 'shortDescription'", WebView.class);
    target.longDescription = Utils.findRequiredViewAsType(source, R.id.productLongDescription, "field 'longDescription'", WebView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    target.brand = Utils.findRequiredViewAsType(source, R.id.brand, "field 'brand'", TextView.class);
    target.deliveryCharge = Utils.findRequiredViewAsType(source, R.id.deliveryCharge, "field 'deliveryCharge'", TextView.class);
    target.modelNumber = Utils.findRequiredViewAsType(source, R.id.modelNumber, "field 'modelNumber'", TextView.class);
    // The activity field really is spelled specificaiton. Renaming that field would require
    // renaming it here too, while the layout id stays specification.
    target.specificaiton = Utils.findRequiredViewAsType(source, R.id.specification, "field 'specificaiton'", WebView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.discountedPercentage = Utils.findRequiredViewAsType(source, R.id.discountedPercentage, "field 'discountedPercentage'", TextView.class);
    target.containerFree = Utils.findRequiredViewAsType(source, R.id.containerFree, "field 'containerFree'", CardView.class);
    target.freeProductImage = Utils.findRequiredViewAsType(source, R.id.freeProductImage, "field 'freeProductImage'", ImageView.class);
    target.freeProductName = Utils.findRequiredViewAsType(source, R.id.freeProductName, "field 'freeProductName'", TextView.class);
    target.freeProductPrice = Utils.findRequiredViewAsType(source, R.id.freeProductPrice, "field 'freeProductPrice'", TextView.class);
    target.textOutOfStock = Utils.findRequiredViewAsType(source, R.id.textOutOfStock, "field 'textOutOfStock'", TextView.class);
    target.expandableLayoutSpecification = Utils.findRequiredViewAsType(source, R.id.expandableLayoutSpecification, "field 'expandableLayoutSpecification'", ExpandableLayout.class);
    // btnEmi sits in the middle of the plain lookups, but it is wired the same way as the other
    // buttons: stored field, field kept here, and debounced click.
    view = Utils.findRequiredView(source, R.id.btnEmi, "field 'btnEmi' and method 'onButtonClicked'");
    target.btnEmi = Utils.castView(view, R.id.btnEmi, "field 'btnEmi'", LinearLayout.class);
    view7f0a00c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    target.expandableLayoutLongDescription = Utils.findRequiredViewAsType(source, R.id.expandableLayoutLongDescription, "field 'expandableLayoutLongDescription'", ExpandableLayout.class);
    target.containerLongDescription = Utils.findRequiredViewAsType(source, R.id.containerLongDescription, "field 'containerLongDescription'", LinearLayout.class);
    target.containerShortDescription = Utils.findRequiredViewAsType(source, R.id.containerShortDescription, "field 'containerShortDescription'", LinearLayout.class);
    target.elShortDescription = Utils.findRequiredViewAsType(source, R.id.expandableShortDescription, "field 'elShortDescription'", ExpandableLayout.class);
    target.expandSpecification = Utils.findRequiredViewAsType(source, R.id.specification_exapand, "field 'expandSpecification'", LinearLayout.class);
    target.containerFlashSales = Utils.findRequiredViewAsType(source, R.id.flashSales, "field 'containerFlashSales'", LinearLayout.class);
    target.startEndText = Utils.findRequiredViewAsType(source, R.id.startEndText, "field 'startEndText'", TextView.class);
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdownview, "field 'countdownView'", CountdownView.class);
    target.earningPoint = Utils.findRequiredViewAsType(source, R.id.earningPoint, "field 'earningPoint'", TextView.class);
    target.emiPrice = Utils.findRequiredViewAsType(source, R.id.emiPrice, "field 'emiPrice'", TextView.class);
    target.comboRecyclerView = Utils.findRequiredViewAsType(source, R.id.comboRecyclerView, "field 'comboRecyclerView'", RecyclerView.class);
    target.containerCombo = Utils.findRequiredViewAsType(source, R.id.containerCombo, "field 'containerCombo'", CardView.class);
    target.isBundled = Utils.findRequiredViewAsType(source, R.id.isBundled, "field 'isBundled'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnBookNow, "field 'btnBookNow' and method 'onButtonClicked'");
    // Unlike most clickable views here, which are LinearLayout containers, btnBookNow must be a
    // real Button widget.
    target.btnBookNow = Utils.castView(view, R.id.btnBookNow, "field 'btnBookNow'", Button.class);
    view7f0a00b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    target.llBooking = Utils.findRequiredViewAsType(source, R.id.llBooking, "field 'llBooking'", LinearLayout.class);
    target.prepaymentValue = Utils.findRequiredViewAsType(source, R.id.prepaymentValue, "field 'prepaymentValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnEnquiry, "field 'btnEnquiry' and method 'onButtonClicked'");
    target.btnEnquiry = Utils.castView(view, R.id.btnEnquiry, "field 'btnEnquiry'", LinearLayout.class);
    view7f0a00c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCall, "field 'btnCall' and method 'onButtonClicked'");
    target.btnCall = Utils.castView(view, R.id.btnCall, "field 'btnCall'", LinearLayout.class);
    view7f0a00b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    target.containerDeliveryCharge = Utils.findRequiredViewAsType(source, R.id.containerDeliveryCharge, "field 'containerDeliveryCharge'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnCollectCoupon, "field 'btnCollectCoupon' and method 'onButtonClicked'");
    // btnCollectCoupon is also cast to Button, so changing its layout element to a container would
    // make this cast fail.
    target.btnCollectCoupon = Utils.castView(view, R.id.btnCollectCoupon, "field 'btnCollectCoupon'", Button.class);
    view7f0a00bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEnquiryForDetail, "field 'btnEnquiryForDetail' and method 'onButtonClicked'");
    target.btnEnquiryForDetail = Utils.castView(view, R.id.btnEnquiryForDetail, "field 'btnEnquiryForDetail'", LinearLayout.class);
    view7f0a00c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    // The YouTube player view is bound only as a field. Any player setup or lifecycle handling
    // happens in the activity.
    target.youTubePlayerView = Utils.findRequiredViewAsType(source, R.id.youtube_player_view, "field 'youTubePlayerView'", YouTubePlayerView.class);
    target.supplierName = Utils.findRequiredViewAsType(source, R.id.supplierName, "field 'supplierName'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads the field into a local so the activity can still be reached after this.target is
    // cleared just below.
    ProductDetailActivity target = this.target;
    // A second unbind call fails fast instead of trying to detach listeners from views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these activity fields drops its references to the view tree. Activity code that
    // reads any of them after unbind will see null.
    target.btnStoreConsultation = null;
    target.btnAddToCart = null;
    target.btnReview = null;
    target.productRating = null;
    target.mrp = null;
    target.productDiscountedPrice = null;
    target.shortDescription = null;
    target.longDescription = null;
    target.productName = null;
    target.brand = null;
    target.deliveryCharge = null;
    target.modelNumber = null;
    target.specificaiton = null;
    target.recyclerView = null;
    target.discountedPercentage = null;
    target.containerFree = null;
    target.freeProductImage = null;
    target.freeProductName = null;
    target.freeProductPrice = null;
    target.textOutOfStock = null;
    target.expandableLayoutSpecification = null;
    target.btnEmi = null;
    target.expandableLayoutLongDescription = null;
    target.containerLongDescription = null;
    target.containerShortDescription = null;
    target.elShortDescription = null;
    target.expandSpecification = null;
    target.containerFlashSales = null;
    target.startEndText = null;
    target.countdownView = null;
    target.earningPoint = null;
    target.emiPrice = null;
    target.comboRecyclerView = null;
    target.containerCombo = null;
    target.isBundled = null;
    target.btnBookNow = null;
    target.llBooking = null;
    target.prepaymentValue = null;
    target.btnEnquiry = null;
    target.btnCall = null;
    target.containerDeliveryCharge = null;
    target.btnCollectCoupon = null;
    target.btnEnquiryForDetail = null;
    target.youTubePlayerView = null;
    target.supplierName = null;

    // Detaching each listener before dropping the view removes the listener's captured reference
    // to the activity. Skipping this would leave the view able to deliver clicks to an unbound
    // activity.
    view7f0a00d4.setOnClickListener(null);
    view7f0a00d4 = null;
    view7f0a00ae.setOnClickListener(null);
    view7f0a00ae = null;
    view7f0a00d0.setOnClickListener(null);
    view7f0a00d0 = null;
    view7f0a00c1.setOnClickListener(null);
    view7f0a00c1 = null;
    view7f0a00b0.setOnClickListener(null);
    view7f0a00b0 = null;
    view7f0a00c2.setOnClickListener(null);
    view7f0a00c2 = null;
    view7f0a00b4.setOnClickListener(null);
    view7f0a00b4 = null;
    view7f0a00bd.setOnClickListener(null);
    view7f0a00bd = null;
    view7f0a00c3.setOnClickListener(null);
    view7f0a00c3 = null;
  }
}
