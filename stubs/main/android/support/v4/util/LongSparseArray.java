// Stands in for the Android support library: LongSparseArray, on the platform's android.util.LongSparseArray.
package android.support.v4.util;

public class LongSparseArray<E> extends android.util.LongSparseArray<E> {
}
