/*
 * Shows the cart's items as rows in a RecyclerView and handles deleting items and changing their
 * quantity. Each click takes one of two paths. With no auth key, the change is written to the
 * local DatabaseHelper and the whole local cart is sent to getOfflineCart to be priced. With an
 * auth key, only the changed product goes to the server together with the coupon code. Each
 * successful response replaces cartList, rewrites the summary views passed to the constructor,
 * stores the cart count and refreshes the MainActivity badge, then calls notifyDataSetChanged. The
 * context must be a MainActivity, and a view holder must have been created before any click so
 * that mPref is set.
 */
package com.selnotro.cgdigital.app.cart;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.api.ErrorModel;
import com.selnotro.cgdigital.app.api.interfaces.OnFailedListener;
import com.selnotro.cgdigital.app.api.interfaces.OnSuccessListener;
import com.selnotro.cgdigital.app.cart.data.CartDataService;
import com.selnotro.cgdigital.app.cart.model.CartItems;
import com.selnotro.cgdigital.app.cart.model.CartModel;
import com.selnotro.cgdigital.app.cart.model.CartResponse;
import com.selnotro.cgdigital.app.cart.model.DeleteCartModel;
import com.selnotro.cgdigital.app.databasehelper.DatabaseHelper;
import com.selnotro.cgdigital.app.home.activity.MainActivity;
import com.selnotro.cgdigital.app.productdetail.ProductDetailActivity;
import com.selnotro.cgdigital.app.utils.PrefManager;

