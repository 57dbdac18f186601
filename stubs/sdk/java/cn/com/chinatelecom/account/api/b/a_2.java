// Stand-in for China Telecom's account SDK (cn.com.chinatelecom.account.api.b): runs the SDK's
// background work (log uploads) off the main thread, one task at a time.
package cn.com.chinatelecom.account.api.b;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class a_2 {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "ct-account");
        thread.setDaemon(true);
        return thread;
    });

    public static void a(Runnable task) {
        EXECUTOR.execute(task);
    }
}
