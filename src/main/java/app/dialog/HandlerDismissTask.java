package app.dialog;

/**
 * Posted through a plain Handler by dismissProgressOnHandler.
 */
public final class HandlerDismissTask implements Runnable {

    @Override
    public void run() {
        ProgressHelper.dismissProgress();
    }
}
