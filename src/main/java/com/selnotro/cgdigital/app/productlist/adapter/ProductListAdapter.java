/*
 * Shows products in a RecyclerView as list or grid rows. Each row gets its prices, badges, rating
 * and images, opens the product detail screen when tapped, and has a favourite toggle. The toggle
 * saves through FavouriteDataService only when an auth key is stored, otherwise it opens login.
 * selectedItems holds the favourite marks recorded in this session and is read on every bind.
 * toggleItemViewType flips between list and grid, but nothing here notifies the RecyclerView, so
 * rows take the new layout only when they are rebound.
 */
package com.selnotro.cgdigital.app.productlist.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.api.ErrorModel;
import com.selnotro.cgdigital.app.api.interfaces.OnFailedListener;
import com.selnotro.cgdigital.app.api.interfaces.OnSuccessListener;
import com.selnotro.cgdigital.app.favourite.data.FavouriteDataService;
import com.selnotro.cgdigital.app.favourite.model.FavouriteModel;
import com.selnotro.cgdigital.app.home.model.Product;
import com.selnotro.cgdigital.app.login.LoginActivity;
import com.selnotro.cgdigital.app.productdetail.ProductDetailActivity;
import com.selnotro.cgdigital.app.utils.PrefManager;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.util.ArrayList;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.MyViewHolder> {
    Context mContext;
    PrefManager prefManager;
    ArrayList<Product> productList = new ArrayList<>();
    /**
     * Product ids marked as favourites in this session, so the marks follow their products through
     * setFilter. An entry is set to true after addFavourite succeeds and to false after
     * deleteWishList succeeds.
     */
    SparseBooleanArray selectedItems = new SparseBooleanArray();
    private static final int LIST_ITEM = 0;
    private static final int GRID_ITEM = 1;

    /**
     * Starts true, so the first rows use the list layout.
     */
    boolean isListView = true;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name, brand, mrp, discountedPrice, discountePercentage, earningPoint;
        TextView newText, freeText, productModel;
        SimpleRatingBar simpleRatingBar;
        ToggleButton favourite;
        ImageView freeProductImage;
        public MyViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.productImage);
            name = itemView.findViewById(R.id.productName);
            brand = itemView.findViewById(R.id.productBrand);
            mrp = itemView.findViewById(R.id.mrp);
            discountedPrice = itemView.findViewById(R.id.discountedPrice);
            discountePercentage = itemView.findViewById(R.id.discountPercentage);
            simpleRatingBar = itemView.findViewById(R.id.rating);
            favourite = itemView.findViewById(R.id.favourite);
            newText = itemView.findViewById(R.id.newText);
            freeText = itemView.findViewById(R.id.freeText);
            freeProductImage = itemView.findViewById(R.id.freeProductImage);
            productModel = itemView.findViewById(R.id.productModel);
            earningPoint = itemView.findViewById(R.id.earningPoint);
            // row_product_list also holds ProductGridAdapter's own badge and EMI line, which this
            // adapter doesn't fill
            for (int gridOnly : new int[]{R.id.isNew, R.id.llEMI}) {
                View view = itemView.findViewById(gridOnly);
                // The null check lets layouts without these ids pass through unchanged.
                if (view != null) view.setVisibility(View.GONE);
            }
        }
    }

    public ProductListAdapter(Context mContext, ArrayList<Product> productList) {
        this.mContext = mContext;
        // The caller's list object is kept as is until setFilter swaps in a copy.
        this.productList = productList;
        prefManager = new PrefManager(mContext);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;

        // Any view type other than LIST_ITEM gets the grid row layout.
        if (viewType == LIST_ITEM)
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_product_list, null);
        else
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_grid_product_list, null);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Declared final so the click listeners created below can capture this product.
        final Product product = productList.get(position);
        holder.name.setText(product.getProductName());
        holder.brand.setText(product.getProductBrand());

        holder.productModel.setText(product.getModelNumber());

        // Both states are set explicitly because a recycled holder still shows its previous
        // product's toggle; products not recorded this session show unchecked.
        if (selectedItems.get(product.getProductId(), false)) {
            holder.favourite.setChecked(true);
        } else {
            holder.favourite.setChecked(false);
        }

        // Both branches set visibility for the same recycling reason, so a free-gift image never
        // lingers on a product without one.
        if (product.getFreeProduct() != null) {
            holder.freeText.setVisibility(View.VISIBLE);
            holder.freeProductImage.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(product.getFreeProduct().getImage()).into(holder.freeProductImage);
        }
        else {
            holder.freeText.setVisibility(View.GONE);
            holder.freeProductImage.setVisibility(View.GONE);
        }

        // Zero hides the new badge; any other value shows it.
        if (product.isNewArrival() == 0)
            holder.newText.setVisibility(View.GONE);
        else
            holder.newText.setVisibility(View.VISIBLE);

        // These texts are provisional, because the discount check below rewrites them.
        holder.mrp.setText("Rs." + product.getProductMRP());
        holder.discountedPrice.setText("Rs." + product.getProductDiscountedPrice());
        holder.discountePercentage.setText("-" + product.getDiscountPercentage() + "%");
        holder.simpleRatingBar.setRating(product.getRating());

        holder.earningPoint.setText(String.valueOf(product.getEarningPoint()));

        Log.i("Earning Point:",product.getEarningPoint()+"");

        // Example: MRP 1000 and discounted price 800 give a struck-through "Rs.1000" beside "Rs.
        // 800". With no discounted price, only the plain MRP shows and the percentage is hidden.
        if (product.getProductDiscountedPrice() == null) {
            holder.discountedPrice.setText("");
            holder.mrp.setText("Rs." + product.getProductMRP());
            // Clearing the flag with a mask is needed because a recycled row may carry the
            // strike-through from a discounted product.
            holder.mrp.setPaintFlags(holder.mrp.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            holder.discountePercentage.setVisibility(View.GONE);
        } else {
            holder.discountePercentage.setVisibility(View.VISIBLE);
            holder.discountePercentage.setText("-" + product.getDiscountPercentage() + "%");
            holder.discountedPrice.setText("Rs. " + product.getProductDiscountedPrice());
            holder.mrp.setPaintFlags(holder.mrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        // Each bind replaces the listener, so a recycled holder acts on its current product, not
        // on an earlier one.
        holder.favourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap has already flipped the toggle: checked adds the favourite, unchecked
                // removes it.
                final boolean checked = holder.favourite.isChecked();
                // A missing auth key is treated as logged out; nothing is sent to the server.
                if(prefManager.getAuthKey()==null){
                    Toast.makeText(mContext,"Please Login first!",Toast.LENGTH_SHORT).show();
                    // The tap has already flipped the toggle; it goes back to the recorded state.
                    holder.favourite.setChecked(selectedItems.get(product.getProductId(), false));
                    Intent loginIntent = new Intent(mContext,LoginActivity.class);
                    mContext.startActivity(loginIntent);
                } else{
                    // The dialog cannot be cancelled, which blocks further taps until one of the
                    // callbacks below dismisses it.
                    final ProgressDialog dialog = new ProgressDialog(mContext);
                    dialog.setMessage("Processing your request...");
                    dialog.setCancelable(false);
                    dialog.show();

                    final FavouriteModel model = new FavouriteModel();
                    model.setProductId(product.getProductId());

                    // Add and delete share these callbacks; success stores the toggle's new value
                    // under the product id.
                    OnSuccessListener onSuccess = new OnSuccessListener() {
                        @Override
                        public void onSuccess(Object response) {
                            if (dialog.isShowing())
                                dialog.dismiss();
                            // The toggle shows the recorded state the next time it is bound.
                            selectedItems.put(product.getProductId(), checked);
                        }
                    };
                    // On failure the server's error text is shown, and selectedItems is left
                    // unchanged.
                    OnFailedListener onFailed = new OnFailedListener() {
                        @Override
                        public void onFailed(ErrorModel errorModel) {
                            if (dialog.isShowing())
                                dialog.dismiss();
                            Toast.makeText(mContext,errorModel.getErrors(),Toast.LENGTH_SHORT).show();
                            // Nothing was saved, so the flipped toggle goes back to the recorded
                            // state.
                            holder.favourite.setChecked(selectedItems.get(product.getProductId(), false));
                        }
                    };
                    // The toggle's value after the tap picks the call: checked adds the favourite,
                    // unchecked deletes it.
                    if (checked) {
                        new FavouriteDataService(mContext).addFavourite(model, prefManager.getAuthKey(), onSuccess, onFailed);
                    } else {
                        new FavouriteDataService(mContext).deleteWishList(model, prefManager.getAuthKey(), onSuccess, onFailed);
                    }
                }

            }
        });

        // Tapping anywhere else on the row opens the detail screen, passing the product id under
        // the "ProductId" key.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ProductDetailActivity.class);
                intent.putExtra("ProductId",product.getProductId());
                mContext.startActivity(intent);
            }
        });


        String url = productList.get(position).getProductImage();
        Glide.with(mContext).load(url).into(holder.image);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same type, so all rows share one layout at a time.
        if (isListView)
            return LIST_ITEM;
        else
            return GRID_ITEM;
    }

    /**
     * Returns the new mode: true means list rows, false means grid rows.
     */
    public boolean toggleItemViewType() {
        isListView = !isListView;
        return isListView;
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    // Replaces the shown products with a copy of the given list
    public void setFilter(ArrayList<Product> filteredProducts) {
        // A fresh list is built, so later changes to filteredProducts do not alter the shown
        // rows. An empty argument empties the list, and every row is redrawn.
        productList =  new ArrayList<>();
        productList.addAll(filteredProducts);
        // Every row is redrawn; favourite marks survive the new order because they are keyed by
        // product id, not by position.
        notifyDataSetChanged();
    }
}