import java.util.ArrayList;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.MyViewHolder> {

    /**
     * Backing list for the rows. Successful responses replace it with a new list, so the position
     * captured when a row was bound refers to the list as it was at that time.
     */
    ArrayList<CartItems> cartList = new ArrayList<>();
    /**
     * Cast to MainActivity in the delete and update callbacks, so any other Context type throws
     * ClassCastException there.
     */
    Context mContext;

    /**
     * Every request creates a new dialog and stores it here. Callbacks dismiss whichever dialog
     * this field holds when they run.
     */
    ProgressDialog dialog;
    int updateQuantity;
    LinearLayout containerCheckoutBtn;
    TextView grandTotal, totalRewardPoint, subTotal, deliveryCharge;
    /**
     * Assigned in onCreateViewHolder rather than in the constructor. The click handlers and
     * request methods read it, and they can only run after a holder exists.
     */
    PrefManager mPref;
    int viewPosition;
    /**
     * Sent with every server delete and update. It is fixed when the adapter is constructed.
     */
    String couponCode;
    CardView couponContainer, redeemContainer;
    LinearLayout containerSubTotal, containerRewardPoint, containerGrandTotal, containerRedeemPoint, shippingContainer;
    /**
     * Local cart store, used instead of the server whenever no auth key is stored.
     */
    DatabaseHelper sql;

    /**
     * The summary views and containers belong to the hosting screen, and the adapter rewrites them
     * after each request. The list is kept by reference, so removing an item on the local delete
     * path also changes the caller's list.
     */
    public CartAdapter(Context mContext, String couponCode, ArrayList<CartItems> cartList, LinearLayout containerCheckoutBtn, TextView grandTotal, CardView couponContainer,
                       CardView redeemContainer, LinearLayout shippingContainer, TextView deliveryCharge, TextView subTotal, TextView totalRewardPoint,
                       LinearLayout containerSubTotal, LinearLayout containerRewardPoint, LinearLayout containerGrandTotal, LinearLayout containerRedeemPoint) {
        this.mContext = mContext;
        this.cartList = cartList;
        this.containerCheckoutBtn = containerCheckoutBtn;
        this.grandTotal = grandTotal;
        this.couponCode = couponCode;
        this.couponContainer = couponContainer;
        this.shippingContainer = shippingContainer;
        this.deliveryCharge = deliveryCharge;
        this.subTotal = subTotal;
        this.containerSubTotal = containerSubTotal;
        this.totalRewardPoint = totalRewardPoint;
        this.containerRewardPoint = containerRewardPoint;
        this.containerGrandTotal = containerGrandTotal;
        this.redeemContainer = redeemContainer;
        this.containerRedeemPoint = containerRedeemPoint;

        this.sql = new DatabaseHelper(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // A null root means the row layout's own layout_width and layout_height attributes are not
        // resolved against the RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_cart, null);
        // A new PrefManager is built for each created holder and replaces the previous one.
        mPref = new PrefManager(mContext);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Both cartItem and position are captured by the click listeners below, so a listener acts
        // on the item that was bound, even after the list has changed.
        final CartItems cartItem = cartList.get(position);

        // parseInt throws NumberFormatException on a non-integer string. Zero or negative stock
        // hides both quantity buttons. A recycled row is reset, as are the coupon and discount
        // views below.
        if (Integer.parseInt(cartItem.getAvailableQuantity()) <= 0) {
            holder.textOutOfStock.setVisibility(View.VISIBLE);
            holder.btnDecrease.setVisibility(View.GONE);
            holder.btnIncrease.setVisibility(View.GONE);
        } else {
            holder.textOutOfStock.setVisibility(View.GONE);
            holder.btnDecrease.setVisibility(View.VISIBLE);
            holder.btnIncrease.setVisibility(View.VISIBLE);
        }

        // A recycled row may still show a coupon from an earlier item, so both branches set
        // visibility.
        if (cartItem.getCoupon() != null) {

            holder.couponPrice.setVisibility(View.VISIBLE);
            holder.couponDiscount.setVisibility(View.VISIBLE);
            // The coupon string is joined with no separator, for example a coupon of SAVE10 shows
            // as "SAVE10Coupon Applied".
            holder.couponDiscount.setText(cartItem.getCoupon().getCoupon()+"Coupon Applied");
            holder.couponPrice.setText("Rs."+cartItem.getCoupon().getValue());
        } else {
            holder.couponPrice.setVisibility(View.GONE);
            holder.couponDiscount.setVisibility(View.GONE);
        }

        // Brand, model number and name are joined with two spaces between each.
        holder.productName.setText(cartItem.getBrand() + "  " + cartItem.getModelNumber() + "  " + cartItem.getProductName());
        // The reward value is concatenated with an empty string so that setText receives text.
        holder.rewardPoint.setText(cartItem.getEarningPoint()+"");
        holder.supplier.setText(cartItem.getSupplierName());

        if (cartItem.getFreeProduct() != null) {

            holder.freeText.setVisibility(View.VISIBLE);
            holder.freeProduct.setVisibility(View.VISIBLE);
            // Glide loads the free product's image asynchronously into the row.
            Glide.with(mContext).load(cartItem.getFreeProduct().getImage()).into(holder.freeProduct);

        } else {
            holder.freeText.setVisibility(View.GONE);
            holder.freeProduct.setVisibility(View.GONE);
        }

        holder.price.setText("Rs." + cartItem.getPrice());

        // The strike-through is cleared with & ~ and set with |, and both are needed because the
        // same TextView is reused across items. When there is a discounted price, the original
        // price stays visible but is struck through.
        if (cartItem.getDiscountedPrice() == null) {
            holder.discountedPrice.setVisibility(View.GONE);
            holder.discountPercentage.setVisibility(View.GONE);
            holder.price.setPaintFlags(holder.price.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.price.setPaintFlags(holder.price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.discountedPrice.setVisibility(View.VISIBLE);
            holder.discountPercentage.setVisibility(View.VISIBLE);
            holder.discountPercentage.setText("-" + cartItem.getDiscountPercentage() + "%");
            holder.discountedPrice.setText("Rs. " + cartItem.getDiscountedPrice());
        }

        // When the image is null or empty the ImageView is left as it is.
        if ((cartItem.getProductImage() != null) && !cartItem.getProductImage().isEmpty()) {
            Glide.with(mContext).load(cartItem.getProductImage()).into(holder.productImage);
        }


        // A null charge or the text "Free" in any letter case shows Free. Any other value is
        // prefixed with Rs., for example "50" becomes "Rs.50".
        if (cartItem.getDeliveryCharge() != null) {

            if (cartItem.getDeliveryCharge().equalsIgnoreCase("Free")) {
                holder.deliveryCharge.setText("Free");
            } else {
                holder.deliveryCharge.setText("Rs." + cartItem.getDeliveryCharge());
            }

        } else {
            holder.deliveryCharge.setText("Free");
        }



        // The increase and decrease handlers parse this displayed text, so it serves as the
        // current quantity for those clicks.
        holder.quantity.setText(String.valueOf(cartItem.getQuantity()));

        //delete cart
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // No stored auth key means the cart is held only in the local DatabaseHelper.
                if (mPref.getAuthKey() == null) {

                    // The item is removed both from local storage and from the in-memory list by
                    // object identity.
                    sql.deleteItem(cartItem.getProductId());
                    cartList.remove(cartItem);

                    // A null local list is treated as an empty cart. All summary containers are
                    // hidden and the count is set to zero. Otherwise the remaining items are
                    // priced again through getOfflineCart.
                    final ArrayList<CartModel> cartModels = sql.getLocalCartList();
                    if (cartModels != null) {
                        updateCart(position, cartModels);
                    } else {
                        containerCheckoutBtn.setVisibility(View.GONE);
                        shippingContainer.setVisibility(View.GONE);
                        couponContainer.setVisibility(View.GONE);
                        redeemContainer.setVisibility(View.GONE);
                        containerSubTotal.setVisibility(View.GONE);
                        containerRewardPoint.setVisibility(View.GONE);
                        containerGrandTotal.setVisibility(View.GONE);
                        containerRedeemPoint.setVisibility(View.GONE);
                        mPref.setCartCount("0");
                        ((MainActivity) mContext).updateBadgeCount();
                    }

                    // This runs at once with the shortened list. The getOfflineCart response
                    // triggers another refresh when it arrives.
                    notifyDataSetChanged();



                } else {
                    // Logged-in path: only the product id is sent, and the server returns the cart
                    // as it is after the delete.
                    DeleteCartModel deleteCartModel = new DeleteCartModel();
                    deleteCartModel.setProductId(cartItem.getProductId());
                    deleteItem(position, deleteCartModel);
                }
            }
        });

        //increase quantity
        holder.btnIncrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CartModel cartModel = new CartModel();
                // The new quantity is the displayed value plus one, for example "2" gives 3. No
                // check against the available quantity is made here.
                final int quantity = Integer.parseInt(holder.quantity.getText().toString()) + 1;
                cartModel.setProductId(cartItem.getProductId());
                cartModel.setQuantity(quantity);


                if (mPref.getAuthKey() == null) {

                    // The new quantity is written locally first, so the list read back right after
                    // already contains it and is sent whole to be priced.
                    sql.updateCart(quantity, cartItem.getProductId());
                    final ArrayList<CartModel> cartModels = sql.getLocalCartList();
                    updateCart(position, cartModels);

                } else {
                    // Only this product and its new quantity are sent. The server replies with the
                    // full cart, which replaces cartList.
                    updateCart(position, cartModel);
                }
            }
        });

        //decrease quantity
        holder.btnDecrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CartModel cartModel = new CartModel();
                // This is the displayed quantity. At 1 the click only shows a toast, so quantity
                // never drops below 1 through this button. From 3 the new value sent or saved is
                // 2.
                final int quantity = Integer.parseInt(holder.quantity.getText().toString());

                if (quantity == 1) {

                    Toast.makeText(mContext, "Quantity cannot be less than zero", Toast.LENGTH_SHORT).show();
                } else {

                    if (mPref.getAuthKey() == null) {
                        sql.updateCart(quantity - 1, cartItem.getProductId());
                        final ArrayList<CartModel> cartModels = sql.getLocalCartList();
                        updateCart(position, cartModels);

                    }else {

                        cartModel.setProductId(cartItem.getProductId());
                        // The text is parsed again here, giving the same value minus one as on the
                        // local path.
                        cartModel.setQuantity(Integer.parseInt(holder.quantity.getText().toString()) - 1);
                        updateCart(position, cartModel);
                    }
                }
            }
        });

        //open detail
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the product detail screen, passing the product id under the key
                // "ProductId".
                Intent intent = new Intent(mContext, ProductDetailActivity.class);
                intent.putExtra("ProductId", cartItem.getProductId());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Sends a server delete with the auth key and coupon code while a non-cancelable progress
     * dialog blocks the screen. On success, the cart list and every summary view are rebuilt from
     * the returned cart data.
     */
    private void deleteItem(final int position, DeleteCartModel deleteCartModel) {

        dialog = new ProgressDialog(mContext);
        dialog.setMessage("Processing your request...");
        dialog.setCancelable(false);
        dialog.show();

        CartDataService service = new CartDataService(mContext);
        service.deleteCartItems(deleteCartModel, mPref.getAuthKey(), couponCode, new OnSuccessListener() {
            @Override
            public void onSuccess(Object anyResponse) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

                CartResponse response = (CartResponse) anyResponse;

                // Null cart data in the response is treated as an emptied cart and handled like
                // the local empty case.
                if (response.getCartData() != null) {
                    cartList = response.getCartData().getCartItems();
                    // Both totals first show the same total. grandTotal is rewritten just below
                    // when a shipping charge is present.
                    grandTotal.setText(response.getCartData().getCurrency()+" "+response.getCartData().getTotal());
                    subTotal.setText(response.getCartData().getCurrency()+" "+response.getCartData().getTotal());
                    totalRewardPoint.setText(response.getCartData().getTotalRewardPoint()+"");

                    if (response.getCartData().getShippingCharge() != null) {

                        deliveryCharge.setText(response.getCartData().getCurrency()+" "+response.getCartData().getShippingCharge());
                        // The shipping charge string is parsed with Double.parseDouble, which
                        // throws NumberFormatException for a non-numeric charge, and added to the
                        // total.
                        grandTotal.setText(response.getCartData().getCurrency()+" "+(response.getCartData().getTotal()+Double.parseDouble(response.getCartData().getShippingCharge())));
                    }
                    // The count is stored before the badge is refreshed, so the refresh runs after
                    // the new value is saved.
                    mPref.setCartCount(response.getCartData().getCartCount());
                    ((MainActivity) mContext).updateBadgeCount();
                } else {

                    cartList = new ArrayList<>();
                    containerCheckoutBtn.setVisibility(View.GONE);
                    shippingContainer.setVisibility(View.GONE);
                    couponContainer.setVisibility(View.GONE);
                    redeemContainer.setVisibility(View.GONE);
                    containerSubTotal.setVisibility(View.GONE);
                    containerRewardPoint.setVisibility(View.GONE);
                    containerGrandTotal.setVisibility(View.GONE);
                    containerRedeemPoint.setVisibility(View.GONE);
                    mPref.setCartCount(String.valueOf(0));
                    ((MainActivity) mContext).updateBadgeCount();
                }

                // Runs after either branch, so the rows match the replaced list.
                notifyDataSetChanged();
            }
        }, new OnFailedListener() {
            @Override
            public void onFailed(ErrorModel errorModel) {
                // On failure the dialog is dismissed and nothing else changes. The list and totals
                // stay as they were and no message is shown.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Logged-in quantity change. The server gets one product and quantity with the auth key and
     * coupon code and returns the whole cart.
     */
    private void updateCart(final int position, final CartModel cartModel) {

        dialog = new ProgressDialog(mContext);
        dialog.setMessage("Processing your request...");
        dialog.setCancelable(false);
        dialog.show();

        CartDataService service = new CartDataService(mContext);
        service.updateCartData(cartModel, mPref.getAuthKey(), couponCode, new OnSuccessListener() {
            @Override
            public void onSuccess(Object anyResponse) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

                CartResponse response = (CartResponse) anyResponse;


                cartList.get(position).setQuantity("" + cartModel.getQuantity());
                cartList = response.getCartData().getCartItems();
                mPref.setCartCount(response.getCartData().getCartCount());
                ((MainActivity) mContext).updateBadgeCount();
                // Same summary update as after a delete: both totals get the plain total, then
                // grandTotal adds the parsed shipping charge when there is one.
                grandTotal.setText(response.getCartData().getCurrency()+" "+response.getCartData().getTotal());
                subTotal.setText(response.getCartData().getCurrency()+" "+response.getCartData().getTotal());
                totalRewardPoint.setText(response.getCartData().getTotalRewardPoint()+"");

                if (response.getCartData().getShippingCharge() != null) {

                    deliveryCharge.setText(response.getCartData().getCurrency()+" "+response.getCartData().getShippingCharge());
                    grandTotal.setText(response.getCartData().getCurrency()+" "+(response.getCartData().getTotal()+Double.parseDouble(response.getCartData().getShippingCharge())));
                }

                notifyDataSetChanged();
            }
        }, new OnFailedListener() {
            @Override
            public void onFailed(ErrorModel errorModel) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

                // Unlike the delete failure, this failure shows the server's errors to the user.
                Toast.makeText(mContext, errorModel.getErrors(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Guest pricing. The whole local cart is sent to getOfflineCart with no auth key or coupon
     * code, and the response replaces the list, count and totals just as on the server path.
     */
    private void updateCart(final int position, final ArrayList<CartModel> cartModels) {

        dialog = new ProgressDialog(mContext);
        dialog.setMessage("Processing your request...");
        dialog.setCancelable(false);
        dialog.show();

        CartDataService service = new CartDataService(mContext);
        service.getOfflineCart(cartModels, new OnSuccessListener() {
            @Override
            public void onSuccess(Object anyResponse) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

                CartResponse response = (CartResponse) anyResponse;

                cartList = response.getCartData().getCartItems();
                mPref.setCartCount(response.getCartData().getCartCount());
                ((MainActivity) mContext).updateBadgeCount();
                grandTotal.setText(response.getCartData().getCurrency()+" "+response.getCartData().getTotal());
                subTotal.setText(response.getCartData().getCurrency()+" "+response.getCartData().getTotal());
                totalRewardPoint.setText(response.getCartData().getTotalRewardPoint()+"");

                if (response.getCartData().getShippingCharge() != null) {

                    deliveryCharge.setText(response.getCartData().getCurrency()+" "+response.getCartData().getShippingCharge());
                    // Grand total is the plain total plus the parsed shipping charge. A
                    // non-numeric charge makes parseDouble throw.
                    grandTotal.setText(response.getCartData().getCurrency()+" "+(response.getCartData().getTotal()+Double.parseDouble(response.getCartData().getShippingCharge())));
                }

                notifyDataSetChanged();
            }
        }, new OnFailedListener() {
            @Override
            public void onFailed(ErrorModel errorModel) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

                Toast.makeText(mContext, errorModel.getErrors(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the current cartList, so after a list is replaced the count follows the new list.
        return cartList.size();
    }

    /**
     * The annotated fields are filled by ButterKnife in the constructor, each from the view with
     * the given id in the row layout.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.productName)
        TextView productName;

        @BindView(R.id.productPrice)
        TextView price;

        @BindView(R.id.quantity)
        TextView quantity;

        @BindView(R.id.btnDelete)
        ImageView btnDelete;

        @BindView(R.id.productImage)
        ImageView productImage;

        @BindView(R.id.discountPercentage)
        TextView discountPercentage;

        @BindView(R.id.discountedPrice)
        TextView discountedPrice;

        @BindView(R.id.btnIncrease)
        ImageView btnIncrease;

        @BindView(R.id.btnDecrease)
        ImageView btnDecrease;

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

        @BindView(R.id.earningPoint)
        TextView rewardPoint;

        @BindView(R.id.supplier)
        TextView supplier;

        @BindView(R.id.shippingCharge)
        TextView deliveryCharge;


        @BindView(R.id.shippingContainer)
        LinearLayout shippingContainer;



        public MyViewHolder(View view) {
            super(view);
            // Binding here ensures every field is set before onBindViewHolder uses the holder. A
            // missing id makes this call throw.
            ButterKnife.bind(this, view);
        }
    }
}
