/*
 * Builds a screen as a vertical list of sections described by DynamicView objects. Each section's
 * type string is turned into one row by onBindViewHolder: product, brand, supplier, category or
 * sub-category lists in a nested RecyclerView, one-, two- or three-slot banner sliders, a
 * scrolling text line, or a flash-sale countdown. Every row inflates the same layout, so binding
 * first resets visibility, sliders and the brand touch listener, and then shows only the parts its
 * type needs. Taps on banners, brands and the view-all link start other activities through the
 * adapter's context, passing ids, links, brands or suppliers as intent extras.
 */
package com.selnotro.cgdigital.app.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.gameprediction.GamePredictionActivity;
import com.selnotro.cgdigital.app.home.activity.CategoryActivity;
import com.selnotro.cgdigital.app.home.activity.PageTypeActivity;
import com.selnotro.cgdigital.app.home.activity.WebViewActivity;
import com.selnotro.cgdigital.app.home.model.Banner;
import com.selnotro.cgdigital.app.home.model.DynamicView;
import com.selnotro.cgdigital.app.productdetail.ProductDetailActivity;
import com.selnotro.cgdigital.app.productlist.activity.ProductListActivity;
import com.selnotro.cgdigital.app.supplier.SupplierActivity;
import com.selnotro.cgdigital.app.utils.RecyclerItemClickListener;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;

import java.util.ArrayList;

/**
 * Rows are read from dynamicViews by adapter position. Besides that list and the context, the
 * adapter's only state is startDateTime.
 */
public class DynamicParentRecyclerAdapter extends RecyclerView.Adapter<DynamicParentRecyclerAdapter.MyViewHolder> implements BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener {


    ArrayList<DynamicView> dynamicViews = new ArrayList<>();
    /**
     * The context used to build every child adapter and to start each activity launched from a
     * tap.
     */
    Context mContext;

    /**
     * Written on each Flash Sales bind. With several such rows it holds the start time of
     * whichever row was bound last.
     */
    long startDateTime;

    /**
     * Keeps the caller's list object itself, so getItemCount and binding read whatever that list
     * holds at the time they run.
     */
    public DynamicParentRecyclerAdapter(Context context, ArrayList<DynamicView> dynamicViews) {
        this.mContext = context;
        this.dynamicViews = dynamicViews;

    }

    /**
     * Holds the views of one row_home_dynamic_view row. ButterKnife fills every field in the
     * constructor, and onBindViewHolder then resets and reuses them for whatever section the row
     * shows next.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.child_recyclerview)
        RecyclerView recyclerView;
        @BindView(R.id.subTitle)
        TextView subTitle;
        @BindView(R.id.fullSlider)
        SliderLayout fullSlider;
        @BindView(R.id.sliderLeft)
        SliderLayout leftSlider;
        @BindView(R.id.sliderRight)
        SliderLayout rightSlider;
        @BindView(R.id.leftSlider)
        SliderLayout bigLeftSlider;
        @BindView(R.id.rightTop)
        SliderLayout rightTopSlider;
        @BindView(R.id.rightBottom)
        SliderLayout rightBottom;
        @BindView(R.id.containerOneBanner)
        LinearLayout containerOneBanner;
        @BindView(R.id.containerTwoBanner)
        CardView containerTwoBanner;
        @BindView(R.id.containerList)
        LinearLayout containerList;
        @BindView(R.id.containerThreeBanner)
        LinearLayout containerThreeBanner;
        @BindView(R.id.flashSales)
        LinearLayout containerFlashSales;
        @BindView(R.id.cv_countdownViewTest1)
        CountdownView countdownView;
        @BindView(R.id.startEndText)
        TextView startEndTextView;
        @BindView(R.id.viewAll)
        TextView viewAll;


        /**
         * True while a bound flash sale counts toward its end, false while it counts toward its
         * start. The expired case and the no-data case leave it as the previous bind of this
         * holder set it.
         */
        boolean hasFlashSalesStarted;

        // the brand list's tap listener, removed when the row is bound again
        RecyclerView.OnItemTouchListener brandClickListener;


