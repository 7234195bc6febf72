/*
 * Whole home page bound from one JSON object: lists for the main slider, banners, brands,
 * categories and three product rows, plus a flash sale, a quote, version and popup notices, a
 * tournament and an enquiry number. Each field is filled only when its key is present and stays
 * null otherwise, so a reader checks each part before use. Unknown keys are skipped, so extra keys
 * from the server do not break decoding.
 */
package com.selnotro.cgdigital.app.home.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Content of the home page: banners, sliders, product rows, brands, categories and notices.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Home implements Serializable {

    /**
     * Holds Slider items, a type separate from Banner.
     */
    @JsonProperty("main_slider")
    private ArrayList<Slider> mainSlider;

    @JsonProperty("banners")
    private ArrayList<Banner> banners;

    /**
     * One sale object rather than a list.
     */
    @JsonProperty("flash_sales")
    private FlashSales flashSales;

    @JsonProperty("brands")
    private ArrayList<Brand> brands;

    /**
     * Category rows that also act as parents in the expandable list.
     */
    @JsonProperty("categories")
    private ArrayList<Category> categories;

    /**
     * The three product rows share the Product type and differ only by key: featured_product,
     * new_arrival and cg_exclusive.
     */
    @JsonProperty("featured_product")
    private ArrayList<Product> featuredProduct;

    @JsonProperty("new_arrival")
    private ArrayList<Product> newArrival;

    @JsonProperty("cg_exclusive")
    private ArrayList<Product> cgExclusive;

    /**
     * A single string, not a list.
     */
    @JsonProperty("block_quote")
    private String blockQuote;

    /**
     * The same AppVersion and Popup types appear in HomeV2, so both home shapes carry the same
     * notices.
     */
    @JsonProperty("app_version")
    private AppVersion appVersion;

    @JsonProperty("popup")
    private Popup popup;

    @JsonProperty("tournament")
    private Tournament tournament;

    /**
     * Kept as text, so leading zeros or a plus sign survive decoding.
     */
    @JsonProperty("enquiry_number")
    private String enquiryNumber;

    /**
     * Getters return the stored lists themselves, not copies.
     */
    public ArrayList<Slider> getMainSlider() {
        return mainSlider;
    }

    public void setMainSlider(ArrayList<Slider> mainSlider) {
        this.mainSlider = mainSlider;
    }

    public ArrayList<Banner> getBanners() {
        return banners;
    }

    public void setBanners(ArrayList<Banner> banners) {
        this.banners = banners;
    }

    public FlashSales getFlashSales() {
        return flashSales;
    }

    public void setFlashSales(FlashSales flashSales) {
        this.flashSales = flashSales;
    }

    public ArrayList<Brand> getBrands() {
        return brands;
    }

    public void setBrands(ArrayList<Brand> brands) {
        this.brands = brands;
    }

    public ArrayList<Category> getCategories() {
        return categories;
    }

    public void setCategories(ArrayList<Category> categories) {
        this.categories = categories;
    }

    public ArrayList<Product> getFeaturedProduct() {
        return featuredProduct;
    }

    public void setFeaturedProduct(ArrayList<Product> featuredProduct) {
        this.featuredProduct = featuredProduct;
    }

    public ArrayList<Product> getNewArrival() {
        return newArrival;
    }

    public void setNewArrival(ArrayList<Product> newArrival) {
        this.newArrival = newArrival;
    }

    public ArrayList<Product> getCgExclusive() {
        return cgExclusive;
    }

    public void setCgExclusive(ArrayList<Product> cgExclusive) {
        this.cgExclusive = cgExclusive;
    }

    public String getBlockQuote() {
        return blockQuote;
    }

    public void setBlockQuote(String blockQuote) {
        this.blockQuote = blockQuote;
    }

    public AppVersion getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(AppVersion appVersion) {
        this.appVersion = appVersion;
    }

    public Popup getPopup() {
        return popup;
    }

    public void setPopup(Popup popup) {
        this.popup = popup;
    }

    public Tournament getTournament() {
        return tournament;
    }

    public void setTournament(Tournament tournament) {
        this.tournament = tournament;
    }

    public String getEnquiryNumber() {
        return enquiryNumber;
    }

    public void setEnquiryNumber(String enquiryNumber) {
        this.enquiryNumber = enquiryNumber;
    }
}
