package com.selnotro.cgdigital.app.contactus.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Body of a general enquiry; no screen sends one yet.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PostEnquiryModel {
}
