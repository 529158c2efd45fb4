/*
 * Abstract data-binding holder that exposes six editable text views of an address form as public
 * final fields. A concrete subclass finds the views in an inflated layout and passes them to the
 * protected constructor, which stores them without checks.
 */
package br.com.ixtatra.ais.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import br.com.ixtatra.ais.common.view.EditableTextView;

public abstract class AddressFormBinding extends ViewDataBinding {

    public final EditableTextView cepView;
    public final EditableTextView cityView;
    public final EditableTextView neighborhoodView;
    public final EditableTextView numberView;
    public final EditableTextView stateView;
    public final EditableTextView streetView;
    
    /**
     * Each argument is stored by parameter name, not by position, so a subclass must pass each
     * view to the parameter whose name matches it.
     */
    protected AddressFormBinding(DataBindingComponent component, View view, int localFieldCount, EditableTextView cepView, EditableTextView cityView, EditableTextView neighborhoodView, EditableTextView numberView, EditableTextView stateView, EditableTextView streetView) {
        super(component, view, localFieldCount);
        this.cepView = cepView;
        this.cityView = cityView;
        this.neighborhoodView = neighborhoodView;
        this.numberView = numberView;
        this.stateView = stateView;
        this.streetView = streetView;
    }
}
