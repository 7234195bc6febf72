/*
 * Home screen fragment that fills its views from a Home object: once from the arguments when the
 * view is built, then again from the server on each swipe-to-refresh. setData is the single place
 * that binds a Home to the views: banners, tournament image, product and brand lists, flash sale
 * list, main slider, update prompt and one-time popup. It keeps that Home in the homeData field,
 * which the banner click handler reads when a click happens, and it points brandList at the same
 * list the brand adapter shows. Banner and slide clicks are routed to other screens by a link type
 * string. ButterKnife binding and PrefManager creation must come before the first setData, which
 * uses both.
 */
package com.selnotro.cgdigital.app.home.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.api.ErrorModel;
import com.selnotro.cgdigital.app.api.interfaces.OnFailedListener;
import com.selnotro.cgdigital.app.api.interfaces.OnSuccessListener;
import com.selnotro.cgdigital.app.gameprediction.GamePredictionActivity;
import com.selnotro.cgdigital.app.home.activity.CategoryActivity;
import com.selnotro.cgdigital.app.home.activity.PageTypeActivity;
import com.selnotro.cgdigital.app.home.activity.WebViewActivity;
import com.selnotro.cgdigital.app.home.adapter.BrandAdapter;
import com.selnotro.cgdigital.app.home.adapter.DealsAdapter;
import com.selnotro.cgdigital.app.home.adapter.FeaturedProductAdapter;
import com.selnotro.cgdigital.app.home.adapter.FlashSalesAdapter;
import com.selnotro.cgdigital.app.home.adapter.ProductGridAdapter;
import com.selnotro.cgdigital.app.home.adapter.SubCategoryTypeAdapter;
import com.selnotro.cgdigital.app.home.data.HomeDataService;
import com.selnotro.cgdigital.app.home.model.AppVersion;
import com.selnotro.cgdigital.app.home.model.Banner;
import com.selnotro.cgdigital.app.home.model.Brand;
import com.selnotro.cgdigital.app.home.model.Category;
import com.selnotro.cgdigital.app.home.model.Home;
import com.selnotro.cgdigital.app.home.model.HomeResponse;
import com.selnotro.cgdigital.app.home.model.Popup;
import com.selnotro.cgdigital.app.home.model.Product;
import com.selnotro.cgdigital.app.home.model.Slider;
import com.selnotro.cgdigital.app.productdetail.ProductDetailActivity;
import com.selnotro.cgdigital.app.productlist.activity.ProductListActivity;
import com.selnotro.cgdigital.app.utils.ApplicationSettings;
import com.selnotro.cgdigital.app.utils.PrefManager;
import com.selnotro.cgdigital.app.utils.RecyclerItemClickListener;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;

import java.util.ArrayList;

/**
 * Registers as the slider's click and page-change listener, but its own implementations of those
 * callbacks are empty; slide clicks are handled by per-slide listeners built in setData.
 */
