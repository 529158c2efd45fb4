/*
 * Abstract data-binding holder for a chapter row, exposing its edit button, divider image and
 * label as public final fields. A subclass finds the three views in the inflated row and passes
 * them to the protected constructor, which stores each one under the field with the same parameter
 * name.
 */
package br.com.ixtatra.ais.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ChapterRowBinding extends ViewDataBinding {

    public final Button editButton;
    public final ImageView dividerView;
    public final TextView labelView;

    protected ChapterRowBinding(DataBindingComponent component, View view, int localFieldCount, Button editButton, ImageView dividerView, TextView labelView) {
        super(component, view, localFieldCount);
        this.editButton = editButton;
        this.dividerView = dividerView;
        this.labelView = labelView;
    }
}
