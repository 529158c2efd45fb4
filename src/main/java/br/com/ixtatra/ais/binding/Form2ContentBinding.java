/*
 * Binds the form layout through a four-slot array: the root LinearLayout fills slot 0, and the
 * PersonView, content FrameLayout and message TextView fill slots 1 to 3 by id. The constructor
 * hands those three views to Form2Binding, then marks the binding dirty and requests a rebind.
 * executeBindings only clears that mark, since no variables are bound.
 */
package br.com.ixtatra.ais.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.ixtatra.ais.R;
import br.com.ixtatra.ais.common.view.PersonView;

public class Form2ContentBinding extends Form2Binding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.form_2_person_view, 1);
        sViewsWithIds.put(R.id.form_2_content, 2);
        sViewsWithIds.put(R.id.form_2_missing_quiz_to_answer_message, 3);
    }
    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    public Form2ContentBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    private Form2ContentBinding(DataBindingComponent component, View view, Object[] objects) {
        // Slots are read out of index order to match the superclass parameters: the content is
        // slot 2, the message slot 3 and the person view slot 1.
        super(component, view, 0, (FrameLayout) objects[2], (TextView) objects[3], (PersonView) objects[1]);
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
            // hasPendingBindings reads this value under the same lock, so it returns true from
            // here until executeBindings resets it.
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
