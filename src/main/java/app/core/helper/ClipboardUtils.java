/*
 * Static helpers around the Android clipboard service, plus URL decoding and MD5 hex hashing.
 * Reading returns the trimmed text of the primary clip's first item. The async reader defers that
 * read by posting a ClipboardTask to an Activity's decor view, so it runs on that view's message
 * queue after current work, and it delivers the result through the callback's onFailure. Writing
 * stores a plain-text clip labelled text and can show a toast.
 */
package app.core.helper;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import app.util.Logger;
import app.core2.util.ToastUtil;
import app.net.ResponseCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.MessageDigest;

public class ClipboardUtils {
    /**
     * 清空剪贴板
     */
    public static void clearClipboard(Context context) {
        // The service is looked up through the application context; if the lookup returns null,
        // nothing happens.
        ClipboardManager clipboard = (ClipboardManager) context.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            try {
                // First sets the current clip again and then an empty plain-text clip; any
                // exception from either call is swallowed, leaving the clipboard as it was at that
                // point.
                clipboard.setPrimaryClip(clipboard.getPrimaryClip());
                clipboard.setPrimaryClip(ClipData.newPlainText("text", ""));
            } catch (Exception e) {
            }
        }
    }

    /**
     * 读取剪贴板
     */
    public static String getClipboardText(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getApplicationContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            ClipData cd = clipboard.getPrimaryClip();
            // Only the first item is read; a missing clip, no items, or an item with no text all
            // give null.
            if (null != cd && cd.getItemCount() > 0) {
                ClipData.Item item = cd.getItemAt(0);
                if (null != item && !TextUtils.isEmpty(item.getText())) {
                    // Trimmed, so a copied " abc\n" comes back as "abc".
                    return item.getText().toString().trim();
                }
            }
        }
        return null;
    }

    /**
     * 拷贝文字
     */
    @TargetApi(android.os.Build.VERSION_CODES.HONEYCOMB)
    public static void copyToClipboard(Context context, String content, boolean isTip) {
        ClipboardManager clipboard = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", content);
        clipboard.setPrimaryClip(clip);

        if (isTip) {
            // The toast text reports a successful copy; it is shown only when isTip is true.
            ToastUtil.show("复制成功");
        }
    }

    public static String decodeUrl(String url) {
        // Null or empty input is returned unchanged.
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        try {
            // Decodes percent escapes and turns + into a space, so a%20b+c becomes "a b c"; a
            // malformed escape such as %zz throws, and the input is then returned as given.
            url = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        return url;
    }

    public static void copyToClipboard(Context context, String content) {
        copyToClipboard(context, content, false);
    }

    /**
     * 计算字符串的 MD5 值，返回小写十六进制字符串
     */
    public static final String md5Hex(String str) {
        // Null or empty input gives null rather than a digest.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        char hexDigits[] = {'0', '1', '2', '3', '4', '5',
                '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e',
                'f'};

        try {
            // Bytes come from the platform default charset, so non-ASCII input is hashed in that
            // encoding.
            byte[] strTemp = str.getBytes();
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            mdTemp.update(strTemp);

            // The MD5 digest is 16 bytes, which gives 32 hex characters, two per byte.
            byte[] md = mdTemp.digest();
            int j = md.length;
            char[] sourceChars = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // High nibble first: byte 0xA7 widens to int -89, >>> 4 then & 0xf gives 0xA, so
                // 'a', and the next line gives '7' from the low nibble.
                sourceChars[k++] = hexDigits[byte0 >>> 4 & 0xf];
                sourceChars[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(sourceChars);
        } catch (Exception e) {
            Logger.error(e);
            return null;
        }
    }

    /**
     * 读取剪切板 异步方法
     */
    public static void readClipboardAsync(Context context, ResponseCallback callback) {
        // A one-slot array acts as a shared holder that the posted task writes the text back into.
        String[] data = new String[]{null};
        // Only an Activity has a window to post to; any other context gets an immediate onFailure
        // with null and no clipboard read.
        if (context instanceof Activity) {
            // The read happens later on the decor view's queue, so data[0] is still null when this
            // method returns.
            ClipboardTask clipboardTask = new ClipboardTask(data, context, callback);
            ((Activity) context).getWindow().getDecorView().post(clipboardTask);
        } else {
            callback.onFailure(data[0]);
        }
    }
}
