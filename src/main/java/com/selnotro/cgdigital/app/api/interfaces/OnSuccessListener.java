/*
 * Callback that receives a successful result as a plain Object, which callers cast to the response
 * type they expect.
 */
package com.selnotro.cgdigital.app.api.interfaces;

public interface OnSuccessListener{
    void onSuccess(Object o);
}
