/*
 * Shows flash-sale products as RecyclerView rows with name, prices, rating, badges, a free-gift
 * image and a prepayment booking block, and lets a signed-in user mark a product as a favourite.
 * onCreateViewHolder inflates row_flash_sales, MyViewHolder binds its views through ButterKnife,
 * and onBindViewHolder fills those views from the FlashProduct at that position. A favourite tap
 * calls FavouriteDataService with the stored auth key. The shared selectedItems map keeps the
 * server-accepted state, so later binds of the same product show it. Tapping a row opens
 * ProductDetailActivity with that product and the whole FlashSales.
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
import com.selnotro.cgdigital.app.home.model.FlashProduct;
import com.selnotro.cgdigital.app.home.model.FlashSales;
import com.selnotro.cgdigital.app.login.LoginActivity;
import com.selnotro.cgdigital.app.productdetail.ProductDetailActivity;
import com.selnotro.cgdigital.app.utils.PrefManager;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.util.ArrayList;

public class FlashSalesAdapter extends RecyclerView.Adapter<FlashSalesAdapter.MyViewHolder> {

    ArrayList<FlashProduct> productList = new ArrayList<>();
    Context mContext;
    boolean hasFlashSalesStarted;
    /**
     * The whole sale is kept so that each row click can hand it to the detail screen along with
     * the product.
     */
    FlashSales flashSales;
    /**
     * Source of the auth key; a null key is treated as not signed in.
     */
    PrefManager prefManager;
    // Product ids whose favourite toggle the server has taken, so a reused row shows its own state.
    SparseBooleanArray selectedItems = new SparseBooleanArray();

    /**
     * The row list comes from flashSales.getFlashProducts(), so getItemCount and every position
     * lookup depend on that list.
     */
    public FlashSalesAdapter(Context mContext, FlashSales flashSales) {
        this.mContext = mContext;
        this.flashSales = flashSales;
        this.productList = flashSales.getFlashProducts();
        prefManager = new PrefManager(mContext);

    }

    @NonNull
    @Override
    public FlashSalesAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_flash_sales, parent , false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FlashSalesAdapter.MyViewHolder holder, int position) {
        FlashProduct product = productList.get(position);

        // Only a status of exactly 1 shows the booking block with its amount; any other value
        // hides it with GONE, so it takes no space.
        if(product.getProduct().getPrePaymentExpiryStatus() == 1){
            holder.llBooking.setVisibility(View.VISIBLE);
            holder.prepaymentValue.setText("Rs. " + product.getProduct().getPrepaymentValue());
        }else {
            holder.llBooking.setVisibility(View.GONE);
        }
        holder.name.setText(product.getProductName());
        holder.mrp.setText("Rs."+product.getProductMRP());
        holder.ratingBar.setRating(product.getRating());
        holder.modelNumber.setText(product.getModelNumber());

        // Appending "" turns the points value into text, so setText is not handed a number that it
        // would treat as a resource id.
        holder.earningPoints.setText(product.getEarningPoints()+"");
        // A null or empty discounted price counts as no discount. Both branches set or clear the
        // strike-through flag because rows are reused, and INVISIBLE keeps the space of the hidden
        // views.
        if (product.getProductDiscountedPrice()==null || product.getProductDiscountedPrice().equals("")){
            holder.mrp.setPaintFlags(holder.mrp.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            holder.discountPercentage.setVisibility(View.INVISIBLE);
            holder.discountedPrice.setVisibility(View.INVISIBLE);
        }
        else {
            // Example: discounted price "1999" with percentage 20 gives a struck-through MRP,
            // "-20%" and "Rs.1999".
            holder.mrp.setPaintFlags(holder.mrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.discountPercentage.setText("-"+product.getDiscountPercentage()+"%");
            holder.discountedPrice.setText("Rs."+product.getProductDiscountedPrice());
            holder.discountPercentage.setVisibility(View.VISIBLE);
            holder.discountedPrice.setVisibility(View.VISIBLE);
        }
        if (product.getProduct().getProductType()!= null){
            // The "Combo" match ignores case, so "combo" also shows the bundle badge.
            if (product.getProduct().getProductType().equalsIgnoreCase("Combo")){
                holder.isBundled.setVisibility(View.VISIBLE);
            }else{
                holder.isBundled.setVisibility(View.GONE);

            }
        }

        // Any non-zero new-arrival value shows the badge; only 0 hides it.
        if (product.getIsNewArrival()==0){
            holder.isNew.setVisibility(View.GONE);
        }else {
            holder.isNew.setVisibility(View.VISIBLE);
        }

        // With no free product, both the label and the image are hidden; otherwise Glide loads the
        // free product's image into its own view.
        if (product.getFreeProduct()==null){
            holder.tv_Free.setVisibility(View.GONE);
            holder.freeProductImage.setVisibility(View.GONE);

        }
        else{
            Glide.with(mContext).load(product.getFreeProduct().getImage()).into(holder.freeProductImage);
            holder.tv_Free.setVisibility(View.VISIBLE);
            holder.freeProductImage.setVisibility(View.VISIBLE);

        }

        // The state comes from selectedItems, defaulting to unchecked for products never toggled.
        // Calling setChecked does not fire the click listener, so binding never sends a request.
        holder.favourite.setChecked(selectedItems.get(product.getProductId(), false));
        // The listener is replaced on every bind, so the holder and product it captures belong to
        // the current binding of this row.
        holder.favourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The toggle has already flipped: checked adds the favourite, unchecked removes it.
                final boolean checked = holder.favourite.isChecked();
                // Without an auth key the flip is undone at once, since nothing will be saved, and
                // the login screen is opened.
                if (prefManager.getAuthKey()==null) {
                    holder.favourite.setChecked(!checked);
                    Toast.makeText(mContext, "Please Login first!", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }
                else {


                    // The dialog cannot be cancelled, so it blocks taps until the favourite call
                    // answers. Each callback dismisses it only if it is still showing.
                    final ProgressDialog dialog = new ProgressDialog(mContext);
                    dialog.setMessage("Processing your request...");
                    dialog.setCancelable(false);
                    dialog.show();
                    FavouriteModel favouriteModel = new FavouriteModel();
                    favouriteModel.setProductId(product.getProductId());
                    // A new data service is made per tap; the add and delete calls below share the
                    // same two callbacks.
                    FavouriteDataService dataService = new FavouriteDataService(mContext);
                    OnSuccessListener onSuccess = new OnSuccessListener() {
                        @Override
                        public void onSuccess(Object result) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            // On success only the map is updated, because the toggle already shows
                            // the new state.
                            selectedItems.put(product.getProductId(), checked);
                        }
                    };
                    OnFailedListener onFailed = new OnFailedListener() {
                        @Override
                        public void onFailed(ErrorModel errorModel) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            // On failure the toggle is flipped back so it matches the server, and
                            // the map is left unchanged.
                            holder.favourite.setChecked(!checked);
                            Toast.makeText(mContext, errorModel.getErrors(), Toast.LENGTH_SHORT).show();
                        }
                    };
                    // checked means the user just turned the favourite on, so it is added;
                    // unchecked removes it from the wish list.
                    if (checked) {
                        dataService.addFavourite(favouriteModel, prefManager.getAuthKey(), onSuccess, onFailed);
                    } else {
                        dataService.deleteWishList(favouriteModel, prefManager.getAuthKey(), onSuccess, onFailed);
                    }
                }

            }
        });

        holder.brand.setText(product.getProductBrand());
        // Glide loads the product image asynchronously into the row's image view.
        Glide.with(mContext).load(product.getProductImage()).into(holder.image);


    }

    @Override
    public int getItemCount() {
        // The row count is the size of the product list taken from flashSales in the constructor.
        return productList.size();
    }

    /**
     * An inner, non-static class, so its click listener can read the adapter's productList,
     * mContext and flashSales.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.discountedPrice)
        TextView discountedPrice;
        @BindView(R.id.discountPercentage)
        TextView discountPercentage;
        @BindView(R.id.productBrand)
        TextView brand;
        @BindView(R.id.mrp)
        TextView mrp;
        @BindView(R.id.productName)
        TextView name;
        @BindView(R.id.productImage)
        ImageView image;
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
        @BindView(R.id.isBundled)
        TextView isBundled;
        @BindView(R.id.llBooking)
        LinearLayout llBooking;
        @BindView(R.id.prepaymentValue)
        TextView prepaymentValue;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind runs the generated binding, which fills every @BindView field below
            // or throws if a view is missing.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind, so it
                    // follows later moves of this row.
                    int position = getAdapterPosition();
                    FlashProduct product = productList.get(position);
                    Intent intent = new Intent(mContext , ProductDetailActivity.class);

                    intent.putExtra("ProductId", product.getProductId());
                    // Both the product and the sale go in as extras, so these putExtra calls need
                    // types that Android can pass between activities.
                    intent.putExtra("FlashProduct", product);
                    intent.putExtra("FlashSales", flashSales);
                    mContext.startActivity(intent);
                }
            });
        }

        private void updateFavourite() {

        }


    }

}
