/*
 * Abstract data-binding holder exposing one TextView, which a subclass supplies and the protected
 * constructor stores in the public final field.
 */
package br.com.ixtatra.ais.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class SingleTextBinding extends ViewDataBinding {

    public final TextView textView;

    protected SingleTextBinding(DataBindingComponent component, View view, int localFieldCount, TextView textView) {
        super(component, view, localFieldCount);
        this.textView = textView;
    }
}
