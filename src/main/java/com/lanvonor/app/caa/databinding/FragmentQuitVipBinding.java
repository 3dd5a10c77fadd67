/*
 * Holds typed references to the views of R.layout.fragment_quit_vip. inflate builds the tree and
 * hands its root to bind, which looks up eleven child IDs in a fixed order, casting each one, and
 * passes them with the root cast to NestedScrollView to the private constructor. If any ID is not
 * found, binding stops with an exception naming it, so callers never get an object with null
 * fields.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;
import com.synonor.common.widget.view.widget.RoundTextView;

import views.ViewFinder;

public final class FragmentQuitVipBinding implements ViewBinding {
  /**
   * Exposed by getRoot as NestedScrollView; bind casts the root to that class, so a different top
   * element in the XML fails with ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed EditText, so text entered here can be read straight from the field; the layout element
   * must be an EditText or a subclass.
   */
  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView imageAgree;

  /**
   * Typed LinearLayoutCompat from AndroidX AppCompat; a framework LinearLayout under this ID would
   * fail the cast in bind.
   */
  @NonNull
  public final LinearLayoutCompat llReason;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvAsterisk1;

  @NonNull
  public final TextView tvAsterisk2;

  @NonNull
  public final TextView tvAsterisk3;

  @NonNull
  public final TextView tvReminder;

  @NonNull
  public final TextView tvReminder1;

  @NonNull
  public final TextView tvReminder2;

  /**
   * Typed RoundTextView; bind's cast requires the XML element to keep that class.
   */
  @NonNull
  public final RoundTextView tvSubmit;

  /**
   * Private; only bind builds instances, after checking that all eleven lookups returned non-null.
   */
  private FragmentQuitVipBinding(@NonNull NestedScrollView rootView, @NonNull EditText etContent,
      @NonNull ImageView imageAgree, @NonNull LinearLayoutCompat llReason,
      @NonNull TextView tvAgree, @NonNull TextView tvAsterisk1, @NonNull TextView tvAsterisk2,
      @NonNull TextView tvAsterisk3, @NonNull TextView tvReminder, @NonNull TextView tvReminder1,
      @NonNull TextView tvReminder2, @NonNull RoundTextView tvSubmit) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.imageAgree = imageAgree;
    this.llReason = llReason;
    this.tvAgree = tvAgree;
    this.tvAsterisk1 = tvAsterisk1;
    this.tvAsterisk2 = tvAsterisk2;
    this.tvAsterisk3 = tvAsterisk3;
    this.tvReminder = tvReminder;
    this.tvReminder1 = tvReminder1;
    this.tvReminder2 = tvReminder2;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuitVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuitVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and lets addView do the attaching. With attachToParent true, parent must
    // not be null, and if bind then throws, the root stays attached to parent.
    View root = inflater.inflate(R.layout.fragment_quit_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuitVipBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A null result jumps past the return to the throw below, with id left on the failing ID.
    // Example: if tv_asterisk2 and tv_submit are both absent, the sixth check stops binding and
    // tv_asterisk2 is reported.
    missingId: {
      id = R.id.et_content;
      EditText etContent = (EditText) ViewFinder.findChild(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.image_agree;
      ImageView imageAgree = (ImageView) ViewFinder.findChild(rootView, id);
      if (imageAgree == null) {
        break missingId;
      }

      id = R.id.ll_reason;
      LinearLayoutCompat llReason = (LinearLayoutCompat) ViewFinder.findChild(rootView, id);
      if (llReason == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = (TextView) ViewFinder.findChild(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_asterisk1;
      TextView tvAsterisk1 = (TextView) ViewFinder.findChild(rootView, id);
      if (tvAsterisk1 == null) {
        break missingId;
      }

      id = R.id.tv_asterisk2;
      TextView tvAsterisk2 = (TextView) ViewFinder.findChild(rootView, id);
      if (tvAsterisk2 == null) {
        break missingId;
      }

      id = R.id.tv_asterisk3;
      TextView tvAsterisk3 = (TextView) ViewFinder.findChild(rootView, id);
      if (tvAsterisk3 == null) {
        break missingId;
      }

      id = R.id.tv_reminder;
      TextView tvReminder = (TextView) ViewFinder.findChild(rootView, id);
      if (tvReminder == null) {
        break missingId;
      }

      id = R.id.tv_reminder1;
      TextView tvReminder1 = (TextView) ViewFinder.findChild(rootView, id);
      if (tvReminder1 == null) {
        break missingId;
      }

      id = R.id.tv_reminder2;
      TextView tvReminder2 = (TextView) ViewFinder.findChild(rootView, id);
      if (tvReminder2 == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      RoundTextView tvSubmit = (RoundTextView) ViewFinder.findChild(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; argument order must match the constructor's
      // parameters.
      return new FragmentQuitVipBinding((NestedScrollView) rootView, etContent, imageAgree,
          llReason, tvAgree, tvAsterisk1, tvAsterisk2, tvAsterisk3, tvReminder, tvReminder1,
          tvReminder2, tvSubmit);
    }
    // The resource name, not the integer ID, goes into the exception, so a mismatched layout is
    // reported by the ID's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
