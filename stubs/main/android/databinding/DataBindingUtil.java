// Stand-in for the data-binding library's DataBindingUtil (android.databinding): inflates and binds layouts through the app's DataBinderMapperImpl.
package android.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates binding layouts and binds views that were inflated from them.
 */
public class DataBindingUtil {

    private static DataBinderMapper sMapper;

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        // This binds only the first child added; the library binds every child a merge layout
        // adds.
        final int startChildren = attachToParent && parent != null ? parent.getChildCount() : 0;
        final View view = inflater.inflate(layoutId, parent, attachToParent);
        // Inflating into a parent returns the parent: the layout's own root is the child just added.
        final View root = attachToParent && parent != null ? parent.getChildAt(startChildren) : view;
        return bind(null, root, layoutId);
    }

    /**
     * Returns the binding already made over this root, or makes one for the layout named in the
     * root's {@code layout/<name>_0} tag.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root) {
        final ViewDataBinding existing = ViewDataBinding.getBinding(root);
        if (existing != null) {
            return (T) existing;
        }
        final Object tag = root.getTag();
        final String layoutName = ViewDataBinding.layoutName(tag);
        if (layoutName == null) {
            throw new IllegalArgumentException("View is not a binding layout: tag " + tag);
        }
        final Context context = root.getContext();
        final int layoutId = context.getResources().getIdentifier(layoutName, "layout", context.getPackageName());
        return bind(null, root, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        return (T) getMapper(root.getContext()).getDataBinder(bindingComponent, root, layoutId);
    }

    private static synchronized DataBinderMapper getMapper(Context context) {
        if (sMapper == null) {
            try {
                sMapper = (DataBinderMapper) Class.forName(context.getPackageName() + ".DataBinderMapperImpl")
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No DataBinderMapperImpl in " + context.getPackageName(), e);
            }
        }
        return sMapper;
    }
}
