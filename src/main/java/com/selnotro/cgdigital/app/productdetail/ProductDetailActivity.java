/*
 * Shows one product's details and lets the user act on it: add to cart, book, ask for EMI, collect
 * coupons, review, enquire or call. onCreate binds the views and wires the expand/collapse
 * headers. When online, it then fetches the product either by a slider id or by a numeric product
 * id, and both requests end in setData on success or in a toast on failure. setData fills every
 * view and chooses which action buttons are visible from the product's service, prepayment,
 * flash-sale and combo data. It then stores the result in mProductDetail and logs view events. The
 * click handlers read mProductDetail, availableQunatity, coupons and logger, which setData sets
 * up, and most of them do nothing while mProductDetail is still null.
 */
package com.selnotro.cgdigital.app.productdetail;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.selnotro.cgdigital.app.ConnectivityReceiver;
import com.selnotro.cgdigital.app.MyApplication;
import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.RuntimePermissionsActivity;
import com.selnotro.cgdigital.app.api.ErrorModel;
import com.selnotro.cgdigital.app.api.interfaces.OnFailedListener;
import com.selnotro.cgdigital.app.api.interfaces.OnSuccessListener;
import com.selnotro.cgdigital.app.cart.data.CartDataService;
import com.selnotro.cgdigital.app.cart.model.CartModel;
import com.selnotro.cgdigital.app.checkout.CheckoutActivity;
import com.selnotro.cgdigital.app.contactus.BusinessEnquiryActivity;
import com.selnotro.cgdigital.app.contactus.StoreConsutationActivity;
import com.selnotro.cgdigital.app.databasehelper.DatabaseHelper;
import com.selnotro.cgdigital.app.emi.EmiActivity;
import com.selnotro.cgdigital.app.home.activity.MainActivity;
import com.selnotro.cgdigital.app.home.adapter.FeaturedProductAdapter;
import com.selnotro.cgdigital.app.home.model.FlashProduct;
import com.selnotro.cgdigital.app.home.model.FlashSales;
import com.selnotro.cgdigital.app.login.LoginActivity;
import com.selnotro.cgdigital.app.productdetail.data.ProductDetailService;
import com.selnotro.cgdigital.app.productdetail.model.Coupon;
import com.selnotro.cgdigital.app.productdetail.model.ProductDetail;
import com.selnotro.cgdigital.app.productdetail.model.ProductDetailResponse;
import com.selnotro.cgdigital.app.review.ReviewActivity;
import com.selnotro.cgdigital.app.utils.GlideSliderView;
import com.selnotro.cgdigital.app.utils.Helper;
import com.selnotro.cgdigital.app.utils.PrefManager;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.util.ArrayList;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Implements the slider, page-change and connectivity listener interfaces; of their callbacks,
 * only the connectivity one acts.
 */
public class ProductDetailActivity extends RuntimePermissionsActivity implements BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener, ConnectivityReceiver.ConnectivityReceiverListener {

    /**
     * Looked up in setData rather than bound, and given one slide per product image each time
     * setData runs.
     */
    private SliderLayout mDemoSlider;

    @BindView(R.id.productName)
    TextView productName;

    @BindView(R.id.discountedPrice)
    TextView productDiscountedPrice;

    @BindView(R.id.earningPoint)
    TextView earningPoint;

    @BindView(R.id.productPrice)
    TextView mrp;

    @BindView(R.id.discountedPercentage)
    TextView discountedPercentage;

    @BindView(R.id.rating)
    SimpleRatingBar productRating;

    @BindView(R.id.productLongDescription)
    WebView longDescription;

    @BindView(R.id.productShortDescription)
    WebView shortDescription;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * setData makes this card visible when the product carries a free item; nothing in this class
     * hides it again.
     */
    @BindView(R.id.containerFree)
    CardView containerFree;

    @BindView(R.id.btnReview)
    LinearLayout btnReview;

