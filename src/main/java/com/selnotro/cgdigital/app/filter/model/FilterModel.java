/*
 * Plain holder bundling the filter choices: categories, selected brands as FilterBrand, and a
 * price range. The lists are stored and returned by reference, and any field left unset stays
 * null.
 */
package com.selnotro.cgdigital.app.filter.model;

import com.selnotro.cgdigital.app.home.model.Category;
import com.selnotro.cgdigital.app.productlist.model.PriceRange;

import java.util.ArrayList;

public class FilterModel {
    ArrayList<Category>categoryList;
    ArrayList<FilterBrand> brandList;
    PriceRange priceRange;

    public PriceRange getPriceRange() {
        return priceRange;
    }

    public void setPriceRange(PriceRange priceRange) {
        this.priceRange = priceRange;
    }

    public ArrayList<FilterBrand> getBrandList() {
        return brandList;
    }

    public void setBrandList(ArrayList<FilterBrand> brandList) {
        this.brandList = brandList;
    }

    public ArrayList<Category> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(ArrayList<Category> categoryList) {
        this.categoryList = categoryList;
    }
}
