/*
 * Shows the user's wishlist products in a RecyclerView and lets each row be removed from the
 * wishlist or added to the cart. onBindViewHolder fills a recycled row from the FavData at that
 * position and wires two click handlers: the favourite icon asks for confirmation and then calls
 * removeFromWishList, and the cart button calls addToCart. Both actions show a blocking progress
 * dialog, send the request with the auth key from PrefManager, and dismiss the dialog in whichever
 * callback arrives. A successful removal replaces the adapter's list with the one the server
 * returns and redraws every row, while a successful add only raises the locally stored cart count.
 */
package com.selnotro.cgdigital.app.favourite.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.api.ErrorModel;
import com.selnotro.cgdigital.app.api.interfaces.OnFailedListener;
import com.selnotro.cgdigital.app.api.interfaces.OnSuccessListener;
import com.selnotro.cgdigital.app.cart.data.CartDataService;
import com.selnotro.cgdigital.app.cart.model.CartModel;
import com.selnotro.cgdigital.app.cart.model.CartResponse;
import com.selnotro.cgdigital.app.favourite.data.FavouriteDataService;
import com.selnotro.cgdigital.app.favourite.model.FavData;
import com.selnotro.cgdigital.app.favourite.model.FavouriteModel;
import com.selnotro.cgdigital.app.favourite.model.FavouriteResponse;
import com.selnotro.cgdigital.app.home.activity.MainActivity;
import com.selnotro.cgdigital.app.utils.PrefManager;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.util.ArrayList;

public class FavouriteAdapter extends RecyclerView.Adapter<FavouriteAdapter.MyViewHolder> {
    Context mContext;
    boolean isSwitchView = true;
    /**
     * Backing list for binding and getItemCount. The constructor keeps the caller's list as
     * passed, but a successful removal points this field at a new list from the server, so after
     * that the caller's list is no longer the one shown.
     */
    ArrayList<FavData> favourites = new ArrayList<>();

    private static final int LIST_ITEM = 0;
    private static final int GRID_ITEM = 1;

    /**
     * Supplies the auth key sent with both requests and the stored cart count that addToCart
     * increments.
     */
    PrefManager prefManager;


