/*
 * Connects a HomeFragment to its inflated layout. The constructor looks up each required view in
 * source by id and writes it into the fragment's fields. It also hooks twenty banner image views
 * to the fragment's onButtonClicked through debounced click listeners. The banner views are kept
 * in this object's own fields as well, so that unbind can detach those listeners later. The
 * constructor needs the layout to exist already, and unbind may run only once, when the fragment's
 * views go away; it clears every field the constructor set and drops the fragment reference.
 */
package com.selnotro.cgdigital.app.home.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.selnotro.cgdigital.app.R;
import com.daimajia.slider.library.SliderLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields this binding fills. It becomes null after unbind, which is how a
   * second unbind call is detected.
   */
  private HomeFragment target;

  /**
   * Banner views are held here apart from the fragment's bannerN fields. unbind nulls those fields
   * before it detaches the listeners, so it still needs these references to reach each view.
   */
  private View banner1ClickView;

  private View banner2ClickView;

  private View banner3ClickView;

  private View banner4ClickView;

  private View banner5ClickView;

  private View banner6ClickView;

  private View banner7ClickView;

  private View banner8ClickView;

  private View banner9ClickView;

  private View banner10ClickView;

  private View banner11ClickView;

  private View banner12ClickView;

  private View banner13ClickView;

  private View banner14ClickView;

  private View banner15ClickView;

  private View banner16ClickView;

  private View banner17ClickView;

  private View banner18ClickView;

  private View banner19ClickView;

  private View banner20ClickView;

  /**
   * Every lookup throws if its id is absent from source, or if the view found is not of the
   * requested class. The layout must therefore hold each id named here; the quoted string only
   * names the field in that error message.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // A scratch variable reused for each banner. It holds the untyped view long enough to cast it,
    // keep it and attach its listener.
    View view;
    target.brand = Utils.findRequiredViewAsType(source, R.id.brand, "field 'brand'", RecyclerView.class);
    target.cgExclusive = Utils.findRequiredViewAsType(source, R.id.cgExclusive, "field 'cgExclusive'", RecyclerView.class);
    target.featuredProduct = Utils.findRequiredViewAsType(source, R.id.featuredProduct, "field 'featuredProduct'", RecyclerView.class);
    target.newArrival = Utils.findRequiredViewAsType(source, R.id.newArrival, "field 'newArrival'", RecyclerView.class);
    target.btnViewAllFeaturedProduct = Utils.findRequiredViewAsType(source, R.id.btnViewAllFeaturedProduct, "field 'btnViewAllFeaturedProduct'", Button.class);
    target.btnViewAllNewArrival = Utils.findRequiredViewAsType(source, R.id.btnViewAllNewArrival, "field 'btnViewAllNewArrival'", Button.class);
    // The field mDemoSlider is read from the id slider, not from an id of the same name.
    target.mDemoSlider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'mDemoSlider'", SliderLayout.class);
    target.btnViewAllCGExclusive = Utils.findRequiredViewAsType(source, R.id.btnViewAllCGExclusive, "field 'btnViewAllCGExclusive'", Button.class);
    // Likewise, newArivalContainer comes from the id llNewArrival, and swipeContainer comes from
    // swipe_container.
    target.newArivalContainer = Utils.findRequiredViewAsType(source, R.id.llNewArrival, "field 'newArivalContainer'", LinearLayout.class);
    target.blockQuote = Utils.findRequiredViewAsType(source, R.id.blockQuote, "field 'blockQuote'", TextView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", SwipeRefreshLayout.class);
    // The view is looked up untyped first, because the same view serves both as the banner1 field
    // and as the click source. castView then checks that it really is an ImageView.
    view = Utils.findRequiredView(source, R.id.banner1, "field 'banner1' and method 'onButtonClicked'");
    target.banner1 = Utils.castView(view, R.id.banner1, "field 'banner1'", ImageView.class);
    banner1ClickView = view;
    // The debouncing listener ignores a repeat tap that arrives before the main thread has run the
    // re-enable step it posts after each click. A quick double tap on a banner therefore reaches
    // onButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The call goes through the captured constructor parameter, not this.target, so it keeps
        // reaching the fragment even after unbind clears this.target. Removing the listener in
        // unbind is what breaks that link.
        target.onButtonClicked(clicked);
      }
    });
    // Banners 2 to 20 repeat the banner1 steps with their own ids. They all share onButtonClicked,
    // which has only the clicked view to tell them apart.
    view = Utils.findRequiredView(source, R.id.banner2, "field 'banner2' and method 'onButtonClicked'");
    target.banner2 = Utils.castView(view, R.id.banner2, "field 'banner2'", ImageView.class);
    banner2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtonClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.banner3, "field 'banner3' and method 'onButtonClicked'");
    target.banner3 = Utils.castView(view, R.id.banner3, "field 'banner3'", ImageView.class);
    banner3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtonClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.banner4, "field 'banner4' and method 'onButtonClicked'");
    target.banner4 = Utils.castView(view, R.id.banner4, "field 'banner4'", ImageView.class);
    banner4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtonClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.banner5, "field 'banner5' and method 'onButtonClicked'");
    target.banner5 = Utils.castView(view, R.id.banner5, "field 'banner5'", ImageView.class);
    banner5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtonClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.banner6, "field 'banner6' and method 'onButtonClicked'");
    target.banner6 = Utils.castView(view, R.id.banner6, "field 'banner6'", ImageView.class);
    banner6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtonClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.banner7, "field 'banner7' and method 'onButtonClicked'");
    target.banner7 = Utils.castView(view, R.id.banner7, "field 'banner7'", ImageView.class);
    banner7ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtonClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.banner8, "field 'banner8' and method 'onButtonClicked'");
    target.banner8 = Utils.castView(view, R.id.banner8, "field 'banner8'", ImageView.class);
    banner8ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtonClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.banner9, "field 'banner9' and method 'onButtonClicked'");
    target.banner9 = Utils.castView(view, R.id.banner9, "field 'banner9'", ImageView.class);
    banner9ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtonClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.banner10, "field 'banner10' and method 'onButtonClicked'");
    target.banner10 = Utils.castView(view, R.id.banner10, "field 'banner10'", ImageView.class);
    banner10ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtonClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.banner11, "field 'banner11' and method 'onButtonClicked'");
    target.banner11 = Utils.castView(view, R.id.banner11, "field 'banner11'", ImageView.class);
    banner11ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtonClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.banner12, "field 'banner12' and method 'onButtonClicked'");
    target.banner12 = Utils.castView(view, R.id.banner12, "field 'banner12'", ImageView.class);
    banner12ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtonClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.banner13, "field 'banner13' and method 'onButtonClicked'");
    target.banner13 = Utils.castView(view, R.id.banner13, "field 'banner13'", ImageView.class);
    banner13ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtonClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.banner14, "field 'banner14' and method 'onButtonClicked'");
    target.banner14 = Utils.castView(view, R.id.banner14, "field 'banner14'", ImageView.class);
    banner14ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtonClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.banner15, "field 'banner15' and method 'onButtonClicked'");
    target.banner15 = Utils.castView(view, R.id.banner15, "field 'banner15'", ImageView.class);
    banner15ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtonClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.banner16, "field 'banner16' and method 'onButtonClicked'");
    target.banner16 = Utils.castView(view, R.id.banner16, "field 'banner16'", ImageView.class);
    banner16ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtonClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.banner17, "field 'banner17' and method 'onButtonClicked'");
    target.banner17 = Utils.castView(view, R.id.banner17, "field 'banner17'", ImageView.class);
    banner17ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtonClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.banner18, "field 'banner18' and method 'onButtonClicked'");
    target.banner18 = Utils.castView(view, R.id.banner18, "field 'banner18'", ImageView.class);
    banner18ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtonClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.banner19, "field 'banner19' and method 'onButtonClicked'");
    target.banner19 = Utils.castView(view, R.id.banner19, "field 'banner19'", ImageView.class);
    banner19ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtonClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.banner20, "field 'banner20' and method 'onButtonClicked'");
    target.banner20 = Utils.castView(view, R.id.banner20, "field 'banner20'", ImageView.class);
    banner20ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtonClicked(clicked);
      }
    });
    // The tournament image and the flash-sale views get no listeners, so unbind only has to null
    // their fields.
    target.ivTournament = Utils.findRequiredViewAsType(source, R.id.ivTournament, "field 'ivTournament'", ImageView.class);
    target.recyclerFlashSales = Utils.findRequiredViewAsType(source, R.id.recyclerFlashSales, "field 'recyclerFlashSales'", RecyclerView.class);
    // containerFlashSales is read from the id flashSales.
    target.containerFlashSales = Utils.findRequiredViewAsType(source, R.id.flashSales, "field 'containerFlashSales'", LinearLayout.class);
    // The field countdownView is read from the id cv_countdownViewTest1, and startEndTextView from
    // startEndText.
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.cv_countdownViewTest1, "field 'countdownView'", CountdownView.class);
    target.startEndTextView = Utils.findRequiredViewAsType(source, R.id.startEndText, "field 'startEndTextView'", TextView.class);
  }

  /**
   * Throws if called twice: the first call sets this.target to null, and the check below then
   * finds it null.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is cleared before the field resets, so this binding already counts as spent even
    // if a later step throws.
    this.target = null;

    // Nulling the fragment's view fields means the fragment no longer refers to views from a
    // layout it has given up. Any later read of these fields gets null instead of a stale view.
    target.brand = null;
    target.cgExclusive = null;
    target.featuredProduct = null;
    target.newArrival = null;
    target.btnViewAllFeaturedProduct = null;
    target.btnViewAllNewArrival = null;
    target.mDemoSlider = null;
    target.btnViewAllCGExclusive = null;
    target.newArivalContainer = null;
    target.blockQuote = null;
    target.swipeContainer = null;
    target.banner1 = null;
    target.banner2 = null;
    target.banner3 = null;
    target.banner4 = null;
    target.banner5 = null;
    target.banner6 = null;
    target.banner7 = null;
    target.banner8 = null;
    target.banner9 = null;
    target.banner10 = null;
    target.banner11 = null;
    target.banner12 = null;
    target.banner13 = null;
    target.banner14 = null;
    target.banner15 = null;
    target.banner16 = null;
    target.banner17 = null;
    target.banner18 = null;
    target.banner19 = null;
    target.banner20 = null;
    target.ivTournament = null;
    target.recyclerFlashSales = null;
    target.containerFlashSales = null;
    target.countdownView = null;
    target.startEndTextView = null;

    // Listeners are removed through the saved ClickView fields, because target.banner1 and the
    // other banner fields were nulled above. Removing them also drops each listener's captured
    // reference to the fragment.
    banner1ClickView.setOnClickListener(null);
    banner1ClickView = null;
    banner2ClickView.setOnClickListener(null);
    banner2ClickView = null;
    banner3ClickView.setOnClickListener(null);
    banner3ClickView = null;
    banner4ClickView.setOnClickListener(null);
    banner4ClickView = null;
    banner5ClickView.setOnClickListener(null);
    banner5ClickView = null;
    banner6ClickView.setOnClickListener(null);
    banner6ClickView = null;
    banner7ClickView.setOnClickListener(null);
    banner7ClickView = null;
    banner8ClickView.setOnClickListener(null);
    banner8ClickView = null;
    banner9ClickView.setOnClickListener(null);
    banner9ClickView = null;
    banner10ClickView.setOnClickListener(null);
    banner10ClickView = null;
    banner11ClickView.setOnClickListener(null);
    banner11ClickView = null;
    banner12ClickView.setOnClickListener(null);
    banner12ClickView = null;
    banner13ClickView.setOnClickListener(null);
    banner13ClickView = null;
    banner14ClickView.setOnClickListener(null);
    banner14ClickView = null;
    banner15ClickView.setOnClickListener(null);
    banner15ClickView = null;
    banner16ClickView.setOnClickListener(null);
    banner16ClickView = null;
    banner17ClickView.setOnClickListener(null);
    banner17ClickView = null;
    banner18ClickView.setOnClickListener(null);
    banner18ClickView = null;
    banner19ClickView.setOnClickListener(null);
    banner19ClickView = null;
    banner20ClickView.setOnClickListener(null);
    banner20ClickView = null;
  }
}
