/*
 * Wraps item_certificate_search_result, a ConstraintLayout that holds an image, a RecyclerView and
 * six TextViews, and exposes each as a final field. inflate builds the view tree without attaching
 * it, optionally adds it to the parent, and hands it to bind. bind looks up all eight children in
 * a fixed order and returns a binding only when every one is present. Otherwise it throws a
 * NullPointerException naming the first ID not found, and the later IDs are never checked.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;

import views.ViewFinder;

public final class ItemCertificateSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvChineseName;

  @NonNull
  public final TextView tvEnglishName;

  @NonNull
  public final TextView tvIDCard;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSendTime;

  @NonNull
  public final TextView tvTrainTime;

  /**
   * Private, so instances come only from bind, which passes a non-null reference for every
   * argument.
   */
  private ItemCertificateSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull RecyclerView rvList, @NonNull TextView tvChineseName,
      @NonNull TextView tvEnglishName, @NonNull TextView tvIDCard, @NonNull TextView tvNumber,
      @NonNull TextView tvSendTime, @NonNull TextView tvTrainTime) {
    this.rootView = rootView;
    this.image = image;
    this.rvList = rvList;
    this.tvChineseName = tvChineseName;
    this.tvEnglishName = tvEnglishName;
    this.tvIDCard = tvIDCard;
    this.tvNumber = tvNumber;
    this.tvSendTime = tvSendTime;
    this.tvTrainTime = tvTrainTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCertificateSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent. The root gets no parent-derived layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCertificateSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params can be derived from it. Attaching happens
    // separately in the next step, and only when asked.
    View root = inflater.inflate(R.layout.item_certificate_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCertificateSearchResultBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any break jumps past the return to the throw, with id still holding the ID of
    // the lookup that failed. Example: if tvIDCard is absent, image, rvList, tvChineseName and
    // tvEnglishName are found first, then id becomes R.id.tvIDCard and the break skips the
    // tvNumber, tvSendTime and tvTrainTime lookups.
    missingId: {
      id = R.id.image;
      ImageView image = (ImageView) ViewFinder.find(rootView, R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = (RecyclerView) ViewFinder.find(rootView, R.id.rvList);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvChineseName;
      TextView tvChineseName = (TextView) ViewFinder.find(rootView, R.id.tvChineseName);
      if (tvChineseName == null) {
        break missingId;
      }

      id = R.id.tvEnglishName;
      TextView tvEnglishName = (TextView) ViewFinder.find(rootView, R.id.tvEnglishName);
      if (tvEnglishName == null) {
        break missingId;
      }

      id = R.id.tvIDCard;
      TextView tvIDCard = (TextView) ViewFinder.find(rootView, R.id.tvIDCard);
      if (tvIDCard == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = (TextView) ViewFinder.find(rootView, R.id.tvNumber);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvSendTime;
      TextView tvSendTime = (TextView) ViewFinder.find(rootView, R.id.tvSendTime);
      if (tvSendTime == null) {
        break missingId;
      }

      id = R.id.tvTrainTime;
      TextView tvTrainTime = (TextView) ViewFinder.find(rootView, R.id.tvTrainTime);
      if (tvTrainTime == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all eight children were found.
      return new ItemCertificateSearchResultBinding((ConstraintLayout) rootView, image, rvList,
          tvChineseName, tvEnglishName, tvIDCard, tvNumber, tvSendTime, tvTrainTime);
    }
    // getResourceName gives the package:type/entry form of the failing ID, so the message names
    // the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
