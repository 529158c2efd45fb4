/*
 * Abstract data-binding holder for the resumed-quiz screen, exposing a Button and a RecyclerView.
 * Subclasses find both in the inflated layout, and the protected constructor stores them.
 */
package br.com.ixtatra.ais.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

public abstract class ResumedQuizBinding extends ViewDataBinding {

    public final Button resumedButton;
    public final RecyclerView resumedListView;

    protected ResumedQuizBinding(DataBindingComponent component, View view, int localFieldCount, Button resumedButton, RecyclerView resumedListView) {
        super(component, view, localFieldCount);
        this.resumedButton = resumedButton;
        this.resumedListView = resumedListView;
    }
}
