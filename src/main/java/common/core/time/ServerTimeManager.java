/*
 * Keeps one process-wide offset between the server clock and the device clock; setServerTime
 * records it once, and now() applies it so the time keeps advancing with the device clock between
 * updates.
 */
package common.core.time;

/**
 * The server's clock: ResponseTimeInterceptor sets it from a response's Date header, now() reads
 * it as the device clock plus the offset seen then (the device clock until a server time is set).
 */
public final class ServerTimeManager {
    private static final ServerTimeManager instance = new ServerTimeManager();

    /**
     * Starts at 0, so now() is the device clock until the first set. Example: server 1000500
     * against device 1000000 stores 500, and a later device reading of 1002000 gives 1002500.
     * Volatile, so a value written on a network thread is seen by readers on other threads.
     */
    private volatile long offset;

    public static ServerTimeManager getInstance() {
        return instance;
    }

    public void setServerTime(long serverTime) {
        offset = serverTime - System.currentTimeMillis();
    }

    public long now() {
        return System.currentTimeMillis() + offset;
    }
}
