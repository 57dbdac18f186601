/*
 * Orders String map entries by key in natural String order; values are ignored, and a null key
 * throws.
 */
package app.common;

import java.util.Comparator;
import java.util.Map;

public final class EntryKeyComparator
        implements Comparator<Map.Entry<String, String>> {
    @Override
    public int compare(Map.Entry<String, String> e1, Map.Entry<String, String> e2) {
        return e1.getKey().compareTo(e2.getKey());
    }
}
