/*
 * Lists subcategory types as rows of title and image, each opening the product list for that type.
 * When a brand id was given, the brand is passed on too. The holder finds its views with
 * findViewById rather than ButterKnife, so no binding class is involved. The fallback icon and the
 * brand id passed to the constructor apply to every row.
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

import com.bumptech.glide.Glide;
import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.home.model.SubCategoryType;
import com.selnotro.cgdigital.app.productlist.activity.ProductListActivity;

import java.util.ArrayList;

public class SubCategoryTypeAdapter extends RecyclerView.Adapter<SubCategoryTypeAdapter.MyViewHolder> {
    Context mContext;
    ArrayList<SubCategoryType> subCategoryTypes = new ArrayList<>();
    /**
     * Null means no brand was given. It still goes into the intent as a null BrandId extra.
     */
    String brandId=null;
    /**
     * The image loaded for any row whose own icon is null.
     */
    String icon=null;


    public SubCategoryTypeAdapter(Context context, ArrayList<SubCategoryType> subCategoryTypes,String icon, String brandId){
        this.mContext=context;
        this.subCategoryTypes=subCategoryTypes;
        this.brandId=brandId;
        this.icon=icon;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_sub_category_type, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position) {
        SubCategoryType subCategoryType= subCategoryTypes.get(position);
        myViewHolder.title.setText(subCategoryType.getName());

        // Example: a type whose icon is null loads the adapter's icon. A type with its own icon,
        // even an empty string, loads that instead.
        if (subCategoryType.getIcon()==null){
            Glide.with(mContext)
                    .load(icon)
                    .into(myViewHolder.image);
        }else{
            Glide.with(mContext)
                    .load(subCategoryType.getIcon())
                    .into(myViewHolder.image);
        }

    }

    @Override
    public int getItemCount() {
        return subCategoryTypes.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView image;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            title=itemView.findViewById(R.id.title);
            image=itemView.findViewById(R.id.imageSubCategoryType);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ProductListActivity.class);
                    intent.putExtra("BrandId",brandId);
                    // IsGetProductByBrand is added only with a non-null brand id. Otherwise the
                    // extra is absent rather than false.
                    if (brandId!=null){
                        intent.putExtra("IsGetProductByBrand",true);
                    }
                    // The position is read at click time for both the title and the type id, so
                    // both come from the same row.
                    intent.putExtra("Title",subCategoryTypes.get(getAdapterPosition()).getName());
                    // The type id is sent as a String under SubCategoryType, by concatenation with
                    // an empty string.
                    intent.putExtra("SubCategoryType",""+subCategoryTypes.get(getAdapterPosition()).getSubCategoryTypeId());
                    mContext.startActivity(intent);

                }
            });
        }
    }
}
