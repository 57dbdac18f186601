/*
 * Destroys the WebView held by the given TimingWebViewClient when the main handler runs it.
 */
package app.common;

public class WebViewDestroyTask implements Runnable {

    public final TimingWebViewClient client;

    public WebViewDestroyTask(TimingWebViewClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        client.webView.destroy();
    }
}
