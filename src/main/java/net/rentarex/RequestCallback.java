/*
 * Receives the raw OkHttp outcome for enqueue and moves it to the main thread. A failure becomes a
 * ResponseBean with code 10005 and the exception text, handled by ResponseErrorRunnable. A
 * response has its body passed on as a stream to StreamResponseRunnable.
 */
package net.rentarex;

import com.custom.http.ResponseBean;

import java.io.IOException;
import java.io.InputStream;

import app.core.AppGlobals;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * OkHttp callback used by enqueue. It holds the cookies read before sending, so logging can
 * compare them with the cookies after the response.
 */
public class RequestCallback implements Callback {
    public final RequestBuilder builder;
    public final long startTime;
    public final String cookie;

    public RequestCallback(RequestBuilder builder, long startTime, String cookie) {
        this.builder = builder;
        this.startTime = startTime;
        this.cookie = cookie;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        ResponseBean errorResponse = new ResponseBean();
        errorResponse.setErrorCode(10005);
        errorResponse.setErrorDesc(e.toString());
        AppGlobals.getMainHandler().post(new ResponseErrorRunnable(this, errorResponse));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // There is no status check, so a 404 body reaches the callback just like a 200 body; the
        // stream is neither read nor closed here.
        InputStream stream = response.body().byteStream();
        AppGlobals.getMainHandler().post(new StreamResponseRunnable(this, stream));
    }
}
