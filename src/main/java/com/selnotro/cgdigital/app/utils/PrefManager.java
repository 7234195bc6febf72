/*
 * Keeps the signed-in user's token, profile fields and counters in one private SharedPreferences
 * file, one key per value, so every PrefManager built from any Context reads the same values. Each
 * setter uses its own editor and apply(). The in-memory values change at once and the disk write
 * follows later, so a get right after a set already sees the new value. Several setters in a row
 * are separate edits, not one transaction.
 */
package com.selnotro.cgdigital.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user's details and counters, kept in shared preferences. A null auth key means
 * nobody is logged in.
 */
public class PrefManager {

    private static final String PREF_NAME = "cgdigital";
    private static final String AUTH_KEY = "auth_key";
    private static final String NAME = "name";
    private static final String EMAIL = "email";
    private static final String MOBILE = "mobile";
    private static final String ADDRESS = "address";
    private static final String CART_COUNT = "cart_count";
    private static final String LOYALTY = "loyalty";
    private static final String ENQUIRY_NUMBER = "enquiry_number";

    private final SharedPreferences pref;

    public PrefManager(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns null rather than an empty string when nothing is stored. Callers test for null to
     * decide whether someone is logged in.
     */
    public String getAuthKey() {
        return pref.getString(AUTH_KEY, null);
    }

    /**
     * In SharedPreferences, putting null removes the key, so setAuthKey(null) makes getAuthKey
     * report nobody logged in again.
     */
    public void setAuthKey(String authKey) {
        pref.edit().putString(AUTH_KEY, authKey).apply();
    }

    public String getName() {
        // Profile fields default to an empty string, so callers never get null for them.
        return pref.getString(NAME, "");
    }

    public void setName(String name) {
        pref.edit().putString(NAME, name).apply();
    }

    public String getEmail() {
        return pref.getString(EMAIL, "");
    }

    public void setEmail(String email) {
        pref.edit().putString(EMAIL, email).apply();
    }

    public String getMobile() {
        return pref.getString(MOBILE, "");
    }

    public void setMobile(String mobile) {
        pref.edit().putString(MOBILE, mobile).apply();
    }

    public String getAddress() {
        return pref.getString(ADDRESS, "");
    }

    public void setAddress(String address) {
        pref.edit().putString(ADDRESS, address).apply();
    }

    /**
     * Counters are stored as strings and default to "0"; any arithmetic needs the caller to parse
     * them.
     */
    public String getCartCount() {
        return pref.getString(CART_COUNT, "0");
    }

    public void setCartCount(String cartCount) {
        pref.edit().putString(CART_COUNT, cartCount).apply();
    }

    public String getLoyalty() {
        return pref.getString(LOYALTY, "0");
    }

    public void setLoyalty(String loyalty) {
        pref.edit().putString(LOYALTY, loyalty).apply();
    }

    public String getEnquiryNumber() {
        return pref.getString(ENQUIRY_NUMBER, "");
    }

    public void setEnquiryNumber(String enquiryNumber) {
        pref.edit().putString(ENQUIRY_NUMBER, enquiryNumber).apply();
    }
}
