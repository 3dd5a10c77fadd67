/*
 * Gives typed access to the ten views of the landscape "more" dialog: three text actions, three
 * option lists, the headers above the speed and type lists and the plain divider views under them.
 * inflate builds the tree from the layout without letting the inflater attach it, adds it to the
 * parent only on request, then calls bind. bind constructs the binding, and the constructor
 * resolves every field through find, which throws with the resource name when a view is missing.
 */
package com.synonor.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;

import views.ViewFinder;

/** Binds R.layout.dialog_video_horizontal_more. */
public final class DialogVideoHorizontalMoreBinding implements ViewBinding {
  private final View rootView;
  public final TextView touPing;
  public final TextView report;
  public final TextView pictureInPicture;
  public final RecyclerView recyclerViewScreenSize;
  public final TextView linPlaySpeed;
  public final View linPlaySpeedLine;
  public final RecyclerView recyclerViewPlaySpeed;
  public final TextView linPlayType;
  public final View linPlayTypeLine;
  public final RecyclerView recyclerViewPlayType;

  /**
   * The two divider fields are typed as plain View, so the layout may use any view class at those
   * ids; the other eight must match their declared types.
   */
  private DialogVideoHorizontalMoreBinding(View rootView) {
    this.rootView = rootView;
    touPing = find(rootView, R.id.tou_ping);
    report = find(rootView, R.id.report);
    pictureInPicture = find(rootView, R.id.picture_in_picture);
    recyclerViewScreenSize = find(rootView, R.id.recycler_view_screen_size);
    linPlaySpeed = find(rootView, R.id.lin_play_speed);
    linPlaySpeedLine = find(rootView, R.id.lin_play_speed_line);
    recyclerViewPlaySpeed = find(rootView, R.id.recycler_view_play_speed);
    linPlayType = find(rootView, R.id.lin_play_type);
    linPlayTypeLine = find(rootView, R.id.lin_play_type_line);
    recyclerViewPlayType = find(rootView, R.id.recycler_view_play_type);
  }

  /**
   * ViewFinder's result is cast without a check; the first use of a wrongly typed view fails at
   * the constructor's assignment.
   */
  @SuppressWarnings("unchecked")
  private static <T extends View> T find(View root, int id) {
    View v = ViewFinder.findViewById(root, id);
    if (v == null) throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    return (T) v;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoHorizontalMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoHorizontalMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent's layout params and still returns the dialog
    // root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_video_horizontal_more, parent, false);
    // With a null parent this line throws if attachToParent is true; the single-argument inflate
    // avoids it by passing false.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static DialogVideoHorizontalMoreBinding bind(@NonNull View rootView) {
    return new DialogVideoHorizontalMoreBinding(rootView);
  }
}
