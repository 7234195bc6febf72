/*
 * Shows a list of products as cards in a RecyclerView. Each card's prices, badges, rating, images
 * and favourite toggle are filled from a Product, and tapping a card opens product detail.
 * onCreateViewHolder inflates row_product_list, MyViewHolder binds its views through ButterKnife,
 * and onBindViewHolder writes every field for the row's position. The favourite toggle calls
 * FavouriteDataService to add or delete, and only a success records the new state in
 * selectedItems, which later binds read. setFilter replaces the list with a copy and redraws all
 * rows.
 */
package com.selnotro.cgdigital.app.home.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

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

/**
 * Grid of product cards. Tapping a card opens the product detail screen. The favourite button adds
 * the product to favourites or removes it, but only once an auth key is stored.
 */
public class ProductGridAdapter extends RecyclerView.Adapter<ProductGridAdapter.MyViewHolder> {

    /**
     * Used for Glide loads, toasts, the progress dialog and starting the login, detail and other
     * screens from rows.
     */
    Context mContext;
    /**
     * Supplies the auth key. A null key makes the favourite toggle send the user to login instead
     * of calling the service.
     */
    PrefManager prefManager;
    /**
     * The constructor stores the caller's list itself, not a copy, so changes the caller makes are
     * seen on the next bind. setFilter instead swaps in a private copy.
     */
    ArrayList<Product> productList= new ArrayList<>();
    // Product ids whose favourite toggle the server has taken, so a reused row shows its own state.
    SparseBooleanArray selectedItems = new SparseBooleanArray();