    @BindView(R.id.freeProductImage)
    ImageView freeProductImage;

    @BindView(R.id.freeProductName)
    TextView freeProductName;

    @BindView(R.id.freeProductPrice)
    TextView freeProductPrice;

    /**
     * Hidden when the product has no coupons or when it is in prepayment booking mode.
     */
    @BindView(R.id.btnCollectCoupon)
    Button btnCollectCoupon;

    @BindView(R.id.expandableLayoutSpecification)
    ExpandableLayout expandableLayoutSpecification;

    @BindView(R.id.prepaymentValue)
    TextView prepaymentValue;

    /**
     * Booking area, kept visible only while the product's prepayment status is non-zero.
     */
    @BindView(R.id.llBooking)
    LinearLayout llBooking;

    @BindView(R.id.specification_exapand)
    LinearLayout expandSpecification;

    @BindView(R.id.deliveryCharge)
    TextView deliveryCharge;

    @BindView(R.id.expandableLayoutLongDescription)
    ExpandableLayout expandableLayoutLongDescription;

    @BindView(R.id.expandableShortDescription)
    ExpandableLayout elShortDescription;

    @BindView(R.id.specification)
    WebView specificaiton;

    @BindView(R.id.isBundled)
    TextView isBundled;

    @BindView(R.id.modelNumber)
    TextView modelNumber;

    @BindView(R.id.containerLongDescription)
    LinearLayout containerLongDescription;

    @BindView(R.id.containerDeliveryCharge)
    LinearLayout containerDeliveryCharge;

    @BindView(R.id.supplierName)
    TextView supplierName;
    @BindView(R.id.containerCombo)
    CardView containerCombo;

    @BindView(R.id.containerShortDescription)
    LinearLayout containerShortDescription;

    @BindView(R.id.btnAddToCart)
    LinearLayout btnAddToCart;

    @BindView(R.id.brand)
    TextView brand;

    @BindView(R.id.youtube_player_view)
    YouTubePlayerView youTubePlayerView;

    @BindView(R.id.comboRecyclerView)
    RecyclerView comboRecyclerView;

    @BindView(R.id.btnCall)
    LinearLayout btnCall;

    @BindView(R.id.btnEmi)
    LinearLayout btnEmi;

    @BindView(R.id.btnBookNow)
    Button btnBookNow;

    @BindView(R.id.btnStoreConsultation)
    LinearLayout btnStoreConsultation;

    @BindView(R.id.btnEnquiry)
    LinearLayout btnEnquiry;

    @BindView(R.id.btnEnquiryForDetail)
    LinearLayout btnEnquiryForDetail;

    @BindView(R.id.flashSales)
    LinearLayout containerFlashSales;

    @BindView(R.id.emiPrice)
    TextView emiPrice;

    /**
     * Made visible when the loaded quantity is zero or below.
     */
    @BindView(R.id.textOutOfStock)
    TextView textOutOfStock;


    /**
     * Request code sent with the CALL_PHONE permission request.
     */
    private static final int REQUEST_PERMISSIONS = 20;


    boolean isFlashSales;
    /**
     * Set by setData: true while the flash sale is running, false before it starts, and left
     * unchanged when the sale has expired.
     */
    boolean hasFlashSalesStarted;
    /**
     * Falls back to 0 when the launching intent has no ProductId extra.
     */
    int productId = 0;

    @BindView(R.id.startEndText)
    TextView startEndText;

    @BindView(R.id.countdownview)
    CountdownView countdownView;

    /**
     * Null until a detail request succeeds; setData assigns it before the EMI button is made
     * visible.
     */
    ProductDetail mProductDetail;
    FlashSales flashSales;
    /**
     * Stock count from the last load. It stays 0 before loading, so an add-to-cart tap at that
     * point shows the out-of-stock message.
     */
    int availableQunatity;
    FeaturedProductAdapter adapter;
    ComboAdapter comboAdapter;
    FlashProduct flashProduct;
    /**
     * Shared by the detail requests and addToCart. Each request replaces it, and its callbacks
     * dismiss whatever dialog the field holds when they run.
     */
    ProgressDialog dialog;
    DatabaseHelper db;

