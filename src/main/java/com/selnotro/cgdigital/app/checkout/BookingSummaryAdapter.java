/*
 * Lists the cart items on the booking summary screen, one row per CartItems. Each bind sets the
 * model number and name, and shows or hides the out-of-stock label, the free-product image and the
 * discount views. It switches the price between plain and struck-through text and loads images
 * with Glide. Every optional view is set in both branches, because holders are reused between
 * rows.
 */
package com.selnotro.cgdigital.app.checkout;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.cart.model.CartItems;
import com.selnotro.cgdigital.app.utils.PrefManager;

import java.util.ArrayList;

public class BookingSummaryAdapter extends RecyclerView.Adapter<BookingSummaryAdapter.MyViewHolder> {

    Context mContext;
    ArrayList<CartItems> cartList = new ArrayList<>();
    PrefManager mPref;

    /**
     * The list passed in replaces the empty default, so later changes to that list show up here
     * only after the adapter is notified.
     */
    public BookingSummaryAdapter(Context mContext, ArrayList<CartItems> cartItems) {
        this.mContext = mContext;
        this.cartList = cartItems;
    }

    @Override
    public BookingSummaryAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_booking_summary, null);
        mPref = new PrefManager(mContext);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // The row's data comes straight from the list index that RecyclerView gives.
        final CartItems cartItems = cartList.get(position);

        holder.modelNumber.setText(cartItems.getModelNumber());

        // The available quantity must be a decimal integer string; for example, "0" or "-2" shows
        // the label and "3" hides it.
        if(Integer.parseInt(cartItems.getAvailableQuantity())<=0){
            holder.textOutOfStock.setVisibility(View.VISIBLE);
        }
        else{
            holder.textOutOfStock.setVisibility(View.GONE);
        }
        holder.productName.setText(cartItems.getProductName());

        // A non-null free product shows its image with the caption; otherwise both are hidden, so
        // a reused row does not keep them.
        if (cartItems.getFreeProduct() != null) {
            holder.freeText.setVisibility(View.VISIBLE);
            holder.freeProduct.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(cartItems.getFreeProduct().getImage()).into(holder.freeProduct);
        } else {
            holder.freeText.setVisibility(View.GONE);
            holder.freeProduct.setVisibility(View.GONE);
        }
        // Without a discounted price, only the plain price is shown. For example, price 1000 with
        // discounted price 900 and percentage 10 shows "Rs.1000" struck through, "-10%" and "Rs.
        // 900".
        if (cartItems.getDiscountedPrice() == null) {

            holder.price.setText("Rs." + cartItems.getPrice());
            holder.discountedPrice.setVisibility(View.GONE);
            holder.discountPercentage.setVisibility(View.GONE);
            // The strike flag is cleared by masking it out, because a reused holder may still have
            // it from a discounted row.
            holder.price.setPaintFlags(holder.price.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.price.setText("Rs." + cartItems.getPrice());
            // The flag is ORed in so that other paint flags already on the TextView are kept.
            holder.price.setPaintFlags(holder.price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.discountedPrice.setVisibility(View.VISIBLE);
            holder.discountPercentage.setVisibility(View.VISIBLE);
            holder.discountPercentage.setText("-" + cartItems.getDiscountPercentage() + "%");
            holder.discountedPrice.setText("Rs. " + cartItems.getDiscountedPrice());
        }
        // Glide is called only for a non-null, non-empty image path.
        if (cartItems.getProductImage() != null && !cartItems.getProductImage().isEmpty()) {
            Glide.with(mContext).load(cartItems.getProductImage()).into(holder.productImage);
        }

    }

    @Override
    public int getItemCount() {
        return cartList.size();
    }

    /**
     * Holds the views of one row; the binding step fills the fields from the row layout when the
     * holder is created.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.productName)
        TextView productName;
        @BindView(R.id.productPrice)
        TextView price;
        @BindView(R.id.productBrand)
        TextView brand;
        @BindView(R.id.modelNumber)
        TextView modelNumber;

        @BindView(R.id.productImage)
        ImageView productImage;

        @BindView(R.id.discountPercentage)
        TextView discountPercentage;
        @BindView(R.id.discountedPrice)
        TextView discountedPrice;

        @BindView(R.id.freeProductImage)
        ImageView freeProduct;
        @BindView(R.id.freeText)
        TextView freeText;
        @BindView(R.id.textOutOfStock)
        TextView textOutOfStock;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
