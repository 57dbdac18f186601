/*
 * Gson type token for HashMap<String, List<Cookie>>, used by loadCookieStore to read the generic
 * cookie map.
 */
package app.cookie;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

import okhttp3.Cookie;

public class CookieStoreToken extends TypeToken<HashMap<String, List<Cookie>>> {
    public final CookieManager cookieManager;

    public CookieStoreToken(CookieManager cookieManager) {
        this.cookieManager = cookieManager;
    }
}
