/*
 * Runnable for one upload pass: it takes the queue that ReportUploader.mergeCachedEvents builds
 * from the cache and the new events, stops when that queue is empty, and hands the queue back to
 * saveEvents when encodePayload returns an empty string, so those events stay for a later run.
 */
package app.report.upload;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;
import java.util.Queue;

/**
 * One upload run: merges the cached events with the new ones, posts them and caches them again
 * when the post gets no reply.
 */
public class ReportUploadTask implements Runnable {
    public final Context context;
    public final List<String> events;
    public final int logLevel;

    public ReportUploadTask(Context context, List<String> events, int logLevel) {
        this.context = context;
        this.events = events;
        this.logLevel = logLevel;
    }

    @Override
    public void run() {
        Queue<String> queue = ReportUploader.mergeCachedEvents(context, events, logLevel);
        if (queue.isEmpty()) {
            return;
        }
        if (TextUtils.isEmpty(ReportUploader.encodePayload(context, queue))) {
            ReportUploader.saveEvents(context, queue, logLevel);
        }
    }
}
