/*
 * Binds the monitoring layout. mapBindings fills a five-slot array with the root LinearLayout in
 * slot 0 and the PersonView, medicines, doctors and diagnostics views in slots 1 to 4. The
 * constructor passes these views to MonitoringBinding. One dirty-flag word under the object's lock
 * records whether a rebind is pending, and with no bound variables executeBindings only clears it.
 */
package br.com.ixtatra.ais.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import br.com.ixtatra.ais.R;
import br.com.ixtatra.ais.common.view.PersonView;
import br.com.ixtatra.ais.common.view.multiselection.MultiSelectionView;

public class MonitoringFragmentBinding extends MonitoringBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.form_3_person_view, 1);
        sViewsWithIds.put(R.id.monitoring_medicines_view, 2);
        sViewsWithIds.put(R.id.monitoring_doctors_view, 3);
        sViewsWithIds.put(R.id.monitoring_diagnostics_view, 4);
    }
    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    public MonitoringFragmentBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    private MonitoringFragmentBinding(DataBindingComponent component, View view, Object[] objects) {
        // The id map lists medicines before diagnostics, so the superclass receives diagnostics
        // from slot 4, doctors from slot 3 and medicines from slot 2. All three are
        // MultiSelectionView, so a swap here would compile and silently mix them up.
        super(component, view, 0, (PersonView) objects[1], (MultiSelectionView) objects[4], (MultiSelectionView) objects[3], (MultiSelectionView) objects[2]);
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
