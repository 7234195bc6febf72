/*
 * Shows a dialog that asks for a reason to cancel a booking and sends that cancellation to the
 * server. newInstance puts the booking id into the fragment arguments, and onViewCreated binds the
 * views and reads the id back. The submit button calls cancelOrder, which shows a blocking
 * progress dialog and hands the reason to BookingHistoryDataService. Either server outcome
 * dismisses the progress dialog, shows a toast on the host activity and finishes that activity.
 */
package com.selnotro.cgdigital.app.booking;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.api.BaseResponse;
import com.selnotro.cgdigital.app.api.ErrorModel;
import com.selnotro.cgdigital.app.api.interfaces.OnFailedListener;
import com.selnotro.cgdigital.app.api.interfaces.OnSuccessListener;
import com.selnotro.cgdigital.app.booking.data.BookingHistoryDataService;
import com.selnotro.cgdigital.app.orderhistory.model.OrderCancelModel;
import com.selnotro.cgdigital.app.utils.PrefManager;

public class CancelBookingDialog extends DialogFragment {

    @BindView(R.id.edtReason)
    EditText edtReason;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    /**
     * The activity hosting this dialog, taken again when its view is created, so a recreated host
     * replaces the old one. The network callbacks toast on and finish it.
     */
    private Activity mContext;

    /**
     * Progress indicator created for each cancel request; the callbacks dismiss it only if it is
     * still showing.
     */
    ProgressDialog dialog;
    PrefManager prefManager;

    /**
     * Builds the dialog for one booking: the id is boxed into the arguments under "BookingId", the
     * same key onViewCreated reads it back with.
     */
    public static CancelBookingDialog newInstance(Activity context, int id) {
        CancelBookingDialog frag=new CancelBookingDialog();
        Bundle args = new Bundle();
        args.putSerializable("BookingId",id);
        frag.setArguments(args);
        frag.mContext = context;
        return frag;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_cancel_order, container);
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        ButterKnife.bind(this, v);

        prefManager = new PrefManager(getActivity());
        mContext = getActivity();

        int id = (int) getArguments().get("BookingId");
        setCancelable(true);

        btnSubmit.setOnClickListener(view -> {
            // Only an exactly empty reason is rejected; a reason of spaces only, such as "  ", is
            // sent as typed.
            if (edtReason.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(getActivity(), "Please enter the reason!!", Toast.LENGTH_SHORT).show();
            } else {
                // The request runs asynchronously, so this fragment is dismissed at once while the
                // progress dialog and the callbacks stay tied to the host activity.
                cancelOrder(id);
                this.dismiss();
            }
        });
    }

    private void cancelOrder(int id) {
        dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Processing your request...");
        dialog.setCancelable(false);
        dialog.show();

        OrderCancelModel orderCancelModel = new OrderCancelModel();
        orderCancelModel.setReason(edtReason.getText().toString());

        BookingHistoryDataService service = new BookingHistoryDataService(getActivity());
        service.cancelBooking(id, prefManager.getAuthKey(), orderCancelModel, new OnSuccessListener() {
            @Override
            public void onSuccess(Object object) {
                if(dialog.isShowing()){
                    dialog.dismiss();
                }
                // A successful call delivers a BaseResponse, whose message is shown before the
                // host activity closes.
                BaseResponse baseResponse = (BaseResponse) object;
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                mContext.finish();
            }
        }, new OnFailedListener() {
            @Override
            public void onFailed(ErrorModel error) {
                if(dialog.isShowing()){
                    dialog.dismiss();
                }
                // Failures also close the host activity; for a network failure the error text is
                // the exception description set by the data service.
                Toast.makeText(mContext, error.getErrors(), Toast.LENGTH_SHORT).show();
                mContext.finish();
            }
        });
    }
}
