/*
 * Tests use these helpers to reach a signed-in, ads-on state through the app's own request code,
 * and to wait for asynchronous results. until is the core: it idles the paused main looper in
 * steps until a condition holds or 60 seconds pass. request wraps one API call and waits for
 * either callback. freshClient and signIn start the test API server once per process and point the
 * app's hosts at it through the property HttpEngine.resolve reads. recordWechat swaps the share
 * helper's API for a recording proxy.
 */
package apiserver;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.custom.http.ResponseBean;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.robolectric.RuntimeEnvironment;

import app.ads.AdRequestHelper;
import app.api.request.ApiRequests;
import app.common.AppDataStore;
import app.common.AppUtils;
import app.common.WxShareHelper;
import app.cookie.CookieManager;
import app.net.ResponseCallback;
import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.ad.ChannelInfo;

/**
 * Set-up and waits of the screen tests. The main looper is paused, so it is idled until a
 * condition holds.
 */
public final class Waits {
    public static void until(BooleanSupplier done) throws InterruptedException {
        // Wall-clock deadline, so a condition that never becomes true fails the test after 60
        // seconds instead of hanging it.
        long deadline = System.currentTimeMillis() + 60000;
        while (!done.getAsBoolean()) {
            // The condition is checked before each step, so one that already holds returns without
            // idling.
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            // The main looper is paused under Robolectric; idleFor moves its clock 50 ms and runs
            // the tasks due, such as posted callbacks and delayed timers.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The short sleep gives OkHttp threads real time to finish, since their responses are
            // posted to the paused main looper.
            Thread.sleep(5);
        }
    }

    /** Runs one request of the app's own request layer; returns what reaches either slot. */
    public static Object request(Consumer<ResponseCallback> api) throws InterruptedException {
        // An array because the anonymous callback can only capture effectively final locals.
        Object[] out = {null};
        api.accept(new ResponseCallback() {
            @Override
            public void onResponse(ResponseBean rb) {
                out[0] = rb;
            }

            @Override
            public void onFailure(Object data) {
                // Both slots fill the same cell, so a caller has to check the type of what comes
                // back.
                out[0] = data;
            }
        });
        // A callback that delivers null leaves the cell empty, so the wait runs until the timeout.
        until(() -> out[0] != null);
        return out[0];
    }

    /** The API stand-in (started once) and a new cookie jar: the next session is a fresh account. */
    public static Application freshClient() throws Exception {
        if (ApiServer.current == null) {
            // The returned address becomes app.server, so from here on HttpEngine.resolve sends
            // every request for an .example host to this server.
            System.setProperty("app.server", ApiServer.start(0));
        }
        // the client is built again around the new jar
        CookieManager.instance = null;
        // The same Application every time; only the cookie jar, and with it the client, is new.
        return RuntimeEnvironment.getApplication();
    }

    /** A fresh account registered as the start flow does it, with the global info loaded. */
    public static Application signIn() throws Exception {
        Application app = freshClient();
        // Waits for the session registration to answer before loading, so the global info request
        // carries the new session's cookies.
        request(cb -> ApiRequests.registerSession(app, cb));
        AppUtils.loadGlobalInfo(app);
        // loadGlobalInfo returns before its request finishes, so the store is polled until the
        // info lands.
        until(() -> AppDataStore.getInstance().getGlobalInfo() != null);
        return app;
    }

    /** The channel info that the start flow stores: its switch turns the ads on. */
    public static void adsOn(Application app) throws InterruptedException {
        Object channel = request(cb -> AdRequestHelper.requestChannelInfo(app, cb));
        // The unchecked cast depends on requestChannelInfo delivering an AppResponseDto in the
        // data slot; anything else throws ClassCastException here.
        AppDataStore.getInstance().setChannelInfo(((AppResponseDto<ChannelInfo>) channel).data);
    }

    /** An installed WeChat: the requests it is sent are recorded, the rest goes to the real SDK. Returns the SDK's API. */
    public static IWXAPI recordWechat(List<BaseReq> requests) {
        // The real API is kept so that calls other than the two recorded ones still reach it.
        IWXAPI wechat = WxShareHelper.getInstance().api;
        WxShareHelper.getInstance().api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(),
                new Class[]{IWXAPI.class}, (proxy, method, args) -> {
                    // Reports WeChat as installed, so the app goes on to send its request.
                    if (method.getName().equals("isWXAppInstalled")) return true;
                    // Records the request instead of sending it; add's result, true, is the value
                    // the caller receives.
                    if (method.getName().equals("sendReq")) return requests.add((BaseReq) args[0]);
                    // Every other method is passed to the real API with its arguments unchanged.
                    return method.invoke(wechat, args);
                });
        return wechat;
    }
}
