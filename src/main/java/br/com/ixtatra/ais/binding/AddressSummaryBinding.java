/*
 * Binds an address summary layout through Android data binding. At construction mapBindings fills
 * a seven-slot array: the root LinearLayout goes in slot 0 and the six fields found by id go in
 * slots 1 to 6. The six views are handed to AddressFormBinding. There are no bound variables, so
 * the dirty-flag word only records that a rebind was requested and then cleared.
 */
package br.com.ixtatra.ais.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import br.com.ixtatra.ais.R;
import br.com.ixtatra.ais.common.view.EditableTextView;

public class AddressSummaryBinding extends AddressFormBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id's value is its slot in the array returned by mapBindings, and the private
        // constructor reads the slots back by these same numbers, so both must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.summary_form_address_street, 1);
        sViewsWithIds.put(R.id.summary_form_address_number, 2);
        sViewsWithIds.put(R.id.summary_form_address_cep, 3);
        sViewsWithIds.put(R.id.summary_form_address_neighborhood, 4);
        sViewsWithIds.put(R.id.summary_form_address_city, 5);
        sViewsWithIds.put(R.id.summary_form_address_state, 6);
    }
    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    public AddressSummaryBinding(DataBindingComponent component, View view) {
        // 7 is the array length: slot 0 for the root plus the six ids mapped above.
        this(component, view, mapBindings(component, view, 7, sIncludes, sViewsWithIds));
    }

    private AddressSummaryBinding(DataBindingComponent component, View view, Object[] objects) {
        // Slots are passed in the superclass parameter order, not index order: cep is slot 3, city
        // 5, neighborhood 4, number 2, state 6 and street 1.
        super(component, view, 0, (EditableTextView) objects[3], (EditableTextView) objects[5], (EditableTextView) objects[4], (EditableTextView) objects[2], (EditableTextView) objects[6], (EditableTextView) objects[1]);
        this.mDirtyFlags = -1;
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // invalidateAll replaces the initial -1 with 1 and requests a rebind, so the binding
        // reports pending work until its first executeBindings.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Uses the same lock as invalidateAll and hasPendingBindings. With no variables to apply,
        // resetting the flags is all that ends the pending state.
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
