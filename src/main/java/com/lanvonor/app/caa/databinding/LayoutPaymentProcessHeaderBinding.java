/*
 * Binds layout_payment_process_header: a ConstraintLayout root with three numbered steps, each a
 * RoundTextView label and a TextView title, plus four plain Views named for step starts and ends.
 * bind looks up all ten children in a fixed order: the labels and titles step by step, then
 * view_step1_end, view_step2_end, view_step2_start and view_step3_start. It throws a
 * NullPointerException naming the first id it cannot find. inflate builds the tree and passes it
 * to bind. bind alone calls the private constructor, so every instance has all ten fields set.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;
import com.synonor.common.widget.view.widget.RoundTextView;

import views.ViewFinder;

public final class LayoutPaymentProcessHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Step labels are RoundTextView while titles are plain TextView, so only the label fields expose
   * the rounded widget's type.
   */
  @NonNull
  public final RoundTextView tvStep1Label;

  @NonNull
  public final TextView tvStep1Title;

  @NonNull
  public final RoundTextView tvStep2Label;

  @NonNull
  public final TextView tvStep2Title;

  @NonNull
  public final RoundTextView tvStep3Label;

  @NonNull
  public final TextView tvStep3Title;

  /**
   * Held as plain View; no narrower type is requested for these four.
   */
  @NonNull
  public final View viewStep1End;

  @NonNull
  public final View viewStep2End;

  @NonNull
  public final View viewStep2Start;

  @NonNull
  public final View viewStep3Start;

  private LayoutPaymentProcessHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView tvStep1Label, @NonNull TextView tvStep1Title,
      @NonNull RoundTextView tvStep2Label, @NonNull TextView tvStep2Title,
      @NonNull RoundTextView tvStep3Label, @NonNull TextView tvStep3Title,
      @NonNull View viewStep1End, @NonNull View viewStep2End, @NonNull View viewStep2Start,
      @NonNull View viewStep3Start) {
    this.rootView = rootView;
    this.tvStep1Label = tvStep1Label;
    this.tvStep1Title = tvStep1Title;
    this.tvStep2Label = tvStep2Label;
    this.tvStep2Title = tvStep2Title;
    this.tvStep3Label = tvStep3Label;
    this.tvStep3Title = tvStep3Title;
    this.viewStep1End = viewStep1End;
    this.viewStep2End = viewStep2End;
    this.viewStep2Start = viewStep2Start;
    this.viewStep3Start = viewStep3Start;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentProcessHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentProcessHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, so bind always receives the header root.
    // attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.layout_payment_process_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentProcessHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_step1_label;
      RoundTextView tvStep1Label = ViewFinder.findChildViewById(rootView, R.id.tv_step1_label);
      if (tvStep1Label == null) {
        break missingId;
      }

      id = R.id.tv_step1_title;
      TextView tvStep1Title = ViewFinder.findChildViewById(rootView, R.id.tv_step1_title);
      if (tvStep1Title == null) {
        break missingId;
      }

      id = R.id.tv_step2_label;
      RoundTextView tvStep2Label = ViewFinder.findChildViewById(rootView, R.id.tv_step2_label);
      if (tvStep2Label == null) {
        break missingId;
      }

      id = R.id.tv_step2_title;
      TextView tvStep2Title = ViewFinder.findChildViewById(rootView, R.id.tv_step2_title);
      if (tvStep2Title == null) {
        break missingId;
      }

      id = R.id.tv_step3_label;
      RoundTextView tvStep3Label = ViewFinder.findChildViewById(rootView, R.id.tv_step3_label);
      if (tvStep3Label == null) {
        break missingId;
      }

      id = R.id.tv_step3_title;
      TextView tvStep3Title = ViewFinder.findChildViewById(rootView, R.id.tv_step3_title);
      if (tvStep3Title == null) {
        break missingId;
      }

      // If any of the six text views above is missing, none of the four plain views below are
      // looked up.
      id = R.id.view_step1_end;
      View viewStep1End = ViewFinder.findChildViewById(rootView, R.id.view_step1_end);
      if (viewStep1End == null) {
        break missingId;
      }

      id = R.id.view_step2_end;
      View viewStep2End = ViewFinder.findChildViewById(rootView, R.id.view_step2_end);
      if (viewStep2End == null) {
        break missingId;
      }

      id = R.id.view_step2_start;
      View viewStep2Start = ViewFinder.findChildViewById(rootView, R.id.view_step2_start);
      if (viewStep2Start == null) {
        break missingId;
      }

      id = R.id.view_step3_start;
      View viewStep3Start = ViewFinder.findChildViewById(rootView, R.id.view_step3_start);
      if (viewStep3Start == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new LayoutPaymentProcessHeaderBinding((ConstraintLayout) rootView, tvStep1Label,
          tvStep1Title, tvStep2Label, tvStep2Title, tvStep3Label, tvStep3Title, viewStep1End,
          viewStep2End, viewStep2Start, viewStep3Start);
    }
    // Example: with all six text views present but view_step2_start missing, id was last set at
    // that lookup and view_step3_start is never searched. The message then ends with
    // id/view_step2_start.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