    public ProductGridAdapter(Context context,  ArrayList<Product> productList){
        this.mContext=context;
        this.productList=productList;
        prefManager=new PrefManager(context);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflated with attachToRoot false so that the RecyclerView adds the row itself, while the
        // parent's layout params still apply.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_product_list, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductGridAdapter.MyViewHolder myViewHolder, int position) {
        final Product product = productList.get(position);




        // Only a status of exactly 1 shows the booking block with the prepayment amount. Any other
        // value hides it with GONE, so it takes no space.
        if (product.getPrePaymentExpiryStatus() == 1) {
            myViewHolder.llBooking.setVisibility(View.VISIBLE);
            myViewHolder.prepaymentValue.setText("Rs. " + product.getPrepaymentValue());
        } else {
            myViewHolder.llBooking.setVisibility(View.GONE);
        }

        // Setting rest of the row details
        myViewHolder.name.setText(product.getProductName());
        myViewHolder.mrp.setText("Rs." + product.getProductMRP());
        myViewHolder.ratingBar.setRating(product.getRating());
        myViewHolder.modelNumber.setText(product.getModelNumber());
        // Concatenating with an empty string makes setText receive text whatever the getter's
        // type, rather than an int that would be read as a resource id.
        myViewHolder.earningPoints.setText(product.getEarningPoint() + "");

        // A discounted price that is neither null nor empty strikes through the MRP and shows the
        // saving and the discounted price. Otherwise the MRP is plain and those two views are
        // hidden with INVISIBLE, so they keep their space.
        if(product.getProductDiscountedPrice()!=null && !product.getProductDiscountedPrice().equals("")) {
            // Flags are OR-ed here and cleared with AND NOT below on the existing value, not
            // replaced. So other paint flags survive, and a recycled row that had the strike loses
            // it in the else branch.
            myViewHolder.mrp.setPaintFlags(myViewHolder.mrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            myViewHolder.discountPercentage.setText("Save " + product.getDiscountPercentage() + "%");
            myViewHolder.discountedPrice.setText("Rs." + product.getProductDiscountedPrice());
            myViewHolder.discountPercentage.setVisibility(View.VISIBLE);
            myViewHolder.discountedPrice.setVisibility(View.VISIBLE);
        }
        else{
            myViewHolder.mrp.setPaintFlags(myViewHolder.mrp.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            myViewHolder.discountPercentage.setVisibility(View.INVISIBLE);
            myViewHolder.discountedPrice.setVisibility(View.INVISIBLE);
        }

        // A null product type changes nothing here, so isBundled keeps whatever visibility this
        // holder last had. Otherwise only Combo, in any letter case, shows the bundle badge.
        if(product.getProductType() != null){

            if(product.getProductType().equalsIgnoreCase("Combo")){
                myViewHolder.isBundled.setVisibility(View.VISIBLE);
            }else {
                myViewHolder.isBundled.setVisibility(View.GONE);
            }
        }

        // Any non-null EMI price, even an empty string, shows the EMI block. A null price hides it
        // with INVISIBLE, so the card keeps that space.
        if(product.getEmiPrice()!=null) {
            myViewHolder.emi.setText(product.getEmiPrice());
            myViewHolder.llEMI.setVisibility(View.VISIBLE);
        }
        else{
            myViewHolder.llEMI.setVisibility(View.INVISIBLE);
        }

        // Only a value of 0 hides the new-arrival badge. Any other value shows it.
        if (product.isNewArrival()==0){
            myViewHolder.isNew.setVisibility(View.GONE);
        } else {
            myViewHolder.isNew.setVisibility(View.VISIBLE);
        }

        // With a free product, its image loads into the small image view and the Free label shows.
        // Without one, both are GONE.
        if (product.getFreeProduct() == null) {
            myViewHolder.tv_Free.setVisibility(View.GONE);
            myViewHolder.freeProductImage.setVisibility(View.GONE);
        } else {
            Glide.with(mContext)
                    .load(product.getFreeProduct().getImage())
                    .into(myViewHolder.freeProductImage);
            myViewHolder.tv_Free.setVisibility(View.VISIBLE);
            myViewHolder.freeProductImage.setVisibility(View.VISIBLE);
        }

        // The checked state comes from selectedItems keyed by product id, defaulting to false, not
        // from the Product. So only toggles confirmed in this adapter show as checked.
        myViewHolder.favourite.setChecked(selectedItems.get(product.getProductId(), false));
        // A new listener replaces the old one on each bind, so the closure always holds the
        // product now bound to this holder.
        myViewHolder.favourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle has already flipped: checked adds the favourite, unchecked removes it.
                final boolean checked = myViewHolder.favourite.isChecked();
                // Without an auth key nothing is sent, so the flip is undone before the login
                // screen opens.
                if(prefManager.getAuthKey()==null){
                    myViewHolder.favourite.setChecked(!checked);
                    Toast.makeText(mContext, "Please Login first!", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }
                else {

                    // The dialog cannot be cancelled, so it blocks further taps until the success
                    // or failure callback dismisses it.
                    final ProgressDialog dialog = new ProgressDialog(mContext);
                    dialog.setMessage("Processing your request...");
                    dialog.setCancelable(false);
                    dialog.show();

                    FavouriteModel model = new FavouriteModel();
                    model.setProductId(product.getProductId());

                    FavouriteDataService favouriteDataService = new FavouriteDataService(mContext);
                    // On success the requested state is stored per product id, so a later bind of
                    // this product shows it.
                    OnSuccessListener onSuccess =
                            new OnSuccessListener() {
                                @Override
                                public void onSuccess(Object object) {

                                    if (dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                    selectedItems.put(product.getProductId(), checked);

                                }
                            };
                    OnFailedListener onFailed =
                            new OnFailedListener() {
                                @Override
                                public void onFailed(ErrorModel errorModel) {
                                    if (dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                    // On failure the toggle goes back to its state before the tap
                                    // and the server's error text is shown. selectedItems is left
                                    // unchanged.
                                    myViewHolder.favourite.setChecked(!checked);
                                    Toast.makeText(mContext, errorModel.getErrors(), Toast.LENGTH_SHORT).show();
                                }
                            };
                    // Example: tapping an unchecked row makes it checked, so addFavourite runs.
                    // Tapping it again sends deleteWishList with the same product id.
                    if (checked) {
                        favouriteDataService.addFavourite(model, prefManager.getAuthKey(), onSuccess, onFailed);
                    } else {
                        favouriteDataService.deleteWishList(model, prefManager.getAuthKey(), onSuccess, onFailed);
                    }
                }
            }
        });
        myViewHolder.brand.setText(product.getProductBrand());
        // Glide ties the request to this ImageView, so when a row is reused, the new load replaces
        // the earlier one.
        Glide.with(mContext)
                .load(product.getProductImage())
                .into(myViewHolder.image);
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    /**
     * An inner, non-static class, so its click listener can read the adapter's productList and
     * mContext.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.productImage)
        ImageView image;

        @BindView(R.id.productName)
        TextView name;

        @BindView(R.id.mrp)
        TextView mrp;

        @BindView(R.id.discountedPrice)
        TextView discountedPrice;

        @BindView(R.id.productBrand)
        TextView brand;

        @BindView(R.id.discountPercentage)
        TextView discountPercentage;

        @BindView(R.id.rating)
        SimpleRatingBar ratingBar;

        @BindView(R.id.isNew)
        TextView isNew;

        @BindView(R.id.modelNumber)
        TextView modelNumber;

        @BindView(R.id.favourite)
        ToggleButton favourite;

        @BindView(R.id.freeProductImage)
        ImageView freeProductImage;

        @BindView(R.id.freeText)
        TextView tv_Free;

        @BindView(R.id.earningPoint)
        TextView earningPoints;

        @BindView(R.id.emi)
        TextView emi;

        @BindView(R.id.isBundled)
        TextView isBundled;

        @BindView(R.id.llEMI)
        LinearLayout llEMI;

        @BindView(R.id.llBooking)
        LinearLayout llBooking;

        @BindView(R.id.prepaymentValue)
        TextView prepaymentValue;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, not captured at bind, so the tap opens
                    // the product now at this row even after items have shifted.
                    int pos = getAdapterPosition();
                    Product product= productList.get(pos);
                    Intent intent = new Intent(mContext, ProductDetailActivity.class);
                    // The detail screen receives the product id under the key ProductId.
                    intent.putExtra("ProductId", product.getProductId());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    /**
     * Copies newList into a new list, so later changes to newList do not reach the adapter, then
     * redraws every row. An empty newList gives an empty grid.
     */
    public void setFilter(ArrayList<Product> newList){
        productList = new ArrayList<>();
        productList.addAll(newList);
        notifyDataSetChanged();
    }
}
