/*
 * Exposes a text question row's two views as final fields: a history picker image and an
 * EditableTextView. The constructor forwards the binding component, root and local field count to
 * ViewDataBinding, then stores both views.
 */
package br.com.ixtatra.ais.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import br.com.ixtatra.ais.common.view.EditableTextView;

public abstract class GuidedQuestionTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView historyPickerImage;

  @NonNull
  public final EditableTextView textView;

  protected GuidedQuestionTextBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView historyPickerImage, EditableTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyPickerImage = historyPickerImage;
    this.textView = textView;
  }
}
