/*
 * Stateless Runnable whose only effect is ProgressHelper.dismissProgressDialog, so one instance
 * can be posted any number of times.
 */
package app.dialog;

/**
 * Posted to the main handler, or to the handler given to dismissProgressOnHandler, whether it is a
 * plain Handler or a GuardedHandler.
 */
public final class DismissProgressTask implements Runnable {

    @Override
    public void run() {
        ProgressHelper.dismissProgressDialog();
    }
}
