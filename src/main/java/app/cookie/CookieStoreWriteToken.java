/*
 * Gson type token for HashMap<String, List<Cookie>>, used by saveCookieStore to write the cookie
 * map as JSON.
 */
package app.cookie;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

import okhttp3.Cookie;

public class CookieStoreWriteToken extends TypeToken<HashMap<String, List<Cookie>>> {
    public final CookieManager cookieManager;

    public CookieStoreWriteToken(CookieManager cookieManager) {
        this.cookieManager = cookieManager;
    }
}
