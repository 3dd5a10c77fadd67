/*
 * Binds the debug-mode layout, a ConstraintLayout root with one RadioGroup and four RadioButtons,
 * to typed fields. Both inflate overloads delegate to bind, which looks up the four buttons first
 * and the group last. It throws with the resource name of the first ID that yields null, and
 * builds the binding only after all five views are found.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;

import views.ViewFinder;

public final class ActivityDebugModeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton rbDev;

  @NonNull
  public final RadioButton rbProduct;

  @NonNull
  public final RadioButton rbStage;

  @NonNull
  public final RadioButton rbTest;

  /**
   * Held separately from the four button fields; this binding neither links them to the group nor
   * sets any checked state.
   */
  @NonNull
  public final RadioGroup rgEnvironment;

  /**
   * Private, so every instance comes from bind with all five views already checked non-null.
   */
  private ActivityDebugModeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton rbDev, @NonNull RadioButton rbProduct, @NonNull RadioButton rbStage,
      @NonNull RadioButton rbTest, @NonNull RadioGroup rgEnvironment) {
    this.rootView = rootView;
    this.rbDev = rbDev;
    this.rbProduct = rbProduct;
    this.rbStage = rbStage;
    this.rbTest = rbTest;
    this.rgEnvironment = rgEnvironment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugModeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since the new root is passed to
   * parent.addView.
   */
  @NonNull
  public static ActivityDebugModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the layout root that bind expects, not
    // the parent.
    View root = inflater.inflate(R.layout.activity_debug_mode_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugModeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is rb_dev, rb_product, rb_stage, rb_test, then rg_environment, so if both
    // rb_test and rg_environment are missing, the exception names rb_test.
    missingId: {
      id = R.id.rb_dev;
      RadioButton rbDev = (RadioButton) ViewFinder.find(rootView, id);
      if (rbDev == null) {
        break missingId;
      }

      id = R.id.rb_product;
      RadioButton rbProduct = (RadioButton) ViewFinder.find(rootView, id);
      if (rbProduct == null) {
        break missingId;
      }

      id = R.id.rb_stage;
      RadioButton rbStage = (RadioButton) ViewFinder.find(rootView, id);
      if (rbStage == null) {
        break missingId;
      }

      id = R.id.rb_test;
      RadioButton rbTest = (RadioButton) ViewFinder.find(rootView, id);
      if (rbTest == null) {
        break missingId;
      }

      id = R.id.rg_environment;
      RadioGroup rgEnvironment = (RadioGroup) ViewFinder.find(rootView, id);
      if (rgEnvironment == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five lookups succeed, so a wrong root
      // class surfaces as ClassCastException, not as a missing view.
      return new ActivityDebugModeLayoutBinding((ConstraintLayout) rootView, rbDev, rbProduct,
          rbStage, rbTest, rgEnvironment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
