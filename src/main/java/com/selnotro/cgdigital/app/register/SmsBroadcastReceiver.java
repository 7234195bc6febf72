package com.selnotro.cgdigital.app.register;

/**
 * Type of RegisterWithMobileActivity's SMS receiver field, which nothing creates or registers.
 */
public class SmsBroadcastReceiver {
}
