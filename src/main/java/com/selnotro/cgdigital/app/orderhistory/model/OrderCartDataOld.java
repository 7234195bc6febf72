/*
 * Maps one older-format ordered item from JSON: name, brand, model, quantity, prices and an
 * optional nested coupon. Every scalar is kept as text. Jackson fills the fields through the
 * @JsonProperty keys and skips unknown keys. The class is Serializable, and so is OrderCoupon, so
 * a whole item can go through Java serialization.
 */
package com.selnotro.cgdigital.app.orderhistory.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * An ordered item in the older format, which has no per-item statuses.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderCartDataOld implements Serializable {

    @JsonProperty("name")
    private String name;

    @JsonProperty("brand_name")
    private String brandName;

    @JsonProperty("model_number")
    private String modelNumber;

    /**
     * Quantity arrives as text, so callers parse it themselves, and a missing key leaves null
     * rather than 0.
     */
    @JsonProperty("qty")
    private String qty;

    @JsonProperty("price")
    private String price;

    @JsonProperty("sub_total")
    private String subTotal;

    /**
     * Null when the JSON has no coupon key or sends null.
     */
    @JsonProperty("coupon")
    private OrderCoupon coupon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public void setModelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(String subTotal) {
        this.subTotal = subTotal;
    }

    public OrderCoupon getCoupon() {
        return coupon;
    }

    public void setCoupon(OrderCoupon coupon) {
        this.coupon = coupon;
    }
}
