/*
 * Pairs inward and outward string conversions. LoggingInterceptor applies transformOut to request
 * and response text before logging.
 */
package app.interceptor;

public interface Transformer {
    String transformIn(String text);

    String transformOut(String text);
}
