/*
 * Binds a summary screen built from three included layouts. IncludedLayouts declares that the
 * personal, location and contact layouts inside the root become nested bindings in slots 2, 3 and
 * 4, while slot 1 holds a plain view found by id. Each overridden method first handles this
 * binding's own dirty flag, then performs the same operation on the personal, address and contact
 * bindings in that order, so one call covers the whole tree.
 */
package br.com.ixtatra.ais.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import br.com.ixtatra.ais.R;

public class SummaryFragmentBinding extends SummaryFormBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(5);
        // Index 0 is the slot of the containing root view. The names, slot numbers and layout
        // resources are parallel arrays, so entry k of each array describes one include.
        sIncludes.setIncludes(0, new String[]{"fragment_1_summary_personal_data", "fragment_1_summary_location_data", "fragment_1_summary_contact_data"}, new int[]{2, 3, 4}, new int[]{R.layout.fragment_1_summary_personal_data, R.layout.fragment_1_summary_location_data, R.layout.fragment_1_summary_contact_data});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.last_comment, 1);
    }
    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    public SummaryFragmentBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    private SummaryFragmentBinding(DataBindingComponent component, View view, Object[] objects) {
        // Slot 3 is the location include, typed as AddressFormBinding, and slot 4 is the contact
        // include. The superclass stores and registers all three includes before invalidateAll
        // below calls into them.
        super(component, view, 3, (AddressFormBinding) objects[3], (EditableTextsBinding) objects[4], (View) objects[1], (PersonFormBinding) objects[2]);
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
        // The nested bindings run after this binding's flag is cleared and outside its lock.
        executeBindingsOn(this.personalInclude);
        executeBindingsOn(this.addressInclude);
        executeBindingsOn(this.contactInclude);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is 1 << 3, leaving bits 0 to 2 clear. hasPendingBindings only tests whether the
            // value is nonzero.
            this.mDirtyFlags = 8;
        }
        this.personalInclude.invalidateAll();
        this.addressInclude.invalidateAll();
        this.contactInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns at the first nested binding with pending work, so any later ones are not
        // queried.
        if (this.personalInclude.hasPendingBindings()) {
            return true;
        }
        if (this.addressInclude.hasPendingBindings()) {
            return true;
        }
        if (this.contactInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
