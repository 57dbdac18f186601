/*
 * Static helpers that tag ad SDK error messages with a fixed prefix and write them as errors
 * through Logger; plain messages go through Logger.log untagged.
 */
package app.report;

import app.util.Logger;

/**
 * Error reports of the ad SDKs (TT = Pangle, YLH = Tencent) and other messages, written to the
 * log.
 */
public final class ReportLogger {

    public static void reportTtadError(String message) {
        Logger.error("TTAd: " + message);
    }

    public static void reportYlhError(String message) {
        Logger.error("YLH: " + message);
    }

    public static void reportMessage(String message) {
        Logger.log(message);
    }
}
