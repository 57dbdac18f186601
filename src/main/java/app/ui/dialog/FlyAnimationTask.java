/*
 * Delayed Runnable for CartAnimDialog that starts the fly animation from the dialog's startImage,
 * checking the owner activity first.
 */
package app.ui.dialog;

public class FlyAnimationTask implements Runnable {

    public final CartAnimDialog dialog;

    public FlyAnimationTask(CartAnimDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // Runs 500 ms after show. If the activity is gone by then, the fly animation is skipped.
        if (!dialog.getOwnerActivity().isDestroyed()) {
            dialog.playFlyAnimation(dialog.startImage);
        }
    }
}
