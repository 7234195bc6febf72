package com.selnotro.cgdigital.app.emi.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * The partner bank behind an EMI bank; the app reads none of its fields.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PartnerBankDetail implements Serializable {
}
