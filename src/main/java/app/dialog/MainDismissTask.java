package app.dialog;

/**
 * Posted to the main handler when it is a plain Handler.
 */
public final class MainDismissTask implements Runnable {

    @Override
    public void run() {
        ProgressHelper.dismissProgress();
    }
}
