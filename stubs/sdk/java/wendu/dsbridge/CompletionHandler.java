/*
 * Stand-in for DSBridge's wendu.dsbridge.CompletionHandler (com.github.wendux:DSBridge-Android,
 * served on JitPack only): hands the value of an asynchronous bridge method back to the page.
 */
package wendu.dsbridge;

/**
 * Only complete(T) here; the DSBridge interface also has complete() and setProgressData(T).
 */
public interface CompletionHandler<T> {
    void complete(T retValue);
}
