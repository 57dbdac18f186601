/*
 * Sends Sentry events or envelopes over a transport Connection with a null hint. Any IOException
 * from the connection passes through to the caller unchanged.
 */
package app.crash.report.transport;

import io.sentry.core.SentryEnvelope;
import io.sentry.core.SentryEvent;
import io.sentry.core.transport.Connection;

import java.io.IOException;

public final class TransportExtensions {

    public static void sendEvent(Connection connection, SentryEvent event) throws IOException {
        connection.send(event, null);
    }

    public static void sendEnvelope(Connection connection, SentryEnvelope envelope) throws IOException {
        connection.send(envelope, null);
    }
}
