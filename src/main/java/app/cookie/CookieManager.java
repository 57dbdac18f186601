/*
 * Acts as the OkHttp cookie jar, keeping cookies in memory keyed by a domain. The domain comes
 * from DeviceInfoUtil.getDomain on the host, or is the raw host when that result is empty. The
 * whole map is stored as JSON in preferences under "cookieStoreKey". Each response merges its
 * cookies by name into the domain's list and writes the map back, and each request reads that
 * list. getToken serves the "token" cookie of the base host to AuthInterceptor, and a separate
 * string map of web cookies is loaded once.
 */
package app.cookie;

import android.text.TextUtils;

import app.core.AppGlobals;

import net.rentarex.HttpEngine;

import app.core2.util.DeviceInfoUtil;
import core.util.SpHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.util.rapid.GsonUtils;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieManager implements CookieJar {
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly constructed manager.
     */
    public static volatile CookieManager instance;
    /**
     * Keys are domains or raw hosts. After construction it is a map even when the stored JSON is
     * missing or parses to null.
     */
    public HashMap<String, List<Cookie>> cookieStore;

    /**
     * Only loadWebCookies assigns this, and no method shown here reads it.
     */
    public Map<String, String> webCookies;

    /**
     * Both stores are read from preferences, so the first getInstance call does disk I/O on the
     * calling thread.
     */
    public CookieManager() {
        loadCookieStore();
        loadWebCookies();
    }

    public static CookieManager getInstance() {
        if (instance == null) {
            synchronized (CookieManager.class) {
                if (instance == null) {
                    instance = new CookieManager();
                }
            }
        }
        return instance;
    }

    /**
     * The lookup uses the base host string exactly as returned, not the getDomain form, so it only
     * hits when a stored key equals that host.
     */
    public String getToken() {
        String host = HttpEngine.getInstance().getBaseHost();
        // The preference fallback below is reached when this host has no "token" cookie.
        List<Cookie> cookies = cookieStore.get(host);
        // A missing entry becomes an empty list, so the loop falls straight through to the
        // preference value.
        if (cookies == null) cookies = new ArrayList<>();
        for (Cookie cookie : cookies) {
            if ("token".equals(cookie.name())) {
                return cookie.value();
            }
        }
        return SpHelper.getString("fanmugua.net.token");
    }

    /**
     * Replaces the field on every call, so any in-memory entry not yet written to preferences is
     * dropped.
     */
    public final HashMap<String, List<Cookie>> loadCookieStore() {
        String session = SpHelper.getString(AppGlobals.getAppContext(),"cookieStoreKey");
        if (TextUtils.isEmpty(session)) {
            cookieStore = new HashMap<>();
        } else {
            cookieStore = GsonUtils.fromJson(session,new CookieStoreToken(this).getType(),CookieManager.class.getName());
            if (cookieStore == null) cookieStore = new HashMap<>();
        }
        return cookieStore;
    }

    public final void loadWebCookies() {
        // Only the first call reads preferences; later calls keep the existing map.
        if (webCookies != null) return;
        String sessionWeb = SpHelper.getString(AppGlobals.getAppContext(),"webCookies");
        Type typeWeb = new WebCookieToken(this).getType();
        webCookies = TextUtils.isEmpty(sessionWeb) ? new HashMap<>()
                : GsonUtils.fromJson(sessionWeb, typeWeb, CookieManager.class.getName());
    }

    /**
     * Serializes the entire map each time, not just the domain that changed.
     */
    public final void saveCookieStore() {
        Type type = new CookieStoreWriteToken(this).getType();
        String json = GsonUtils.toJson(cookieStore,type);
        SpHelper.putString(AppGlobals.getAppContext(),"cookieStoreKey", json);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        // If getDomain yields an empty string for the host, the raw host is used instead, the same
        // rule saveCookies applies when storing.
        String domain = DeviceInfoUtil.getDomain(url.host());
        if (TextUtils.isEmpty(domain)) {
            domain = url.host();
        }
        List<Cookie> cookies = cookieStore.get(domain);
        // The stored list itself is returned when present. An unknown domain gives a new empty
        // list, so OkHttp never receives null.
        return cookies == null ? new ArrayList<>() : cookies;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        saveCookies(url, cookies);
    }

    public List<Cookie> getCookies(String host) {
        // Reloads from preferences before the lookup. Unlike loadForRequest, this returns null for
        // an unknown domain.
        loadCookieStore();
        String domain = DeviceInfoUtil.getDomain(host);
        if (TextUtils.isEmpty(domain)) {
            domain = host;
        }
        return cookieStore.get(domain);
    }

    public final void saveCookies(HttpUrl url, List<Cookie> cookies) {
        String domain = DeviceInfoUtil.getDomain(url.host());
        if (TextUtils.isEmpty(domain)) {
            domain = url.host();
        }
        // Example: stored [a=1, b=2] plus response [b=3, c=4] gives a=1, b=3, c=4. The order comes
        // from the HashMap, not the original lists.
        if (cookieStore.containsKey(domain)) {
            List<Cookie> domainCookies = cookieStore.get(domain);
            if (domainCookies != null && cookies != null) {
                // Cookies from the response replace stored ones with the same name
                Map<String, Cookie> nameCache = new HashMap<>();
                for (Cookie cookie : domainCookies) {
                    nameCache.put(cookie.name(), cookie);
                }
                for (Cookie cookie : cookies) {
                    nameCache.put(cookie.name(), cookie);
                }
                List<Cookie> newCookies = new ArrayList<>();
                newCookies.addAll(nameCache.values());
                cookieStore.put(domain, newCookies);
            } else {
                // When either list is null, the response list replaces the stored entry as is.
                cookieStore.put(domain, cookies);
            }
        } else {
            cookieStore.put(domain, cookies);
        }
        // Persists after every response, so preferences always match the in-memory map after a
        // save.
        saveCookieStore();
    }
}
