package app.crash.report.transport;

import io.sentry.core.SentryEnvelope;
import io.sentry.core.SentryEvent;
import io.sentry.core.transport.Connection;

import java.io.IOException;

/**
 * Shorthand for Connection.send with a null hint. IOException is passed on to the caller.
 */
public final class TransportExtensions {

    public static void sendEvent(Connection $this, SentryEvent event) throws IOException {
        $this.send(event, null);
    }

    public static void sendEnvelope(Connection $this, SentryEnvelope envelope) throws IOException {
        $this.send(envelope, null);
    }
}
