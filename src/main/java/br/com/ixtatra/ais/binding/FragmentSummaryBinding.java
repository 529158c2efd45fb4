/*
 * Declares the view handles of a summary screen as final fields: profile and insurance images,
 * name, detail and age texts, the imc text view, a LevelCircleView, a badge container, a
 * diagnostics container and RecyclerView, and a stub proxy. A subclass finds the views and passes
 * them to the single constructor. The constructor forwards the binding component, root and local
 * field count to ViewDataBinding, then fills each field.
 */
package br.com.ixtatra.ais.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.ixtatra.ais.common.view.LevelCircleView;

public abstract class FragmentSummaryBinding extends ViewDataBinding {
  /**
   * This is a ViewStubProxy rather than a view, so the layout it stands for appears only once the
   * stub is inflated, and its binding stays null until then.
   */
  @NonNull
  public final ViewStubProxy dataStub;

  @NonNull
  public final LinearLayout diagnosticsList;

  @NonNull
  public final LinearLayout cardBadges;

  @NonNull
  public final RecyclerView diagnosticsRecycler;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final ImageView insuranceImage;

  @NonNull
  public final TextView ageLabel;

  @NonNull
  public final TextView ageNumber;

  @NonNull
  public final LevelCircleView complexityLevel;

  @NonNull
  public final TextView imc;

  @NonNull
  public final TextView personName;

  @NonNull
  public final ImageView profileImage;

  /**
   * Arguments are matched by position only. Swapping two views of the same type, such as ageLabel
   * and ageNumber, still compiles but binds each field to the wrong widget.
   */
  protected FragmentSummaryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ViewStubProxy dataStub, LinearLayout diagnosticsList, LinearLayout cardBadges,
      RecyclerView diagnosticsRecycler, TextView detailText, ImageView insuranceImage,
      TextView ageLabel, TextView ageNumber, LevelCircleView complexityLevel, TextView imc,
      TextView personName, ImageView profileImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataStub = dataStub;
    this.diagnosticsList = diagnosticsList;
    this.cardBadges = cardBadges;
    this.diagnosticsRecycler = diagnosticsRecycler;
    this.detailText = detailText;
    this.insuranceImage = insuranceImage;
    this.ageLabel = ageLabel;
    this.ageNumber = ageNumber;
    this.complexityLevel = complexityLevel;
    this.imc = imc;
    this.personName = personName;
    this.profileImage = profileImage;
  }
}
