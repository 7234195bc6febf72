/*
 * Shows subcategory types as icon-and-title tiles from row_icon_adapter, each opening the product
 * list for its type. The holder binds its views through ButterKnife, and onBindViewHolder loads
 * the icon with Glide and sets the name. Unlike SubCategoryTypeAdapter, it has no fallback icon
 * and passes no Title extra. A brand id given to the constructor is passed on from every tile
 * along with the IsGetProductByBrand flag.
 */
package com.selnotro.cgdigital.app.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.home.model.SubCategoryType;
import com.selnotro.cgdigital.app.productlist.activity.ProductListActivity;

import java.util.ArrayList;

public class SubCategoryTypeIconTextAdapter extends RecyclerView.Adapter<SubCategoryTypeIconTextAdapter.MyViewHolder> {

    Context mContext;
    ArrayList<SubCategoryType> listItems = new ArrayList<>();
    /**
     * Null unless the caller passes a brand. A null value still goes into the intent as BrandId.
     */
    String brandId=null;

    public SubCategoryTypeIconTextAdapter(Context context, ArrayList<SubCategoryType> listItems, String brandId) {
        this.mContext=context;
        this.listItems=listItems;
        this.brandId=brandId;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_icon_adapter, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position) {
        final SubCategoryType subCategoryType = listItems.get(position);
        // The type's icon is handed to Glide as it is, with no fallback image from the adapter
        // when it is null.
        Glide.with(mContext)
                .load(subCategoryType.getIcon())
                .into(myViewHolder.icon);
        myViewHolder.title.setText(subCategoryType.getName());
    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        ImageView icon;

        @BindView(R.id.title)
        TextView title;



        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read once at click time and used for the type id lookup, so it reflects the
                    // row's current position.
                    int pos = getAdapterPosition();
                    Intent intent = new Intent(mContext, ProductListActivity.class);
                    // The flag extra is present only with a brand. Each extra has its own key, so
                    // the order of the putExtra calls does not matter.
                    if (brandId!=null){
                        intent.putExtra("IsGetProductByBrand",true);
                    }
                    intent.putExtra("BrandId",brandId);
                    // The type id is sent as a String under SubCategoryType, by concatenation with
                    // an empty string.
                    intent.putExtra("SubCategoryType", ""+listItems.get(pos).getSubCategoryTypeId());
                    mContext.startActivity(intent);

                }
            });
        }
    }
}
