/*
 * Serves web resources from a local "localWeb" directory instead of the network. A URL whose host
 * contains the app's h5 host becomes a file path made of everything after the host and the slash
 * that follows it, and the URL's ending picks the MIME type. Any other host, an unknown ending or
 * a missing file gives null, so the web view loads the resource normally. The single shared
 * instance holds no state, and both entry points funnel into mapLocalResource.
 */
package app.web.offline;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;

import app.core2.util.DeviceInfoUtil;
import app.util.Logger;
import app.core2.util.StorageUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class OfflineResourceLoader {
    public static final OfflineResourceLoader instance = new OfflineResourceLoader();

    public static OfflineResourceLoader getInstance() {
        return instance;
    }

    public final WebResourceResponse mapLocalResource(Context context, WebView view, String url) {
        String host = DeviceInfoUtil.getHost("https://api.service.example");
        String urlHost = Uri.parse(url).getHost();
        if (TextUtils.isEmpty(urlHost)) {
            return null;
        }
        // This is a substring test, so any host that contains the h5 host, such as a subdomain of
        // it, is served locally.
        if (!urlHost.contains(host)) {
            return null;
        }
        String urlPath = url.substring(url.indexOf(urlHost) + urlHost.length() + 1);
        //文件目录的路径
        String path = StorageUtils.getDir(context, "localWeb") + File.separator + urlPath;

        if (url.endsWith(".css")) {
            return loadLocalFile(context, path, "text/css");
        } else if (url.endsWith(".js")) {
            return loadLocalFile(context, path, "application/x-javascript");
        } else if (url.endsWith(".html") || url.contains(".html")) {
            path = path.substring(0, path.indexOf(".html") + 5);
            return loadLocalFile(context, path, "text/html");
        } else if (url.endsWith(".htm") || url.contains(".htm")) {
            path = path.substring(0, path.indexOf(".htm") + 4);
            return loadLocalFile(context, path, "text/html");
        } else if (url.endsWith(".svg")) {
            return loadLocalFile(context, path, "image/svg+xml");
        } else if (url.endsWith(".gif")) {
            return loadLocalFile(context, path, "image/gif");
        } else if (url.endsWith(".jpeg")) {
            return loadLocalFile(context, path, "image/jpeg");
        } else if (url.endsWith(".jpg")) {
            return loadLocalFile(context, path, "image/jpg");
        } else if (url.endsWith(".png")) {
            return loadLocalFile(context, path, "image/png");
        } else if (url.endsWith(".webp")) {
            return loadLocalFile(context, path, "image/webp");
        } else if (url.endsWith(".ico")) {
            return loadLocalFile(context, path, "image/x-icon");
        } else if (url.endsWith("/#/index")) {
            return loadLocalFile(context, path, "text/html");
        } else {
            return null;
        }
    }

    public WebResourceResponse interceptUrl(Context context, WebView view, String url) {
        return mapLocalResource(context, view, url);
    }

    public WebResourceResponse intercept(Context context, WebView view, WebResourceRequest request) {
        return interceptUrl(context, view, request.getUrl().toString());
    }

    public final WebResourceResponse loadLocalFile(Context context, String path, String mime) {
        // A missing file returns null, which lets the caller fall back to loading from the
        // network.
        File file = new File(path);
        if (!file.exists()) {
            Logger.log("getLocalFileRes not exists " + path);
            return null;
        } else {
            Logger.log("H5Offline File: " + path);
        }
        FileInputStream fis = null;

        try {
            fis = new FileInputStream(path);
        } catch (IOException e) {
            e.printStackTrace();
            Logger.log("FileInputStream open failed " + path + "," + e.toString());
        }
        // The stream is handed to the response and not closed here. The MIME type comes from the
        // caller, and the charset is always utf-8, even for images.
        return WrappedWebResourceResponse.wrap(new android.webkit.WebResourceResponse(mime, "utf-8", fis));
    }
}
