/*
 * Shows the "Predict And Win" screen: a login/register card while no auth key is stored, otherwise
 * a banner slider, a horizontal pager of matches, a prediction history list and a row of TV
 * sub-category icons. onCreate picks the state from PrefManager and calls getData, which asks
 * GamePredictionService for the data and hands a successful body to setData. setData rebuilds
 * every section from scratch, so pull-to-refresh and a return from login can reuse it. The
 * launcher for the login flow exists only when the screen was created logged out, so login results
 * come back only through its callback or the older onActivityResult override.
 */
package com.selnotro.cgdigital.app.gameprediction;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.selnotro.cgdigital.app.ConnectivityReceiver;
import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.api.ErrorModel;
import com.selnotro.cgdigital.app.api.interfaces.OnFailedListener;
import com.selnotro.cgdigital.app.api.interfaces.OnSuccessListener;
import com.selnotro.cgdigital.app.gameprediction.model.Banner;
import com.selnotro.cgdigital.app.gameprediction.model.GamePrediction;
import com.selnotro.cgdigital.app.gameprediction.model.GamePredictionResponse;
import com.selnotro.cgdigital.app.home.activity.CategoryActivity;
import com.selnotro.cgdigital.app.home.activity.PageTypeActivity;
import com.selnotro.cgdigital.app.home.activity.WebViewActivity;
import com.selnotro.cgdigital.app.home.adapter.SubCategoryTypeIconTextAdapter;
import com.selnotro.cgdigital.app.home.model.SubCategoryType;
import com.selnotro.cgdigital.app.login.LoginActivity;
import com.selnotro.cgdigital.app.productdetail.ProductDetailActivity;
import com.selnotro.cgdigital.app.productlist.activity.ProductListActivity;
import com.selnotro.cgdigital.app.register.RegisterActivity;
import com.selnotro.cgdigital.app.supplier.SupplierActivity;
import com.selnotro.cgdigital.app.utils.ApplicationSettings;
import com.selnotro.cgdigital.app.utils.PrefManager;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;

import java.util.ArrayList;

/**
 * The four slider and page-change callbacks below have empty bodies; clicks are handled by a
 * listener attached to each slide in setData.
 */
public class GamePredictionActivity extends AppCompatActivity implements BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener {

    @BindView(R.id.slider)
    SliderLayout mDemoSlider;
    @BindView(R.id.cardLoginRegister)
    CardView cardLoginRegister;
    @BindView(R.id.tvGameTitle)
    TextView gameTitle;
    @BindView(R.id.recycler_prediction)
    RecyclerView recyclerPrediction;
    @BindView(R.id.recycler_prediction_history)
    RecyclerView recyclerPredictionHistory;

    @BindView(R.id.recyclerTv)
    RecyclerView recyclerView;

    @BindView(R.id.containerPrediction)
    LinearLayout containerPrediction;
    @BindView(R.id.containerHistory)
    LinearLayout containerHistory;
    @BindView(R.id.containerMatches)
    LinearLayout containerMatches;

