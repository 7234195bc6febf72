/*
 * Keeps a local shopping cart in an SQLCipher-encrypted database with one table, TEMP_CART, of
 * product id and quantity rows. Every operation opens the writable database with the
 * DATABASE_PASSPHRASE constant, so all callers use the same key. insertUpdateOrderInCart merges a
 * quantity into an existing row through updateCart or inserts a new row, getLocalCartList reads
 * every row back as CartModel objects, and deleteItem and deleteCart remove rows. Any schema
 * version change discards the cart entirely.
 */
package com.selnotro.cgdigital.app.databasehelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.util.Log;
import android.widget.Toast;

import com.selnotro.cgdigital.app.cart.model.CartModel;
import com.selnotro.cgdigital.app.home.model.Product;

import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Raising this number makes onUpgrade drop and recreate the cart table, losing any stored
     * rows.
     */
    public static final int DATABASE_VERSION = 3;
    public static final String DATABASE_NAME = "CGDigital.db";
    public static final String DATABASE_PASSPHRASE = "DATABASE_PASSPHRASE_PLACEHOLDER";



    /**
     * Used only to show the added-to-cart toast.
     */
    Context mContext;
    private static final String TABLE_CART = "TEMP_CART";
    private static final String ID = "Id";
    public static final String PRODUCT_ID = "ProductId";
    private static final String QUANTITY = "Quantity";


    /**
     * Column order matters: with SELECT * the cursor indexes are 0 for Id, 1 for ProductId and 2
     * for Quantity, which the read methods rely on.
     */
    private static final String MAKE_TABLE_TEMP = "CREATE TABLE " + TABLE_CART + "("
            + ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + PRODUCT_ID + " INTEGER,"
            + QUANTITY + " INTEGER"
            + ")";


    private static final String DROP_TABLE_CART = "DROP TABLE IF EXISTS " + TABLE_CART;


    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mContext = context;

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(MAKE_TABLE_TEMP);
    }

    /**
     * There is no migration: for any old and new version the table is dropped and rebuilt empty.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(DROP_TABLE_CART);
        Log.i("Delete","Database Deleted");
        onCreate(db);
    }

    /**
     * Adds quantity to the product's cart row, for example a stored 2 plus 3 becomes 5 via
     * updateCart; if no row matches, inserts a new row and shows a toast, which is not shown when
     * an existing row is updated.
     */
    public void insertUpdateOrderInCart(Product product,int quantity) {
        SQLiteDatabase db = this.getWritableDatabase(DATABASE_PASSPHRASE);
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_CART + " WHERE " + PRODUCT_ID + "= " + product.getProductId(), null);
        try {
            if(cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    // Index 2 is Quantity; the new total is written by product id, so every row
                    // with that product id receives it.
                    updateCart(cursor.getInt(2) + quantity, product.getProductId());
                }
                cursor.close();
            }else {

                //product not yet in cart
                ContentValues contentValues = new ContentValues();
                contentValues.put(PRODUCT_ID,product.getProductId());
                contentValues.put(QUANTITY,quantity);
                db.insert(TABLE_CART, null, contentValues);
                Toast.makeText(mContext,"Your Order has been added to cart",Toast.LENGTH_SHORT).show();
            }
            cursor.close();
        } catch (SQLException e) {
            e.printStackTrace();
            cursor.close();
        }finally {
            cursor.close();
        }
    }

    /**
     * Overwrites rather than adds to the quantity of every row with this product id and returns
     * the number of rows changed, 0 when the product is not in the cart.
     */
    public int updateCart(int qty,int productId)
    {
        ContentValues updateValues;
        SQLiteDatabase db = this.getWritableDatabase(DATABASE_PASSPHRASE);
        updateValues=new ContentValues();
        updateValues.put(QUANTITY,qty);
        return db.update(TABLE_CART, updateValues, PRODUCT_ID + " = " + productId, null);
    }

    /**
     * Returns null, not an empty list, when the table has no rows, so callers must check for null
     * before iterating.
     */
    public ArrayList<CartModel> getLocalCartList(){
        ArrayList<CartModel> orderItemModels = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase(DATABASE_PASSPHRASE);
        Cursor cursor = db.rawQuery("SELECT  * FROM " + TABLE_CART, null);
        try {
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        CartModel cartModel = new CartModel();
                        // Column 1 holds ProductId; it is read as text and parsed back to an int.
                        cartModel.setProductId(Integer.parseInt(cursor.getString(1)));
                        cartModel.setQuantity(cursor.getInt(2));
                        orderItemModels.add(cartModel);


                    } while (cursor.moveToNext());
                }

            }else {
                orderItemModels = null;
            }
        } catch (SQLException e) {
            cursor.close();
            e.printStackTrace();
        } finally {
            cursor.close();
        }

        return orderItemModels;
    }

    /**
     * Removes every row with this product id, whatever its quantity.
     */
    public void deleteItem(int productId) {
        SQLiteDatabase db = this.getWritableDatabase(DATABASE_PASSPHRASE);
        String itemQuery = "DELETE FROM " + TABLE_CART +
                " WHERE " + PRODUCT_ID + " = " + productId;
        db.execSQL(itemQuery);
    }

    /**
     * Empties the cart but keeps the table.
     */
    public void deleteCart() {
        SQLiteDatabase db = this.getWritableDatabase(DATABASE_PASSPHRASE);
        String query="DELETE FROM "+TABLE_CART;
        db.execSQL(query);
    }

}