public class HomeFragment extends Fragment implements BaseSliderView.OnSliderClickListener,
        ViewPagerEx.OnPageChangeListener {

    @BindView(R.id.slider)
    SliderLayout mDemoSlider;
    @BindView(R.id.brand)
    RecyclerView brand;
    @BindView(R.id.btnViewAllFeaturedProduct)
    Button btnViewAllFeaturedProduct;
    @BindView(R.id.btnViewAllNewArrival)
    Button btnViewAllNewArrival;
    @BindView(R.id.featuredProduct)
    RecyclerView featuredProduct;
    @BindView(R.id.newArrival)
    RecyclerView newArrival;
    @BindView(R.id.cv_countdownViewTest1)
    CountdownView countdownView;
    @BindView(R.id.flashSales)
    LinearLayout containerFlashSales;
    @BindView(R.id.recyclerFlashSales)
    RecyclerView recyclerFlashSales;
    @BindView(R.id.cgExclusive)
    RecyclerView cgExclusive;
    @BindView(R.id.btnViewAllCGExclusive)
    Button btnViewAllCGExclusive;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.llNewArrival)
    LinearLayout newArivalContainer;
    @BindView(R.id.blockQuote)
    TextView blockQuote;

    /**
     * Twenty fixed image slots. setData fills slot N from banner index N-1, and onButtonClicked
     * routes a click on slot N through that same index.
     */
    @BindView(R.id.banner1)
    ImageView banner1;
    @BindView(R.id.banner2)
    ImageView banner2;
    @BindView(R.id.banner3)
    ImageView banner3;
    @BindView(R.id.banner4)
    ImageView banner4;
    @BindView(R.id.banner5)
    ImageView banner5;
    @BindView(R.id.banner6)
    ImageView banner6;
    @BindView(R.id.banner7)
    ImageView banner7;
    @BindView(R.id.banner8)
    ImageView banner8;
    @BindView(R.id.banner9)
    ImageView banner9;
    @BindView(R.id.banner10)
    ImageView banner10;
    @BindView(R.id.banner11)
    ImageView banner11;
    @BindView(R.id.banner12)
    ImageView banner12;
    @BindView(R.id.banner13)
    ImageView banner13;
    @BindView(R.id.banner14)
    ImageView banner14;
    @BindView(R.id.banner15)
    ImageView banner15;
    @BindView(R.id.banner16)
    ImageView banner16;
    @BindView(R.id.banner17)
    ImageView banner17;
    @BindView(R.id.banner18)
    ImageView banner18;
    @BindView(R.id.banner19)
    ImageView banner19;
    @BindView(R.id.banner20)
    ImageView banner20;
    /**
     * Label above the flash sale countdown. onCreateView sets it to "Starts In", "Ends In" or
     * "Expired".
     */
    @BindView(R.id.startEndText)
    TextView startEndTextView;
    @BindView(R.id.ivTournament)
    ImageView ivTournament;

    /**
     * These lists are reassigned to the lists inside the current Home, not copied. brandList must
     * stay the same list that backs the brand adapter, because the brand row's click handler
     * indexes it by adapter position.
     */
    ArrayList<Brand> brandList = new ArrayList<>();
    ArrayList<Product> featuredProductList = new ArrayList<>();
    ArrayList<Product> newArrivalList = new ArrayList<>();
    ArrayList<Product> cgExclusiveList = new ArrayList<>();
    ArrayList<Category> categories = new ArrayList<>();
    ArrayList<Slider> mainSlider = new ArrayList<>();
    BrandAdapter brandAdapter;
    SubCategoryTypeAdapter subCategoryTypeAdapter;
    DealsAdapter dealsAdapter;
    FeaturedProductAdapter featuredProductAdapter;
    ProductGridAdapter productGridAdapter;
    FeaturedProductAdapter newArrivalAdapter;
    FeaturedProductAdapter cgExclusiveAdapter;
    FlashSalesAdapter flashSalesAdapter;
    /**
     * Latest Home shown on screen. It is null only until onCreateView reads the arguments.
     */
    Home homeData = null;
    /**
     * A new progress dialog is made on each refresh. onDestroyView dismisses it if it is still up.
     */
    ProgressDialog dialog;

    long startDateTime;
    boolean hasFlashSalesStarted;
    PrefManager prefManager;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them. The Home
     * data travels in the arguments bundle set by newInstance.
     */
    public HomeFragment() {

    }


    /**
     * Stores the Home under the "HomeData" key, which onCreateView reads back. putSerializable
     * requires Home to be Serializable.
     */
    public static HomeFragment newInstance(Home home) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putSerializable("HomeData", home);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_home, container, false);
        getActivity().setTitle("CG Digital");
        // Binding has to happen before setData, which writes into every bound view.
        ButterKnife.bind(this, v);
        // Created before setData, because setData stores the enquiry number through prefManager.
        prefManager = new PrefManager(getActivity());
        // The banner click handler reads banners from this field, which setData() keeps current.
        // The arguments must hold a non-null Home under "HomeData", or the next lines throw.
        homeData = (Home) getArguments().getSerializable("HomeData");
        setData(homeData);
        // Works out the countdown from the start and end times, compared against
        // currentTimeMillis, so both times are taken as epoch milliseconds.
        if (homeData.getFlashSales() != null) {
            Long timer = 0L;
            Long now = System.currentTimeMillis();
            startDateTime = homeData.getFlashSales().getStartTime();
            Long endTime = homeData.getFlashSales().getEndTime();
            // Example: start at 1,000,000 and now at 940,000 gives a timer of 60,000 ms with
            // "Starts In". If the start has passed and the end is 1,300,000 while now is
            // 1,000,000, the timer is 300,000 ms with "Ends In".
            if (startDateTime > now) {
                timer = startDateTime - now;
                startEndTextView.setText("Starts In");
                hasFlashSalesStarted = false;
            } else if (endTime > now) {
                timer = endTime - now;
                startEndTextView.setText("Ends In");
                hasFlashSalesStarted = true;
            } else {
                startEndTextView.setText("Expired");
                containerFlashSales.setVisibility(View.GONE);
            }
            // In the expired case the timer stays 0 and the section is hidden. The countdown is
            // set only here: a refresh rebuilds the flash sale list in setData but does not
            // recompute this timer or its label.
            countdownView.start(timer);
        } else {
            // Without flash sale data the whole section is hidden and no countdown runs.
            containerFlashSales.setVisibility(View.GONE);
        }

        // Pulling down triggers a full reload. The spinner is turned off in getHomeData's
        // callbacks.
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getHomeData();
            }
        });

        // Each "view all" button opens the same product list screen. It passes a display title and
        // a ViewAll key that selects which list to load.
        btnViewAllCGExclusive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ProductListActivity.class);
                intent.putExtra("Title", "CG Exclusive");
                intent.putExtra("ViewAll", "best_deals");
                startActivity(intent);
            }
        });

        btnViewAllFeaturedProduct = v.findViewById(R.id.btnViewAllFeaturedProduct);
        btnViewAllFeaturedProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getActivity(), ProductListActivity.class);
                intent.putExtra("Title", "Featured Product");
                intent.putExtra("ViewAll", "featured");
                startActivity(intent);

            }
        });

        btnViewAllNewArrival.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getActivity(), ProductListActivity.class);
                intent.putExtra("ViewAll", "new");
                intent.putExtra("Title", "New Arrival");
                startActivity(intent);
            }
        });

        // RecyclerItemClickListener turns touches on the brand row into adapter positions. Long
        // presses are ignored.
        brand.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), brand, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                Intent intent = new Intent(getActivity(), CategoryActivity.class);
                // Looked up at click time, so after a refresh this reads the new brand list, which
                // is also what the new adapter shows.
                intent.putExtra("Brand", brandList.get(position));
                startActivity(intent);
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));


        return v;
    }


    /**
     * Shows a blocking dialog, then asks HomeDataService for a fresh Home. The results come back
     * through the success or failure listener, which clear the dialog and the spinner.
     */
    private void getHomeData() {

        // Not cancelable, so the user cannot dismiss it while the request runs. onDestroyView
        // covers the case where the screen goes away first.
        dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Processing your request...");
        dialog.setCancelable(false);
        dialog.show();

        HomeDataService homeDataService = new HomeDataService(getActivity());
        homeDataService.getHome(new OnSuccessListener() {
            @Override
            public void onSuccess(Object obj) {
                // The dialog and spinner are cleared before the isAdded check, so they stop even
                // when the reply is dropped.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                swipeContainer.setRefreshing(false);
                // A reply that comes after the user left has no screen to fill.
                if (!isAdded()) return;
                HomeResponse response = (HomeResponse) obj;
                // Redraws everything from the response's Home, including the slider, update prompt
                // and popup checks.
                setData(response.getData());
            }
        }, new OnFailedListener() {
            @Override
            public void onFailed(ErrorModel error) {
                // On failure the spinner is stopped only inside this branch, that is, only when
                // the dialog was still showing. No data changes and no message is shown.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                    swipeContainer.setRefreshing(false);
                }
            }
        });

    }

    /**
     * Shows the popup as a child dialog fragment tagged "popup".
     */
    private void setPopUp(Popup popUp) {
        FragmentManager fm = getChildFragmentManager();
        HomePopupFragment popupFragment = HomePopupFragment.newInstance(popUp);
        popupFragment.show(fm, "popup");
        // This static flag is what keeps the popup to one showing per process. setData checks it
        // before calling here again, so later refreshes skip the popup.
        ApplicationSettings.isPopUpShown = true;
    }

    /**
     * Binds a Home to every section of the screen. It needs at least twenty banners, a non-null
     * tournament and non-null product, brand and category lists, or the calls below throw.
     */
    private void setData(final Home homeData) {
        this.homeData = homeData;

        // Fixed indices 0 to 19. A list with fewer than twenty banners throws
        // IndexOutOfBoundsException, and any extra banners are ignored. Glide loads each image
        // into its view asynchronously.
        Glide.with(getActivity()).load(homeData.getBanners().get(0).image).into(banner1);
        Glide.with(getActivity()).load(homeData.getBanners().get(1).image).into(banner2);
        Glide.with(getActivity()).load(homeData.getBanners().get(2).image).into(banner3);
        Glide.with(getActivity()).load(homeData.getBanners().get(3).image).into(banner4);
        Glide.with(getActivity()).load(homeData.getBanners().get(4).image).into(banner5);
        Glide.with(getActivity()).load(homeData.getBanners().get(5).image).into(banner6);
        Glide.with(getActivity()).load(homeData.getBanners().get(6).image).into(banner7);
        Glide.with(getActivity()).load(homeData.getBanners().get(7).image).into(banner8);
        Glide.with(getActivity()).load(homeData.getBanners().get(8).image).into(banner9);
        Glide.with(getActivity()).load(homeData.getBanners().get(9).image).into(banner10);
        Glide.with(getActivity()).load(homeData.getBanners().get(10).image).into(banner11);
        Glide.with(getActivity()).load(homeData.getBanners().get(11).image).into(banner12);
        Glide.with(getActivity()).load(homeData.getBanners().get(12).image).into(banner13);
        Glide.with(getActivity()).load(homeData.getBanners().get(13).image).into(banner14);
        Glide.with(getActivity()).load(homeData.getBanners().get(14).image).into(banner15);
        Glide.with(getActivity()).load(homeData.getBanners().get(15).image).into(banner16);
        Glide.with(getActivity()).load(homeData.getBanners().get(16).image).into(banner17);
        Glide.with(getActivity()).load(homeData.getBanners().get(17).image).into(banner18);
        Glide.with(getActivity()).load(homeData.getBanners().get(18).image).into(banner19);
        Glide.with(getActivity()).load(homeData.getBanners().get(19).image).into(banner20);

        // Status 1 shows the tournament banner and makes it open the game prediction screen. Any
        // other status hides the view.
        if (homeData.getTournament().getStatus() == 1) {
            Glide.with(getActivity()).load(homeData.getTournament().getBanner()).into(ivTournament);
            ivTournament.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), GamePredictionActivity.class);
                    startActivity(intent);
                }
            });
        } else {
            ivTournament.setVisibility(View.GONE);
        }

        // Stored through PrefManager so that other screens can read the enquiry number.
        prefManager.setEnquiryNumber(homeData.getEnquiryNumber());
        brandList = homeData.getBrands();
        categories = homeData.getCategories();
        featuredProductList = homeData.getFeaturedProduct();
        newArrivalList = homeData.getNewArrival();
        cgExclusiveList = homeData.getCgExclusive();
        blockQuote.setText(homeData.getBlockQuote());
        blockQuote.setSelected(true);
        // The new arrival section is hidden only when its list is empty. A null list would throw
        // here.
        if (newArrivalList.size() == 0)
            newArivalContainer.setVisibility(View.GONE);

        // Compares the server's version code with the integer in the version_code string resource.
        // Example: server 12 against local 11 shows the prompt; 11 against 11 does not. The
        // resource must parse as an int, or parseInt throws.
        AppVersion appVersion = homeData.getAppVersion();
        String appVersionCode = getActivity().getResources().getString(R.string.version_code);
        if (appVersion != null && appVersion.getVersionCode() > Integer.parseInt(appVersionCode)) {


            AlertDialog.Builder builder;
            // The Material alert theme is used only on API 21 and above. Older devices get the
            // default dialog theme.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder = new AlertDialog.Builder(getActivity(), android.R.style.Theme_Material_Dialog_Alert);
            } else {
                builder = new AlertDialog.Builder(getActivity());
            }
            builder.setTitle("App Update Available!!")
                    .setMessage("New version of CG Digital is available in the google playstore.")
                    .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.selnotro.cgdigital.app"));
                            intent.setPackage("com.android.vending");
                            startActivity(intent);
                        }
                    });
            // A forceUpdate of 0 adds a Skip button that just closes the dialog. Any other value
            // leaves only Update.
            if (appVersion.getForceUpdate() == 0) {
                builder.setNegativeButton("Skip", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // do nothing
                    }
                });
            }
            builder.setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        }

        // The flash sale adapter is built only when flash sale data exists. Otherwise the recycler
        // keeps whatever adapter it had before, or none.
        if (homeData.getFlashSales() != null) {

            LinearLayoutManager flashSalesLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            flashSalesAdapter = new FlashSalesAdapter(getActivity(), homeData.getFlashSales());
            recyclerFlashSales.setLayoutManager(flashSalesLayoutManager);
            recyclerFlashSales.setHasFixedSize(true);
            recyclerFlashSales.setItemAnimator(new DefaultItemAnimator());
            recyclerFlashSales.setAdapter(flashSalesAdapter);
        }
        // Each horizontal list gets a fresh layout manager and adapter on every setData call, so a
        // refresh swaps adapters instead of updating the old ones.
        LinearLayoutManager brandLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        brandAdapter = new BrandAdapter(getActivity(), homeData.getBrands());
        brand.setLayoutManager(brandLayoutManager);
        brand.setHasFixedSize(true);
        brand.setItemAnimator(new DefaultItemAnimator());
        brand.setAdapter(brandAdapter);

        LinearLayoutManager newArrivalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        newArrivalAdapter = new FeaturedProductAdapter(getActivity(), homeData.getNewArrival());
        newArrival.setLayoutManager(newArrivalLayoutManager);
        newArrival.setHasFixedSize(true);
        newArrival.setItemAnimator(new DefaultItemAnimator());
        newArrival.setAdapter(newArrivalAdapter);

        LinearLayoutManager featuredProductLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        productGridAdapter = new ProductGridAdapter(getActivity(), homeData.getFeaturedProduct());
        // The featured products use a two-column grid backed by ProductGridAdapter, not a
        // horizontal list like the other sections.
        featuredProduct.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        featuredProduct.setHasFixedSize(true);
        featuredProduct.setItemAnimator(new DefaultItemAnimator());
        featuredProduct.setAdapter(productGridAdapter);

        LinearLayoutManager cgExclusiveLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        cgExclusiveAdapter = new FeaturedProductAdapter(getActivity(), homeData.getCgExclusive());
        cgExclusive.setLayoutManager(cgExclusiveLayoutManager);
        cgExclusive.setHasFixedSize(true);
        cgExclusive.setItemAnimator(new DefaultItemAnimator());
        cgExclusive.setAdapter(cgExclusiveAdapter);

        // These three lists do not take part in nested scrolling, so scroll gestures on them are
        // not handed up to an enclosing scrolling parent. The CG exclusive and flash sale lists
        // keep the default.
        brand.setNestedScrollingEnabled(false);
        newArrival.setNestedScrollingEnabled(false);
        featuredProduct.setNestedScrollingEnabled(false);

        // Each slide captures its own Slider for the click. The slide's own listener is what runs,
        // not this fragment's onSliderClick. A refresh replaces the slides.
        mDemoSlider.removeAllSliders();
        // The loop variable hides the mainSlider field, so inside the click listener mainSlider is
        // the captured Slider for that slide.
        for (final Slider mainSlider : homeData.getMainSlider()) {
            DefaultSliderView sliderView = new DefaultSliderView(getActivity());
            sliderView
                    .image(mainSlider.getImage())
                    .setScaleType(BaseSliderView.ScaleType.CenterInside)
                    .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {


                        @Override
                        public void onSliderClick(BaseSliderView slider) {

                            // A null link type falls back to opening its link in the web view.
                            // Types are compared case-insensitively on the whole string, so "PR"
                            // goes to product detail and "p" goes to the page screen. A non-null
                            // type that matches no branch does nothing.
                            if (mainSlider.getLinkType() != null) {
                                if (mainSlider.getLinkType().equalsIgnoreCase("e")
                                        || mainSlider.getLinkType().equalsIgnoreCase("c")
                                        || mainSlider.getLinkType().equalsIgnoreCase("s")
                                        || mainSlider.getLinkType().equalsIgnoreCase("t")) {
                                    Intent intent = new Intent(getActivity(), ProductListActivity.class);
                                    intent.putExtra("SliderId", mainSlider.sliderId);
                                    startActivity(intent);

                                } else if (mainSlider.getLinkType().equalsIgnoreCase("p")) {
                                    Intent intent = new Intent(getActivity(), PageTypeActivity.class);
                                    intent.putExtra("SliderId", mainSlider.sliderId);
                                    startActivity(intent);

                                } else if (mainSlider.getLinkType().equalsIgnoreCase("L")) {
                                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                    intent.putExtra("Link", mainSlider.getLink());
                                    startActivity(intent);
                                } else if (mainSlider.getLinkType().equalsIgnoreCase("pr")){
                                    Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                                    intent.putExtra("SliderPR",mainSlider.getSliderId());
                                    startActivity(intent);

                                }else if(mainSlider.getLinkType().equalsIgnoreCase("B")){
                                    Intent intent = new Intent(getActivity(), CategoryActivity.class);
                                    intent.putExtra("Brand", mainSlider.getBrand());
                                    startActivity(intent);
                                }

                            } else {

                                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                intent.putExtra("Link", mainSlider.getLink());
                                startActivity(intent);
                            }
                        }
                    });

            // Slides are added in the order the server lists them.
            mDemoSlider.addSlider(sliderView);
        }
        mDemoSlider.setPresetTransformer(SliderLayout.Transformer.Accordion);
        mDemoSlider.setCustomAnimation(new DescriptionAnimation());
        // With 5000 ms the slider moves to the next slide every five seconds while auto-cycling.
        mDemoSlider.setDuration(5000);
        // Every setData call adds this fragment as a page-change listener again. Its page
        // callbacks are empty.
        mDemoSlider.addOnPageChangeListener(this);

        // The popup is shown only if no popup has appeared yet in this process, the popup is
        // present, and its status is 1.
        if (ApplicationSettings.isPopUpShown == false && homeData.getPopup() != null && homeData.getPopup().getStatus() == 1)
            setPopUp(homeData.getPopup());

    }


    /**
     * ButterKnife attaches this one handler to all twenty banner views when bind runs in
     * onCreateView.
     */
    @OnClick({R.id.banner1, R.id.banner2, R.id.banner3, R.id.banner4, R.id.banner5,
            R.id.banner6, R.id.banner7, R.id.banner8, R.id.banner9, R.id.banner10,
            R.id.banner11, R.id.banner12, R.id.banner13, R.id.banner14, R.id.banner15,
            R.id.banner16, R.id.banner17, R.id.banner18, R.id.banner19, R.id.banner20})
    public void onButtonClicked(View view) {

        // Banner slot N maps to list index N-1. The lookup reads homeData at click time, so after
        // a refresh a click routes by the newest banner list.
        switch (view.getId()) {
            case R.id.banner1:
                // The banner's own id is passed separately and is sent under the same "SliderId"
                // and "SliderPR" keys the slider uses, so the target screens read one key for both
                // sources.
                routeBanner(homeData.getBanners().get(0), homeData.getBanners().get(0).getBannerId());
                break;

            case R.id.banner2:
                routeBanner(homeData.getBanners().get(1), homeData.getBanners().get(1).getBannerId());
                break;
            case R.id.banner3:
                routeBanner(homeData.getBanners().get(2), homeData.getBanners().get(2).getBannerId());
                break;
            case R.id.banner4:
                routeBanner(homeData.getBanners().get(3), homeData.getBanners().get(3).getBannerId());
                break;
            case R.id.banner5:
                routeBanner(homeData.getBanners().get(4), homeData.getBanners().get(4).getBannerId());
                break;
            case R.id.banner6:
                routeBanner(homeData.getBanners().get(5), homeData.getBanners().get(5).getBannerId());
                break;
            case R.id.banner7:
                routeBanner(homeData.getBanners().get(6), homeData.getBanners().get(6).getBannerId());
                break;
            case R.id.banner8:
                routeBanner(homeData.getBanners().get(7), homeData.getBanners().get(7).getBannerId());
                break;
            case R.id.banner9:
                routeBanner(homeData.getBanners().get(8), homeData.getBanners().get(8).getBannerId());
                break;
            case R.id.banner10:
                routeBanner(homeData.getBanners().get(9), homeData.getBanners().get(9).getBannerId());
                break;
            case R.id.banner11:
                routeBanner(homeData.getBanners().get(10), homeData.getBanners().get(10).getBannerId());
                break;
            case R.id.banner12:
                routeBanner(homeData.getBanners().get(11), homeData.getBanners().get(11).getBannerId());
                break;
            case R.id.banner13:
                routeBanner(homeData.getBanners().get(12), homeData.getBanners().get(12).getBannerId());
                break;
            case R.id.banner14:
                routeBanner(homeData.getBanners().get(13), homeData.getBanners().get(13).getBannerId());
                break;
            case R.id.banner15:
                routeBanner(homeData.getBanners().get(14), homeData.getBanners().get(14).getBannerId());
                break;
            case R.id.banner16:
                routeBanner(homeData.getBanners().get(15), homeData.getBanners().get(15).getBannerId());
                break;
            case R.id.banner17:
                routeBanner(homeData.getBanners().get(16), homeData.getBanners().get(16).getBannerId());
                break;
            case R.id.banner18:
                routeBanner(homeData.getBanners().get(17), homeData.getBanners().get(17).getBannerId());
                break;
            case R.id.banner19:
                routeBanner(homeData.getBanners().get(18), homeData.getBanners().get(18).getBannerId());
                break;
            case R.id.banner20:
                routeBanner(homeData.getBanners().get(19), homeData.getBanners().get(19).getBannerId());
                break;

        }
    }

    /**
     * Same routing as the slider, except the link type must be non-null, since equalsIgnoreCase is
     * called on it. Unknown types do nothing.
     */
    public void routeBanner(Banner banner, String bannerId) {
        // Read once and tested against each type in turn. A null type throws at the first
        // equalsIgnoreCase.
        String linkType = banner.getLinkType();
        if (linkType.equalsIgnoreCase("e")
                || linkType.equalsIgnoreCase("c")
                || linkType.equalsIgnoreCase("s")
                || linkType.equalsIgnoreCase("t")) {
            Intent intent = new Intent(getActivity(), ProductListActivity.class);
            intent.putExtra("SliderId", bannerId);
            startActivity(intent);

        } else if (linkType.equalsIgnoreCase("p")) {
            Intent intent = new Intent(getActivity(), PageTypeActivity.class);
            intent.putExtra("SliderId", bannerId);
            startActivity(intent);

        } else if (linkType.equalsIgnoreCase("L")) {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("Link", banner.getLink());
            startActivity(intent);
        } else if (linkType.equalsIgnoreCase("pr")) {
            Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
            intent.putExtra("SliderPR", bannerId);
            startActivity(intent);

        } else if (linkType.equalsIgnoreCase("B")) {
            Intent intent = new Intent(getActivity(), CategoryActivity.class);
            intent.putExtra("Brand", banner.getBrand());
            startActivity(intent);
        }
    }



    @Override
    public void onStop() {
        // Stops the slider's automatic advancing once the fragment is no longer visible.
        mDemoSlider.stopAutoCycle();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // A refresh still running when the screen goes keeps no dialog on a window that is gone.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        super.onDestroyView();
    }


    /**
     * Left empty: each slide has its own listener, set in setData.
     */
    @Override
    public void onSliderClick(BaseSliderView slider) {

    }

    /**
     * The three page-change callbacks exist only to satisfy ViewPagerEx.OnPageChangeListener and
     * take no action.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
