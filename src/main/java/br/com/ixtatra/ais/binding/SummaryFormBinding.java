/*
 * Abstract data-binding holder for a summary screen built from three nested bindings, for
 * personal, address and contact data, plus a plain View. The constructor registers each nested
 * binding with setContainedBinding, so its rebind requests are routed through this binding. The
 * plain view is only stored.
 */
package br.com.ixtatra.ais.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class SummaryFormBinding extends ViewDataBinding {

    public final AddressFormBinding addressInclude;
    public final EditableTextsBinding contactInclude;
    public final View rootView;
    public final PersonFormBinding personalInclude;

    protected SummaryFormBinding(DataBindingComponent component, View view, int localFieldCount, AddressFormBinding addressInclude, EditableTextsBinding contactInclude, View rootView, PersonFormBinding personalInclude) {
        super(component, view, localFieldCount);
        this.addressInclude = addressInclude;
        setContainedBinding(this.addressInclude);
        this.contactInclude = contactInclude;
        setContainedBinding(this.contactInclude);
        this.rootView = rootView;
        this.personalInclude = personalInclude;
        setContainedBinding(this.personalInclude);
    }
}
