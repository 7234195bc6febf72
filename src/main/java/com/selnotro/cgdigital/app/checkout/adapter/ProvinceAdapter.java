package com.selnotro.cgdigital.app.checkout.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.checkout.model.Province;

import java.util.ArrayList;

/**
 * Rows of the province picker. Tapping a row returns that province to the caller as "Result" and
 * closes the picker.
 */
public class ProvinceAdapter extends RecyclerView.Adapter<ProvinceAdapter.MyViewHolder> {
    Context mContext;
    ArrayList<Province> provinces;

    public ProvinceAdapter(Context mContext, ArrayList<Province> provinces) {
        this.mContext = mContext;
        this.provinces = provinces;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_location, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.name.setText(provinces.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return provinces == null ? 0 : provinces.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.locationName)
        TextView name;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION)
                        return;
                    Intent intent = new Intent();
                    intent.putExtra("Result", provinces.get(position));
                    ((Activity) mContext).setResult(Activity.RESULT_OK, intent);
                    ((Activity) mContext).finish();
                }
            });
        }
    }
}
