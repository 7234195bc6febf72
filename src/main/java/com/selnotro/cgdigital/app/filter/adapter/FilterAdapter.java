/*
 * Shows each brand in a scrolling list as a labelled checkbox and reports every check or uncheck
 * to the listener given to the constructor, as a new FilterBrand holding that brand's id and name.
 * Checked state lives in checkedBrands keyed by brand id rather than in the reused row views.
 * onBindViewHolder restores a row's box from that map, and the click handler writes the new state
 * back before it notifies the listener.
 */
package com.selnotro.cgdigital.app.filter.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.filter.model.FilterBrand;
import com.selnotro.cgdigital.app.home.model.Brand;

import java.util.ArrayList;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.MyViewHolder> {
    private OnItemCheckListener onItemCheckListener;


    Context mContext;
    ArrayList<Brand> brandList = new ArrayList<>();

    public FilterAdapter(Context mContext, ArrayList<Brand> brandList, OnItemCheckListener onItemCheckListener) {
        this.mContext = mContext;
        // The caller's list is kept by reference, so changes the caller makes show up once the
        // adapter is notified of them.
        this.brandList = brandList;
        this.onItemCheckListener = onItemCheckListener;
    }

    /**
     * A new object replaces this on every click, so it only ever holds the most recently sent
     * brand.
     */
    FilterBrand filterBrand;
    /**
     * Brand ids whose box is checked, so a reused row shows its own brand's state.
     */
    SparseBooleanArray checkedBrands = new SparseBooleanArray();

    public class MyViewHolder extends RecyclerView.ViewHolder {
        CheckBox name;

        public MyViewHolder(View view) {
            super(view);

            name = view.findViewById(R.id.chkFilter);

        }

        public void setOnClickListener(View.OnClickListener onClickListener) {
            itemView.setOnClickListener(onClickListener);
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_filter, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final Brand brand = brandList.get(position);
        holder.name.setText(brand.getName());
        // Ids never clicked default to unchecked, so a row reused from a checked brand is cleared
        // for a brand the user has not touched.
        holder.name.setChecked(checkedBrands.get(brand.getId(), false));
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.name.setChecked(holder.name.isChecked());
                // Saving the state here lets scrolling the row away and back show the box as the
                // user left it.
                checkedBrands.put(brand.getId(), holder.name.isChecked());
                if (holder.name.isChecked()) {
                    filterBrand = new FilterBrand();

                    filterBrand.setId(brand.getId());
                    filterBrand.setName(brand.getName());

                    onItemCheckListener.onItemCheck(filterBrand);

                } else {
                    filterBrand = new FilterBrand();

                    filterBrand.setId(brand.getId());
                    filterBrand.setName(brand.getName());

                    // The uncheck event carries a new object, so a listener can only pair it with
                    // the earlier check event by id or name, not by identity.
                    onItemCheckListener.onItemUncheck(filterBrand);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return brandList.size();
    }

    public interface OnItemCheckListener {
        void onItemCheck(FilterBrand filterBrand);

        void onItemUncheck(FilterBrand filterBrand);
    }
}
