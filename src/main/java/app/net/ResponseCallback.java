/*
 * Receives the outcome of a request: a ResponseBean on success or a plain object on failure.
 */
package app.net;

import com.custom.http.ResponseBean;

public interface ResponseCallback
{
    void onResponse(ResponseBean rb);

    void onFailure(Object response);
}
