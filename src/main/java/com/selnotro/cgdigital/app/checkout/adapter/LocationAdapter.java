/*
 * Shared RecyclerView adapter for the province, city and area pickers. Each row inflates
 * row_location and shows nameOf(entry), which the subclass supplies. Tapping a row puts that entry
 * into the result Intent under "Result", sets RESULT_OK and finishes the host activity. T must be
 * Serializable so the entry can ride in that Intent extra.
 */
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

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Rows of a location picker (province, city or area). Tapping a row returns that entry to the
 * caller as "Result" and closes the picker.
 */
public abstract class LocationAdapter<T extends Serializable> extends RecyclerView.Adapter<LocationAdapter<T>.MyViewHolder> {
    /**
     * Must be the picker Activity itself, because a tap casts it to Activity to set the result and
     * finish. Any other Context throws ClassCastException there.
     */
    Context mContext;
    /**
     * Held by reference, not copied, and a null list shows no rows.
     */
    ArrayList<T> locations;

    LocationAdapter(Context mContext, ArrayList<T> locations) {
        this.mContext = mContext;
        this.locations = locations;
    }

    /** The name a row shows for this entry. */
    abstract String nameOf(T location);

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_location, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.name.setText(nameOf(locations.get(position)));
    }

    @Override
    public int getItemCount() {
        return locations == null ? 0 : locations.size();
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
                    // NO_POSITION means the holder has no current adapter position, for example
                    // while it is being removed. The tap is dropped rather than reading a wrong
                    // index.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION)
                        return;
                    Intent intent = new Intent();
                    intent.putExtra("Result", locations.get(position));
                    ((Activity) mContext).setResult(Activity.RESULT_OK, intent);
                    ((Activity) mContext).finish();
                }
            });
        }
    }
}
