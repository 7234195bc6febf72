/*
 * Shows a product's existing reviews, passed in through the launching Intent, and lets the user
 * post a new review with three star ratings. onCreate binds the views and reads the product id,
 * name and review list from the extras. It then either fills the RecyclerView or shows the
 * first-to-review notice. The review button validates the three required text fields, builds a
 * ReviewModel and hands it to RatingDataService. A progress dialog stays up until one of the
 * service's callbacks dismisses it. While resumed, the activity is the app's connectivity listener
 * and warns when the connection drops.
 */
package com.selnotro.cgdigital.app.review;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnotro.cgdigital.app.ConnectivityReceiver;
import com.selnotro.cgdigital.app.MyApplication;
import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.api.BaseResponse;
import com.selnotro.cgdigital.app.api.ErrorModel;
import com.selnotro.cgdigital.app.api.interfaces.OnFailedListener;
import com.selnotro.cgdigital.app.api.interfaces.OnSuccessListener;
import com.selnotro.cgdigital.app.review.data.RatingDataService;
import com.selnotro.cgdigital.app.review.model.Review;
import com.selnotro.cgdigital.app.review.model.ReviewModel;
import com.selnotro.cgdigital.app.utils.Helper;
import com.selnotro.cgdigital.app.utils.PrefManager;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import eu.inmite.android.lib.validations.form.FormValidator;
import eu.inmite.android.lib.validations.form.annotations.NotEmpty;
import eu.inmite.android.lib.validations.form.callback.SimpleErrorPopupCallback;

import java.util.ArrayList;

public class ReviewActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.qualityRating)
    SimpleRatingBar qualityRating;
    @BindView(R.id.priceRating)
    SimpleRatingBar priceRating;
    @BindView(R.id.valueRating)
    SimpleRatingBar valueRating;
    @BindView(R.id.nickname)
    @NotEmpty(messageId = R.string.error_field_required)
    EditText nickname;
    @BindView(R.id.reviewProductName)
    TextView reviewProductName;
    @BindView(R.id.firstToReivew)
    TextView firstToReview;
    ReviewAdapter adapter;
    /**
     * Replaced in onCreate by the list from the Intent, which can be null, so this initial empty
     * list is not what the adapter receives.
     */
    ArrayList<Review> reviews = new ArrayList<>();
    @BindView(R.id.summary)
    @NotEmpty(messageId = R.string.error_field_required)
    EditText summary;
    @BindView(R.id.review)
    @NotEmpty(messageId = R.string.error_field_required)
    EditText review;
    PrefManager prefManager;
    /**
     * Becomes 0 when the Intent has no ProductId extra; it is sent unchanged with every posted
     * review.
     */
    int productId;
    /**
     * A new dialog is created on each postReview call, and the callbacks dismiss whichever dialog
     * this field holds when they run.
     */
    ProgressDialog dialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review);
        // Must run after setContentView and before any bound field is used below.
        ButterKnife.bind(this);
        prefManager = new PrefManager(this);

        productId = getIntent().getIntExtra("ProductId", 0);

        String productName = getIntent().getStringExtra("ProductName");
        reviewProductName.setText(productName);


        // The cast is unchecked, and a missing extra gives null, which selects the empty-state
        // branch. An empty but non-null list still gets an adapter and no notice.
        reviews = (ArrayList<Review>) getIntent().getSerializableExtra("Review");
        if (reviews!=null) {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            adapter = new ReviewAdapter(this, reviews);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(adapter);
        }else{
            firstToReview.setVisibility(View.VISIBLE);
        }


        // Pre-fills the nickname from the stored name so a known user need not retype it; the
        // field stays editable.
        if (prefManager.getName()!=null) {
            nickname.setText(prefManager.getName());
        }

    }


    @OnClick(R.id.btnReview)
    public void onButtonClicked(View view) {
        switch (view.getId()) {
            case R.id.btnReview:

                // Returns false and shows the error popup when any @NotEmpty field is empty, so no
                // request is made.
                if (FormValidator.validate(this, new SimpleErrorPopupCallback(this, true))) {
                    ReviewModel reviewModel = new ReviewModel();
                    reviewModel.setName(nickname.getText().toString());
                    reviewModel.setSummary(summary.getText().toString());
                    reviewModel.setReview(review.getText().toString());
                    // Ratings are sent as text built by string concatenation; for example, 3.5f
                    // becomes "3.5".
                    reviewModel.setPrice(priceRating.getRating()+"");
                    reviewModel.setQuality(qualityRating.getRating()+"");
                    reviewModel.setValue(valueRating.getRating()+"");
                    reviewModel.setProductId(productId);

                    postReview(reviewModel);

                }

                break;

        }
    }



    /**
     * Shows a non-cancelable progress dialog, then posts asynchronously. Each callback dismisses
     * the dialog before its toast, so the user cannot act until the request resolves either way.
     */
    private void postReview(ReviewModel reviewModel) {

        dialog = new ProgressDialog(this);
        dialog.setMessage("Processing your request...");
        dialog.setCancelable(false);
        dialog.show();

        RatingDataService dataService = new RatingDataService(this);

        dataService.postReview(reviewModel, new OnSuccessListener() {
             @Override
             public void onSuccess(Object obj) {
                 if (dialog.isShowing()) dialog.dismiss();
                 // The service passes response.body() here, and the cast relies on it being a
                 // BaseResponse.
                 BaseResponse baseResponse = (BaseResponse) obj;
                 Toast.makeText(getApplicationContext(), baseResponse.getMessage(), Toast.LENGTH_SHORT).show();


             }
         }, new OnFailedListener() {
             @Override
             public void onFailed(ErrorModel errorModel) {
                 if (dialog.isShowing()) dialog.dismiss();
                 // Shows the ErrorModel's errors text, not its message field.
                 Toast.makeText(ReviewActivity.this, errorModel.getErrors(), Toast.LENGTH_SHORT).show();
             }
         });

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Registered again on each resume so that this activity receives connection changes after
        // it returns to the foreground.
        MyApplication.getInstance().setConnectivityListener(this);
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Only a lost connection is reported; reconnecting does nothing here.
        if (!isConnected){
            Helper.showDialog(this, "No connection!","Please check your internet connection!","Ok");
            Toast.makeText(this, getResources().getString(R.string.internet_connection), Toast.LENGTH_SHORT).show();
        }
    }
}
