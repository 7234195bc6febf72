/*
 * Holds the status code and body of a reply as plain mutable fields, which stay 0 and null until a
 * setter fills them.
 */
package com.nordera.httpclient;

/**
 * A successful reply: its status code and its body.
 */
public class HTTPResponse {

    private int responseCode;
    private String responseBody;

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseBody() {
        return responseBody;
    }

    public void setResponseBody(String responseBody) {
        this.responseBody = responseBody;
    }
}
