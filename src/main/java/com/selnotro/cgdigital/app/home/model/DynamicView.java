/*
 * One home section bound from JSON: an id, a type string, titles, a product view string and one
 * slot for each kind of content a section can carry. Each list field is filled only when its key
 * is in the JSON and stays null otherwise, so a reader uses the fields its type needs and checks
 * them for null. Unknown keys are skipped.
 */
package com.selnotro.cgdigital.app.home.model;

import com.selnotro.cgdigital.app.supplier.model.Supplier;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One section of the dynamic home page; type tells which of the lists it fills.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DynamicView implements Serializable {

    /**
     * An int, so a missing id reads as 0.
     */
    @JsonProperty("id")
    private int id;

    /**
     * Kept as the raw string; no value is checked here.
     */
    @JsonProperty("type")
    private String type;

    @JsonProperty("title")
    private String title;

    @JsonProperty("sub_title")
    private String subTitle;

    /**
     * Also a raw string, stored as sent.
     */
    @JsonProperty("product_view")
    private String productView;

    /**
     * Element order follows the JSON array.
     */
    @JsonProperty("products")
    private ArrayList<Product> products;

    /**
     * A list of lists, where each inner list is one group of banners. For example, two inner lists
     * of three banners each give six banners in two groups.
     */
    @JsonProperty("banner_lists")
    private ArrayList<ArrayList<Banner>> bannerLists;

    @JsonProperty("brands")
    private ArrayList<Brand> brands;

    @JsonProperty("suppliers")
    private ArrayList<Supplier> suppliers;

    /**
     * Bound from the plural key categories, although the field and its accessors are singular.
     */
    @JsonProperty("categories")
    private ArrayList<Category> category;

    /**
     * A single sale object, not a list; null when absent.
     */
    @JsonProperty("flash_sales")
    private FlashSales flashSales;

    @JsonProperty("sub_categories")
    private ArrayList<SubCategory> subCategories;

    @JsonProperty("sub_category_types")
    private ArrayList<SubCategoryType> subCategoryTypes;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getProductView() {
        return productView;
    }

    public void setProductView(String productView) {
        this.productView = productView;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this section.
     */
    public ArrayList<Product> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<Product> products) {
        this.products = products;
    }

    public ArrayList<ArrayList<Banner>> getBannerLists() {
        return bannerLists;
    }

    public void setBannerLists(ArrayList<ArrayList<Banner>> bannerLists) {
        this.bannerLists = bannerLists;
    }

    public ArrayList<Brand> getBrands() {
        return brands;
    }

    public void setBrands(ArrayList<Brand> brands) {
        this.brands = brands;
    }

    public ArrayList<Supplier> getSuppliers() {
        return suppliers;
    }

    public void setSuppliers(ArrayList<Supplier> suppliers) {
        this.suppliers = suppliers;
    }

    public ArrayList<Category> getCategory() {
        return category;
    }

    public void setCategory(ArrayList<Category> category) {
        this.category = category;
    }

    public FlashSales getFlashSales() {
        return flashSales;
    }

    public void setFlashSales(FlashSales flashSales) {
        this.flashSales = flashSales;
    }

    public ArrayList<SubCategory> getSubCategories() {
        return subCategories;
    }

    public void setSubCategories(ArrayList<SubCategory> subCategories) {
        this.subCategories = subCategories;
    }

    public ArrayList<SubCategoryType> getSubCategoryTypes() {
        return subCategoryTypes;
    }

    public void setSubCategoryTypes(ArrayList<SubCategoryType> subCategoryTypes) {
        this.subCategoryTypes = subCategoryTypes;
    }
}
