/*
 * Process-wide singleton that passes network-call details to registered ChoiceCallback listeners
 * and hands error messages to one optional ErrorListener. The listener list and the error listener
 * are public fields that callers set directly.
 */
package app.core2;

import app.ui.callback.ChoiceCallback;

import net.rentarex.ErrorListener;

import java.util.ArrayList;
import java.util.List;

public class ReportManager {
    public static final ReportManager instance = new ReportManager();
    public List<ChoiceCallback> listeners = new ArrayList<ChoiceCallback>();

    public ErrorListener errorListener;

    public static ReportManager getInstance() {
        return instance;
    }

    public void notifyListeners(int code, String errorMsg, String url, String requestBody, String responseBody) {
        // Listeners run in list order on the caller's thread; adding or removing one from inside a
        // callback makes this loop throw ConcurrentModificationException.
        for (ChoiceCallback listener : listeners) {
            listener.onChoice(code, errorMsg, url, requestBody, responseBody);
        }
    }
    
    public void reportError(String errMsg) {
        // When no error listener is set, the message is dropped.
        if (errorListener != null) {
            errorListener.onError(errMsg);
        }
    }
}
