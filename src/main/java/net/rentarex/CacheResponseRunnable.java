/*
 * Delivers a cached entry on the main thread after RequestBuilder.postCached posts it. The stored
 * dto is converted to the builder's response type. An IndexedResponseCallback receives it through
 * deliverItem with 10007, and any other callback receives it through onFailure.
 */
package net.rentarex;

import app.net.IndexedResponseCallback;
import app.net.ResponseCallback;
import com.ormlite.mydb.model.TCacheDto;

import app.cache.db.CacheHelper;

public class CacheResponseRunnable implements Runnable {
    public final RequestBuilder builder;
    public final ResponseCallback callback;
    public final TCacheDto dto;

    public CacheResponseRunnable(RequestBuilder builder, ResponseCallback callback, TCacheDto dto) {
        this.builder = builder;
        this.callback = callback;
        this.dto = dto;
    }

    @Override
    public void run() {
        if (callback instanceof IndexedResponseCallback) {
            ((IndexedResponseCallback) callback).deliverItem(10007, CacheHelper.toObject(dto, RequestBuilder.getResponseType(builder)));
        } else {
            callback.onFailure(CacheHelper.toObject(dto, RequestBuilder.getResponseType(builder)));
        }
    }
}
