/*
 * Shows a bottom sheet of five sort options and reports the tapped option to the host before
 * closing itself. onAttach must succeed first: it stores the host context as the listener.
 * onViewCreated then uses ButterKnife to send clicks on the option containers to onButtonClicked.
 * That method hands the tapped view to the listener and then dismisses the sheet.
 */
package com.selnotro.cgdigital.app.productlist;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnotro.cgdigital.app.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class SortBottomSheetFragment extends BottomSheetDialogFragment {

    ButtomSheetDismissListner listener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sort_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without this binding the @OnClick method is never wired, so taps on the options do
        // nothing; the returned unbinder is not kept.
        ButterKnife.bind(this,view);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        try {
            // The host context must implement the listener interface; a failed cast is rethrown
            // with a message naming that context.
            listener = (ButtomSheetDismissListner) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement ButtomSheetDismissListner");
        }

    }

    @OnClick({R.id.containerPriceLowToHigh,R.id.containerDiscount,R.id.containerPriceHighToLow,R.id.containerReleasedDate,R.id.containerRating})
    public void onButtonClicked(View view) {
        // All five cases do the same thing, and ids outside this set fall through with no effect,
        // so a new option needs both an @OnClick id and a case here.
        switch (view.getId()) {

            case R.id.containerPriceLowToHigh:
                listener.buttomSheetDismiss(view);
                dismiss();
                break;
            case R.id.containerReleasedDate:
                listener.buttomSheetDismiss(view);
                dismiss();
                break;
            case R.id.containerPriceHighToLow:
                listener.buttomSheetDismiss(view);
                dismiss();
                break;
            case R.id.containerRating:
                listener.buttomSheetDismiss(view);
                dismiss();
                break;
            case R.id.containerDiscount:
                listener.buttomSheetDismiss(view);
                dismiss();
                break;


        }

    }
}
