/*
 * Drives the app under Robolectric the way a user would, keeping its own stack of
 * ActivityControllers in place of a system activity manager. start() pushes a controller. settle()
 * advances the paused main looper in 50 ms steps and reacts to activities started or finishing and
 * to newly shown dialogs. shot() and shotDialog() render windows into 720x1280 bitmaps and save
 * them through save(), which also prints the visible texts. A running counter numbers the files in
 * the order the screens were reached.
 */
package cn.ixsatro.kaixinzhaohuan;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import app.api.request.ApiRequests;
import app.ui.dialog.MessageDialog;

import cn.ixsatro.kaixinzhaohuan.ui.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app session AppLauncher runs (not a test: surefire's patterns leave it out, and it does
 * nothing without launch.args). The user's part: permissions granted, the policy dialog agreed,
 * the first-run guide tapped through, other dialogs closed, then each tab.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchSession {
    static final int W = 720, H = 1280;
    final File dir = new File("target/screens");
    /**
     * Controllers in start order; the last one is the foreground activity.
     */
    final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * ShadowDialog keeps listing dialogs it has seen, so this set makes sure each one is captured
     * and closed only once.
     */
    final Set<Dialog> seenDialogs = new HashSet<>();
    Application app;
    /**
     * Running count that prefixes every file name.
     */
    int shots;

    @Test
    public void launch() throws Exception {
        String spec = System.getProperty("launch.args");
        // Null when the session is not started by AppLauncher; returning leaves the run passing.
        if (spec == null) {
            return;
        }
        dir.mkdirs();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // "".split("\n") gives [""], whose length is 1 and would send Class.forName("") down the
        // named-activity path, so an empty spec is mapped to no arguments.
        String[] args = spec.isEmpty() ? new String[0] : spec.split("\n");
        if (args.length > 0) {
            // a screen opened on its own needs the session the start flow would have registered
            ApiRequests.registerSession(app, null);
            settle(3000);
            Intent intent = new Intent(app, Class.forName(args[0]));
            for (int i = 1; i < args.length; i++) {
                // The limit of 2 keeps later '=' in the value: "a=b=c" gives key a and value
                // "b=c". A part without '=' gets an empty value.
                String[] kv = args[i].split("=", 2);
                intent.putExtra(kv[0], kv.length > 1 ? kv[1] : "");
            }
            start(intent);
            settle(6000);
            shot(top(), "");
            return;
        }
        // start() reads the class from the intent's component, so the launch intent must name one.
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Sixty seconds of wall-clock time, not looper time; each settle(200) is four 50 ms steps.
        long deadline = System.currentTimeMillis() + 60000;
        while (!(top() instanceof MainActivity) && System.currentTimeMillis() < deadline) {
            settle(200);
        }
        if (!(top() instanceof MainActivity)) {
            shot(top(), "stuck");
            throw new AssertionError("the start flow did not reach MainActivity");
        }
        MainActivity main = (MainActivity) top();
        settle(2000);
        // Whichever of the centre or right text is shown gets tapped, one screenshot per step,
        // until the guide view is hidden.
        while (main.guideView.getVisibility() == View.VISIBLE) {
            shot(main, "guide" + main.guideHelper.currentTab);
            TextView next = main.guideHelper.centerText.isShown() ? main.guideHelper.centerText : main.guideHelper.rightText;
            next.performClick();
            settle(500);
        }
        settle(3000);
        // The four tabs are saved as tab0 to tab3 in this order.
        int[] tabs = {R.id.view_tab1, R.id.view_tab2, R.id.view_tab3, R.id.view_tab4};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            settle(3000);
            shot(main, "tab" + i);
        }
    }

    /**
     * Null on an empty stack; shot() accepts null and does nothing.
     */
    Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /**
     * The outgoing activity is captured before it is paused and stopped, so every screen left
     * behind also gets a file.
     */
    void start(Intent intent) throws Exception {
        if (!stack.isEmpty()) {
            shot(top(), "");
            stack.get(stack.size() - 1).pause().stop();
        }
        // Only explicit intents work, because the class comes from getComponent().
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        stack.add(Robolectric.buildActivity(cls, intent).setup());
    }

    /**
     * Runs the paused main looper for about ms of app time, following what the app does meanwhile:
     * activities it starts or finishes, dialogs it shows.
     */
    void settle(long ms) throws Exception {
        // The time moves in 50 ms steps and rounds up: settle(120) runs three steps, 150 ms.
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The short real sleep gives threads off the looper time to run and post back; looper
            // time alone does not move them.
            Thread.sleep(5);
            // Only one started activity is taken per step; any further one waits for the next
            // step.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                start(next);
            }
            // Walking backwards keeps removals from shifting indices not yet visited.
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    boolean wasTop = i == stack.size() - 1;
                    ActivityController<? extends Activity> c = stack.remove(i);
                    // Only the top controller was resumed; the lower ones were already paused and
                    // stopped in start().
                    if (wasTop) c.pause().stop();
                    c.destroy();
                    // When the top one finishes, the one below comes back through restart and
                    // resume.
                    if (wasTop && !stack.isEmpty()) stack.get(stack.size() - 1).restart().resume();
                }
            }
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // add() is false for dialogs already handled.
                if (dialog.isShowing() && seenDialogs.add(dialog)) {
                    // Lets the new dialog lay out before it is drawn.
                    idle(400);
                    shotDialog(dialog);
                    // A MessageDialog is answered with its confirm button, such as agreeing to a
                    // policy; any other dialog is simply dismissed.
                    if (dialog instanceof MessageDialog) {
                        ((MessageDialog) dialog).confirmTextView.performClick();
                    } else {
                        dialog.dismiss();
                    }
                }
            }
        }
    }

    void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    void shot(Activity activity, String suffix) throws Exception {
        if (activity == null) return;
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        // -1 is MATCH_PARENT, which spec() turns into EXACTLY the full screen.
        draw(decor, new Canvas(bitmap), -1, -1);
        save(bitmap, activity.getClass().getSimpleName() + (suffix.isEmpty() ? "" : "_" + suffix), decor);
    }

    void shotDialog(Dialog dialog) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Without an owner, the top activity is drawn underneath so the dialog appears over the
        // screen it came from.
        Activity owner = dialog.getOwnerActivity() != null ? dialog.getOwnerActivity() : top();
        if (owner != null) draw(owner.getWindow().getDecorView(), canvas, -1, -1);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        View decor = dialog.getWindow().getDecorView();
        // The dialog is measured by its own window size: WRAP_CONTENT takes up to the screen, a
        // positive size is capped at it.
        draw(decor, canvas, lp.width, lp.height);
        save(bitmap, dialog.getClass().getSimpleName(), decor);
    }

    /** Lays the view out at the given size (or the screen's) and draws it centred. */
    static void draw(View view, Canvas canvas, int width, int height) {
        view.measure(spec(width, W), spec(height, H));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        canvas.save();
        canvas.translate((W - view.getMeasuredWidth()) / 2f, (H - view.getMeasuredHeight()) / 2f);
        view.draw(canvas);
        canvas.restore();
    }

    /**
     * size 600, max 720 gives EXACTLY 600; 900 gives EXACTLY 720; WRAP_CONTENT (-2) gives AT_MOST
     * 720; MATCH_PARENT (-1) or 0 gives EXACTLY 720.
     */
    static int spec(int size, int max) {
        if (size > 0) return View.MeasureSpec.makeMeasureSpec(Math.min(size, max), View.MeasureSpec.EXACTLY);
        return View.MeasureSpec.makeMeasureSpec(max, size == ViewGroup.LayoutParams.WRAP_CONTENT
                ? View.MeasureSpec.AT_MOST : View.MeasureSpec.EXACTLY);
    }

    void save(Bitmap bitmap, String name, View root) throws Exception {
        // The third capture of MainActivity_tab0 becomes 03_MainActivity_tab0.png; past 99 the
        // number takes three digits.
        File file = new File(dir, String.format("%02d_%s.png", ++shots, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("== " + file.getPath());
        System.out.println("   " + String.join(" | ", texts));
    }

    static void collectTexts(View view, List<String> out) {
        // A view that is not shown is skipped with its whole subtree, so the texts printed are the
        // ones on screen.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines become spaces so each screen's texts stay on one stdout line.
            out.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), out);
        }
    }
}
