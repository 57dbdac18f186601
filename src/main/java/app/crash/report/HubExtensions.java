package app.crash.report;

import io.sentry.core.Breadcrumb;
import io.sentry.core.IHub;
import io.sentry.core.SentryEnvelope;
import io.sentry.core.SentryEvent;
import io.sentry.core.SentryLevel;
import io.sentry.core.protocol.SentryId;

/**
 * Shorthand for IHub calls that pass null in place of the optional hint.
 */
public final class HubExtensions {

    public static SentryId captureEvent(IHub $this, SentryEvent event) {
        return $this.captureEvent(event, null);
    }

    public static SentryId captureMessage(IHub $this, String message) {
        // Messages captured through this helper are always at INFO level.
        return $this.captureMessage(message, SentryLevel.INFO);
    }

    public static SentryId captureEnvelope(IHub $this, SentryEnvelope envelope) {
        return $this.captureEnvelope(envelope, null);
    }

    public static SentryId captureException(IHub $this, Throwable throwable) {
        return $this.captureException(throwable, null);
    }

    public static void addBreadcrumb(IHub $this, Breadcrumb crumb) {
        $this.addBreadcrumb(crumb, null);
    }

    public static void addBreadcrumb(IHub $this, String message) {
        // Goes through the hub's one-argument addBreadcrumb overload, not the static helpers in
        // this class.
        $this.addBreadcrumb(new Breadcrumb(message));
    }

    /**
     * Sets the category on the breadcrumb before it is added, so the added breadcrumb already has
     * it.
     */
    public static void addBreadcrumbWithCategory(IHub
                                                         $this, String message, String category) {
        Breadcrumb breadcrumb = new Breadcrumb(message);
        breadcrumb.setCategory(category);
        $this.addBreadcrumb(breadcrumb);
    }
}
