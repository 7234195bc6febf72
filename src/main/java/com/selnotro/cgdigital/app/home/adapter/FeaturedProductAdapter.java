/*
 * Shows featured products as cards with name, prices, discount, rating, model number, earning
 * points, EMI, badges for combo, new, free gift and prepaid booking, and the product image.
 * Tapping a card opens ProductDetailActivity with the product id. The favourite toggle calls
 * FavouriteDataService to add or delete the item using the saved auth key. While that call runs, a
 * non-cancelable progress dialog blocks further input. On success the new state is stored in
 * selectedItems by product id, and on failure the toggle flips back. Users who are not logged in
 * are sent to LoginActivity instead.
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

public class FeaturedProductAdapter extends RecyclerView.Adapter<FeaturedProductAdapter.MyViewHolder> {

    /**
     * The constructor replaces this list with the caller's list and keeps a reference to it; the
     * click handlers index into it.
     */
    ArrayList<Product> productList=new ArrayList<>();
    Context mContext;
    /**
     * Supplies the auth key, where null means the user is not logged in.
     */
    PrefManager prefManager;
    // Product ids whose favourite toggle the server has taken, so a reused row shows its own state.
    SparseBooleanArray selectedItems = new SparseBooleanArray();

    public FeaturedProductAdapter(Context mContext, ArrayList<Product> productList) {
        this.mContext = mContext;
        this.productList = productList;
        // Built once per adapter and shared by every row's favourite handler.
        prefManager = new PrefManager(mContext);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View v= LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_featured_product,viewGroup,false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position) {
        final Product product=productList.get(position);

        // Only the value 1 shows the booking block; for example, a prepayment value of 500 shows
        // "Rs. 500". Any other value hides the block.
        if (product.getPrePaymentExpiryStatus()==1){
            myViewHolder.llBooking.setVisibility(View.VISIBLE);
            myViewHolder.prepaymentValue.setText("Rs. "+product.getPrepaymentValue());
        }else {
            myViewHolder.llBooking.setVisibility(View.GONE);
        }
        myViewHolder.name.setText(product.getProductName());
        myViewHolder.mrp.setText("Rs."+product.getProductMRP());
        myViewHolder.ratingBar.setRating(product.getRating());
        myViewHolder.modelNumber.setText(product.getModelNumber());
        // Concatenating with an empty string turns the value into text, because a bare int passed
        // to setText would be read as a string resource id.
        myViewHolder.earningPoints.setText(""+product.getEarningPoint());
        // A null EMI makes the container INVISIBLE rather than GONE, so it still takes its space
        // and rows keep the same height.
        if (product.getEmiPrice()!=null){
            myViewHolder.emi.setText(product.getEmiPrice());
            myViewHolder.llEMI.setVisibility(View.VISIBLE);
        }else {
            myViewHolder.llEMI.setVisibility(View.INVISIBLE);

        }
        if (product.getProductType()!=null){
            // The match ignores case, so "combo" and "COMBO" both show the bundle tag.
            if (product.getProductType().equalsIgnoreCase("Combo")){
                myViewHolder.isBundled.setVisibility(View.VISIBLE);
            }else {
                myViewHolder.isBundled.setVisibility(View.GONE);
            }
        }

        // A non-null, non-empty discounted price switches the row to sale display; for example,
        // MRP 1000 with discounted price 800 and percentage 20 shows "Rs.1000" struck through,
        // "-20%" and "Rs.800".
        if (product.getProductDiscountedPrice()!=null && !product.getProductDiscountedPrice().equals("")) {
            myViewHolder.mrp.setPaintFlags(myViewHolder.mrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            myViewHolder.discountPercentage.setText("-"+product.getDiscountPercentage()+"%");
            myViewHolder.discountedPrice.setText("Rs."+product.getProductDiscountedPrice());
            myViewHolder.discountPercentage.setVisibility(View.VISIBLE);
            myViewHolder.discountedPrice.setVisibility(View.VISIBLE);
        }
        else {
            // The & ~ mask clears only the strike-through bit and keeps the other paint flags,
            // which undoes a strike left by a previous product in this recycled view.
            myViewHolder.mrp.setPaintFlags(myViewHolder.mrp.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            myViewHolder.discountPercentage.setVisibility(View.INVISIBLE);
            myViewHolder.discountedPrice.setVisibility(View.INVISIBLE);

        }
        // 0 hides the new tag, and any other value shows it.
        if (product.isNewArrival()==0){
            myViewHolder.isNew.setVisibility(View.GONE);
        }else {
            myViewHolder.isNew.setVisibility(View.VISIBLE);
        }
        if (product.getFreeProduct()==null){
            myViewHolder.tv_Free.setVisibility(View.GONE);
            myViewHolder.freeProductImage.setVisibility(View.GONE);

        }else {
            // The free product's own image goes into the small free-gift view, next to the "free"
            // label.
            Glide.with(mContext).load(product.getFreeProduct().getImage()).into(myViewHolder.freeProductImage);
            myViewHolder.tv_Free.setVisibility(View.VISIBLE);
            myViewHolder.freeProductImage.setVisibility(View.VISIBLE);
        }

        // Product ids never toggled default to false, so they show as not favourite.
        myViewHolder.favourite.setChecked(selectedItems.get(product.getProductId(), false));
        // Each bind installs a new listener, which replaces the one from the row's previous
        // product.
        myViewHolder.favourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle has already flipped: checked adds the favourite, unchecked removes it.
                final boolean checked = myViewHolder.favourite.isChecked();
                // No auth key: the flip is undone, a toast explains why, and the login screen
                // opens with no server call.
                if (prefManager.getAuthKey() == null) {
                    myViewHolder.favourite.setChecked(!checked);
                    Toast.makeText(mContext, "Please Login first!", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                } else {
                    final ProgressDialog dialog;
                    dialog = new ProgressDialog(mContext);
                    dialog.setMessage("Processing your request...");
                    // Non-cancelable, so the user cannot dismiss it while the request is still
                    // pending.
                    dialog.setCancelable(false);
                    dialog.show();

                    FavouriteModel favouriteModel = new FavouriteModel();
                    favouriteModel.setProductId(product.getProductId());

                    FavouriteDataService dataService = new FavouriteDataService(mContext);
                    OnSuccessListener onSuccess = new OnSuccessListener() {
                        @Override
                        public void onSuccess(Object response) {
                            // The isShowing check avoids dismissing a dialog that is already gone.
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            // The state is recorded only after the server accepts it, so later
                            // binds of this product show the confirmed value.
                            selectedItems.put(product.getProductId(), checked);
                        }
                    };
                    OnFailedListener onFailed = new OnFailedListener() {
                        @Override
                        public void onFailed(ErrorModel errorModel) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            // Restores the pre-click state and leaves selectedItems untouched, so
                            // the stored state stays the last one the server confirmed.
                            myViewHolder.favourite.setChecked(!checked);
                            Toast.makeText(mContext,errorModel.getErrors(),Toast.LENGTH_SHORT).show();

                        }
                    };
                    // The toggle's new state picks the call: checked adds the favourite and
                    // unchecked deletes it, and both calls share the same callbacks.
                    if (checked) {
                        dataService.addFavourite(favouriteModel, prefManager.getAuthKey(), onSuccess, onFailed);
                    } else {
                        dataService.deleteWishList(favouriteModel, prefManager.getAuthKey(), onSuccess, onFailed);
                    }
                }
            }
        });
        myViewHolder.brand.setText(product.getProductBrand());
        // into() replaces any image the recycled row showed before.
        Glide.with(mContext).load(product.getProductImage()).into(myViewHolder.image);
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    /**
     * Views are filled by ButterKnife through the binding class, and the tap-to-detail listener is
     * set once per holder.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{


        @BindView(R.id.productImage)
        ImageView image;
        @BindView(R.id.favourite)
        ToggleButton favourite;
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
        @BindView(R.id.isNew)
        TextView isNew;
        @BindView(R.id.freeProductImage)
        ImageView freeProductImage;
        @BindView(R.id.freeText)
        TextView tv_Free;
        @BindView(R.id.modelNumber)
        TextView modelNumber;
        @BindView(R.id.emi)
        TextView emi;
        @BindView(R.id.earningPoint)
        TextView earningPoints;
        @BindView(R.id.isBundled)
        TextView isBundled;
        @BindView(R.id.prepaymentValue)
        TextView prepaymentValue;
        @BindView(R.id.llBooking)
         LinearLayout llBooking;
        @BindView(R.id.llEMI)
        LinearLayout llEMI;

        @BindView(R.id.rating)
        SimpleRatingBar ratingBar;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // This must run before onBindViewHolder reads any view field, since all of them are
            // null until it does.
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so it points at whichever product the
                    // recycled row shows now.
                    int pos = getAdapterPosition();
                    Product product = productList.get(pos);
                    Intent intent=new Intent(mContext, ProductDetailActivity.class);
                    // The id goes to the detail screen under the "ProductId" key.
                    intent.putExtra("ProductId",product.getProductId());
                    mContext.startActivity(intent);
                }
            });

        }


        private void updateFavourite() {

        }
    }
}
