// Stand-in for the data-binding library's DataBinderMapper (android.databinding): the app's table of layout to binding class.
package android.databinding;

import android.view.View;

/**
 * The app extends this in {@code <package>.DataBinderMapperImpl}, as the data-binding compiler would
 * generate it, and DataBindingUtil asks it for the binding of a layout.
 */
public abstract class DataBinderMapper {

    /**
     * Returns a new binding of the given layout over its inflated root, or null when the layout is not
     * a binding layout.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
