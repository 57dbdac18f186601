/*
 * Collection helpers that accept null: a null collection counts as empty, and lookups return null
 * rather than throwing.
 */
package app.util;

import java.util.Collection;
import java.util.List;

public class CollectionUtils {

    /**
     * 获取大小
     */
    public static int sizeOf(Collection<?> collection) {
        return isEmpty(collection)?0:collection.size();
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean hasIndex(Collection<?> collection, int index) {
        if (isEmpty(collection)) {
            return false;
        }
        // Valid indexes run from 0 to size-1, so size 3 accepts 0, 1 and 2 but not 3 or -1.
        return isInRange(collection.size(), index);
    }

    public static <T> T getItem(List<T> items,int position){
        if(hasIndex(items,position)){
            // A null result can also mean the element stored at that position is itself null.
            return items.get(position);
        }
        return null;
    }

    public static boolean isInRange(int size,int position){
        return (position >= 0 && position < size);
    }
}
