/*
 * Callback for a failed request, given one HttpFailure holding code, message and request.
 */
package com.telrerio.freightdriverclient.rxnet.callback;

import com.telrerio.freightdriverclient.rxnet.HttpFailure;

public interface OnFailureListener {

    public void onFailure(HttpFailure failure);

}
