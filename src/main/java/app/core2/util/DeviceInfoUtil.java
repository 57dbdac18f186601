/*
 * Collects device and network facts for the server and parses hosts out of URLs. The readers catch
 * their own failures and fall back to "" or a fixed MAC string instead of throwing.
 */
package app.core2.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Locale;

/**
 * Device and network facts sent to the server, and URL/host helpers.
 */
public final class DeviceInfoUtil {

    public static String buildBaseUrl(String baseUrl) {
        return baseUrl;
    }

    /**
     * "https://api.service.example/x" gives "api.service.example".
     */
    public static String getHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // A URL without a scheme, such as "api.service.example/x", has no host for Uri and gives
        // "".
        String host = Uri.parse(url).getHost();
        return host == null ? "" : host;
    }

    /**
     * The last two labels of a host name: "api.service.example" gives "service.example". An IP
     * address or a single label gives "" (callers then use the host itself).
     */
    public static String getDomain(String host) {
        // Digits and dots only marks an IPv4 address, and any colon marks an IPv6 address or a
        // host with a port; both give "".
        if (TextUtils.isEmpty(host) || host.matches("[0-9.]+") || host.contains(":")) {
            return "";
        }
        String[] labels = host.split("\\.");
        if (labels.length < 2) {
            return "";
        }
        // Only the last two labels are kept, so "a.b.c.d" gives "c.d". A host with a trailing dot,
        // such as "example.", splits into one label and gives "".
        return labels[labels.length - 2] + "." + labels[labels.length - 1];
    }

    /**
     * "WIFI", "MOBILE" or "" without a connection.
     */
    public static String getAccessWay(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // This covers three cases: no ConnectivityManager, no active network, and a network that
        // is present but not connected.
        if (info == null || !info.isConnected()) {
            return "";
        }
        // Any connected type other than Wi-Fi, ethernet included, is reported as "MOBILE".
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE";
    }

    /**
     * The first non-loopback IPv4 address of this device.
     */
    public static String getClientIp(Context context) {
        try {
            // Interfaces and addresses are taken in the order the system lists them, and the first
            // match wins. getNetworkInterfaces can return null, which makes Collections.list
            // throw, and the catch turns that into "".
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // no address readable
        }
        return "";
    }

    public static String getLanguage(Context context) {
        return Locale.getDefault().getLanguage();
    }

    /**
     * The wlan0 hardware address, else the fixed value Android reports to apps.
     */
    public static String getMacAddress(Context context) {
        try {
            NetworkInterface nif = NetworkInterface.getByName("wlan0");
            byte[] mac = nif == null ? null : nif.getHardwareAddress();
            if (mac != null && mac.length > 0) {
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) sb.append(':');
                    // Formatter treats a negative byte as unsigned for %X, so each byte gives two
                    // uppercase hex digits, with colons only between bytes: the bytes 0x0A and
                    // 0xFF give "0A:FF".
                    sb.append(String.format("%02X", b));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            // not readable
        }
        // Also returned when wlan0 is missing, its address is empty, or reading it throws.
        return "02:00:00:00:00:00";
    }
}