    PrefManager mPref;
    /**
     * When this extra is present, the product is fetched by it and productId is not used for the
     * request.
     */
    String sliderId;

    /**
     * Created in logEvent, so it is non-null only after a product has loaded.
     */
    AppEventsLogger logger = null;

    FirebaseAnalytics mFirebaseAnalytics=null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        // Binding has to follow setContentView, because the bound fields are used further down in
        // this method.
        ButterKnife.bind(this);
        db = new DatabaseHelper(this);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Product Detail");
        mPref = new PrefManager(this);
        productId = getIntent().getIntExtra("ProductId", 0);
        sliderId = getIntent().getStringExtra("SliderPR");
        // Both flash extras are read here, but setData builds the flash-sale display from the sale
        // inside the server response.
        flashProduct = (FlashProduct) getIntent().getSerializableExtra("FlashProduct");
        flashSales = (FlashSales) getIntent().getSerializableExtra("FlashSales");
        // EMI stays hidden until the product has loaded; setData shows it.
        btnEmi.setVisibility(View.GONE);
        // Registering the player as a lifecycle observer lets it follow this activity's lifecycle.
        getLifecycle().addObserver(youTubePlayerView);
        // Each header tap flips its section between expanded and collapsed; the other two
        // description headers below work the same way.
        expandSpecification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expandableLayoutSpecification.isExpanded()) {
                    expandableLayoutSpecification.collapse();
                } else {
                    expandableLayoutSpecification.expand();
                }
            }
        });

        containerLongDescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expandableLayoutLongDescription.isExpanded()) {
                    expandableLayoutLongDescription.collapse();
                } else {
                    expandableLayoutLongDescription.expand();
                }
            }
        });

        containerShortDescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (elShortDescription.isExpanded()) {
                    elShortDescription.collapse();
                } else {
                    elShortDescription.expand();
                }
            }
        });

        // When offline, no request is made and the views keep their layout defaults.
        if (ConnectivityReceiver.isConnected()) {
            if (sliderId != null) {
                getProductDetailBySliderId(sliderId);
            } else {
                getProductDetail(productId);
            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.internet_connection), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Reports the product view to Facebook and Firebase. It must run after mProductDetail is set,
     * because every parameter reads it. Facebook gets a viewed-content event with value 100.00 in
     * NPR and the model number as the content id.
     */
    private void logEvent() {


        // Also creates the logger that the add-to-cart handler reuses later.
        logger = AppEventsLogger.newLogger(this);

        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "NPR");
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Product");
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, mProductDetail.getProductDetail().getModelNumber() + "");
        logger.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, 100.00, params);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        // Firebase uses the loaded product's id as the item id and its model number as the item
        // name.
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, mProductDetail.getProductDetail().getProductId() + "");
        bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, mProductDetail.getProductDetail().getProductBrand() + "");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "ProductDetail");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, mProductDetail.getProductDetail().getModelNumber() + "");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);
    }

    /**
     * Loads the product through its slider id, with the same non-cancelable dialog and the same
     * success and failure handling as getProductDetail.
     */
    private void getProductDetailBySliderId(String sliderId) {
        dialog = new ProgressDialog(this);
        dialog.setMessage("Processing your request...");
        dialog.setCancelable(false);
        dialog.show();
        new ProductDetailService(this, sliderId)
                .getProductDetailBySliderId(new OnSuccessListener() {
                    @Override
                    public void onSuccess(Object data) {
                        // The isShowing check avoids dismissing a dialog that is no longer on
                        // screen.
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        ProductDetailResponse response = (ProductDetailResponse) data;
                        // The cast expects the service to deliver a ProductDetailResponse; its
                        // nested detail object is handed to setData.
                        setData(response.getProductDetail());
                    }
                }, new OnFailedListener() {
                    @Override
                    public void onFailed(ErrorModel error) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        Toast.makeText(ProductDetailActivity.this, error.getErrors(), Toast.LENGTH_SHORT).show();

                    }
                });
    }


    /**
     * The toolbar up arrow closes this screen; other items go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fetches by numeric id behind a non-cancelable progress dialog, so the page cannot be used
     * until a callback dismisses it.
     */
    private void getProductDetail(int productId) {

        dialog = new ProgressDialog(this);
        dialog.setMessage("Processing your request...");
        dialog.setCancelable(false);
        dialog.show();
        new ProductDetailService(this, productId).getProductDetail(new OnSuccessListener() {
            @Override
            public void onSuccess(Object data) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                ProductDetailResponse response = (ProductDetailResponse) data;
                setData(response.getProductDetail());
            }
        }, new OnFailedListener() {
            @Override
            public void onFailed(ErrorModel error) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                Toast.makeText(ProductDetailActivity.this, error.getErrors(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Fills the screen from one response in a fixed order. The visibility rules run first and can
     * hide buttons that no later line shows again. For example, a service product that is also in
     * prepayment mode keeps both sets of buttons hidden.
     */
    private void setData(final ProductDetail productDetail) {

        // A service product (flag 1) hides cart, delivery charge, store consultation, enquiry and
        // call, and shows the detail-enquiry button instead.
        if (productDetail.getProductDetail().getIsService() == 1) {
            btnAddToCart.setVisibility(View.GONE);
            btnStoreConsultation.setVisibility(View.GONE);
            deliveryCharge.setVisibility(View.GONE);
            btnEnquiry.setVisibility(View.GONE);
            btnCall.setVisibility(View.GONE);
            btnEnquiryForDetail.setVisibility(View.VISIBLE);
            containerDeliveryCharge.setVisibility(View.GONE);

        }

        // coupons is replaced only for a non-empty list; otherwise it keeps its empty starting
        // value and the coupon button is hidden.
        if (productDetail.getProductDetail().getCoupon().size() > 0) {
            coupons = productDetail.getProductDetail().getCoupon();
        } else {
            btnCollectCoupon.setVisibility(View.GONE);
        }

        // A non-zero prepayment status switches the page to booking mode. It hides coupon,
        // consultation, cart and review, and shows the booking area with the value, so 5000
        // becomes "Rs. 5000".
        if (productDetail.getProductDetail().getPrePaymentExpiryStatus() == 0) {
            llBooking.setVisibility(View.GONE);
        } else {
            btnCollectCoupon.setVisibility(View.GONE);
            btnStoreConsultation.setVisibility(View.GONE);
            btnAddToCart.setVisibility(View.GONE);
            btnReview.setVisibility(View.GONE);
            llBooking.setVisibility(View.VISIBLE);
            prepaymentValue.setText("Rs. " + productDetail.getProductDetail().getPrepaymentValue());
        }

        if (productDetail.getProductDetail().getFlashSales() == null) {
            containerFlashSales.setVisibility(View.GONE);

        } else {
            containerFlashSales.setVisibility(View.VISIBLE);
            // Sale times are compared with System.currentTimeMillis, so they are treated as epoch
            // milliseconds. With now 1000 and start 5000, the countdown runs 4000 ms labelled
            // Starts In. With start 500 and end 3000, it runs 2000 ms labelled Ends In.
            long currentTimeinMillis = System.currentTimeMillis();
            long startTime = productDetail.getProductDetail().getFlashSales().getStartTime();
            long endTime = productDetail.getProductDetail().getFlashSales().getEndTime();
            long diff = 0;
            if (startTime > currentTimeinMillis) {
                diff = startTime - currentTimeinMillis;
                startEndText.setText("Starts In");
                hasFlashSalesStarted = false;
            } else if (endTime > currentTimeinMillis) {
                diff = endTime - currentTimeinMillis;
                startEndText.setText("Ends In");
                hasFlashSalesStarted = true;
            } else {
                // In the expired case diff stays 0, so the countdown is started at zero while the
                // whole container is hidden.
                startEndText.setText("Expired");
                containerFlashSales.setVisibility(View.GONE);
            }
            countdownView.start(diff);
        }

        // The type check ignores case, so "combo" and "COMBO" both show the bundled label.
        if (productDetail.getProductDetail().getProductType().equalsIgnoreCase("Combo")) {
            isBundled.setVisibility(View.VISIBLE);
        } else {
            isBundled.setVisibility(View.GONE);
        }

        // A null EMI price shows the N/A text; the EMI click handler additionally treats "0" as
        // unavailable.
        if (productDetail.getProductDetail().getEmiPrice() != null) {
            emiPrice.setText("Rs. " + productDetail.getProductDetail().getEmiPrice());
        } else {
            emiPrice.setText("N/A in EMI");
        }

        earningPoint.setText("" + productDetail.getProductDetail().getEarningPoint());

        mrp.setText("Rs. " + productDetail.getProductDetail().getProductMRP());

        // Without a discounted price, only the MRP shows. With one, the MRP is struck through by
        // OR-ing the flag into its existing paint flags, so other flags survive.
        if (productDetail.getProductDetail().getProductDiscountedPrice() == null) {
            productDiscountedPrice.setVisibility(View.GONE);
            discountedPercentage.setVisibility(View.GONE);
        } else {
            productDiscountedPrice.setText("Offered Price Rs. " + productDetail.getProductDetail().getProductDiscountedPrice());
            mrp.setPaintFlags(mrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            discountedPercentage.setText("Save " + productDetail.getProductDetail().getDiscountPercentage()+"%");
        }

        supplierName.setText(productDetail.getProductDetail().getSupplierName());

        // Stored before the EMI button is revealed, so a tap on that button always finds a loaded
        // product.
        mProductDetail = productDetail;
        btnEmi.setVisibility(View.VISIBLE);
        productRating.setRating(productDetail.getProductDetail().getRating());
        productName.setText(productDetail.getProductDetail().getProductName());
        // A quantity of 0 or, say, -2 shows the out-of-stock label; this method never hides it
        // again.
        availableQunatity = productDetail.getProductDetail().getQuantity();
        if (availableQunatity <= 0) {
            textOutOfStock.setVisibility(View.VISIBLE);
        }


        // The free item's image comes from the stored detail and its text from the parameter; both
        // refer to the same object at this point.
        if (productDetail.getProductDetail().getFreeProduct() != null) {
            containerFree.setVisibility(View.VISIBLE);
            Glide.with(this).load(mProductDetail.getProductDetail().getFreeProduct().getImage()).into(freeProductImage);
            freeProductName.setText("Get free " + productDetail.getProductDetail().getFreeProduct().getName() + " with " + productDetail.getProductDetail().getProductName());
            freeProductPrice.setText("Rs. " + productDetail.getProductDetail().getFreeProduct().getPrice());
        }


        // The charge text is only set when present; otherwise the layout's text stays.
        if (productDetail.getProductDetail().getDeliveryCharge() != null) {
            deliveryCharge.setText("Rs." + productDetail.getProductDetail().getDeliveryCharge());
        }
        modelNumber.setText(productDetail.getProductDetail().getModelNumber());

        brand.setText(productDetail.getProductDetail().getProductBrand());

        // Only the long description gets JavaScript, DOM storage and automatic image loading; the
        // short description and specification use the default WebView settings.
        longDescription.getSettings().setDomStorageEnabled(true);
        longDescription.getSettings().setLoadsImagesAutomatically(true);
        longDescription.getSettings().setJavaScriptEnabled(true);

        // All descriptions load as HTML strings with no base URL; the specification is skipped
        // when null.
        longDescription.loadDataWithBaseURL(null, productDetail.getProductDetail().getLongDescription(), "text/html", "UTF-8", null);
        shortDescription.loadDataWithBaseURL(null, productDetail.getProductDetail().getShortDescription(), "text/html", "utf-8", null);

        if (productDetail.getSpecification() != null) {
            specificaiton.loadDataWithBaseURL(null, productDetail.getSpecification(), "text/html", "utf-8", null);
        }


        // Related products scroll horizontally in a fixed-size list.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        adapter = new FeaturedProductAdapter(this, productDetail.getRelatedProduct());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        mDemoSlider = findViewById(R.id.slider);
        // The main image always comes first, followed by any extra images, so a main image plus
        // two extras gives three slides in that order.
        ArrayList<String> images = new ArrayList<String>();
        images.add(productDetail.getProductDetail().getProductImage());
        if (productDetail.getProductDetail().getImages().size() > 0) {
            images.addAll(productDetail.getProductDetail().getImages());
        }


        for (String url : images) {
            GlideSliderView sliderView = new GlideSliderView(this);
            sliderView.image(url).setScaleType(BaseSliderView.ScaleType.CenterInside);
            mDemoSlider.addSlider(sliderView);
        }

        mDemoSlider.setPresetTransformer(SliderLayout.Transformer.Default);

        mDemoSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);

        mDemoSlider.setCustomAnimation(new DescriptionAnimation());

        // 5000 ms between automatic slide changes; this activity registers itself for page changes
        // but takes no action on them.
        mDemoSlider.setDuration(5000);
        mDemoSlider.addOnPageChangeListener(this);

        // The combo list appears only for a combo-type product that has at least one combo item;
        // otherwise the card keeps its layout visibility.
        if (productDetail.getProductDetail().getProductType().equalsIgnoreCase("Combo") && productDetail.getProductDetail().getComboProducts().size() > 0) {
            containerCombo.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            comboAdapter = new ComboAdapter(this, productDetail.getProductDetail().getComboProducts());
            comboRecyclerView.setLayoutManager(linearLayoutManager);
            comboRecyclerView.setHasFixedSize(true);
            // The cache size equals the combo count, so every row stays cached instead of being
            // rebound while scrolling.
            comboRecyclerView.setItemViewCacheSize(productDetail.getProductDetail().getComboProducts().size());
            comboRecyclerView.setItemAnimator(new DefaultItemAnimator());
            comboRecyclerView.setAdapter(comboAdapter);
        }


        // The player is kept only for a non-null, non-empty video id, and the video starts from
        // second 0 once the player reports ready.
        if (productDetail.getProductDetail().getYouTubeVideoId() != null && !productDetail.getProductDetail().getYouTubeVideoId().equalsIgnoreCase("")) {
            youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady(YouTubePlayer youTubePlayer) {
                    youTubePlayer.loadVideo(productDetail.getProductDetail().getYouTubeVideoId(), 0);
                }
            });
        } else {
            youTubePlayerView.setVisibility(View.GONE);
        }
        // Runs last because it reads mProductDetail, which is assigned above.
        logEvent();

    }


    /**
     * One handler for all nine action buttons, chosen by view id.
     */
    @OnClick({R.id.btnAddToCart, R.id.btnReview, R.id.btnCollectCoupon, R.id.btnCall, R.id.btnEmi, R.id.btnEnquiry, R.id.btnStoreConsultation, R.id.btnBookNow, R.id.btnEnquiryForDetail})
    public void onButtonClicked(View view) {
        switch (view.getId()) {
            case R.id.btnEnquiry:
                if (mProductDetail != null) {
                    Intent intent = new Intent(this, BusinessEnquiryActivity.class);
                    intent.putExtra("ProductDetail", mProductDetail.getProductDetail());
                    startActivity(intent);
                }
                break;

            case R.id.btnStoreConsultation:
                storeConsultation();
                break;
            case R.id.btnAddToCart:

                // Because availableQunatity is 0 before loading, a tap before the response shows
                // the out-of-stock message. The Facebook add-to-cart event is logged before the
                // login check, using the MRP as its value, so an MRP of 25000 logs 25000.0.
                if (availableQunatity > 0) {
                    Bundle parameters = new Bundle();
                    parameters.putString(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, "Add To Cart");
                    parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, "" + mProductDetail.getProductDetail().getProductId());
                    parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT, "" + mProductDetail.getProductDetail().getProductName());
                    logger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, Double.parseDouble(String.valueOf(mProductDetail.getProductDetail().getProductMRP())), parameters);
                    // A null auth key means the user is not logged in, so the login screen opens
                    // and nothing is added.
                    if (mPref.getAuthKey() != null) {
                        addToCart();
                    } else {
                        Toast.makeText(this, "Please Login first!", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(this, LoginActivity.class);
                        startActivity(intent);
                    }

                } else {
                    Toast.makeText(getApplicationContext(), "Product is not in the stock. Please make us a call to have further enquiry. Thank you!", Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.btnEnquiryForDetail:
                if (mProductDetail != null) {
                    // Service products reach the lead form only when logged in; otherwise they are
                    // sent to login.
                    if (mPref.getAuthKey() != null) {
                        Intent intent = new Intent(this, LeadsFormActivity.class);
                        intent.putExtra("ProductDetail", mProductDetail.getProductDetail());
                        startActivity(intent);
                    } else {
                        Toast.makeText(this, "Please Login first!", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(this, LoginActivity.class);
                        // Unlike the add-to-cart path, this login intent carries
                        // ClearActivityStack set to false.
                        intent.putExtra("ClearActivityStack", false);
                        startActivity(intent);
                    }
                }
                break;

            case R.id.btnBookNow:
                if (mProductDetail != null) {
                    Intent intent = new Intent(this, CheckoutActivity.class);
                    // Book Now opens checkout in booking mode, passing only the product id.
                    intent.putExtra("BookNow", true);
                    intent.putExtra("BookedProductId", mProductDetail.getProductDetail().getProductId());
                    startActivity(intent);
                }
                break;

            case R.id.btnEmi:
                if (mProductDetail != null) {
                    // EMI needs a price that is neither null nor "0". A price of "0" or null shows
                    // the not-available toast instead.
                    if (mProductDetail.getProductDetail().getEmiPrice() != null && !mProductDetail.getProductDetail().getEmiPrice().equalsIgnoreCase("0")) {
                        if (mPref.getAuthKey() != null) {
                            Intent intent = new Intent(this, EmiActivity.class);
                            intent.putExtra("ProductDetail", mProductDetail.getProductDetail());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(this, LoginActivity.class);
                            intent.putExtra("ClearActivityStack", false);
                            startActivity(intent);
                        }

                    } else {
                        Toast.makeText(this, "EMI is not available for this product!!", Toast.LENGTH_SHORT).show();

                    }

                }
                break;
            case R.id.btnCollectCoupon:
                // Opens even with an empty coupon list, though setData hides the button in that
                // case.
                showCouponCodePopUp();
                break;
            case R.id.btnReview:
                if (mProductDetail != null) {
                    Intent intent = new Intent(this, ReviewActivity.class);
                    intent.putExtra("ProductId", mProductDetail.getProductDetail().getProductId());
                    // The review screen gets the product id, its existing reviews and its name.
                    intent.putExtra("Review", mProductDetail.getProductDetail().getReviews());
                    intent.putExtra("ProductName", mProductDetail.getProductDetail().getProductName());
                    startActivity(intent);
                }
                break;

            case R.id.btnCall:
                callUsForEnquiry();
                break;
        }
    }

    /**
     * Starts empty and is replaced in setData only when the product has coupons; the coupon popup
     * reads it.
     */
    ArrayList<Coupon> coupons = new ArrayList<>();

    /**
     * Shows the coupon dialog fragment with the current list, under the tag "popup".
     */
    private void showCouponCodePopUp() {
        FragmentManager fm = getSupportFragmentManager();
        CouponCodeFragment couponCodeFragment = CouponCodeFragment.newInstance(coupons);
        couponCodeFragment.show(fm, "popup");
    }

    /**
     * Opens the store consultation form, carrying the loaded product's detail object.
     */
    private void storeConsultation() {
        // Product details may not have loaded (offline or failed request)
        if (mProductDetail == null) {
            return;
        }
        Intent intent = new Intent(this, StoreConsutationActivity.class);
        intent.putExtra("ProductDetail", mProductDetail.getProductDetail());
        startActivity(intent);
    }


    /**
     * Asks for confirmation before dialing the enquiry number kept in preferences.
     */
    private void callUsForEnquiry() {
        new AlertDialog.Builder(this)
                .setIcon(getResources().getDrawable(R.drawable.logo))
                .setTitle("Application Message!")
                .setMessage("Do you want to call CG Digital?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + mPref.getEnquiryNumber()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Without CALL_PHONE the tap ends here: on API 23 and later the permission
                        // is requested, and on older versions nothing happens. The number is
                        // dialed only on a later tap once the permission is held.
                        if (ActivityCompat.checkSelfPermission(ProductDetailActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                requestAppPermissions(new String[]{Manifest.permission.CALL_PHONE}, R.string.runtime_permissions_txt
                                        , REQUEST_PERMISSIONS);
                            }
                            return;
                        }
                        startActivity(intent);
                    }
                }).setNegativeButton("No", null).show();
    }

    /**
     * Sends the loaded product to the cart service with the stored auth key, behind a
     * non-cancelable dialog.
     */
    private void addToCart() {
        dialog = new ProgressDialog(this);
        dialog.setMessage("Processing your request...");
        dialog.setCancelable(false);
        dialog.show();

        // Always adds exactly one unit of the loaded product.
        CartModel model = new CartModel();
        model.setProductId(mProductDetail.getProductDetail().getProductId());
        model.setQuantity(1);
        new CartDataService(this).addToCart(model, mPref.getAuthKey(), new OnSuccessListener() {
            @Override
            public void onSuccess(Object data) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                Toast.makeText(ProductDetailActivity.this, "Your product has been added to cart successfully!!", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(ProductDetailActivity.this, MainActivity.class);
                intent.putExtra("NavigateTo", "Cart");
                // The cart count is kept as a string, so "3" is parsed, becomes 4 and is saved
                // back as "4".
                int cartCount = Integer.parseInt(mPref.getCartCount());
                cartCount = cartCount + 1;
                mPref.setCartCount(String.valueOf(cartCount));
                // CLEAR_TOP together with NavigateTo set to Cart takes the user to the main
                // screen's cart.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }, new OnFailedListener() {
            // On failure the dialog is closed and the server's error text is shown.
            @Override
            public void onFailed(ErrorModel error) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                Toast.makeText(ProductDetailActivity.this, error.getErrors(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Registers again on each resume so the application sends connectivity changes to this screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.getInstance().setConnectivityListener(this);
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Only a lost connection is reported, by both a dialog and a toast; regaining the
        // connection triggers nothing here.
        if (!isConnected) {
            Helper.showDialog(this, "No connection!", "Please check your internet connection!", "Ok");
            Toast.makeText(this, getResources().getString(R.string.internet_connection), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * The slider and page callbacks come from the implemented interfaces and take no action.
     */
    @Override
    public void onSliderClick(BaseSliderView slider) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * Granting a permission triggers no action here, so the call dialog must be used again to
     * dial.
     */
    @Override
    public void onPermissionsGranted(int requestCode) {

    }

    private void showPopUp() {

    }

}
