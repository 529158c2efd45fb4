// Stand-in for the data-binding library's DataBindingUtil under its obfuscated name android.databinding.e.
package android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * DataBindingUtil as the obfuscated callers name it.
 */
public class e {

    /** DataBindingUtil.inflate */
    public static <T extends ViewDataBinding> T a(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent);
    }

    /** DataBindingUtil.bind */
    public static <T extends ViewDataBinding> T a(View root) {
        return DataBindingUtil.bind(root);
    }
}
