/*
 * Exposes a history section item row's views as final fields: four column texts, an image in the
 * fifth column, and a divider. The constructor forwards the binding component, root and local
 * field count to ViewDataBinding, then stores the six views in parameter order.
 */
package br.com.ixtatra.ais.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class HistorySectionItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView column1;

  @NonNull
  public final TextView column2;

  @NonNull
  public final TextView column3;

  @NonNull
  public final TextView column4;

  @NonNull
  public final ImageView column5;

  /**
   * Typed as a plain View, so any widget kind may serve as the divider in the layout.
   */
  @NonNull
  public final View divider;

  protected HistorySectionItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView column1, TextView column2, TextView column3, TextView column4, ImageView column5,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.column1 = column1;
    this.column2 = column2;
    this.column3 = column3;
    this.column4 = column4;
    this.column5 = column5;
    this.divider = divider;
  }
}
