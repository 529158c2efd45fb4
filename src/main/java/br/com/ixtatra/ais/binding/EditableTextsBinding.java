/*
 * Holds typed handles to four EditableTextView widgets of one inflated layout, so callers reach
 * them as fields instead of finding them by id. A subclass must supply all four views to the
 * constructor. The constructor first passes the binding component, root and local field count to
 * ViewDataBinding, then stores the views.
 */
package br.com.ixtatra.ais.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import br.com.ixtatra.ais.common.view.EditableTextView;

public abstract class EditableTextsBinding extends ViewDataBinding {
  @NonNull
  public final EditableTextView firstText;

  @NonNull
  public final EditableTextView secondText;

  @NonNull
  public final EditableTextView thirdText;

  @NonNull
  public final EditableTextView fourthText;

  protected EditableTextsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      EditableTextView firstText, EditableTextView secondText, EditableTextView thirdText,
      EditableTextView fourthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }
}
