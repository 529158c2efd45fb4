/*
 * Abstract data-binding holder for a list form, exposing an empty-state TextView, a RecyclerView
 * and a PersonView. Subclasses find these views in the inflated layout and pass them to the
 * protected constructor.
 */
package br.com.ixtatra.ais.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import br.com.ixtatra.ais.common.view.PersonView;

public abstract class Form4Binding extends ViewDataBinding {

    public final TextView emptyView;
    public final RecyclerView recyclerView;
    public final PersonView personView;

    /**
     * The parameter order is empty view, person view, then recycler view, which differs from the
     * field declaration order. Callers must follow the parameters.
     */
    protected Form4Binding(
            DataBindingComponent component,
            View view,
            int localFieldCount,
            TextView emptyView,
            PersonView personView,
            RecyclerView recyclerView) {
        super(component, view, localFieldCount);
        this.emptyView = emptyView;
        this.personView = personView;
        this.recyclerView = recyclerView;
    }
}
