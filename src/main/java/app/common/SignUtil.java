/*
 * Builds a request signature. The parameters are sorted by EntryKeyComparator and joined as
 * key=value pairs with "&", skipping empty values, and the result is MD5-hashed in upper case.
 * toHexByte and toHexString turn digest bytes into two characters each, using a lookup table.
 */
package app.common;

import android.content.Context;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core2.device.DeviceIdUtil;
import app.util.Logger;
import lib.util.rapid.GsonUtils;

public class SignUtil {
    /**
     * Only indexes 0 to 15 can be reached, since toHexByte's high and low parts are each in 0..15.
     */
    public static final String[] DIGITS = {"0", "1", "2", "3",
            "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f",
            "g", "h", "j","?","~"};

    /**
     * Turns a signed byte into 0..255, then into two table characters; for b = -1, n becomes 255,
     * high 15 and low 15, giving "ff".
     */
    public static String toHexByte(byte b) {
        int n = b;
        if (n < 0) {
            n = 256 + n;
        }
        int high = n / 16;
        int low = n % 16;
        return DIGITS[high] + DIGITS[low];
    }

    /**
     * 将传入的字符串转换成大写的MD5
     * @param origin 要转换MD5的字符串
     * @return 转换后的字符串
     */
    public static String md5Upper(String origin) {
        return md5(origin).toUpperCase();
    }

    public static String toHexString(byte[] bytes) {
        StringBuffer result = new StringBuffer();
        for (byte b : bytes) {
            result.append(toHexByte(b));
        }
        return result.toString();
    }

    /**
     * Hashes the UTF-8 bytes of str and returns 32 lowercase hex characters from the table.
     */
    public static String md5(String str) {
        String resultString = null;
        try {
            resultString = new String(str);
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = str.getBytes("UTF-8");
            resultString = toHexString(md.digest(bytes));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return resultString;
    }

    /**
     * 简单签名方法：按键排序后拼接 key=value&，再取大写MD5
     * @param map 包含deviceId.ts.clientType的map
     * @return MD5
     */
    public static String sign(Map<String, String> map) {
        try {
            List<Map.Entry<String, String>> list = new ArrayList<Map.Entry<String, String>>(map.entrySet());
            Collections.sort(list, new EntryKeyComparator());
            StringBuilder content = new StringBuilder();
            for (Map.Entry<String, String> entry : list) {
                // 值为空的参数不参与签名
                if ((entry.getKey() != null || entry.getKey() != "")) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    // Entries with a null or empty value are left out of the signed string.
                    if (value != null && !value.isEmpty()) {
                        content.append(key + "=" + value + "&");
                    }
                }
            }
            // Drops the trailing "&": entries a=1 and b=2 give "a=1&b=2&", then "a=1&b=2". When
            // every value is empty, the content is empty, substring throws, and the method returns
            // null.
            String source = content.substring(0, content.length() - 1);
            return md5Upper(source);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 构造签名所需要的参数信息
     * 包含时间戳、设备信息和客户端类型
     */
    public static String buildSignature(Context context, long timeStamp) {
        Map<String, String> paramMap = new HashMap<>();
        // The timestamp, a fixed clientType of "2" and the device id are signed; a null or empty
        // device id is left out by sign.
        paramMap.put("ts", String.valueOf(timeStamp));
        paramMap.put("clientType", "2");
        String deviceId = DeviceIdUtil.getDeviceId(context);
        paramMap.put("deviceId", deviceId);
        Logger.log(GsonUtils.toJson(paramMap));
        return sign(paramMap);
    }
}
