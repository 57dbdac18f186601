/*
 * Static shortcuts over a Sentry IHub that pass null hints or a default level, and that build
 * Breadcrumb objects from plain strings. No state is kept between calls.
 */
package app.crash.report;

import io.sentry.core.Breadcrumb;
import io.sentry.core.IHub;
import io.sentry.core.SentryEnvelope;
import io.sentry.core.SentryEvent;
import io.sentry.core.SentryLevel;
import io.sentry.core.protocol.SentryId;

public final class HubExtensions {

    public static SentryId captureEvent(IHub hub, SentryEvent event) {
        return hub.captureEvent(event, null);
    }

    public static SentryId captureMessage(IHub hub, String message) {
        // Messages sent this way go out at INFO level.
        return hub.captureMessage(message, SentryLevel.INFO);
    }

    public static SentryId captureEnvelope(IHub hub, SentryEnvelope envelope) {
        return hub.captureEnvelope(envelope, null);
    }

    public static SentryId captureException(IHub hub, Throwable throwable) {
        return hub.captureException(throwable, null);
    }

    public static void addBreadcrumb(IHub hub, Breadcrumb crumb) {
        hub.addBreadcrumb(crumb, null);
    }

    public static void addBreadcrumb(IHub hub, String message) {
        // Uses the hub's one-argument addBreadcrumb, unlike the Breadcrumb overload above, which
        // passes a null hint.
        hub.addBreadcrumb(new Breadcrumb(message));
    }

    public static void addBreadcrumbWithCategory(IHub
                                                         hub, String message, String category) {
        // The category is set before the crumb is handed to the hub.
        Breadcrumb breadcrumb = new Breadcrumb(message);
        breadcrumb.setCategory(category);
        hub.addBreadcrumb(breadcrumb);
    }
}
