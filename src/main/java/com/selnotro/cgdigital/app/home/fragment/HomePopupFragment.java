/*
 * Shows one Popup as a bottom sheet. newInstance stores the popup in the fragment's argument
 * bundle, and onCreateView inflates the layout. onViewCreated then binds the views, fills the
 * title, HTML description and optional image, and wires two buttons. Cancel dismisses the sheet.
 * View Detail picks a destination from the popup's link type and starts a product list, product
 * detail or web view screen, or dismisses the sheet when the type is null or not recognised.
 */
package com.selnotro.cgdigital.app.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.home.activity.WebViewActivity;
import com.selnotro.cgdigital.app.home.model.Popup;
import com.selnotro.cgdigital.app.productdetail.ProductDetailActivity;
import com.selnotro.cgdigital.app.productlist.activity.ProductListActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Home Popup Fragment
 */
public class HomePopupFragment extends BottomSheetDialogFragment {
    /**
     * The bundle key under which newInstance stores the popup and onViewCreated reads it back;
     * both must use this same key.
     */
    private static final String POP_UP = "popup";
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.description)
    WebView description;

    @BindView(R.id.popupImage)
    ImageView image;

    @BindView(R.id.cancel)
    Button btnCancel;

    @BindView(R.id.viewDetail)
    Button btnViewDetail;


    /**
     * To create an instance of home popup fragment
     *
     * @param popup - pop up object
     */
    public static HomePopupFragment newInstance(Popup popup) {
        HomePopupFragment fragment = new HomePopupFragment();

        Bundle args = new Bundle();
        // The popup is stored as a Serializable and cast back to Popup in onViewCreated.
        args.putSerializable(POP_UP, popup);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment adds the returned view itself.
        return inflater.inflate(R.layout.fragment_home_popup, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen before any field below is touched; until then title, description,
        // image and both buttons are null.
        ButterKnife.bind(this, view);
        final Popup popup = (Popup) getArguments().get(POP_UP);
        title.setText(popup.getTitle());
        // The short description is loaded as HTML with no base URL, so its markup is rendered
        // rather than shown as plain text.
        description.loadDataWithBaseURL(null, popup.getShortDescription(), "text/html", "utf-8", null);
        // With no image, the ImageView keeps whatever the layout gives it.
        if (popup.getImage() != null) {
            Glide.with(getActivity()).load(popup.getImage()).into(image);
        }
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        btnViewDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Link types are compared case-insensitively against the whole string. For
                // example, "PR" fails the "p" test, because the lengths differ, and then opens
                // product detail with the popup's product id.
                if (popup.getLinkType() != null) {
                    // For "e" and "p" the click does nothing, and the sheet stays open.
                    if (popup.getLinkType().equalsIgnoreCase("e")) {
                        // External link type: nothing to load
                    } else if (popup.getLinkType().equalsIgnoreCase("c")) {
                        // Call to Category Listing page
                        Intent intent = new Intent(getActivity(), ProductListActivity.class);
                        intent.putExtra("Category", popup.getCategoryId());
                        startActivity(intent);
                    } else if (popup.getLinkType().equalsIgnoreCase("s")) {
                        // Call Sub Category Listing Page
                        Intent intent = new Intent(getActivity(), ProductListActivity.class);
                        intent.putExtra("SubCategory", popup.getSubCategory());
                        startActivity(intent);
                    } else if (popup.getLinkType().equalsIgnoreCase("t")) {
                        // Call Sub Category Type Listing Page
                        Intent intent = new Intent(getActivity(), ProductListActivity.class);
                        intent.putExtra("SubCategoryType", popup.getSubCategoryType());
                        startActivity(intent);
                    } else if (popup.getLinkType().equalsIgnoreCase("p")) {
                        // Do Nothing
                    } else if (popup.getLinkType().equalsIgnoreCase("L")) {
                        // Navigate to WebView Page
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("Link", popup.getLink());
                        startActivity(intent);
                    } else if (popup.getLinkType().equalsIgnoreCase("pr")) {
                        Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                        intent.putExtra("ProductId", popup.getProductId());
                        startActivity(intent);
                    } else {
                        dismiss();
                    }

                } else {
                    dismiss();
                }
            }
        });
    }
}
