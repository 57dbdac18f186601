package app.dialog;

/**
 * Posted through a GuardedHandler by dismissProgressOnHandler.
 */
public final class GuardedHandlerDismissTask implements Runnable {

    @Override
    public void run() {
        ProgressHelper.dismissProgress();
    }
}