    public FavouriteAdapter(Context mContext, ArrayList<FavData> favourites) {
        this.mContext = mContext;
        this.favourites = favourites;
        prefManager = new PrefManager(mContext);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root the row's own layout_width and layout_height attributes are not
        // applied, so the RecyclerView's layout manager decides the row size.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_favourite, null);
        return new FavouriteAdapter.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // The quantity arrives as a string and must parse as a decimal integer; "0" or any
        // negative value hides the cart button and shows the out-of-stock label. Both views are
        // set in each branch because holders are reused and may still carry the previous row's
        // state.
        if (Integer.parseInt(favourites.get(position).getAvailableQuantity()) <= 0) {
            holder.addToCart.setVisibility(View.GONE);
            holder.outOfStock.setVisibility(View.VISIBLE);
        } else {
            holder.addToCart.setVisibility(View.VISIBLE);
            holder.outOfStock.setVisibility(View.GONE);
        }
        // A non-null free item shows its image and label; otherwise both are hidden so a recycled
        // row does not keep another product's free item.
        if (favourites.get(position).getFree() != null) {
            holder.freeText.setVisibility(View.VISIBLE);
            holder.freeProduct.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(favourites.get(position).getFree().getImage()).into(holder.freeProduct);
        } else {
            holder.freeText.setVisibility(View.GONE);
            holder.freeProduct.setVisibility(View.GONE);
        }
        holder.productModelNumber.setText(favourites.get(position).getModelNumber());
        holder.name.setText(favourites.get(position).getProductName());
        holder.brand.setText(favourites.get(position).getBrand());
        holder.mrp.setText("Rs." + favourites.get(position).getProductPrice());
        // The text set here is always overwritten by one of the two branches below.
        holder.discountedPrice.setText("Rs." + favourites.get(position).getProductDiscountPrice());
        holder.rewardPoint.setText("" + favourites.get(position).getEarningPoint());
        // Without a discount price the discount text is blanked and the strike-through flag is
        // cleared from the MRP; with one, the MRP is struck through. The flag is cleared
        // explicitly because a recycled view may still have it set from an earlier row.
        if (favourites.get(position).getProductDiscountPrice() == null) {
            holder.discountedPrice.setText("");
            holder.mrp.setPaintFlags(holder.mrp.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);

        } else {
            holder.discountedPrice.setText("Rs. " + favourites.get(position).getProductDiscountPrice());
            holder.mrp.setPaintFlags(holder.mrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        Glide.with(mContext).load(favourites.get(position).getProductImage()).into(holder.image);
        // Each listener captures the position it was bound with; after a removal
        // notifyDataSetChanged rebinds every row, so the listeners are replaced with current
        // positions.
        holder.toggleBtnFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(mContext)
                        .setIcon(mContext.getResources().getDrawable(R.drawable.logo))
                        .setTitle("Application Message!")
                        .setMessage("You are going to remove product from favourite list. Are you sure?")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // The product id is read from the list only when the user presses
                                // Yes, not when the dialog opens.
                                removeFromWishList(favourites.get(position).getProductId());
                            }

                        })
                        .setNegativeButton("No", null)
                        .show();
            }
        });
        holder.addToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addToCart(favourites.get(position).getProductId());
            }
        });
    }

    /**
     * Adds one unit of the product to the server cart through CartDataService and, on success,
     * raises the stored cart count and refreshes the badge.
     */
    private void addToCart(int id) {
        ProgressDialog dialog = new ProgressDialog(mContext);
        dialog.setMessage("Processing your request...");
        // Non-cancelable, so the user cannot dismiss it by tapping outside; only the callbacks
        // below close it.
        dialog.setCancelable(false);
        dialog.show();
        CartModel cartModel = new CartModel();
        cartModel.setProductId(id);
        // Each tap sends a separate request for quantity 1.
        cartModel.setQuantity(1);
        CartDataService service = new CartDataService(mContext);
        service.addToCart(cartModel, prefManager.getAuthKey(), new OnSuccessListener() {
            @Override
            public void onSuccess(Object object) {
                if (dialog.isShowing())
                    dialog.dismiss();
                // An HTTP success can still carry a non-200 status code in the body. Then nothing
                // was added, and the server's message is shown instead.
                CartResponse response = (CartResponse) object;
                // A null body skips this check and is handled as a success.
                if (response != null && response.getStatusCode() != 200) {
                    Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(mContext, "Item Added Successfully", Toast.LENGTH_SHORT).show();
                // The count is stored as a string and incremented locally, not read back from the
                // server: "2" becomes "3".
                int cartCount = Integer.parseInt(prefManager.getCartCount()) + 1;
                prefManager.setCartCount(cartCount + "");
                // The badge is refreshed only when the adapter was created with MainActivity as
                // its context; from any other context only the stored count changes.
                if (mContext instanceof MainActivity) {
                    ((MainActivity) mContext).updateBadgeCount();
                }
            }
        }, new OnFailedListener() {
            @Override
            public void onFailed(ErrorModel error) {
                if (dialog.isShowing())
                    dialog.dismiss();
                // For network failures the errors text is the exception's string form built by the
                // data service.
                Toast.makeText(mContext, error.getErrors(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Deletes the product from the server wishlist and, when the body's status code is 200, shows
     * the wishlist the server returns in place of the current list.
     */
    private void removeFromWishList(int id) {
        ProgressDialog dialog = new ProgressDialog(mContext);
        dialog.setMessage("Processing your request...");
        dialog.setCancelable(false);
        dialog.show();
        FavouriteModel wishlist = new FavouriteModel();
        wishlist.setProductId(id);
        FavouriteDataService service = new FavouriteDataService(mContext);
        service.deleteWishList(wishlist, prefManager.getAuthKey(), new OnSuccessListener() {
            @Override
            public void onSuccess(Object object) {
                if (dialog.isShowing())
                    dialog.dismiss();
                FavouriteResponse response = (FavouriteResponse) object;
                // A non-200 status code in the body means nothing was removed: the list stays and
                // the server's message is shown.
                if (response.getStatusCode() != 200) {
                    Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // A null wishlist payload is taken as an empty wishlist, so getItemCount returns 0
                // and the list shows no rows.
                if (response.getWishlistData() == null) {
                    favourites = new ArrayList<>();
                } else {
                    favourites = response.getWishlistData().getFavItems();
                }

                // A full refresh is used because the whole list object was replaced, not a single
                // row removed.
                notifyDataSetChanged();
            }
        }, new OnFailedListener() {
            @Override
            public void onFailed(ErrorModel error) {
                if (dialog.isShowing())
                    dialog.dismiss();
                Toast.makeText(mContext, error.getErrors(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return favourites.size();
    }

    /**
     * Looks up every row view once per inflated row so binding does not search the view tree
     * again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView image, toggleBtnFav, freeProduct;
        TextView name, brand, mrp, discountedPrice, discountedPercentage, addToCart, freeText, outOfStock, productModelNumber, rewardPoint;
        SimpleRatingBar simpleRatingBar;

        public MyViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.productImage);
            name = itemView.findViewById(R.id.productName);
            brand = itemView.findViewById(R.id.productBrand);
            toggleBtnFav = itemView.findViewById(R.id.favourite);
            mrp = itemView.findViewById(R.id.mrp);
            discountedPrice = itemView.findViewById(R.id.discountedPrice);
            discountedPercentage = itemView.findViewById(R.id.discountPercentage);
            simpleRatingBar = itemView.findViewById(R.id.rating);
            addToCart = itemView.findViewById(R.id.btnAddToCart);
            freeProduct = itemView.findViewById(R.id.freeProductImage);
            freeText = itemView.findViewById(R.id.freeText);
            outOfStock = itemView.findViewById(R.id.textOutOfStock);
            productModelNumber = itemView.findViewById(R.id.productModelNumber);
            rewardPoint = itemView.findViewById(R.id.earningPoint);

        }
    }
}
