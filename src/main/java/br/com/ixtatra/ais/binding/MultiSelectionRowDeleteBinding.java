/*
 * Exposes a multi-selection row's TextView and delete ImageButton as final fields. The constructor
 * forwards the binding component, root and local field count to ViewDataBinding, then stores both
 * views.
 */
package br.com.ixtatra.ais.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

public abstract class MultiSelectionRowDeleteBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final TextView text;

  protected MultiSelectionRowDeleteBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageButton deleteButton, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.text = text;
  }
}
