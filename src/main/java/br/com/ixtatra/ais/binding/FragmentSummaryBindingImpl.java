/*
 * Builds the summary screen's binding from a view tree that is already inflated. The public
 * constructor has ViewDataBinding.mapBindings gather the root and the views whose ids appear in
 * sViewsWithIds into a 13-slot array, and the private constructor casts each slot into its
 * inherited field. Rebinding turns on mDirtyFlags, which is guarded by this object's lock.
 * invalidateAll sets the flag and requests a rebind. executeBindings clears it and forwards the
 * pass to the stub's binding. hasPendingBindings reports whether the flag is nonzero.
 */
package br.com.ixtatra.ais.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import br.com.ixtatra.ais.R;
import br.com.ixtatra.ais.common.view.LevelCircleView;

public class FragmentSummaryBindingImpl extends FragmentSummaryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 holds the root, so the
        // twelve ids take slots 1 through 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.summary_profile_image_view, 1);
        sViewsWithIds.put(R.id.summary_insurance_image_view, 2);
        sViewsWithIds.put(R.id.summary_person_name_view, 3);
        sViewsWithIds.put(R.id.summary_detail_text_view, 4);
        sViewsWithIds.put(R.id.summary_card_badges, 5);
        sViewsWithIds.put(R.id.summary_person_age_number, 6);
        sViewsWithIds.put(R.id.summary_person_age_label, 7);
        sViewsWithIds.put(R.id.summary_person_imc, 8);
        sViewsWithIds.put(R.id.summary_person_complexity_level, 9);
        sViewsWithIds.put(R.id.fragment_1_summary_diagnostics_list, 10);
        sViewsWithIds.put(R.id.summary_card_diagnostics, 11);
        sViewsWithIds.put(R.id.data_stub, 12);
    }
    /**
     * Starts with all bits set, so the binding already counts as pending before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ScrollView rootView;

    public FragmentSummaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 13: the root in slot 0 plus one slot for each of the twelve mapped
        // ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Slot numbers come from sViewsWithIds, not from the parameter order. For example, the first
     * argument, dataStub, reads slot 12, and the last, profileImage, reads slot 1.
     */
    private FragmentSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , new ViewStubProxy((ViewStub) bindings[12])
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[5]
            , (RecyclerView) bindings[11]
            , (TextView) bindings[4]
            , (ImageView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (LevelCircleView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            );
        // Ties the stub proxy back to this binding, so that a layout later inflated from the stub
        // is bound with this binding's component.
        this.dataStub.setContainingBinding(this);
        // Slot 0 is cast to ScrollView, so construction throws ClassCastException if the layout's
        // top view is of any other type.
        this.rootView = (ScrollView) bindings[0];
        // Clears the marker tag that the root carried during mapping.
        this.rootView.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Runs after every field is assigned, so the pass it schedules sees a complete binding.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // invalidateAll takes the same lock. Because the flags are read and zeroed inside it, a
        // concurrent invalidation either lands before this pass or stays set for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The stub's binding is null until the stub is inflated. Once it exists, that binding's
        // pending work runs as part of this pass.
        if (dataStub.getBinding() != null) {
            executeBindingsOn(dataStub.getBinding());
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, and this stores 1. requestRebind then
                // schedules a later executeBindings pass, which clears the flag.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
