/*
 * Exposes a question row's EditableTextView and its bottom and right divider views as final
 * fields. The constructor forwards the binding component, root and local field count to
 * ViewDataBinding, then stores the three views in parameter order.
 */
package br.com.ixtatra.ais.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import br.com.ixtatra.ais.common.view.EditableTextView;

public abstract class QuestionEditableTextBinding extends ViewDataBinding {
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View rightDivider;

  @NonNull
  public final EditableTextView editableText;

  protected QuestionEditableTextBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      View bottomDivider, View rightDivider, EditableTextView editableText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.rightDivider = rightDivider;
    this.editableText = editableText;
  }
}
