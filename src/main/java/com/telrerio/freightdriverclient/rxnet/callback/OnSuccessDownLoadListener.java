/*
 * Callbacks for a download: start, progress in bytes, completion with a path, or an error.
 */
package com.telrerio.freightdriverclient.rxnet.callback;

public interface OnSuccessDownLoadListener {

    void onStart();

    void onComplete(String path);

    void onError(Exception e);

    /**
     * 更新进度条
     */
    void update(long bytesRead, long contentLength, boolean done);

}
