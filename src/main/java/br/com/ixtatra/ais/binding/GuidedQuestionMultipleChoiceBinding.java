/*
 * Exposes a multiple-choice question row's views as final fields: a history picker image, a
 * LinearLayout holding the answers, and a label. The constructor forwards the binding component,
 * root and local field count to ViewDataBinding. It then stores the three views in the order they
 * are passed.
 */
package br.com.ixtatra.ais.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class GuidedQuestionMultipleChoiceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView historyPickerImage;

  @NonNull
  public final LinearLayout answersContainer;

  @NonNull
  public final TextView label;

  protected GuidedQuestionMultipleChoiceBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView historyPickerImage, LinearLayout answersContainer,
      TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyPickerImage = historyPickerImage;
    this.answersContainer = answersContainer;
    this.label = label;
  }
}
