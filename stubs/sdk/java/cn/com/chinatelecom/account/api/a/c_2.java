// Stand-in for China Telecom's account SDK (cn.com.chinatelecom.account.api.a): reads back the
// Base64 that Helper.eneulret writes.
package cn.com.chinatelecom.account.api.a;

import android.util.Base64;

public class c_2 {
    public static byte[] a(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }
}
