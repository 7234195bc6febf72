/*
 * Feeds the cart items of one order to a RecyclerView, one row per item, taking them from the
 * new-format list or, when that list is empty, from the old-format list. getItemCount and
 * onBindViewHolder make the same size check, so rows are counted and bound from the same list.
 * Each row shows name, quantity, price and subtotal, with prices prefixed by the currency. Coupon
 * lines appear only when an item has a coupon. The three status containers are hidden for
 * old-format rows, while new-format rows fill the status texts and leave the containers as
 * inflated.
 */
package com.selnotro.cgdigital.app.orderhistory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.orderhistory.model.OrderCartDataOld;
import com.selnotro.cgdigital.app.orderhistory.model.OrderHistoryCartDataNew;
import com.selnotro.cgdigital.app.utils.PrefManager;

import java.util.ArrayList;

public class OrderHistoryCartAdapter extends RecyclerView.Adapter<OrderHistoryCartAdapter.MyViewHolder> {

    /**
     * The initial empty list is replaced by the constructor argument.
     */
    ArrayList<OrderHistoryCartDataNew> cartData = new ArrayList<>();
    /**
     * Read only when cartData is empty, and in that case it must be non-null.
     */
    ArrayList<OrderCartDataOld> oldCartData;
    Context mContext;
    PrefManager prefManager;
    String currency;

    /**
     * cartData must not be null, because its size is read on every bind and count. When it
     * is empty, oldCartData supplies the rows.
     */
    public OrderHistoryCartAdapter(Context mContext, ArrayList<OrderHistoryCartDataNew> cartData, ArrayList<OrderCartDataOld> oldCartData, String currency) {
        this.mContext = mContext;
        this.cartData = cartData;
        this.oldCartData=oldCartData;
        prefManager = new PrefManager(mContext);
        this.currency = currency;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_order_history_cart, null);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // New-format cart data takes precedence; otherwise fall back to the old format
        if (cartData.size() >0) {
            // position indexes cartData directly; it stays below the count because getItemCount
            // returned cartData.size() in this branch.
            final OrderHistoryCartDataNew item = cartData.get(position);
            // Two spaces separate the parts, e.g. brand "A", model "X1" and name "Phone" give "A
            // X1  Phone".
            holder.name.setText(item.getBrandName() + "  " + item.getModelNumber() + "  " + item.getName());
            holder.subtotal.setText(currency + " " + item.getSubTotal());
            holder.price.setText(currency + " " + item.getPrice());
            holder.qty.setText(item.getQty());
            // Both coupon views are set to shown or hidden on every bind, because a recycled
            // holder keeps the state of the row it showed before.
            if (item.getCoupon() != null) {
                holder.couponDiscountValue.setVisibility(View.VISIBLE);
                holder.couponDiscountPercentage.setVisibility(View.VISIBLE);
                // The first line pairs the coupon text with the undiscounted price, e.g. coupon
                // "SAVE10", currency "Rs" and price 500 give "SAVE10 on Rs 500"; the second line
                // shows the coupon's value as the price after the coupon.
                holder.couponDiscountPercentage.setText(item.getCoupon().getCoupon() + " on " + currency + " " + item.getPrice());
                holder.couponDiscountValue.setText("Price after coupon code applied is " + currency + " " + item.getCoupon().getValue());
            } else {
                holder.couponDiscountValue.setVisibility(View.GONE);
                holder.couponDiscountPercentage.setVisibility(View.GONE);
            }
            holder.productDeliveryStatus.setText(item.getDeliveryStatus());
            holder.productOrderStatus.setText(item.getOrderStatus());
            holder.productPaymentStatus.setText(item.getPaymentStatus());
        } else {
         // Old-format branch: reached only when cartData is empty, so position indexes
         // oldCartData.
         final OrderCartDataOld old = oldCartData.get(position);
         holder.name.setText(old.getBrandName() + "  " + old.getModelNumber() + "  " + old.getName());
         holder.subtotal.setText(currency + " " + old.getSubTotal());
         holder.price.setText(currency + " " + old.getPrice());
         holder.qty.setText(old.getQty());
         if (old.getCoupon() != null) {
         holder.couponDiscountValue.setVisibility(View.VISIBLE);
         holder.couponDiscountPercentage.setVisibility(View.VISIBLE);
         holder.couponDiscountPercentage.setText(old.getCoupon().getCoupon() + " on " + currency + " " + old.getPrice());
         holder.couponDiscountValue.setText("Price after coupon code applied is " + currency + " " + old.getCoupon().getValue());
         } else {
         holder.couponDiscountValue.setVisibility(View.GONE);
         holder.couponDiscountPercentage.setVisibility(View.GONE);
         }

         // No status texts are set for old-format items, so all three status containers are
         // hidden.
         holder.containerDeliveryStatus.setVisibility(View.GONE);
         holder.containerOrderStatus.setVisibility(View.GONE);
         holder.containerPaymentStatus.setVisibility(View.GONE);
    }
    }

    @Override
    public int getItemCount() {
        // Must stay the same condition as in onBindViewHolder; if they differed, a bind could
        // index past the end of a list.
        if (cartData.size() >0) {
            return cartData.size();
        } else {
            return oldCartData.size();
        }
    }

    /**
     * Holds the views of one row; ButterKnife.bind fills the fields in the constructor, and they
     * are package-private so the binding class can assign them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.qty)
        TextView qty;
        @BindView(R.id.subtotal)
        TextView subtotal;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.couponDiscountPercentage)
        TextView couponDiscountPercentage;
        @BindView(R.id.couponDiscountValue)
        TextView couponDiscountValue;
        @BindView(R.id.productDeliveryStatus)
        TextView productDeliveryStatus;
        @BindView(R.id.productPaymentStatus)
        TextView productPaymentStatus;
        @BindView(R.id.productOrderStatus)
        TextView productOrderStatus;
        @BindView(R.id.containerDeliveryStatus)
        LinearLayout containerDeliveryStatus;
        @BindView(R.id.containerPaymentStatus)
        LinearLayout containerPaymentStatus;
        @BindView(R.id.containerOrderStatus)
        LinearLayout containerOrderStatus;


        public MyViewHolder(View view) {
            super(view);
            // Binds against this row's own view, so each holder gets references to its own views.
            ButterKnife.bind(this, view);
        }
    }
}
