/*
 * Shows a product's coupons as a vertical list inside a dialog that spans the screen width. Create
 * it through newInstance. That method stores the list in the fragment arguments, and onCreateView
 * reads it back from there, so the list is still present after the system recreates the fragment.
 */
package com.selnotro.cgdigital.app.productdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.productdetail.model.Coupon;

import java.util.ArrayList;

/**
 * Popup that lists a product's coupons; each row's Collect button copies its code.
 */
public class CouponCodeFragment extends DialogFragment {

    private static final String ARG_COUPONS = "Coupons";

    public static CouponCodeFragment newInstance(ArrayList<Coupon> coupons) {
        CouponCodeFragment fragment = new CouponCodeFragment();
        Bundle args = new Bundle();
        // The framework keeps arguments, unlike fields, across recreation; putSerializable works
        // here because ArrayList and Coupon are both Serializable.
        args.putSerializable(ARG_COUPONS, coupons);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coupon_code, container, false);

        // Unchecked cast back to the list that newInstance stored; a fragment built without
        // newInstance has null arguments, so this call needs newInstance to have run.
        ArrayList<Coupon> coupons = (ArrayList<Coupon>) getArguments().getSerializable(ARG_COUPONS);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // The activity is passed as the context, so the view is built only while the fragment is
        // attached.
        recyclerView.setAdapter(new CouponAdapter(getActivity(), coupons));

        view.findViewById(R.id.btnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        // The dialog's window is shown by the time super.onStart returns, so the size is set after
        // that call.
        super.onStart();
        // as wide as the screen allows, so that each row has room for its code beside Collect
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
