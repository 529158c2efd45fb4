/*
 * Exposes the single TextView of a multi-selection row as a final field. The constructor forwards
 * the binding component, root and local field count to ViewDataBinding, then stores the view.
 */
package br.com.ixtatra.ais.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

public abstract class MultiSelectionRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  protected MultiSelectionRowBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }
}
