package app.dialog;

/**
 * Posted to the main handler when it is a GuardedHandler.
 */
public final class GuardedMainDismissTask implements Runnable {

    @Override
    public void run() {
        ProgressHelper.dismissProgress();
    }
}
