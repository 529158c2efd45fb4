/*
 * Binds the list form layout. mapBindings fills a four-slot array with the root LinearLayout at 0,
 * the PersonView at 1, the RecyclerView at 2 and the empty-state TextView at 3. The constructor
 * passes the three views to Form4Binding. A single dirty-flag word, guarded by the object's lock,
 * tells hasPendingBindings whether invalidateAll has run since the last executeBindings.
 */
package br.com.ixtatra.ais.binding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.ixtatra.ais.R;
import br.com.ixtatra.ais.common.view.PersonView;

public class Form4FragmentBinding extends Form4Binding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.form_4_person_view, 1);
        sViewsWithIds.put(R.id.form_4_recycler_view, 2);
        sViewsWithIds.put(R.id.form_4_empty_view, 3);
    }
    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    public Form4FragmentBinding(DataBindingComponent component, View view) {
        // 4 counts the root slot plus the three ids mapped above, so index 3 is the last valid
        // slot.
        this(component, view, mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    private Form4FragmentBinding(DataBindingComponent component, View view, Object[] objects) {
        // The casts must agree with the id map: slot 3 is cast to TextView, slot 1 to PersonView
        // and slot 2 to RecyclerView.
        super(component, view, 0, (TextView) objects[3], (PersonView) objects[1], (RecyclerView) objects[2]);
        this.mDirtyFlags = -1;
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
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
