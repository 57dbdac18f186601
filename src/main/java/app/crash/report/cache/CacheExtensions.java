/*
 * Stores a Sentry envelope in an IEnvelopeCache, passing null for the hint.
 */
package app.crash.report.cache;

import io.sentry.core.SentryEnvelope;
import io.sentry.core.cache.IEnvelopeCache;

public final class CacheExtensions {
    public static void storeEnvelope(IEnvelopeCache cache, SentryEnvelope envelope) {
        cache.store(envelope, null);
    }
}
