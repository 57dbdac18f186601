/*
 * Adapter that lets a platform android.webkit.WebResourceResponse be returned where the SDK's
 * WebResourceResponse type is expected. Every getter forwards to the wrapped platform object, so
 * the stream, encoding, MIME type, status and headers are exactly those it was built with. wrap
 * turns a null input into a null result, which the intercepting client treats as no local
 * resource.
 */
package app.web.offline;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

import java.io.InputStream;
import java.util.Map;

public class WrappedWebResourceResponse extends com.tencent.smtt.export.external.interfaces.WebResourceResponse {
    public android.webkit.WebResourceResponse wrapped;

    public WrappedWebResourceResponse(android.webkit.WebResourceResponse webResourceResponse) {
        this.wrapped = webResourceResponse;
    }

    public static WrappedWebResourceResponse wrap(android.webkit.WebResourceResponse webResourceResponse) {
        if (webResourceResponse == null) {
            return null;
        }
        return new WrappedWebResourceResponse(webResourceResponse);
    }

    @Override
    public InputStream getData() {
        return this.wrapped.getData();
    }

    @Override
    public String getEncoding() {
        return this.wrapped.getEncoding();
    }

    @Override
    public String getMimeType() {
        return this.wrapped.getMimeType();
    }

    /**
     * The reason, header and status getters of the platform class need API 21, so these forwarding
     * methods carry the same requirement.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public String getReasonPhrase() {
        return this.wrapped.getReasonPhrase();
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public Map<String, String> getResponseHeaders() {
        return this.wrapped.getResponseHeaders();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public int getStatusCode() {
        return this.wrapped.getStatusCode();
    }
}
