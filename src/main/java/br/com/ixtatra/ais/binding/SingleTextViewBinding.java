/*
 * Binds a layout made of a single TextView that is also the root. No ids are mapped, so
 * mapBindings gets a one-slot array and the root fills slot 0. The constructor passes that view to
 * SingleTextBinding, and the dirty-flag methods only record and clear a pending rebind.
 */
package br.com.ixtatra.ais.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public class SingleTextViewBinding extends SingleTextBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Null because the root is the only view needed, and it fills slot 0 without an id lookup.
        sViewsWithIds = null;
    }
    private long mDirtyFlags;

    public SingleTextViewBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 1, sIncludes, sViewsWithIds));
    }

    private SingleTextViewBinding(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 0, (TextView) objects[0]);
        this.mDirtyFlags = -1;
        // The TextView is itself the root, so its tag is the one cleared before setRootTag.
        this.textView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
