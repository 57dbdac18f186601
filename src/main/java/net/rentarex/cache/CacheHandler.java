package net.rentarex.cache;

/**
 * Optional cache hook a RequestBuilder can carry into HttpEngine.send; none is set in the app.
 */
public interface CacheHandler {
}
