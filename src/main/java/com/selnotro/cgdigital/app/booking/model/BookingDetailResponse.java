/*
 * Wraps one booking: BaseResponse supplies status_code and message, and the JSON data object is
 * read into a BookingDetail.
 */
package com.selnotro.cgdigital.app.booking.model;

import com.selnotro.cgdigital.app.api.BaseResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One booking in full.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BookingDetailResponse extends BaseResponse {

    /**
     * Null when the response carries no data.
     */
    @JsonProperty("data")
    private BookingDetail bookingDetail;

    public BookingDetail getBookingDetail() {
        return bookingDetail;
    }

    public void setBookingDetail(BookingDetail bookingDetail) {
        this.bookingDetail = bookingDetail;
    }
}
