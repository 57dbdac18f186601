/*
 * Gson type token for HashMap<String, String>, used by loadWebCookies to read the web cookies.
 */
package app.cookie;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class WebCookieToken extends TypeToken<HashMap<String, String>> {
    public final CookieManager cookieManager;

    public WebCookieToken(CookieManager cookieManager) {
        this.cookieManager = cookieManager;
    }
}
