/*
 * Exposes a single-choice question row's views as final fields: a history picker image, a label,
 * and a RadioGroup holding the options. The constructor hands the binding component, root and
 * local field count to ViewDataBinding. It then stores the three views in parameter order.
 */
package br.com.ixtatra.ais.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

public abstract class GuidedQuestionSingleChoiceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView historyPickerImage;

  @NonNull
  public final TextView label;

  @NonNull
  public final RadioGroup radioGroup;

  protected GuidedQuestionSingleChoiceBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView historyPickerImage, TextView label, RadioGroup radioGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyPickerImage = historyPickerImage;
    this.label = label;
    this.radioGroup = radioGroup;
  }
}
