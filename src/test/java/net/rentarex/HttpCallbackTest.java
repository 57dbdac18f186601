/*
 * Checks that HttpCallback hands a ResponseBean to its ResponseCallback even when a JSON body with
 * an upper-case Code field lacks the field that goes with it. answer builds a callback that
 * collects what onResponse delivers, then feeds it a hand-made 200 response with no request ever
 * sent. The main looper is idled because delivery is posted there, and exactly one answer must
 * arrive. Code 500 alone comes back as error 500, and Code 200 without a result comes back as
 * error 10003.
 */
package net.rentarex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.core.AppGlobals;
import app.net.ResponseCallback;

import com.custom.http.ResponseBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpCallbackTest {
    /** A body with an error Code but no ErrorDesc, or Code 200 with no Result, still answers. */
    @Test
    public void upperCaseCodeBodiesWithoutTheirTextFieldStillReachTheCaller() throws Exception {
        // HttpCallback's handling needs the application context set in AppGlobals first.
        AppGlobals.setAppContext(RuntimeEnvironment.getApplication());
        assertEquals(500, answer("{\"Code\":500}").getErrorCode());
        assertEquals(10003, answer("{\"Code\":200}").getErrorCode());
    }

    private static ResponseBean answer(String body) throws Exception {
        List<ResponseBean> answers = new ArrayList<>();
        HttpCallback callback = new HttpCallback("", new ResponseCallback() {
            @Override
            public void onResponse(ResponseBean rb) {
                answers.add(rb);
            }

            @Override
            public void onFailure(Object response) {
            }
        }, Object.class, bean -> { }, false);
        Request request = new Request.Builder().url("https://api.service.example/x").build();
        // newCall only creates a Call to pass along; it is never executed.
        callback.onResponse(new OkHttpClient().newCall(request), new Response.Builder().request(request).protocol(Protocol.HTTP_1_1)
                .code(200).message("OK")
                .body(ResponseBody.create(MediaType.get("application/json"), body)).build());
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one delivery, so a body that fails is neither dropped nor answered twice.
        assertEquals(1, answers.size());
        return answers.get(0);
    }
}
