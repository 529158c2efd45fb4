// Stands in for the Android support library: LongSparseArray, on the platform's android.util.LongSparseArray.
package android.support.v4.util;

public class LongSparseArray<E> extends android.util.LongSparseArray<E> {

    /** append */
    public void c(long key, E value) {
        append(key, value);
    }

    /** get */
    public E a(long key) {
        return get(key);
    }

    /** put */
    public void b(long key, E value) {
        put(key, value);
    }

    /** remove */
    public void c(long key) {
        remove(key);
    }
}
