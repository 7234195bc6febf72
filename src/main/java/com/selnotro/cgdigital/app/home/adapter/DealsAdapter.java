/*
 * RecyclerView adapter that takes Category items as deals and inflates one row_deals row per
 * entry. The row count follows the size of the list passed in, which the adapter keeps by
 * reference. Each holder caches the row's image view once, when the holder is created.
 */
package com.selnotro.cgdigital.app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.home.model.Category;

import java.util.ArrayList;

public class DealsAdapter extends RecyclerView.Adapter<DealsAdapter.MyViewHolder> {

    /**
     * The constructor replaces this empty list with its argument, so a null argument would make
     * getItemCount throw.
     */
    ArrayList<Category> dealsList=new ArrayList<>();
    Context mContext;

    public DealsAdapter(Context mContext, ArrayList<Category> dealsList) {
        this.mContext = mContext;
        this.dealsList= dealsList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself.
        View v= LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_deals,viewGroup,false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position) {
        // position is always below getItemCount(), so get cannot go out of range here.
        final Category deal=dealsList.get(position);
    }

    @Override
    public int getItemCount() {
        return dealsList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        ImageView image;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // The lookup happens once per holder, not on every bind.
            image=itemView.findViewById(R.id.image);
        }
    }
}
