/*
 * Callback that receives the ErrorModel describing a failed request.
 */
package com.selnotro.cgdigital.app.api.interfaces;

import com.selnotro.cgdigital.app.api.ErrorModel;

public interface OnFailedListener {
    void onFailed(ErrorModel errorModel);
}
