/*
 * Shows the logged-in user's favourite products, or a login/register card when no auth key is
 * stored. With an auth key, onCreateView loads the wishlist at once if the device is online.
 * Without one, it registers a launcher for the login screen and loads the list only after that
 * screen returns RESULT_OK and an auth key is then present. getWishList shows a blocking progress
 * dialog, sends the auth key through FavouriteDataService and fills the RecyclerView from the
 * reply. Button clicks reach onButtonClicked through FavouriteFragment_ViewBinding.
 */
package com.selnotro.cgdigital.app.favourite;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnotro.cgdigital.app.ConnectivityReceiver;
import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.api.ErrorModel;
import com.selnotro.cgdigital.app.api.interfaces.OnFailedListener;
import com.selnotro.cgdigital.app.api.interfaces.OnSuccessListener;
import com.selnotro.cgdigital.app.favourite.adapter.FavouriteAdapter;
import com.selnotro.cgdigital.app.favourite.data.FavouriteDataService;
import com.selnotro.cgdigital.app.favourite.model.FavData;
import com.selnotro.cgdigital.app.favourite.model.FavouriteResponse;
import com.selnotro.cgdigital.app.home.activity.MainActivity;
import com.selnotro.cgdigital.app.login.LoginActivity;
import com.selnotro.cgdigital.app.register.RegisterActivity;
import com.selnotro.cgdigital.app.utils.PrefManager;

import java.util.ArrayList;

public class FavouriteFragment extends Fragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    FavouriteAdapter favouriteAdapter;
    /**
     * Replaced by the list from the wishlist reply; the adapter receives that list itself, not a
     * copy.
     */
    ArrayList<FavData> favourites = new ArrayList<>();
    PrefManager mPref;
    /**
     * Assigned only when no auth key was stored at view creation. The login button that launches
     * it sits on the card, which is shown only in that case.
     */
    ActivityResultLauncher<Intent> activityResultLauncher;

    ProgressDialog dialog;
    MainActivity mActivity;
    @BindView(R.id.cardLoginRegister)
    CardView cardLoginRegister;

    public static final int LOGIN_REQUEST_CODE = 99;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_favourite, container, false);
        // Binds the annotated fields and the click method to this view; those fields are unset
        // before this call.
        ButterKnife.bind(this, view);

        getActivity().setTitle("Favourite");

        mPref = new PrefManager(getActivity());
        // Logged-in state is taken from whether PrefManager has an auth key, not from the key's
        // value.
        if (mPref.getAuthKey() != null) {
            //User is logged in
            recyclerView.setVisibility(View.VISIBLE);
            cardLoginRegister.setVisibility(View.GONE);
            if (ConnectivityReceiver.isConnected()) {
                getWishList();
            } else {
                Toast.makeText(getActivity(), getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
            }
        } else {
            cardLoginRegister.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            // Registering here, during view creation and before the fragment starts, meets the
            // Activity Result API's rule that launchers be registered before the STARTED state.
            activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Both RESULT_OK and a stored auth key are required, so backing out of login
                    // keeps the card shown.
                    if (result.getResultCode() == Activity.RESULT_OK && mPref.getAuthKey() != null) {
                        cardLoginRegister.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        if (ConnectivityReceiver.isConnected()) {
                            getWishList();
                        } else {
                            Toast.makeText(getActivity(), getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
        }
        return view;
    }

    // use for getting wishlist
    private void getWishList() {
        // Each call creates a new dialog, and the field points at the latest one, which both
        // callbacks dismiss.
        dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Processing your request...");
        dialog.setCancelable(false);
        dialog.show();

        FavouriteDataService favouriteDataService = new FavouriteDataService(getActivity());
        favouriteDataService.getFavourite(mPref.getAuthKey(), new OnSuccessListener() {
            @Override
            public void onSuccess(Object data) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                FavouriteResponse response = (FavouriteResponse) data;
                // There are three outcomes. No wishlist data gives the "none available" toast.
                // Data with a status code other than 200 shows the server message without touching
                // the RecyclerView. Status 200 attaches a new adapter.
                if (response.getWishlistData() != null) {
                    favourites = response.getWishlistData().getFavItems();
                    if (response.getStatusCode() != 200) {
                        Toast.makeText(getActivity(), response.getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        LinearLayoutManager layoutManager =
                                new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);

                        //set adapter
                        favouriteAdapter = new FavouriteAdapter(getActivity(), favourites);
                        recyclerView.setLayoutManager(layoutManager);
                        // Tells the RecyclerView that adapter changes do not alter its own size,
                        // so it can skip a full relayout on updates.
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        recyclerView.setAdapter(favouriteAdapter);
                    }
                } else {
                    Toast.makeText(getActivity(), "No Favourites product are available", Toast.LENGTH_SHORT).show();
                }
            }
        }, new OnFailedListener() {
            @Override
            public void onFailed(ErrorModel errorModel) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The toast shows the ErrorModel's errors text with an "Error: " prefix.
                Toast.makeText(getActivity(), "Error: " + errorModel.getErrors(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    @OnClick({R.id.btnLogin, R.id.btnRegister})
    public void onButtonClicked(View view) {
        switch (view.getId()) {
            case R.id.btnLogin:
                // user request login
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                activityResultLauncher.launch(intent);
                break;

            case R.id.btnRegister:
                // Register is started without a result callback, so returning from it neither
                // reloads the list nor hides the card.
                startActivity(new Intent(getActivity(), RegisterActivity.class));
                break;
        }
    }

}
