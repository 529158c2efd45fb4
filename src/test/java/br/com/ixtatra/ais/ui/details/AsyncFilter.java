package br.com.ixtatra.ais.ui.details;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.widget.Filter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowFilter;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Filters on the platform's own worker thread, as a device does: Robolectric's ShadowFilter filters
 * synchronously, so a pick that clears its field (MultiSelectionView) would lose the offered rows.
 */
@Implements(Filter.class)
public class AsyncFilter extends ShadowFilter {

    @RealObject
    private Filter filter;

    @Implementation
    @Override
    protected void filter(CharSequence constraint, Filter.FilterListener listener) {
        reflector(FilterReflector.class, filter).filter(constraint, listener);
    }

    @ForType(Filter.class)
    interface FilterReflector {
        @Direct
        void filter(CharSequence constraint, Filter.FilterListener listener);
    }
}
