package com.selnotro.cgdigital.app.filter.model;

/**
 * A brand ticked in the filter. Two FilterBrands are equal when their ids are, so a brand can be
 * removed from the selection with a fresh object.
 */
public class FilterBrand {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FilterBrand)) {
            return false;
        }
        return id == ((FilterBrand) o).id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
