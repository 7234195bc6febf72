/*
 * Shows each cart entry as a row in a RecyclerView order summary, one row per element of the list
 * given at construction, with price, discount, coupon, free-item and stock details. Rows are
 * inflated in onCreateViewHolder, their views are found by ButterKnife in MyViewHolder, and
 * onBindViewHolder fills them from the CartItems at that position. Because holders are reused,
 * each view whose visibility is toggled is set visible on one branch and hidden on the other, so a
 * recycled row does not keep another item's state.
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

public class CartSummaryAdapter extends RecyclerView.Adapter<CartSummaryAdapter.MyViewHolder> {
    Context mContext;
    /**
     * The constructor replaces this initial list with the caller's list reference, so getItemCount
     * follows later changes to that list.
     */
    ArrayList<CartItems> cartList = new ArrayList<>();
    PrefManager mPref;

    public CartSummaryAdapter(Context context, ArrayList<CartItems> cartList){
        this.mContext=context;
        this.cartList=cartList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with a null parent, so it is not attached here and RecyclerView adds
        // it to the list itself.
        View cartItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_cart_summary, null);
        mPref = new PrefManager(mContext);
        return new MyViewHolder(cartItemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        CartItems item=cartList.get(position);
        holder.modelNumber.setText(item.getModelNumber());

        // The available quantity is parsed as an int: zero or a negative value shows the
        // out-of-stock label. A non-numeric string throws NumberFormatException during binding.
        if(Integer.parseInt(item.getAvailableQuantity())<= 0){
            holder.textOutOfStock.setVisibility(View.VISIBLE);
        }else{
            holder.textOutOfStock.setVisibility(View.GONE);
        }

        holder.supplier.setText(item.getSupplierName());

        if(item.getCoupon()!=null){
            holder.couponPrice.setVisibility(View.VISIBLE);
            holder.couponDiscount.setVisibility(View.VISIBLE);
                // The text is the coupon's code followed directly by "Coupon Applied", and the
                // coupon value is shown with an "Rs." prefix.
                holder.couponDiscount.setText(item.getCoupon().getCoupon()+"Coupon Applied");
                holder.couponPrice.setText("Rs."+item.getCoupon().getValue());
        }else{
            holder.couponPrice.setVisibility(View.GONE);
            holder.couponDiscount.setVisibility(View.GONE);
        }
        // The name line joins brand, model number and product name with two spaces between each.
        holder.productName.setText(item.getBrand()+"  "+item.getModelNumber()+"  "+item.getProductName());
        if(item.getFreeProduct()!=null){
            holder.freeText.setVisibility(View.VISIBLE);
            holder.freeProduct.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.getFreeProduct().getImage()).into(holder.freeProduct);
        }else{
            holder.freeText.setVisibility(View.GONE);
            holder.freeProduct.setVisibility(View.GONE);
        }
        holder.price.setText("Rs."+item.getPrice());

        // A null discounted price means no discount. The strike-through flag is then cleared with
        // AND-NOT, so a recycled row that had it loses it. Otherwise OR sets the flag on the
        // original price, and a percentage of 10 with a discounted price of 900 reads "-10%" and
        // "Rs. 900".
        if(item.getDiscountedPrice()==null){
            holder.discountedPrice.setVisibility(View.GONE);
            holder.discountPercentage.setVisibility(View.GONE);
            holder.price.setPaintFlags(holder.price.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }else {
            holder.price.setPaintFlags(holder.price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.discountedPrice.setVisibility(View.VISIBLE);
            holder.discountPercentage.setVisibility(View.VISIBLE);
            holder.discountPercentage.setText("-" + item.getDiscountPercentage() + "%");
            holder.discountedPrice.setText("Rs. " + item.getDiscountedPrice());
        }

        // The image loads only for a non-null, non-empty image string.
        if(item.getProductImage()!=null && !item.getProductImage().isEmpty()){
            Glide.with(mContext).load(item.getProductImage()).into(holder.productImage);
        }

        holder.quantity.setText(String.valueOf(item.getQuantity()));

    }

    @Override
    public int getItemCount() {
        return cartList.size();
    }

    /**
     * This is a non-static inner class, so each holder keeps a reference to its adapter.
     * ButterKnife.bind fills the annotated fields from the row view by their ids.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.productName)
        TextView productName;
        @BindView(R.id.productPrice)
        TextView price;
        @BindView(R.id.productBrand)
        TextView brand;
        @BindView(R.id.quantity)
        TextView quantity;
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
        @BindView(R.id.couponPrice)
        TextView couponPrice;
        @BindView(R.id.couponDiscount)
        TextView couponDiscount;
        @BindView(R.id.modelNumber)
        TextView modelNumber;
        @BindView(R.id.supplier)
        TextView supplier;
        public MyViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
