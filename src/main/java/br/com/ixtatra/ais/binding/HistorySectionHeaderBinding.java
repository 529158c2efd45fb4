/*
 * Exposes a history section header row's views as final fields: five column texts, a divider image
 * and a label. The constructor passes the binding component, root and local field count to
 * ViewDataBinding, then stores the seven views in parameter order.
 */
package br.com.ixtatra.ais.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class HistorySectionHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView column1;

  @NonNull
  public final TextView column2;

  @NonNull
  public final TextView column3;

  @NonNull
  public final TextView column4;

  @NonNull
  public final TextView column5;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final TextView label;

  /**
   * Parameters are matched by position only. The first five TextViews are easy to swap, and a swap
   * still compiles while showing header text under the wrong column.
   */
  protected HistorySectionHeaderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView column1, TextView column2, TextView column3, TextView column4, TextView column5,
      ImageView divider, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.column1 = column1;
    this.column2 = column2;
    this.column3 = column3;
    this.column4 = column4;
    this.column5 = column5;
    this.divider = divider;
    this.label = label;
  }
}
