/*
 * Builds the home screen from a HomeV2 payload. The payload passed through newInstance is shown at
 * once, and a swipe-to-refresh fetches fresh data that setData draws the same way. setData
 * rebuilds the vertical list of dynamic sections. It shows an update dialog when the server's
 * version code is above the app's own. It shows the server popup only while
 * ApplicationSettings.isPopUpShown is false. A progress dialog covers each refresh and is closed
 * on either outcome or when the view is destroyed.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.api.ErrorModel;
import com.selnotro.cgdigital.app.api.interfaces.OnFailedListener;
import com.selnotro.cgdigital.app.api.interfaces.OnSuccessListener;
import com.selnotro.cgdigital.app.home.adapter.DynamicParentRecyclerAdapter;
import com.selnotro.cgdigital.app.home.data.HomeDataService;
import com.selnotro.cgdigital.app.home.model.AppVersion;
import com.selnotro.cgdigital.app.home.model.HomeResponseV2;
import com.selnotro.cgdigital.app.home.model.HomeV2;
import com.selnotro.cgdigital.app.home.model.Popup;
import com.selnotro.cgdigital.app.utils.ApplicationSettings;
import com.selnotro.cgdigital.app.utils.PrefManager;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;

public class HomeFragmentV2 extends Fragment implements BaseSliderView.OnSliderClickListener,
        ViewPagerEx.OnPageChangeListener {

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;

    @BindView(R.id.flashSales)
    LinearLayout containerFlashSales;

    @BindView(R.id.cv_countdownViewTest1)
    CountdownView countdownView;

    @BindView(R.id.startEndText)
    TextView startEndTextView;

    @BindView(R.id.recycler_parent)
    RecyclerView recyclerParent;

    ProgressDialog dialog;
    DynamicParentRecyclerAdapter adapter;
    PrefManager prefManager;
    /**
     * Holds the argument payload; refreshes pass their data straight to setData without updating
     * this field.
     */
    HomeV2 homeData = null;

    public HomeFragmentV2() {

    }

    /**
     * The payload travels as a Serializable argument, which the fragment manager restores if the
     * fragment is recreated.
     */
    public static HomeFragmentV2 newInstance(HomeV2 homeData) {

        Bundle args = new Bundle();
        args.putSerializable("HomeData", homeData);
        HomeFragmentV2 fragment = new HomeFragmentV2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_v2, container, false);

        getActivity().setTitle("CG|Digital");
        getActivity().setTitleColor(getResources().getColor(R.color.colorPrimary));

        ButterKnife.bind(this, view);

        prefManager = new PrefManager(getActivity());

        // The fragment must have been created through newInstance, since this reads the argument
        // that method stores.
        homeData = (HomeV2) getArguments().getSerializable("HomeData");
        setData(homeData);

        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getHomeDataV2();
            }
        });

        return view;
    }

    private void getHomeDataV2() {

        dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Processing your request...");
        dialog.setCancelable(false);
        dialog.show();

        HomeDataService dataService = new HomeDataService(getActivity());
        dataService.getHomeV2(null, new OnSuccessListener() {
            @Override
            public void onSuccess(Object data) {
                // The dialog and the refresh spinner are both cleared before the isAdded check, so
                // they stop even when the reply arrives late.
                if (dialog.isShowing())
                    dialog.dismiss();

                swipeContainer.setRefreshing(false);
                // A reply that comes after the user left has no screen to fill.
                if (!isAdded()) return;
                HomeResponseV2 response = (HomeResponseV2) data;
                setData(response.getData());
            }
        }, new OnFailedListener() {
            @Override
            public void onFailed(ErrorModel errorModel) {

                // The spinner is stopped only if the progress dialog was still showing, and the
                // content already on screen stays as it was.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                    swipeContainer.setRefreshing(false);
                }

            }
        });
    }

    /**
     * Shows the popup as a child dialog fragment tagged "popup" and sets the shared flag, so later
     * setData calls skip it.
     */
    private void setPopUp(Popup popup) {
        FragmentManager fm = getChildFragmentManager();
        HomePopupFragment homePopupFragment = HomePopupFragment.newInstance(popup);
        homePopupFragment.show(fm, "popup");
        ApplicationSettings.isPopUpShown = true;
    }

    /**
     * Runs on first display and after each successful refresh, creating a new layout manager and
     * adapter each time rather than updating the old ones.
     */
    private void setData(HomeV2 body) {

        LinearLayoutManager layoutManager =
                new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        adapter = new DynamicParentRecyclerAdapter(getActivity(), body.getDynamicViews());

        recyclerParent.setLayoutManager(layoutManager);
        recyclerParent.setHasFixedSize(true);
        recyclerParent.setItemAnimator(new DefaultItemAnimator());

        recyclerParent.setAdapter(adapter);

        AppVersion appVersion = body.getAppVersion();
        // The installed version comes from the version_code string resource parsed as an int: a
        // server code of 12 against a resource value of 11 shows the dialog, while 11 against 11
        // does not.
        if (appVersion != null && appVersion.getVersionCode() > Integer.parseInt(getActivity().getResources().getString(R.string.version_code))) {
            AlertDialog.Builder builder;
            // The Material alert theme is used only from Lollipop on; older releases get the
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
                            intent.setData(Uri
                                    .parse("https://play.google.com/store/apps/details?id=com.selnotro.cgdigital.app"));
                            // Setting the package sends the view intent to the Play Store app
                            // rather than to any app that can open the link.
                            intent.setPackage("com.android.vending");
                            startActivity(intent);
                        }
                    });


            // A force-update value of 0 adds a Skip button; any other value leaves Update as the
            // only button.
            if (appVersion.getForceUpdate() == 0) {
                builder.setNegativeButton("Skip", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // do nothing
                    }
                });
            }

            builder.setIcon(android.R.drawable.ic_dialog_alert);
            builder.show();
        }

        // The popup needs the flag unset, a popup object and a status of 1; any other status shows
        // nothing.
        if (!ApplicationSettings.isPopUpShown && body.getPopup() != null) {
            if (body.getPopup().getStatus() == 1) {
                setPopUp(body.getPopup());
            }
        }

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // A refresh still running when the screen goes keeps no dialog on a window that is gone.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        super.onDestroyView();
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


}
