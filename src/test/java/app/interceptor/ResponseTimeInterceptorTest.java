/*
 * Checks that ResponseTimeInterceptor sets the shared ServerTimeManager clock from a response's
 * Date header. A reading from a slower response, or an unparsable header, leaves the clock
 * unchanged.
 */
package app.interceptor;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import common.core.time.ServerTimeManager;

import java.util.Date;

import okhttp3.Headers;
import okhttp3.internal.http.HttpDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResponseTimeInterceptorTest {
    @Test
    public void serverClockFollowsDateHeaderOfFastestResponse() {
        ResponseTimeInterceptor interceptor = new ResponseTimeInterceptor();
        // An hour ahead of the device, so the assertion cannot pass just because the clock still
        // reads local time.
        long serverTime = System.currentTimeMillis() + 3_600_000L;
        interceptor.syncServerTime(50, Headers.of("Date", HttpDate.format(new Date(serverTime))));
        // The two-second tolerance absorbs the time that passes between the sync and the read.
        assertEquals(serverTime, ServerTimeManager.getInstance().now(), 2000);

        // A slower response, or one without a usable Date, leaves the clock as it is.
        interceptor.syncServerTime(80, Headers.of("Date", HttpDate.format(new Date(0))));
        // 10 is quicker than the accepted 50, so only the unparsable header keeps this one from
        // moving the clock.
        interceptor.syncServerTime(10, Headers.of("Date", "not a date"));
        assertEquals(serverTime, ServerTimeManager.getInstance().now(), 2000);
    }
}
