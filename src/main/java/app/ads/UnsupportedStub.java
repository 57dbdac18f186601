/*
 * Calling unsupported always fails: throw null raises a NullPointerException.
 */
package app.ads;

public class UnsupportedStub {
    public void unsupported() {
        throw null;
    }
}
