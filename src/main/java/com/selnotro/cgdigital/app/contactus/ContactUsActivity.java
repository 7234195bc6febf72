/*
 * Shows contact details fetched from the server, a map with a marker, and lets the user call the
 * listed phone number. onCreate starts the fetch, asks for the call permission on API 23 and up,
 * and requests the map asynchronously. setDetail, setMapMarker and onMapReady share the mMap and
 * contactUs fields, so the server's marker appears whichever of the two finishes last. A tap on
 * the phone text strips any extension, asks for confirmation and then places the call, or prompts
 * for the permission again if it is still missing.
 */
package com.selnotro.cgdigital.app.contactus;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnotro.cgdigital.app.ConnectivityReceiver;
import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.RuntimePermissionsActivity;
import com.selnotro.cgdigital.app.api.ErrorModel;
import com.selnotro.cgdigital.app.api.interfaces.OnFailedListener;
import com.selnotro.cgdigital.app.api.interfaces.OnSuccessListener;
import com.selnotro.cgdigital.app.contactus.data.ContactUsDataService;
import com.selnotro.cgdigital.app.contactus.model.ContactUs;
import com.selnotro.cgdigital.app.contactus.model.ContactUsResponse;
import com.selnotro.cgdigital.app.utils.Helper;
import com.selnotro.cgdigital.app.utils.PrefManager;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class ContactUsActivity extends RuntimePermissionsActivity implements OnMapReadyCallback, ConnectivityReceiver.ConnectivityReceiverListener {
    @BindView(R.id.contactus_address)
    TextView address;
    @BindView(R.id.contactus_phone)
    TextView phone;
    @BindView(R.id.contactus_email)
    TextView email;
    @BindView(R.id.contactus_postBoxNumber)
    TextView postBox;
    @BindView(R.id.postalCode)
    TextView postalCode;
    MapView mMapView;
    ProgressDialog dialog;
    PrefManager prefManager;
    /**
     * Null until onMapReady runs, and setMapMarker does nothing while it is null.
     */
    private GoogleMap mMap;
    /**
     * Request code passed to requestAppPermissions for both permission prompts.
     */
    private static final int REQUEST_PERMISSIONS = 20;
    /**
     * Number to dial. It is set on each phone tap and read later by the dialog's Yes handler.
     */
    String number;
    /**
     * The details last shown, kept for onMapReady when they arrive before the map.
     */
    ContactUs contactUs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);

        ButterKnife.bind(this);

        prefManager = new PrefManager(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Contact Us");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // The fetch starts before the map is ready. If the data arrives first, setMapMarker skips
        // the map, and onMapReady later puts the server's marker in place of its fixed one.
        getContactList();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestAppPermissions(new String[]{Manifest.permission.CALL_PHONE}, R.string.runtime_permissions_txt, REQUEST_PERMISSIONS);
        }
        // get mapView
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map is delivered later to this activity's onMapReady.
        mapFragment.getMapAsync(this);

        //handle phone onclick
        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                number = phone.getText().toString();

                // Example: "01-4000000 Ext 12" lowercases to "01-4000000 ext 12". Splitting on
                // "ext" keeps "01-4000000 ", which trim reduces before both display and dialing.
                if (phone.getText().toString().toLowerCase().contains("ext")) {
                    number = phone.getText().toString().toLowerCase().split("ext")[0];
                }
                new AlertDialog.Builder(ContactUsActivity.this)
                        .setIcon(getResources().getDrawable(R.drawable.logo))
                        .setTitle("Application Message!")
                        .setMessage("Do you want to call " + number.trim() + "?")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:" + number.trim()));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // If CALL_PHONE is not granted, the prompt is shown again and this
                                // tap places no call. The user must tap the number again after
                                // granting.
                                if (ActivityCompat.checkSelfPermission(ContactUsActivity.this, Manifest.permission.CALL_PHONE)
                                        != PackageManager.PERMISSION_GRANTED) {

                                    // Runtime prompts exist only from API 23. Below that level the
                                    // permission is part of installation.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        requestAppPermissions(new String[]{Manifest.permission.CALL_PHONE}, R.string.runtime_permissions_txt, REQUEST_PERMISSIONS);
                                    }
                                    return;
                                }
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton("No", null)
                        .show();
            }
        });
    }


    private void getContactList() {

        // The dialog cannot be cancelled, so the screen stays blocked until the fetch succeeds or
        // fails.
        dialog = new ProgressDialog(this);
        dialog.setMessage("Processing your request...");
        dialog.setCancelable(false);
        dialog.show();
        new ContactUsDataService(this).getContacUs(new OnSuccessListener() {
            @Override
            public void onSuccess(Object object) {

                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                ContactUsResponse response = (ContactUsResponse) object;
                // getContactUs must not be null here, because setDetail reads its fields at once.
                setDetail(response.getContactUs());
            }
        }, new OnFailedListener() {
            @Override
            public void onFailed(ErrorModel model) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // On failure the text fields are left as they were, and the map keeps the fixed
                // marker from onMapReady.
                Toast.makeText(ContactUsActivity.this, model.getErrors(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    private void setDetail(ContactUs item) {
        contactUs = item;
        address.setText(item.getAddress());
        phone.setText(item.getPhone());
        email.setText(item.getEmail());
        postBox.setText(item.getPostBox());
        // The map is updated now if onMapReady has already run, else by onMapReady.
        setMapMarker(item.getLat(), item.getLon());
        postalCode.setText(item.getPostCode());
    }

    /**
     * lat and lon arrive as text and go through Double.parseDouble, so they must be numeric
     * strings. For example, "27.7" becomes 27.7, while null or non-numeric text makes parseDouble
     * throw.
     */
    private void setMapMarker(String lat, String lon) {
        // check if map is created successfully or not
        if (mMap == null) {
        } else {
            // clear removes the fixed marker and any earlier one, so each call leaves a single
            // marker. The camera then jumps to the point and animates to zoom level 15.
            mMap.clear();
            UiSettings settings = mMap.getUiSettings();
            settings.setAllGesturesEnabled(true);
            settings.setCompassEnabled(true);
            settings.setZoomControlsEnabled(true);
            settings.setMyLocationButtonEnabled(true);

            double latitude = Double.parseDouble(lat);
            double longitude = Double.parseDouble(lon);

            // creating a LatLng object
            LatLng markerLatLng = new LatLng(latitude, longitude);

            // adding a marker to the Google Maps
            mMap.addMarker(new MarkerOptions().position(markerLatLng).title(" CG Digital Park"));

            // move camera to the location where marker was added
            mMap.moveCamera(CameraUpdateFactory.newLatLng(markerLatLng));

            // set zoom level to the camera
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(markerLatLng, 15));
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate closes this screen.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stored first, so later setDetail calls update this map directly.
        mMap = googleMap;

        mMap.clear();
        UiSettings settings = mMap.getUiSettings();
        settings.setAllGesturesEnabled(true);
        settings.setCompassEnabled(true);
        settings.setZoomControlsEnabled(true);
        settings.setMyLocationButtonEnabled(true);
        // Fixed fallback point that is shown until server coordinates are available.
        LatLng defaultLocation = new LatLng(27.68250, 85.249);
        mMap.addMarker(new MarkerOptions().position(defaultLocation).title("Marker in CG Digital Park"));
        mMap.moveCamera(CameraUpdateFactory.newLatLng(defaultLocation));
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(defaultLocation, 15));
        if (contactUs != null) {
            // setMapMarker's clear removes the fallback marker just added, leaving only the
            // server's marker.
            setMapMarker(contactUs.getLat(), contactUs.getLon());
        }
    }

    /**
     * Nothing is retried on grant. A call blocked by the missing permission must be started again
     * by tapping the number.
     */
    @Override
    public void onPermissionsGranted(int requestCode) {

    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Only a lost connection is reported, as a dialog; regaining the connection does nothing
        // here.
        if (!isConnected) {
            Helper.showDialog(this, "No connection!", "Please check your internet connection!", "Ok");
        }
    }
}
