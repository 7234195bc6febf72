/*
 * Groups the stores in "data" into three lists: "cg_digital" and "lg_shoppe" hold Store entries,
 * and "dealer" holds Dealer entries, the type DealerAdapter shows with province and district. Keys
 * not listed here are ignored.
 */
package com.selnotro.cgdigital.app.store.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StoreType implements Serializable {

    @JsonProperty("cg_digital")
    private ArrayList<Store> cgDigital;

    @JsonProperty("lg_shoppe")
    private ArrayList<Store> lgShoppe;


    /**
     * This list is null when "dealer" is absent, and passing it as-is to DealerAdapter would fail
     * at getItemCount.
     */
    @JsonProperty("dealer")
    private ArrayList<Dealer> dealers;



    public ArrayList<Store> getLgShoppe() {
        return lgShoppe;
    }

    public void setLgShoppe(ArrayList<Store> lgShoppe) {
        this.lgShoppe = lgShoppe;
    }

    public ArrayList<Store> getCgDigital() {
        return cgDigital;
    }

    public void setCgDigital(ArrayList<Store> cgDigital) {
        this.cgDigital = cgDigital;
    }

    public ArrayList<Dealer> getDealers() {
        return dealers;
    }

    public void setDealers(ArrayList<Dealer> dealers) {
        this.dealers = dealers;
    }
}
