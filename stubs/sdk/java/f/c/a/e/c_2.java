// Stand-in for the one-key phone login SDK's auth-page settings, which the app reaches under the
// obfuscated name f.c.a.e.c_2 (built with c_2.a_2). The stand-in shows no auth page (the carrier
// side, cn.com.chinatelecom.account.api.CtAuth, answers at once), so the settings are taken and
// not kept.
package f.c.a.e;

import android.graphics.drawable.Drawable;
import android.view.View;

public class c_2 {
    /**
     * Each setter ignores its arguments and returns this same builder, so chains in any order run
     * but change nothing, and a() returns a fresh c_2 with no fields, where the SDK's builder
     * passes the settings on to its auth page.
     */
    public static class a_2 {
        public a_2 a(String text) { return this; }
        public a_2 a(String enterAnim, String exitAnim) { return this; }
        public a_2 a(String a, String b, String c, String d, String e) { return this; }
        public a_2 a(Drawable drawable) { return this; }
        public a_2 a(float value) { return this; }
        public a_2 a(boolean value) { return this; }
        public a_2 a(int value) { return this; }
        public a_2 a(int first, int second) { return this; }
        public a_2 a(View view) { return this; }
        public a_2 a(View view, boolean first, boolean second, View.OnClickListener listener) { return this; }
        public a_2 b(String text) { return this; }
        public a_2 b(String name, String url) { return this; }
        public a_2 b(Drawable drawable) { return this; }
        public a_2 b(boolean value) { return this; }
        public a_2 b(int value) { return this; }
        public a_2 b(int first, int second) { return this; }
        public a_2 c(String name, String url) { return this; }
        public a_2 c(Drawable drawable) { return this; }
        public a_2 c(boolean value) { return this; }
        public a_2 c(int value) { return this; }
        public a_2 d(Drawable drawable) { return this; }
        public a_2 d(boolean value) { return this; }
        public a_2 d(int value) { return this; }
        public a_2 e(Drawable drawable) { return this; }
        public a_2 e(boolean value) { return this; }
        public a_2 e(int value) { return this; }
        public a_2 f(Drawable drawable) { return this; }
        public a_2 f(boolean value) { return this; }
        public a_2 f(int value) { return this; }
        public a_2 g(boolean value) { return this; }
        public a_2 g(int value) { return this; }
        public a_2 h(boolean value) { return this; }
        public a_2 h(int value) { return this; }
        public a_2 i(int value) { return this; }
        public a_2 j(int value) { return this; }
        public a_2 k(int value) { return this; }
        public a_2 l(int value) { return this; }
        public a_2 m(int value) { return this; }
        public a_2 n(int value) { return this; }
        public a_2 o(int value) { return this; }
        public a_2 p(int value) { return this; }
        public a_2 q(int value) { return this; }
        public a_2 r(int value) { return this; }

        public c_2 a() { return new c_2(); }
    }
}
