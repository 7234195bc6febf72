/*
 * Jackson target for one priced line of the cart or of an order summary. The product id is an int,
 * while prices, discounts, points, charges and quantities all arrive as strings. The coupon and
 * free product are nested objects that stay null when absent. The class is Serializable so a line
 * can travel in an Intent or Bundle, and CartCoupon and FreeProduct are Serializable as well,
 * which that needs.
 */
package com.selnotro.cgdigital.app.cart.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * One line of the cart or of an order summary, as the server prices it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CartItems implements Serializable {

    /**
     * Primitive, so it reads 0 when product_id is missing. It uses the same product_id key that
     * CartModel and DeleteCartModel carry.
     */
    @JsonProperty("product_id")
    private int productId;

    @JsonProperty("brand")
    private String brand;

    @JsonProperty("model_number")
    private String modelNumber;

    @JsonProperty("product_name")
    private String productName;

    @JsonProperty("product_image")
    private String productImage;

    @JsonProperty("supplier_name")
    private String supplierName;

    /**
     * Both price fields are strings, so compare them only after parsing. As plain strings, "100"
     * sorts before "99".
     */
    @JsonProperty("price")
    private String price;

    @JsonProperty("discounted_price")
    private String discountedPrice;

    @JsonProperty("discount_percentage")
    private String discountPercentage;

    @JsonProperty("earning_point")
    private String earningPoint;

    @JsonProperty("delivery_charge")
    private String deliveryCharge;

    @JsonProperty("available_quantity")
    private String availableQuantity;

    /**
     * Quantities are strings here but an int in CartModel, so building an update from this line
     * needs Integer.parseInt, which throws on null or non-numeric text.
     */
    @JsonProperty("quantity")
    private String quantity;

    /**
     * The JSON key comes from the annotation, so renaming the Java field does not change the
     * mapping.
     */
    @JsonProperty("prepayment_value")
    private String prePaymentValue;

    /**
     * Null when the line has no coupon, so check it before reading its code or value.
     */
    @JsonProperty("coupon")
    private CartCoupon coupon;

    /**
     * Null when free_product is absent or null in the JSON.
     */
    @JsonProperty("free_product")
    private FreeProduct freeProduct;

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public void setModelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDiscountedPrice() {
        return discountedPrice;
    }

    public void setDiscountedPrice(String discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public String getDiscountPercentage() {
        return discountPercentage;
    }

    public void setDiscountPercentage(String discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    public String getEarningPoint() {
        return earningPoint;
    }

    public void setEarningPoint(String earningPoint) {
        this.earningPoint = earningPoint;
    }

    public String getDeliveryCharge() {
        return deliveryCharge;
    }

    public void setDeliveryCharge(String deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public String getAvailableQuantity() {
        return availableQuantity;
    }

    public void setAvailableQuantity(String availableQuantity) {
        this.availableQuantity = availableQuantity;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getPrePaymentValue() {
        return prePaymentValue;
    }

    public void setPrePaymentValue(String prePaymentValue) {
        this.prePaymentValue = prePaymentValue;
    }

    public CartCoupon getCoupon() {
        return coupon;
    }

    public void setCoupon(CartCoupon coupon) {
        this.coupon = coupon;
    }

    public FreeProduct getFreeProduct() {
        return freeProduct;
    }

    public void setFreeProduct(FreeProduct freeProduct) {
        this.freeProduct = freeProduct;
    }
}
