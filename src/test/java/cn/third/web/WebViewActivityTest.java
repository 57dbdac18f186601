/*
 * Tests WebViewActivity's loading, its JavaScript bridge and its offline H5 package, with the test
 * acting as both engine and page. open goes through WebUtils.openUrlInActivity and builds the
 * activity it started. engine unwraps the system WebView whose shadow holds the clients, the
 * registered JavaScript interfaces and the last evaluated script. callFromPage calls the bridge
 * object as page script would, and pageCallback reads the asynchronous answer back out of the
 * script the bridge evaluated. Every test starts signed in as a new user through register.
 */
package cn.third.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import apiserver.Waits;

import app.common.AppDataStore;
import app.common.AppUtils;
import app.offline.OfflineCacheManager;
import app.web.WebUtils;

import cn.third.web.model.ConfigDto;

import core.util.SpHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The web page and the offline H5 package against the API stand-in. Robolectric has no
 * browser engine: the X5 view runs on its system web view fallback, whose shadow records what is
 * loaded and evaluated; the test plays the engine's and the page's part through it.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    Application app;
    /**
     * Base URL of the test server, from the app.server system property.
     */
    String server;

    @Before
    public void register() throws Exception {
        app = Waits.signIn();
        server = System.getProperty("app.server");
    }

    /** Opens url the way the app does and returns the screen it started. */
    WebViewActivity open(String url) {
        WebUtils.openUrlInActivity(app, url);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    static WebView engine(WebViewActivity activity) {
        // getView gives the view behind the X5 wrapper; the cast holds only while X5 runs on the
        // system WebView.
        return (WebView) activity.webView.getView();
    }

    /** What the page would get back: the argument of the callback the bridge evaluated. */
    static JSONObject pageCallback(WebViewActivity activity, String name) throws Exception {
        // Answers may be posted to the main looper, so it is idled before the last evaluated
        // script is read.
        shadowOf(Looper.getMainLooper()).idle();
        String script = shadowOf(engine(activity)).getLastEvaluatedJavascript();
        assertNotNull(script);
        // Takes the text between the first "name(" and the last ");delete". For a script such as
        // x.dscb1({"data":1});delete x.dscb1 this yields {"data":1}.
        return new JSONObject(script.substring(script.indexOf(name + "(") + name.length() + 1, script.lastIndexOf(");delete")));
    }

    /** A call from the page: _dsbridge.call(method, args), as the page's bridge script makes it. */
    static String callFromPage(WebViewActivity activity, String method, String args) throws Exception {
        Object bridge = shadowOf(engine(activity)).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        // Needed because invoking even a public method fails through reflection when the bridge's
        // class is not public.
        call.setAccessible(true);
        // This is the bridge's synchronous return; the real answer comes later through the
        // callback named by _dscbstub.
        return (String) call.invoke(bridge, method, args);
    }

    @Test
    public void pageFromServerOpensWithItsTitle() {
        String url = server + "/h5/about.html";
        WebViewActivity activity = open(url);

        // pageUrl keeps the URL from the intent, and the engine was told to load the same one.
        assertEquals(url, activity.pageUrl);
        assertEquals(url, engine(activity).getUrl());
        // the engine reports the page's title to the chrome client
        shadowOf(engine(activity)).getWebChromeClient().onReceivedTitle(engine(activity), "about");
        assertEquals("about", activity.titleBar.tvTitle.getText().toString());
    }

    @Test
    public void getUserInfoAnswersThroughTheBridgeWithTheUser() throws Exception {
        WebViewActivity activity = open(server + "/h5/activity.html");

        // _dscbstub names the page callback that will get the answer; a synchronous code of 0 only
        // means the call was accepted.
        assertEquals(0, new JSONObject(callFromPage(activity, "getUserInfo", "{\"data\":null,\"_dscbstub\":\"dscb1\"}")).getInt("code"));

        // The callback's argument wraps the bridge's answer in data, and the user sits under that
        // answer's own data.
        JSONObject answer = pageCallback(activity, "dscb1").getJSONObject("data");
        assertEquals(0, answer.getInt("code"));
        JSONObject user = answer.getJSONObject("data").getJSONObject("user");
        assertEquals(AppDataStore.getInstance().getUser().accountId, user.getString("accountId"));
        assertEquals(AppDataStore.getInstance().getUser().nickname, user.getString("nickname"));

        // pages on other hosts, opened or reached by a link, get no account
        WebViewActivity other = open("https://pages.other.test/");
        callFromPage(other, "getUserInfo", "{\"data\":null,\"_dscbstub\":\"dscb4\"}");
        assertEquals(1, pageCallback(other, "dscb4").getJSONObject("data").getInt("code"));
        // A navigation to another host within the same screen also cuts off the account, so the
        // check follows the current page, not the URL the screen opened with.
        shadowOf(engine(activity)).getWebViewClient().onPageStarted(engine(activity), "https://pages.other.test/", null);
        callFromPage(activity, "getUserInfo", "{\"data\":null,\"_dscbstub\":\"dscb5\"}");
        assertEquals(1, pageCallback(activity, "dscb5").getJSONObject("data").getInt("code"));
    }

    @Test
    public void pushOpensAnotherPageAndPopClosesThisOne() throws Exception {
        WebViewActivity activity = open(server + "/h5/activity.html");
        String next = server + "/h5/rule_call.html";

        // push starts a new WebViewActivity with the given URL in its url extra and answers code
        // 0; pop then finishes this screen.
        callFromPage(activity, "push", "{\"data\":{\"url\":\"" + next + "\"},\"_dscbstub\":\"dscb2\"}");
        assertEquals(next, shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        assertEquals(0, pageCallback(activity, "dscb2").getJSONObject("data").getInt("code"));

        callFromPage(activity, "pop", "{\"data\":null,\"_dscbstub\":\"dscb3\"}");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineFileIsAnsweredFromTheUnpackedPackage() throws Exception {
        WebViewActivity activity = open(server + "/h5/about.html");
        // loadGlobalInfo starts the offline package download; a value under
        // lastOfflineVersionTimeKey_4 marks a package as installed.
        AppUtils.loadGlobalInfo(activity);
        Waits.until(() -> SpHelper.getLong(app, "lastOfflineVersionTimeKey_4") > 0);

        WebView engine = engine(activity);
        // Only the host the package serves is answered locally; the same path on the test server's
        // host gets null and goes to the network.
        WebResourceResponse local = shadowOf(engine).getWebViewClient()
                .shouldInterceptRequest(engine, "https://api.service.example/h5/about.html");
        assertNotNull(local);
        assertEquals("text/html", local.getMimeType());
        assertTrue(read(local.getData()).contains("<title>about</title>"));
        // other hosts, and files the package lacks, go to the network
        assertNull(shadowOf(engine).getWebViewClient().shouldInterceptRequest(engine, server + "/h5/about.html"));
        assertNull(shadowOf(engine).getWebViewClient().shouldInterceptRequest(engine, "https://api.service.example/h5/none.html"));

        // a newer package that does not unpack keeps the installed version, so it is fetched again
        long installed = SpHelper.getLong(app, "lastOfflineVersionTimeKey_4");
        ConfigDto newer = new ConfigDto();
        // One above the installed time is enough to count as newer.
        newer.updatedTime = installed + 1;
        File broken = new File(app.getCacheDir(), "web.tar.gz");
        // HTML written under an archive name, so unpacking it fails.
        Files.write(broken.toPath(), "<html><title>502</title></html>".getBytes(StandardCharsets.UTF_8));
        Method unpack = OfflineCacheManager.class.getDeclaredMethod("handleDownloadSuccess", Context.class, ConfigDto.class, String.class, String.class);
        unpack.setAccessible(true);
        // Calls the private success handler directly, skipping the download, with the broken file
        // as the downloaded package.
        unpack.invoke(OfflineCacheManager.getInstance(), app, newer, broken.getPath(), "lastOfflineVersionTimeKey_4");
        assertEquals(installed, SpHelper.getLong(app, "lastOfflineVersionTimeKey_4"));
    }

    static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // read returns -1 at the end of the stream, which ends the loop.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8.name());
    }
}
