/*
 * Holds one catalogue product as Jackson reads it from the server's JSON, and is used both as a
 * single item and inside lists such as RedeemableProductResponse. Each private field is bound to
 * its JSON key by the @JsonProperty on the field, so a getter or setter can be renamed without
 * changing the wire format. Keys the class does not declare are skipped rather than failing the
 * whole parse. Because the class is Serializable, every non-transient field type, including
 * FreeProduct, FlashSales, ComboProduct, Coupon and Review, must be Serializable too, or Java
 * serialization of a Product throws NotSerializableException.
 */
package com.selnotro.cgdigital.app.home.model;

import com.selnotro.cgdigital.app.productdetail.model.ComboProduct;
import com.selnotro.cgdigital.app.productdetail.model.Coupon;
import com.selnotro.cgdigital.app.review.model.Review;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A product of the catalogue as lists and the detail screen show it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Product implements Serializable {

    /**
     * A missing "product_id" key leaves this at 0, so 0 cannot tell an absent id from a real one.
     */
    @JsonProperty("product_id")
    private int productId;

    @JsonProperty("product_name")
    private String productName;

    @JsonProperty("product_brand")
    private String productBrand;

    @JsonProperty("model_number")
    private String modelNumber;

    /**
     * The single main image, kept apart from the gallery list in "images".
     */
    @JsonProperty("product_image")
    private String productImage;

    /**
     * Declared as ArrayList rather than List, which keeps the field a concrete Serializable type;
     * it stays null when the key is absent.
     */
    @JsonProperty("images")
    private ArrayList<String> images;

    /**
     * The prices and percentages below are kept as text, so any sum or comparison has to parse
     * them first and handle a null when the key is absent.
     */
    @JsonProperty("product_mrp")
    private String productMRP;

    @JsonProperty("product_discounted_price")
    private String productDiscountedPrice;

    @JsonProperty("discount_percentage")
    private String discountPercentage;

    /**
     * A float, so a missing "rating" reads as 0.0 rather than null.
     */
    @JsonProperty("rating")
    private float rating;

    @JsonProperty("earning_point")
    private String earningPoint;

    @JsonProperty("emi_price")
    private String emiPrice;

    @JsonProperty("product_type")
    private String productType;

    /**
     * This flag and the other int flags below (pre-payment expiry status, is-service) arrive as
     * numbers, not booleans, and default to 0 when absent.
     */
    @JsonProperty("is_new_arrival")
    private int isNewArrival;

    /**
     * Nested object that stays null when the product has no "free_product" entry, so callers must
     * check it before use.
     */
    @JsonProperty("free_product")
    private FreeProduct freeProduct;

    @JsonProperty("pre_payment_expiry_status")
    private int prePaymentExpiryStatus;

    @JsonProperty("prepayment_value")
    private String prepaymentValue;

    /**
     * An int; a missing key yields 0.
     */
    @JsonProperty("quantity")
    private int quantity;

    @JsonProperty("is_service")
    private int isService;

    /**
     * Null whenever the reply carries no "flash_sales" object.
     */
    @JsonProperty("flash_sales")
    private FlashSales flashSales;

    @JsonProperty("delivery_charge")
    private String deliveryCharge;

    @JsonProperty("supplier_name")
    private String supplierName;

    @JsonProperty("short_description")
    private String shortDescription;

    @JsonProperty("long_description")
    private String longDescription;

    @JsonProperty("youtube_video_id")
    private String youTubeVideoId;

    /**
     * These three lists are filled only when the reply includes them, as a detail reply may, and
     * are otherwise null.
     */
    @JsonProperty("combo_products")
    private ArrayList<ComboProduct> comboProducts;

    @JsonProperty("coupon")
    private ArrayList<Coupon> coupon;

    @JsonProperty("reviews")
    private ArrayList<Review> reviews;

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductBrand() {
        return productBrand;
    }

    public void setProductBrand(String productBrand) {
        this.productBrand = productBrand;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public void setModelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this Product.
     */
    public ArrayList<String> getImages() {
        return images;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public String getProductMRP() {
        return productMRP;
    }

    public void setProductMRP(String productMRP) {
        this.productMRP = productMRP;
    }

    public String getProductDiscountedPrice() {
        return productDiscountedPrice;
    }

    public void setProductDiscountedPrice(String productDiscountedPrice) {
        this.productDiscountedPrice = productDiscountedPrice;
    }

    public String getDiscountPercentage() {
        return discountPercentage;
    }

    public void setDiscountPercentage(String discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public String getEarningPoint() {
        return earningPoint;
    }

    public void setEarningPoint(String earningPoint) {
        this.earningPoint = earningPoint;
    }

    public String getEmiPrice() {
        return emiPrice;
    }

    public void setEmiPrice(String emiPrice) {
        this.emiPrice = emiPrice;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    /**
     * Returns the raw int flag, not a boolean, so callers compare it with a number.
     */
    public int isNewArrival() {
        return isNewArrival;
    }

    public void setIsNewArrival(int isNewArrival) {
        this.isNewArrival = isNewArrival;
    }

    public FreeProduct getFreeProduct() {
        return freeProduct;
    }

    public void setFreeProduct(FreeProduct freeProduct) {
        this.freeProduct = freeProduct;
    }

    public int getPrePaymentExpiryStatus() {
        return prePaymentExpiryStatus;
    }

    public void setPrePaymentExpiryStatus(int prePaymentExpiryStatus) {
        this.prePaymentExpiryStatus = prePaymentExpiryStatus;
    }

    public String getPrepaymentValue() {
        return prepaymentValue;
    }

    public void setPrepaymentValue(String prepaymentValue) {
        this.prepaymentValue = prepaymentValue;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getIsService() {
        return isService;
    }

    public void setIsService(int isService) {
        this.isService = isService;
    }

    public FlashSales getFlashSales() {
        return flashSales;
    }

    public void setFlashSales(FlashSales flashSales) {
        this.flashSales = flashSales;
    }

    public String getDeliveryCharge() {
        return deliveryCharge;
    }

    public void setDeliveryCharge(String deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    public String getYouTubeVideoId() {
        return youTubeVideoId;
    }

    public void setYouTubeVideoId(String youTubeVideoId) {
        this.youTubeVideoId = youTubeVideoId;
    }

    public ArrayList<ComboProduct> getComboProducts() {
        return comboProducts;
    }

    public void setComboProducts(ArrayList<ComboProduct> comboProducts) {
        this.comboProducts = comboProducts;
    }

    public ArrayList<Coupon> getCoupon() {
        return coupon;
    }

    public void setCoupon(ArrayList<Coupon> coupon) {
        this.coupon = coupon;
    }

    /**
     * Returns the stored list itself, or null when the reply had no "reviews".
     */
    public ArrayList<Review> getReviews() {
        return reviews;
    }

    public void setReviews(ArrayList<Review> reviews) {
        this.reviews = reviews;
    }
}
