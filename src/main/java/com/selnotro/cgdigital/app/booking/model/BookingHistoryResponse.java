/*
 * Response for the booking list request: BaseResponse's fields plus the list under the JSON key
 * "data", with unknown keys ignored.
 */
package com.selnotro.cgdigital.app.booking.model;

import com.selnotro.cgdigital.app.api.BaseResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BookingHistoryResponse extends BaseResponse {


    /**
     * Stays null when the response has no "data" key.
     */
    @JsonProperty("data")
    ArrayList<BookingListData> bookingListData;

    public ArrayList<BookingListData> getBookingListData() {
        return bookingListData;
    }

    public void setBookingListData(ArrayList<BookingListData> bookingListData) {
        this.bookingListData = bookingListData;
    }
}
