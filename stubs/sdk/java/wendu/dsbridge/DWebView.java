/*
 * Stand-in for DSBridge's wendu.dsbridge.DWebView (com.github.wendux:DSBridge-Android, X5 branch,
 * served on JitPack only): an X5 web view with one JavaScript interface, "_dsbridge". The page
 * calls _dsbridge.call("namespace.method", '{"data":arg,"_dscbstub":"callbackName"}'); the call
 * goes to the @JavascriptInterface method of that name on the object registered for the namespace.
 * A method (Object, CompletionHandler) answers later through the handler, which calls the page's
 * window[callbackName]({"code":0,"data":value}); a method (Object) answers at once. The reply of
 * call itself is {"code":0,"data":value}, or code -1 when no such method exists.
 */
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {
    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Serves only "_dsbridge".call; the library also answers its own "_dsb" calls such as
     * hasNativeMethod and dsinit, which find no object here and get code -1.
     */
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String methodName, String argStr) {
                return DWebView.this.call(methodName, argStr);
            }
        }, "_dsbridge");
    }

    /** Registers object's @JavascriptInterface methods for the page; null is the default namespace. */
    public void addJavascriptObject(Object object, String namespace) {
        javaScriptNamespaceInterfaces.put(namespace == null ? "" : namespace, object);
    }

    public void removeJavascriptObject(String namespace) {
        javaScriptNamespaceInterfaces.remove(namespace == null ? "" : namespace);
    }

    String call(String methodName, String argStr) {
        int dot = methodName.lastIndexOf('.');
        Object target = javaScriptNamespaceInterfaces.get(dot < 0 ? "" : methodName.substring(0, dot));
        String name = methodName.substring(dot + 1);
        JSONObject reply = new JSONObject();
        try {
            reply.put("code", -1);
            JSONObject args = new JSONObject(argStr == null ? "{}" : argStr);
            Object arg = args.isNull("data") ? null : args.get("data");
            Method async = target == null ? null : find(target, name, Object.class, CompletionHandler.class);
            Method sync = target == null || async != null ? null : find(target, name, Object.class);
            if (async != null) {
                async.invoke(target, arg, new PageCallback(args.optString("_dscbstub", null)));
                reply.put("code", 0);
            } else if (sync != null) {
                reply.put("data", sync.invoke(target, arg));
                reply.put("code", 0);
            }
        } catch (Exception e) {
            Log.e("DWebView", "call " + methodName + " failed", e);
        }
        return reply.toString();
    }

    private static Method find(Object target, String name, Class<?>... parameterTypes) {
        try {
            Method method = target.getClass().getMethod(name, parameterTypes);
            return method.isAnnotationPresent(JavascriptInterface.class) ? method : null;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    /** Gives a value to the page's callback, on the main thread as the web view needs. */
    private class PageCallback implements CompletionHandler<Object> {
        private final String callbackName;

        PageCallback(String callbackName) {
            this.callbackName = callbackName;
        }

        @Override
        public void complete(Object retValue) {
            if (callbackName == null) {
                return;
            }
            JSONObject reply = new JSONObject();
            try {
                reply.put("code", 0);
                reply.put("data", retValue);
            } catch (Exception e) {
                Log.e("DWebView", "reply failed", e);
            }
            String script = "window." + callbackName + "&&window." + callbackName + "(" + reply + ");delete window." + callbackName + ";";
            mainHandler.post(() -> evaluateJavascript(script, null));
        }
    }
}
