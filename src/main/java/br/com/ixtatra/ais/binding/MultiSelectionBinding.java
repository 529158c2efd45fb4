/*
 * Exposes the widgets of a multi-selection input as final fields: an add Button, an
 * AutoCompleteTextView, the root LinearLayout and a RecyclerView. The constructor forwards the
 * binding component, root and local field count to ViewDataBinding. It then stores the four views.
 */
package br.com.ixtatra.ais.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;

public abstract class MultiSelectionBinding extends ViewDataBinding {
  @NonNull
  public final Button addButton;

  @NonNull
  public final AutoCompleteTextView autoCompleteText;

  /**
   * The root container is a public field here, so callers reach it through the binding rather than
   * through the root view.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  protected MultiSelectionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Button addButton, AutoCompleteTextView autoCompleteText, LinearLayout rootLayout,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.autoCompleteText = autoCompleteText;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
  }
}
