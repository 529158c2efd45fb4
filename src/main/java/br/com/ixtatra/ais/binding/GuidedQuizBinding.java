/*
 * Abstract data-binding holder for a paged quiz screen, exposing a content FrameLayout, next and
 * previous buttons and a page-number TextView. The protected constructor takes them in the order
 * page number, container, next, previous, and stores each under the matching field.
 */
package br.com.ixtatra.ais.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class GuidedQuizBinding extends ViewDataBinding {

    public final FrameLayout containerLayout;
    public final Button nextButton;
    public final TextView pageNumberView;
    public final Button previousButton;

    protected GuidedQuizBinding(DataBindingComponent component, View view, int localFieldCount, TextView pageNumberView, FrameLayout containerLayout, Button nextButton, Button previousButton) {
        super(component, view, localFieldCount);
        this.pageNumberView = pageNumberView;
        this.containerLayout = containerLayout;
        this.nextButton = nextButton;
        this.previousButton = previousButton;
    }
}