        public MyViewHolder(View view) {
            super(view);

            // Must run before the click listener below is attached, because viewAll stays null
            // until the binding fills it.
            ButterKnife.bind(this, view);

            // Attached once per holder, not once per bind. On each tap the listener reads the
            // holder's current adapter position, so it follows whichever section the row shows at
            // that moment. Only Product List rows make viewAll visible.
            viewAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(mContext, ProductListActivity.class);
                    // LayoutId carries the id of the tapped row's DynamicView. For example,
                    // tapping View All on the row at position 3 sends dynamicViews.get(3).getId().
                    intent.putExtra("LayoutId", dynamicViews.get(getAdapterPosition()).getId());
                    mContext.startActivity(intent);

                }
            });


        }

    }

    @Override
    public DynamicParentRecyclerAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // With a null parent, the root's layout_width and layout_height are not turned into
        // RecyclerView layout params, and the row takes default params when attached.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_home_dynamic_view, null);
        return new DynamicParentRecyclerAdapter.MyViewHolder(itemView);
    }


    /**
     * Dispatches on the section type, ignoring case. A type that matches none of the branches
     * leaves the row as the layout's defaults.
     */
    @Override
    public void onBindViewHolder(final DynamicParentRecyclerAdapter.MyViewHolder holder, int position) {
        // position indexes dynamicViews directly, so it must lie within 0 to size minus 1, as
        // reported by getItemCount.
        final DynamicView dynamicLayout = dynamicViews.get(position);

        // A reused row may have shown another kind of section: start from the layout's defaults.
        holder.containerList.setVisibility(View.VISIBLE);
        holder.containerOneBanner.setVisibility(View.GONE);
        holder.containerTwoBanner.setVisibility(View.GONE);
        holder.containerThreeBanner.setVisibility(View.GONE);
        holder.containerFlashSales.setVisibility(View.GONE);
        holder.viewAll.setVisibility(View.GONE);
        holder.title.setVisibility(View.VISIBLE);
        holder.subTitle.setVisibility(View.VISIBLE);
        // Clearing all six sliders drops the banners added for the previous section. Without this,
        // a reused row would show old slides next to the new ones.
        for (SliderLayout slider : new SliderLayout[]{holder.fullSlider, holder.leftSlider, holder.rightSlider,
                holder.bigLeftSlider, holder.rightTopSlider, holder.rightBottom}) {
            slider.removeAllSliders();
        }
        if (holder.brandClickListener != null) {
            holder.recyclerView.removeOnItemTouchListener(holder.brandClickListener);
            holder.brandClickListener = null;
        }

        // Only the first matching branch runs on each bind, and every test calls equalsIgnoreCase
        // on getType, so the type must not be null.
        if (dynamicLayout.getType().equalsIgnoreCase("Product List")) {
            // Product List keeps the title and subtitle visible and is the only section that
            // reveals View All.
            holder.title.setText(dynamicLayout.getTitle());
            holder.subTitle.setText(dynamicLayout.getSubTitle());
            holder.viewAll.setVisibility(View.VISIBLE);

            // A ProductView of Grid, in any letter case, gives a two-column grid. Any other value
            // gives one horizontally scrolling row. getProductView must not be null here.
            if (dynamicLayout.getProductView().equalsIgnoreCase("Grid")) {

                System.out.println("grid show");
                ProductGridAdapter productGridAdapter = new ProductGridAdapter(mContext, dynamicLayout.getProducts());
                holder.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
                // setHasFixedSize tells the child list that changes to its adapter's content do
                // not change its own size.
                holder.recyclerView.setHasFixedSize(true);
                holder.recyclerView.setItemAnimator(new DefaultItemAnimator());
                holder.recyclerView.setAdapter(productGridAdapter);


            } else {
                System.out.println("product show");
                RecyclerView.LayoutManager horizontalLayoutManager
                        = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                FeaturedProductAdapter featuredProductAdapter = new FeaturedProductAdapter(mContext, dynamicLayout.getProducts());
                holder.recyclerView.setLayoutManager(horizontalLayoutManager);
                holder.recyclerView.setHasFixedSize(true);
                holder.recyclerView.setItemAnimator(new DefaultItemAnimator());
                holder.recyclerView.setAdapter(featuredProductAdapter);

            }

        } else if (dynamicLayout.getType().equalsIgnoreCase("One Banner")) {

            // Banner sections hide the list container and both title lines, leaving only their own
            // banner container on screen.
            holder.containerList.setVisibility(View.GONE);
            holder.containerOneBanner.setVisibility(View.VISIBLE);

            holder.title.setVisibility(View.GONE);
            holder.subTitle.setVisibility(View.GONE);


            // Only the first banner list is used here, so getBannerLists must hold at least one
            // list, since get(0) on an empty one throws IndexOutOfBoundsException. An empty first
            // list leaves the slider with no slides.
            for (final Banner banner : dynamicLayout.getBannerLists().get(0)) {

                DefaultSliderView defaultSliderView = new DefaultSliderView(mContext);

                // banner is final, so each slide's click listener keeps its own Banner rather than
                // the loop's last one.
                defaultSliderView.image(banner.getImage())
                        .setScaleType(BaseSliderView.ScaleType.FitCenterCrop)
                        .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                            @Override
                            public void onSliderClick(BaseSliderView slider) {

                                // Routes by link type, ignoring case. e, c, s or t open the
                                // product list with SliderId set to the banner id. p opens the
                                // page screen with the same extra. L opens either the game
                                // prediction screen or the web view. pr opens product detail with
                                // SliderPR. B opens the category screen with the banner's brand.
                                // SP opens the supplier screen with its supplier. For example, a
                                // type of Pr reaches the pr branch, and P alone reaches p.
                                if (banner.getLinkType() != null) {

                                    if (banner.getLinkType().equalsIgnoreCase("e") ||
                                            banner.getLinkType().equalsIgnoreCase("c") ||
                                            banner.getLinkType().equalsIgnoreCase("s") ||
                                            banner.getLinkType().equalsIgnoreCase("t")) {
                                        Intent intent = new Intent(mContext, ProductListActivity.class);
                                        intent.putExtra("SliderId", banner.getBannerId());
                                        mContext.startActivity(intent);
                                    } else if (banner.getLinkType().equalsIgnoreCase("p")) {
                                        Intent intent = new Intent(mContext, PageTypeActivity.class);
                                        intent.putExtra("SliderId", banner.getBannerId());
                                        mContext.startActivity(intent);
                                    } else if (banner.getLinkType().equalsIgnoreCase("L")) {

                                        // Both words are searched in the lowercased link, so a
                                        // link containing Prediction and PAGE anywhere, in either
                                        // order, opens the game prediction screen with no extras.
                                        // Any other L link opens in the web view. getLink must not
                                        // be null for an L banner.
                                        if (banner.getLink().toLowerCase().contains("prediction") &&
                                                banner.getLink().toLowerCase().contains("page")) {
                                            Intent intent = new Intent(mContext, GamePredictionActivity.class);
                                            mContext.startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(mContext, WebViewActivity.class);
                                            intent.putExtra("Link", banner.getLink());
                                            mContext.startActivity(intent);
                                        }

                                    } else if (banner.getLinkType().equalsIgnoreCase("pr")) {
                                        // Checked after p without clashing, because
                                        // equalsIgnoreCase needs the whole string to match, so pr
                                        // never falls into the p branch.
                                        Intent intent = new Intent(mContext, ProductDetailActivity.class);
                                        intent.putExtra("SliderPR", banner.getBannerId());
                                        mContext.startActivity(intent);
                                    } else if (banner.getLinkType().equalsIgnoreCase("B")) {
                                        Intent intent = new Intent(mContext, CategoryActivity.class);
                                        intent.putExtra("Brand", banner.getBrand());
                                        mContext.startActivity(intent);
                                    } else if (banner.getLinkType().equalsIgnoreCase("SP")) {
                                        // Any other non-null link type fails every test above, and
                                        // the tap does nothing.
                                        Intent intent = new Intent(mContext, SupplierActivity.class);
                                        intent.putExtra("Supplier", banner.getSupplier());
                                        mContext.startActivity(intent);
                                    }
                                } else {
                                    // A banner with no link type is treated as a plain web link
                                    // and opened in the web view.
                                    Intent intent = new Intent(mContext, WebViewActivity.class);
                                    intent.putExtra("Link", banner.getLink());
                                    mContext.startActivity(intent);
                                }
                            }
                        });
                holder.fullSlider.addSlider(defaultSliderView);

            }

            // With more than one banner, for example three, the slider cycles with the Accordion
            // transformer, uses a 5000 ms duration, and reports page changes to this adapter. A
            // single banner has nothing to cycle, so auto-cycling is stopped.
            if (dynamicLayout.getBannerLists().get(0).size() > 1) {
                holder.fullSlider.setPresetTransformer(SliderLayout.Transformer.Accordion);
                holder.fullSlider.setCustomAnimation(new DescriptionAnimation());
                holder.fullSlider.setDuration(5000);
                holder.fullSlider.addOnPageChangeListener(this);
            } else {
                holder.fullSlider.stopAutoCycle();
            }

        } else if (dynamicLayout.getType().equalsIgnoreCase("Two Banner")) {

            // Same reset of the list and title lines as the one-banner section, showing the
            // two-banner card instead.
            holder.containerTwoBanner.setVisibility(View.VISIBLE);
            holder.containerList.setVisibility(View.GONE);
            holder.title.setVisibility(View.GONE);
            holder.subTitle.setVisibility(View.GONE);

            // Banner list 0 fills the left slider. Every later list, not only list 1, fills the
            // right slider. An empty list adds no slides to its side.
            for (int i = 0; i < dynamicLayout.getBannerLists().size(); i++) {
                for (final Banner banner : dynamicLayout.getBannerLists().get(i)) {
                    DefaultSliderView defaultSliderView = new DefaultSliderView(mContext);

                    defaultSliderView.image(banner.getImage())
                            .setScaleType(BaseSliderView.ScaleType.CenterInside)
                            .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                                @Override
                                public void onSliderClick(BaseSliderView slider) {
                                    System.out.println("Two Banner Clicked");

                                    // Same link-type routing as the one-banner slides: e, c, s or
                                    // t go to the product list, p to the page screen, L to game
                                    // prediction or the web view, pr to product detail, B to
                                    // category, SP to supplier, and a missing type to the web
                                    // view.
                                    if (banner.getLinkType() != null) {

                                        if (banner.getLinkType().equalsIgnoreCase("e") ||
                                                banner.getLinkType().equalsIgnoreCase("c") ||
                                                banner.getLinkType().equalsIgnoreCase("s") ||
                                                banner.getLinkType().equalsIgnoreCase("t")) {


                                            Intent intent = new Intent(mContext, ProductListActivity.class);
                                            intent.putExtra("SliderId", banner.getBannerId());
                                            mContext.startActivity(intent);
                                        } else if (banner.getLinkType().equalsIgnoreCase("p")) {
                                            Intent intent = new Intent(mContext, PageTypeActivity.class);
                                            intent.putExtra("SliderId", banner.getBannerId());
                                            mContext.startActivity(intent);
                                        } else if (banner.getLinkType().equalsIgnoreCase("L")) {

                                            if (banner.getLink().toLowerCase().contains("prediction") &&
                                                    banner.getLink().toLowerCase().contains("page")) {
                                                Intent intent = new Intent(mContext, GamePredictionActivity.class);
                                                mContext.startActivity(intent);
                                            } else {
                                                Intent intent = new Intent(mContext, WebViewActivity.class);
                                                intent.putExtra("Link", banner.getLink());
                                                mContext.startActivity(intent);
                                            }

                                        } else if (banner.getLinkType().equalsIgnoreCase("pr")) {
                                            Intent intent = new Intent(mContext, ProductDetailActivity.class);
                                            intent.putExtra("SliderPR", banner.getBannerId());
                                            mContext.startActivity(intent);
                                        } else if (banner.getLinkType().equalsIgnoreCase("B")) {
                                            Intent intent = new Intent(mContext, CategoryActivity.class);
                                            intent.putExtra("Brand", banner.getBrand());
                                            mContext.startActivity(intent);
                                        } else if (banner.getLinkType().equalsIgnoreCase("SP")) {
                                            Intent intent = new Intent(mContext, SupplierActivity.class);
                                            intent.putExtra("Supplier", banner.getSupplier());
                                            mContext.startActivity(intent);
                                        }

                                    } else {
                                        Intent intent = new Intent(mContext, WebViewActivity.class);
                                        intent.putExtra("Link", banner.getLink());
                                        mContext.startActivity(intent);
                                    }

                                }
                            });

                    // The slider setup runs again for each banner in the list, before that banner
                    // is added, with the same outcome each time because it depends only on the
                    // list's size.
                    if (i == 0) {
                        if (dynamicLayout.getBannerLists().get(i).size() > 1) {
                            holder.leftSlider.setPresetTransformer(SliderLayout.Transformer.Accordion);
                            holder.leftSlider.setCustomAnimation(new DescriptionAnimation());
                            holder.leftSlider.setDuration(5000);
                            holder.leftSlider.addOnPageChangeListener(this);
                        } else {
                            // With one banner, the page indicator is hidden as well as the cycle
                            // stopped. The one-banner section only stops the cycle.
                            holder.leftSlider.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
                            holder.leftSlider.stopAutoCycle();
                        }

                        holder.leftSlider.addSlider(defaultSliderView);
                    } else {


                        if (dynamicLayout.getBannerLists().get(i).size() > 1) {
                            holder.rightSlider.setPresetTransformer(SliderLayout.Transformer.Accordion);
                            holder.rightSlider.setCustomAnimation(new DescriptionAnimation());
                            holder.rightSlider.setDuration(5000);
                            holder.rightSlider.addOnPageChangeListener(this);
                        } else {
                            holder.rightSlider.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
                            holder.rightSlider.stopAutoCycle();
                        }

                        holder.rightSlider.addSlider(defaultSliderView);
                    }
                }
            }

        } else if (dynamicLayout.getType().equalsIgnoreCase("Three Banner")) {
            holder.containerThreeBanner.setVisibility(View.VISIBLE);
            holder.containerList.setVisibility(View.GONE);
            holder.title.setVisibility(View.GONE);
            holder.subTitle.setVisibility(View.GONE);

            // Lists are placed by index: 0 goes to the big left slider, 1 to the right top slider,
            // and 2 and any later lists to the right bottom slider. For example, three lists of
            // sizes 2, 1 and 1 give a cycling left slider and two still sliders on the right.
            for (int i = 0; i < dynamicLayout.getBannerLists().size(); i++) {
                for (final Banner banner : dynamicLayout.getBannerLists().get(i)) {
                    DefaultSliderView defaultSliderView = new DefaultSliderView(mContext);

                    defaultSliderView.image(banner.getImage())
                            .setScaleType(BaseSliderView.ScaleType.CenterInside)
                            .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                                @Override
                                public void onSliderClick(BaseSliderView slider) {
                                    System.out.println("Three Banner Clicked");

                                    // Same link-type routing as the one-banner and two-banner
                                    // slides, including the web view for a missing type.
                                    if (banner.getLinkType() != null) {

                                        if (banner.getLinkType().equalsIgnoreCase("e") ||
                                                banner.getLinkType().equalsIgnoreCase("c") ||
                                                banner.getLinkType().equalsIgnoreCase("s") ||
                                                banner.getLinkType().equalsIgnoreCase("t")) {
                                            Intent intent = new Intent(mContext, ProductListActivity.class);
                                            intent.putExtra("SliderId", banner.getBannerId());
                                            mContext.startActivity(intent);
                                        } else if (banner.getLinkType().equalsIgnoreCase("p")) {
                                            Intent intent = new Intent(mContext, PageTypeActivity.class);
                                            intent.putExtra("SliderId", banner.getBannerId());
                                            mContext.startActivity(intent);
                                        } else if (banner.getLinkType().equalsIgnoreCase("L")) {

                                            if (banner.getLink().toLowerCase().contains("prediction") &&
                                                    banner.getLink().toLowerCase().contains("page")) {
                                                Intent intent = new Intent(mContext, GamePredictionActivity.class);
                                                mContext.startActivity(intent);
                                            } else {
                                                Intent intent = new Intent(mContext, WebViewActivity.class);
                                                intent.putExtra("Link", banner.getLink());
                                                mContext.startActivity(intent);
                                            }

                                        } else if (banner.getLinkType().equalsIgnoreCase("pr")) {
                                            Intent intent = new Intent(mContext, ProductDetailActivity.class);
                                            intent.putExtra("SliderPR", banner.getBannerId());
                                            mContext.startActivity(intent);
                                        } else if (banner.getLinkType().equalsIgnoreCase("B")) {
                                            Intent intent = new Intent(mContext, CategoryActivity.class);
                                            intent.putExtra("Brand", banner.getBrand());
                                            mContext.startActivity(intent);
                                        } else if (banner.getLinkType().equalsIgnoreCase("SP")) {
                                            Intent intent = new Intent(mContext, SupplierActivity.class);
                                            intent.putExtra("Supplier", banner.getSupplier());
                                            mContext.startActivity(intent);
                                        }

                                    } else {
                                        Intent intent = new Intent(mContext, WebViewActivity.class);
                                        intent.putExtra("Link", banner.getLink());
                                        mContext.startActivity(intent);
                                    }

                                }
                            });

                    if (i == 0) {
                        if (dynamicLayout.getBannerLists().get(i).size() > 1) {
                            holder.bigLeftSlider.setPresetTransformer(SliderLayout.Transformer.Accordion);
                            holder.bigLeftSlider.setCustomAnimation(new DescriptionAnimation());
                            holder.bigLeftSlider.setDuration(5000);
                            holder.bigLeftSlider.addOnPageChangeListener(this);
                        } else {
                            holder.bigLeftSlider.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
                            holder.bigLeftSlider.stopAutoCycle();
                        }

                        holder.bigLeftSlider.addSlider(defaultSliderView);
                    } else if (i == 1) {

                        if (dynamicLayout.getBannerLists().get(i).size() > 1) {
                            holder.rightTopSlider.setPresetTransformer(SliderLayout.Transformer.Accordion);
                            holder.rightTopSlider.setCustomAnimation(new DescriptionAnimation());
                            holder.rightTopSlider.setDuration(5000);
                            holder.rightTopSlider.addOnPageChangeListener(this);
                        } else {
                            holder.rightTopSlider.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
                            holder.rightTopSlider.stopAutoCycle();
                        }

                        holder.rightTopSlider.addSlider(defaultSliderView);
                    } else {
                        if (dynamicLayout.getBannerLists().get(i).size() > 1) {
                            holder.rightBottom.setPresetTransformer(SliderLayout.Transformer.Accordion);
                            holder.rightBottom.setCustomAnimation(new DescriptionAnimation());
                            holder.rightBottom.setDuration(5000);
                            holder.rightBottom.addOnPageChangeListener(this);
                        } else {
                            holder.rightBottom.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
                            holder.rightBottom.stopAutoCycle();
                        }

                        holder.rightBottom.addSlider(defaultSliderView);
                    }
                }
            }


        } else if (dynamicLayout.getType().equalsIgnoreCase("Brand List")) {
            // Brand, supplier, category and sub-category lists show the title and subtitle, hiding
            // the subtitle only when it is empty. getSubTitle must not be null in these branches.
            holder.title.setText(dynamicLayout.getTitle());
            holder.subTitle.setText(dynamicLayout.getSubTitle());

            if (dynamicLayout.getSubTitle().equalsIgnoreCase("")) holder.subTitle.setVisibility(View.GONE);

            final BrandAdapter brandAdapter = new BrandAdapter(mContext, dynamicLayout.getBrands());

            // Four brand cells per grid row. For example, 10 brands fill three rows holding 4, 4
            // and 2.
            int numberOfColumns = 4;
            holder.recyclerView.setLayoutManager(new GridLayoutManager(mContext, numberOfColumns));
            holder.recyclerView.setHasFixedSize(true);
            holder.recyclerView.setItemAnimator(new DefaultItemAnimator());
            holder.recyclerView.setAdapter(brandAdapter);
            // Kept on the holder so that the reset at the top of the next bind can remove it.
            // Without that, each rebind would stack another listener, and one tap would open
            // several screens.
            holder.brandClickListener = new RecyclerItemClickListener(mContext, holder.recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            System.out.println("Brand Clicked");
                            Intent intent = new Intent(mContext, CategoryActivity.class);
                            // position is the tapped cell's index and is used directly on
                            // getBrands, which must be the same list the BrandAdapter shows.
                            intent.putExtra("Brand", dynamicLayout.getBrands().get(position));
                            mContext.startActivity(intent);
                        }

                        @Override
                        public void onLongItemClick(View view, int position) {

                        }
                    });
            holder.recyclerView.addOnItemTouchListener(holder.brandClickListener);


        } else if (dynamicLayout.getType().equalsIgnoreCase("Supplier List")) {

            holder.title.setText(dynamicLayout.getTitle());
            holder.subTitle.setText(dynamicLayout.getSubTitle());

            if (dynamicLayout.getSubTitle().equalsIgnoreCase("")) holder.subTitle.setVisibility(View.GONE);

            // Unlike the brand list, no tap listener is added here.
            final SupplierAdapter supplierAdapter = new SupplierAdapter(mContext, dynamicLayout.getSuppliers());

            int numberOfColumns = 4;
            holder.recyclerView.setLayoutManager(new GridLayoutManager(mContext, numberOfColumns));
            holder.recyclerView.setHasFixedSize(true);
            holder.recyclerView.setItemAnimator(new DefaultItemAnimator());
            holder.recyclerView.setAdapter(supplierAdapter);


        } else if (dynamicLayout.getType().equalsIgnoreCase("Category List")) {

            holder.title.setText(dynamicLayout.getTitle());
            holder.subTitle.setText(dynamicLayout.getSubTitle());

            if (dynamicLayout.getSubTitle().equalsIgnoreCase("")) holder.subTitle.setVisibility(View.GONE);

            final CategoryIconTextAdapter categoryIconTextAdapter = new CategoryIconTextAdapter(mContext, dynamicLayout.getCategory());

            // Three category cells per grid row, so 7 categories fill rows of 3, 3 and 1.
            int numberOfColumns = 3;
            holder.recyclerView.setLayoutManager(new GridLayoutManager(mContext, numberOfColumns));
            holder.recyclerView.setHasFixedSize(true);
            holder.recyclerView.setItemAnimator(new DefaultItemAnimator());
            holder.recyclerView.setAdapter(categoryIconTextAdapter);


        } else if (dynamicLayout.getType().equalsIgnoreCase("Scroll Text")) {

            // Turns the title into a single-line marquee. setMarqueeRepeatLimit(-1) repeats it
            // without end, and setSelected(true) is what starts the scroll, since a TextView
            // marquee runs only while the view is selected or focused.
            holder.title.setText(dynamicLayout.getTitle());
            holder.title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            holder.title.setSingleLine(true);
            holder.title.setHorizontallyScrolling(true);
            holder.title.setMarqueeRepeatLimit(-1);

            holder.title.setSelected(true);

            holder.subTitle.setVisibility(View.GONE);


        } else if (dynamicLayout.getType().equalsIgnoreCase("Flash Sales")) {

            // The flash-sale container replaces the title lines for this section.
            holder.title.setVisibility(View.GONE);
            holder.subTitle.setVisibility(View.GONE);
            holder.containerFlashSales.setVisibility(View.VISIBLE);


            // Without flash-sale data, the whole flash container stays hidden and no product strip
            // adapter is set.
            if (dynamicLayout.getFlashSales() != null) {

                // Times are compared in milliseconds since the epoch, so getStartTime and
                // getEndTime must use the same unit.
                long now = System.currentTimeMillis();

                startDateTime = dynamicLayout.getFlashSales().getStartTime();
                long endDateTime = dynamicLayout.getFlashSales().getEndTime();


                // Picks what to count down to. With now at 1,000,000 and start at 1,060,000, times
                // is 60,000 ms and the label is Starts In. With start at 940,000 and end at
                // 1,300,000, times is 300,000 ms and the label is Ends In. An end at or before now
                // leaves times at 0, shows Expired and hides the container. A start equal to now
                // counts as already started.
                long times = 0;
                if (startDateTime > now) {
                    times = startDateTime - now;
                    holder.startEndTextView.setText("Starts In");
                    holder.hasFlashSalesStarted = false;
                } else {
                    if (endDateTime > now) {

                        times = endDateTime - now;
                        holder.startEndTextView.setText("Ends In");
                        holder.hasFlashSalesStarted = true;
                    } else {
                        holder.startEndTextView.setText("Expired");
                        holder.containerFlashSales.setVisibility(View.GONE);
                    }
                }

                // Runs in every case with data, so an expired sale starts the countdown at 0.
                holder.countdownView.start(times);

            } else {
                holder.containerFlashSales.setVisibility(View.GONE);
            }


            if (dynamicLayout.getFlashSales() != null) {
                RecyclerView.LayoutManager horizontalLayoutManager
                        = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                // The strip's adapter gets the whole flash-sale object rather than a product list,
                // and is set whether or not the sale has expired.
                FlashSalesAdapter flashSalesAdapter = new FlashSalesAdapter(mContext, dynamicLayout.getFlashSales());
                holder.recyclerView.setLayoutManager(horizontalLayoutManager);
                holder.recyclerView.setHasFixedSize(true);
                holder.recyclerView.setItemAnimator(new DefaultItemAnimator());
                holder.recyclerView.setAdapter(flashSalesAdapter);
            }


        } else if (dynamicLayout.getType().equalsIgnoreCase("Sub Category List")) {

            holder.title.setText(dynamicLayout.getTitle());
            holder.subTitle.setText(dynamicLayout.getSubTitle());

            if (dynamicLayout.getSubTitle().equalsIgnoreCase("")) holder.subTitle.setVisibility(View.GONE);

            // This is the only section that gives the child list the card_background drawable.
            holder.recyclerView.setBackgroundResource(R.drawable.card_background);

            final SubCategoryIconTextAdapter subCategoryIconTextAdapter = new SubCategoryIconTextAdapter(mContext, dynamicLayout.getSubCategories());

            // Three sub-category cells per grid row.
            int numberOfColumns = 3;
            holder.recyclerView.setLayoutManager(new GridLayoutManager(mContext, numberOfColumns));
            holder.recyclerView.setHasFixedSize(true);
            holder.recyclerView.setItemAnimator(new DefaultItemAnimator());
            holder.recyclerView.setAdapter(subCategoryIconTextAdapter);


        } else if (dynamicLayout.getType().equalsIgnoreCase("Sub Category Type List")) {

            holder.title.setText(dynamicLayout.getTitle());
            holder.subTitle.setText(dynamicLayout.getSubTitle());
            if (dynamicLayout.getSubTitle().equalsIgnoreCase("")) holder.subTitle.setVisibility(View.GONE);

            // Sub-category types scroll in one horizontal row rather than a grid.
            RecyclerView.LayoutManager horizontalLayoutManager
                    = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            SubCategoryTypeIconTextAdapter subCategoryTypeIconTextAdapter = new SubCategoryTypeIconTextAdapter(mContext, dynamicLayout.getSubCategoryTypes(), null);
            holder.recyclerView.setLayoutManager(horizontalLayoutManager);
            holder.recyclerView.setHasFixedSize(true);
            holder.recyclerView.setItemAnimator(new DefaultItemAnimator());
            holder.recyclerView.setAdapter(subCategoryTypeIconTextAdapter);


        }
    }

    @Override
    public int getItemCount() {
        // The row count is the current size of the list passed to the constructor.
        return dynamicViews.size();
    }

    /**
     * Does nothing, because each slide built in onBindViewHolder carries its own click listener.
     */
    @Override
    public void onSliderClick(BaseSliderView slider) {

    }

    /**
     * Together with onPageSelected and onPageScrollStateChanged, this receives page changes from
     * every multi-banner slider this adapter registers on. All three are empty, so registering has
     * no visible effect.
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