    @BindView(R.id.containerInfo)
    LinearLayout containerInfo;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.tvNoData)
    TextView noData;
    @BindView(R.id.termsAndCondition)
    TextView tvTAndC;
    /**
     * Set on each setData and read only when the terms link is clicked, so the link always opens
     * the text from the latest load.
     */
    String termsAndCondition;

    /**
     * Replaced on every getData call; each callback dismisses whichever dialog is current when the
     * response arrives.
     */
    ProgressDialog dialog = null;
    PrefManager prefManager = null;
    /**
     * Compared only in onActivityResult; nothing shown here starts an activity with this code.
     */
    public static final int LOGIN_REQUEST_CODE = 99;
    /**
     * Assigned only when onCreate finds no auth key, and stays null otherwise.
     */
    ActivityResultLauncher<Intent> activityResultLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_prediction);
        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Predict And Win");

        prefManager = new PrefManager(this);
        // A null auth key means logged out: the prediction content is hidden and the
        // login/register card is shown.
        if (prefManager.getAuthKey() == null) {
            containerPrediction.setVisibility(View.GONE);
            cardLoginRegister.setVisibility(View.VISIBLE);

            // registerForActivityResult must be called before the activity reaches STARTED, which
            // is why registration happens here in onCreate rather than when the login button is
            // clicked.
            activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultCallback<ActivityResult>() {
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            // Both conditions are needed: a RESULT_OK from login with no stored
                            // key leaves the login card in place.
                            if (result.getResultCode() == Activity.RESULT_OK && prefManager.getAuthKey() != null) {
                                containerPrediction.setVisibility(View.VISIBLE);
                                cardLoginRegister.setVisibility(View.GONE);
                                // When offline the content container is revealed but not filled; a
                                // later pull-to-refresh loads it.
                                if (ConnectivityReceiver.isConnected()) {
                                    getData();
                                }
                            }
                        }
                    });
        } else {
            containerPrediction.setVisibility(View.VISIBLE);
            cardLoginRegister.setVisibility(View.GONE);
            // Unlike the post-login path this loads without a connectivity check; a network
            // failure reaches the user as a toast from onFailed.
            getData();
        }
        // Pull to Refresh; logged out there is nothing to load, only the login card.
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (prefManager.getAuthKey() != null) {
                    getData();
                } else {
                    // Stops the refresh spinner at once, since the swipe would otherwise keep it
                    // spinning with no request to end it.
                    swipeContainer.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow enabled above; it closes this screen rather than navigating to
            // a parent.
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a blocking progress dialog, requests predictions for the stored key, and on success
     * either shows the no-data text or fills the screen via setData; on failure only a toast is
     * shown.
     */
    private void getData() {
        dialog = new ProgressDialog(this);
        dialog.setMessage("Processing your request...");
        // Non-cancelable, so Back cannot dismiss the dialog while the request is running.
        dialog.setCancelable(false);
        dialog.show();
        GamePredictionService gamePredictionService = new GamePredictionService(this);
        gamePredictionService.getPrediction(prefManager.getAuthKey(), new OnSuccessListener() {
            @Override
            public void onSuccess(Object data) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Cleared on every outcome, whether the load came from a swipe or not, so the
                // spinner never stays on.
                swipeContainer.setRefreshing(false);
                GamePredictionResponse response = (GamePredictionResponse) data;
                // This is the status code inside the response body, separate from the HTTP code;
                // the service already passed only HTTP 200 here, so a body with, say, 500 still
                // hides the content.
                if (response.getStatusCode() != 200) {
                    containerPrediction.setVisibility(View.GONE);
                    noData.setVisibility(View.VISIBLE);
                } else {
                    noData.setVisibility(View.GONE);
                    containerPrediction.setVisibility(View.VISIBLE);
                    setData(response.getGamePrediction());
                }
            }
        }, new OnFailedListener() {
            @Override
            public void onFailed(ErrorModel error) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                swipeContainer.setRefreshing(false);
                // For a network failure the service puts the exception's toString into errors, so
                // that text is what the toast shows.
                Toast.makeText(GamePredictionActivity.this, error.getErrors(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Rebuilds every section from one response: title, terms link, banner slides, matches, history
     * and the TV icon row; each list section is hidden when its list is empty.
     */
    private void setData(GamePrediction body) {
        gameTitle.setText(body.getTournament().getTitle());
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.centerCrop();
        termsAndCondition = body.getTournament().getTermsAndCondition();
        tvTAndC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(GamePredictionActivity.this, GamePredictionTermsAndConditionActivity.class);
                i.putExtra("TermsAndCondition", termsAndCondition);
                startActivity(i);
            }
        });
        // One slide per banner, each with its own click handler bound to that banner; a refresh
        // replaces the slides of the previous load.
        mDemoSlider.removeAllSliders();
        // Each listener captures its own mainSlider, so a click always routes by the banner that
        // slide was built from.
        for (Banner mainSlider : body.getBanner()) {
            final DefaultSliderView textSliderView = new DefaultSliderView(this);
            textSliderView
                    .image(mainSlider.getImage())
                    .setScaleType(BaseSliderView.ScaleType.CenterCrop)
                    .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                        @Override
                        public void onSliderClick(BaseSliderView slider) {
                            // A non-null link type picks the target screen by a case-insensitive
                            // code match; a type that matches none of the codes does nothing, and
                            // only a null type falls back to opening the raw link.
                            if (mainSlider.getLinkType() != null) {
                                if (mainSlider.getLinkType().equalsIgnoreCase("e") || mainSlider.getLinkType().equalsIgnoreCase("c") || mainSlider.getLinkType().equalsIgnoreCase("s") || mainSlider.getLinkType().equalsIgnoreCase("t")) {
                                    Intent i = new Intent(GamePredictionActivity.this, ProductListActivity.class);
                                    i.putExtra("SliderId", mainSlider.getId());
                                    startActivity(i);
                                } else if (mainSlider.getLinkType().equalsIgnoreCase("p")) {
                                    Intent i = new Intent(GamePredictionActivity.this, PageTypeActivity.class);
                                    i.putExtra("SliderId", mainSlider.getId());
                                    startActivity(i);
                                } else if (mainSlider.getLinkType().equalsIgnoreCase("L")) {
                                    // An "L" link whose lower-cased text contains both
                                    // "prediction" and "page", e.g. one ending "/Prediction-Page",
                                    // opens a fresh copy of this screen; any other link opens in
                                    // the web view.
                                    if (mainSlider.getLink().toLowerCase().contains("prediction") && mainSlider.getLink().toLowerCase().contains("page")) {
                                        Intent i = new Intent(GamePredictionActivity.this, GamePredictionActivity.class);
                                        startActivity(i);
                                    } else {
                                        Intent i = new Intent(GamePredictionActivity.this, WebViewActivity.class);
                                        i.putExtra("Link", mainSlider.getLink());
                                        startActivity(i);
                                    }
                                } else if (mainSlider.getLinkType().equalsIgnoreCase("pr")) {
                                    Intent i = new Intent(GamePredictionActivity.this, ProductDetailActivity.class);
                                    // The "pr" case passes the id under the key "SliderPR", not
                                    // "SliderId" as the list and page cases do.
                                    i.putExtra("SliderPR", mainSlider.getId());
                                    startActivity(i);
                                } else if (mainSlider.getLinkType().equalsIgnoreCase("B")) {
                                    Intent i = new Intent(GamePredictionActivity.this, CategoryActivity.class);
                                    i.putExtra("Brand", mainSlider.getBrand());
                                    startActivity(i);
                                } else if (mainSlider.getLinkType().equalsIgnoreCase("SP")) {
                                    Intent i = new Intent(GamePredictionActivity.this, SupplierActivity.class);
                                    i.putExtra("Supplier", mainSlider.getSupplier());
                                    startActivity(i);
                                }
                            } else if (mainSlider.getLink() != null) {
                                Intent i = new Intent(GamePredictionActivity.this, WebViewActivity.class);
                                i.putExtra("Link", mainSlider.getLink());
                                startActivity(i);
                            }
                        }
                    });
            mDemoSlider.addSlider(textSliderView);
        }
        // slider
        if (body.getBanner().size() > 1) {
            mDemoSlider.setPresetTransformer(SliderLayout.Transformer.Accordion);
            mDemoSlider.setCustomAnimation(new DescriptionAnimation());
            mDemoSlider.setDuration(5000);
            mDemoSlider.addOnPageChangeListener(this);
        } else {
            mDemoSlider.stopAutoCycle();
        }

        // Prediction List
        if (body.getMatches().size() > 0) {
            containerMatches.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager
                    = new LinearLayoutManager(GamePredictionActivity.this, LinearLayoutManager.HORIZONTAL, false);
            MatchAdapter adapter = new MatchAdapter(GamePredictionActivity.this, body.getMatches());
            SnapHelper snapHelper = new PagerSnapHelper();
            // PagerSnapHelper.attachToRecyclerView throws IllegalStateException if the
            // RecyclerView already has a fling listener, which a previous load's snap helper
            // leaves behind, so the listener is cleared before attaching a new one.
            recyclerPrediction.setOnFlingListener(null);
            // Snapping makes the horizontal match list settle on one match at a time, like a
            // pager.
            snapHelper.attachToRecyclerView(recyclerPrediction);
            recyclerPrediction.setLayoutManager(layoutManager);
            recyclerPrediction.setHasFixedSize(true);
            recyclerPrediction.setItemAnimator(new DefaultItemAnimator());
            recyclerPrediction.setAdapter(adapter);
            // The info section is shown only while at least one match exists.
            containerInfo.setVisibility(View.VISIBLE);
        }else{
            containerMatches.setVisibility(View.GONE);
            containerInfo.setVisibility(View.GONE);
        }

        // Prediction History
        if (body.getPredictionHistories().size() > 0) {
            containerHistory.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManagerHistory
                    = new LinearLayoutManager(GamePredictionActivity.this, LinearLayoutManager.VERTICAL, false);
            PredictionHistoryAdapter adapterHistory = new PredictionHistoryAdapter(GamePredictionActivity.this, body.getPredictionHistories());
            recyclerPredictionHistory.setLayoutManager(layoutManagerHistory);
            recyclerPredictionHistory.setHasFixedSize(true);
            recyclerPredictionHistory.setItemAnimator(new DefaultItemAnimator());
            recyclerPredictionHistory.setAdapter(adapterHistory);
        } else {
            containerHistory.setVisibility(View.GONE);
        }

        //tv
        ArrayList<SubCategoryType> subCategoryTypes = new ArrayList<>();
        for (int i = 0; i < ApplicationSettings.categories.size(); i++) {
            if (ApplicationSettings.categories.get(i).getCategoryName().equalsIgnoreCase("TV & Audio")) {
                for (int j = 0; j < ApplicationSettings.categories.get(i).getSubCategories().size(); j++) {
                    if (ApplicationSettings.categories.get(i).getSubCategories().get(j).getSubCategoryName().equalsIgnoreCase("LED TV")) {
                        subCategoryTypes = ApplicationSettings.categories.get(i).getSubCategories().get(j)
                                .getSubCategoryTypes();
                        // Ends the sub-category scan at the first "LED TV" match.
                        break;
                    }
                }
                // Leaves after the first "TV & Audio" category whether or not it held an "LED TV"
                // entry, so a later category with the same name is never searched.
                break;
            }
        }

        LinearLayoutManager layoutManager
                = new LinearLayoutManager(GamePredictionActivity.this, LinearLayoutManager.HORIZONTAL, false);
        // subCategoryTypes stays empty when no match was found (e.g. the category tree isn't loaded).
        SubCategoryTypeIconTextAdapter adapter = new SubCategoryTypeIconTextAdapter(GamePredictionActivity.this, subCategoryTypes, null);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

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
     * Login goes through the result launcher so its result can reveal the content; register is
     * started without a result, so this screen does not react when it finishes.
     */
    @OnClick({R.id.btnLogin, R.id.btnRegister})
    public void onButtonClicked(View view) {
        switch (view.getId()) {
            case R.id.btnLogin:
                Intent intent = new Intent(this, LoginActivity.class);
                // Uses the launcher registered in onCreate for the logged-out case.
                activityResultLauncher.launch(intent);
                break;
            case R.id.btnRegister:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
        }
    }

    /**
     * Handles results tagged with LOGIN_REQUEST_CODE; unlike the launcher callback it checks only
     * that an auth key is now stored, not the result code, then reveals the content and loads it
     * when online.
     */
    @Override
    @Deprecated
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LOGIN_REQUEST_CODE && prefManager.getAuthKey() != null) {
            containerPrediction.setVisibility(View.VISIBLE);
            cardLoginRegister.setVisibility(View.GONE);
            if (ConnectivityReceiver.isConnected()) {
                getData();
            }
        }
    }
}
