/*
 * Downloads one URL to a file through HttpEngine's shared client, so cookies, interceptors and the
 * host redirect apply as they do to API calls. The call is asynchronous; FileDownloadCallback does
 * the writing and reports to the listener.
 */
package net.rentarex;

import net.rentarex.download.DownloadListener;

import okhttp3.Request;

/**
 * 文件下载: gets url through the app's client and writes the body to a local path.
 */
public class HttpDownloader {
    public static final HttpDownloader instance = new HttpDownloader();

    public static HttpDownloader getInstance() {
        return instance;
    }

    public void download(String url, String path, DownloadListener listener) {
        // resolve redirects the URL to the configured test server when one is set.
        Request request = new Request.Builder().url(HttpEngine.resolve(url)).build();
        // enqueue returns at once; the listener is called later on an OkHttp thread.
        HttpEngine.getInstance().getClient().newCall(request).enqueue(new FileDownloadCallback(path, listener));
    }
}
