/*
 * Binds the contact summary layout. mapBindings fills a five-slot array with the root LinearLayout
 * in slot 0 and the commercial phone, residential phone, cellphone and email views in slots 1 to
 * 4. The four views are passed to EditableTextsBinding. That is the type SummaryFormBinding uses
 * for its contact field, so a binding of this class can sit there and be invalidated, queried and
 * executed by its container.
 */
package br.com.ixtatra.ais.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import br.com.ixtatra.ais.R;
import br.com.ixtatra.ais.common.view.EditableTextView;

public class SummaryContactBinding extends EditableTextsBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.summary_form_contact_commercial_phone, 1);
        sViewsWithIds.put(R.id.summary_form_contact_residential_phone, 2);
        sViewsWithIds.put(R.id.summary_form_contact_cellphone, 3);
        sViewsWithIds.put(R.id.summary_form_contact_email, 4);
    }
    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    public SummaryContactBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    private SummaryContactBinding(DataBindingComponent component, View view, Object[] objects) {
        // Slots are passed as 3, 1, 4, 2, so this call depends on the superclass's parameter
        // order. All four are EditableTextView, so a wrong order still compiles.
        super(component, view, 0, (EditableTextView) objects[3], (EditableTextView) objects[1], (EditableTextView) objects[4], (EditableTextView) objects[2]);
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
