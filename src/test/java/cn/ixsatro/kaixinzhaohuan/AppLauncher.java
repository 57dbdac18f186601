package cn.ixsatro.kaixinzhaohuan;

import apiserver.ApiServer;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Runs the app here: starts the API stand-in, points the app at it (system property app.server)
 * and starts the app under Robolectric (LaunchSession). No argument: the launcher activity and its
 * own start flow on to the main screen and its tabs. Else: the named activity, with key=value
 * string extras. Each screen reached goes to target/screens/ as a PNG, its texts to stdout.
 */
public class AppLauncher {
    public static void main(String[] args) throws Exception {
        System.setProperty("app.server", ApiServer.start(0));
        // A system property holds one string, so the arguments are joined with newlines and
        // LaunchSession splits them again; an argument must not itself contain a newline.
        System.setProperty("launch.args", String.join("\n", args));
        Result result = new JUnitCore().run(LaunchSession.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Robolectric, OkHttp and the server leave threads behind.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
