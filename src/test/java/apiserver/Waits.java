package apiserver;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.custom.http.ResponseBean;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import app.net.ResponseCallback;

/** Waits of the screen tests: the main looper is paused, so it is idled until a condition holds. */
public final class Waits {
    public static void until(long millis, BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }

    /** Runs one request of the app's own request layer; returns what reaches either slot. */
    public static Object request(long millis, Consumer<ResponseCallback> api) throws InterruptedException {
        Object[] out = {null};
        api.accept(new ResponseCallback() {
            @Override
            public void onResponse(ResponseBean rb) {
                out[0] = rb;
            }

            @Override
            public void onFailure(Object data) {
                out[0] = data;
            }
        });
        until(millis, () -> out[0] != null);
        return out[0];
    }
}
