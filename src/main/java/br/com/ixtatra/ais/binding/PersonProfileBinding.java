/*
 * Exposes a person profile header's views as final fields: profile, insurance and call-doctor
 * images, the name, birth date and combined age-and-level texts, and a LevelCircleView. The
 * constructor hands the binding component, root and local field count to ViewDataBinding, then
 * stores the seven views.
 */
package br.com.ixtatra.ais.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.ixtatra.ais.common.view.LevelCircleView;

public abstract class PersonProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView callDoctorImage;

  @NonNull
  public final TextView ageAndLevel;

  @NonNull
  public final TextView birthDate;

  @NonNull
  public final LevelCircleView complexityLevel;

  @NonNull
  public final ImageView insuranceImage;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView profileImage;

  /**
   * Views are matched by position only. The three ImageViews and three TextViews can be swapped
   * without a compile error, and a swap would attach each field to the wrong widget.
   */
  protected PersonProfileBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView callDoctorImage, TextView ageAndLevel, TextView birthDate,
      LevelCircleView complexityLevel, ImageView insuranceImage, TextView name,
      ImageView profileImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callDoctorImage = callDoctorImage;
    this.ageAndLevel = ageAndLevel;
    this.birthDate = birthDate;
    this.complexityLevel = complexityLevel;
    this.insuranceImage = insuranceImage;
    this.name = name;
    this.profileImage = profileImage;
  }
}
