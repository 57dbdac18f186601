/*
 * Static shortcuts over a Sentry ISentryClient that pass null for the scope and hint arguments a
 * caller leaves out. Each method delegates in a single call and returns the client's SentryId,
 * except captureSession, which returns nothing. No state is kept, so the methods can be called in
 * any order.
 */
package app.crash.report;

import io.sentry.core.ISentryClient;
import io.sentry.core.Scope;
import io.sentry.core.SentryEnvelope;
import io.sentry.core.SentryEvent;
import io.sentry.core.SentryLevel;
import io.sentry.core.Session;
import io.sentry.core.protocol.Message;
import io.sentry.core.protocol.SentryId;

public final class ClientExtensions {

    public static SentryId captureEvent(ISentryClient client, SentryEvent event) {
        return client.captureEvent(event, null, null);
    }

    public static SentryId captureEventWithScope(ISentryClient
                                                         client, SentryEvent event, Scope scope) {
        return client.captureEvent(event, scope, null);
    }

    public static SentryId captureEventWithHint(ISentryClient
                                                        client, SentryEvent event, Object hint) {
        return client.captureEvent(event, null, hint);
    }

    /**
     * Builds the event by hand, storing the text as the already-formatted message with the given
     * level, then sends it through the client's two-argument captureEvent with the scope.
     */
    public static SentryId captureMessageWithScope(ISentryClient
                                                           client, String message, SentryLevel level, Scope scope) {
        SentryEvent event = new SentryEvent();
        Message msg = new Message();
        msg.setFormatted(message);
        event.setMessage(msg);
        event.setLevel(level);
        return client.captureEvent(event, scope);
    }

    /**
     * Unlike captureMessageWithScope, this lets the client build the event itself, with neither
     * scope nor hint.
     */
    public static SentryId captureMessage(ISentryClient
                                                  client, String message, SentryLevel level) {
        return client.captureMessage(message, level, null);
    }

    public static SentryId
    captureException(ISentryClient
                             client, Throwable throwable) {
        return client.captureException(throwable, null, null);
    }

    /**
     * Wraps the throwable in a new SentryEvent so that scope and hint can both go through
     * captureEvent in one call.
     */
    public static SentryId captureExceptionWithScopeAndHint
            (ISentryClient client, Throwable throwable, Scope scope, Object hint) {
        return client.captureEvent(new SentryEvent(throwable), scope, hint);
    }

    public static SentryId captureExceptionWithHint(ISentryClient client, Throwable throwable,
                                                    Object hint) {
        return client.captureException(throwable, null, hint);
    }

    public static SentryId captureExceptionWithScope(ISentryClient client, Throwable throwable,
                                                     Scope scope) {
        return client.captureException(throwable, scope, null);
    }

    /**
     * The session is sent with a null hint and no id comes back.
     */
    public static void captureSession(ISentryClient client, Session session) {
        client.captureSession(session, null);
    }

    /**
     * The envelope is sent with a null hint.
     */
    public static SentryId captureEnvelope(ISentryClient client, SentryEnvelope envelope) {
        return client.captureEnvelope(envelope, null);
    }
}
