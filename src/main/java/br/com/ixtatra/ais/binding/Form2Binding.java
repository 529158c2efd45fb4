/*
 * Abstract data-binding holder for a form screen, exposing a content FrameLayout, a TextView for
 * the missing-quiz message and a PersonView. A subclass locates them in the inflated layout, and
 * the protected constructor stores each one under the field of the same name.
 */
package br.com.ixtatra.ais.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import br.com.ixtatra.ais.common.view.PersonView;

public abstract class Form2Binding extends ViewDataBinding {

    public final FrameLayout contentLayout;
    public final TextView missingQuizMessageView;
    public final PersonView personView;

    protected Form2Binding(DataBindingComponent component, View view, int localFieldCount, FrameLayout contentLayout, TextView missingQuizMessageView, PersonView personView) {
        super(component, view, localFieldCount);
        this.contentLayout = contentLayout;
        this.missingQuizMessageView = missingQuizMessageView;
        this.personView = personView;
    }
}
