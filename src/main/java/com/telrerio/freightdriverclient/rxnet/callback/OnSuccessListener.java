/*
 * Callback for a successful request, given the request and its parsed response object.
 */
package com.telrerio.freightdriverclient.rxnet.callback;

import com.telrerio.freightdriverclient.rxnet.LHRequest;

public interface OnSuccessListener<T> {

    void success(LHRequest request, T response);

}
