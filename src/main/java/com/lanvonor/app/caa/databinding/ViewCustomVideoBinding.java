/*
 * Holds typed references to the 27 child views of the video player layout and to its FrameLayout
 * root, so callers can reach controls such as the seek bar, the play and lock icons and the top
 * and bottom bars without repeated lookups. Both inflate overloads inflate the layout and pass the
 * root to bind. bind resolves every child by id in a fixed order and then calls the private
 * constructor, so bind is the only way to get an instance. If any lookup returns null, bind stops
 * at that id and throws, so a returned binding never holds a null child reference.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.synonor.video.widget.DivergeView;

import views.ViewFinder;

import moe.codeest.enviews.ENDownloadView;

/**
 * Instances cannot change once built: every field is final and is assigned once in the
 * constructor.
 */
public final class ViewCustomVideoBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind casts the incoming view to FrameLayout only
   * after all children have been found.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView clarity;

  @NonNull
  public final TextView current;

  @NonNull
  public final DivergeView divergeViewSecond;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final RoundTextView liveLabel;

  @NonNull
  public final ENDownloadView loading;

  @NonNull
  public final ImageView lockScreen;

  @NonNull
  public final ImageView more;

  @NonNull
  public final ImageView pictureInPicture;

  @NonNull
  public final ImageView praise;

  @NonNull
  public final TextView praiseCount;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final TextView relatedSuggestion;

  @NonNull
  public final RoundTextView seeCount;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView speed;

  @NonNull
  public final ImageView splash;

  @NonNull
  public final RelativeLayout surfaceContainer;

  @NonNull
  public final RelativeLayout thumb;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tvLockScreen;

  /**
   * Private, and called only from bind after each argument has been checked for null. Many
   * parameters share a type (eleven ImageViews and nine TextViews), so swapping two arguments
   * would still compile but would wire the wrong view to a field.
   */
  private ViewCustomVideoBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull TextView clarity, @NonNull TextView current, @NonNull DivergeView divergeViewSecond,
      @NonNull ImageView fullscreen, @NonNull ImageView ivVideoPlay,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutTop,
      @NonNull RoundTextView liveLabel, @NonNull ENDownloadView loading, @NonNull ImageView lockScreen,
      @NonNull ImageView more, @NonNull ImageView pictureInPicture, @NonNull ImageView praise,
      @NonNull TextView praiseCount, @NonNull SeekBar progress, @NonNull ImageView refresh,
      @NonNull TextView relatedSuggestion, @NonNull RoundTextView seeCount, @NonNull ImageView share,
      @NonNull TextView speed, @NonNull ImageView splash, @NonNull RelativeLayout surfaceContainer,
      @NonNull RelativeLayout thumb, @NonNull TextView title, @NonNull TextView total,
      @NonNull TextView tvLockScreen) {
    this.rootView = rootView;
    this.back = back;
    this.clarity = clarity;
    this.current = current;
    this.divergeViewSecond = divergeViewSecond;
    this.fullscreen = fullscreen;
    this.ivVideoPlay = ivVideoPlay;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.liveLabel = liveLabel;
    this.loading = loading;
    this.lockScreen = lockScreen;
    this.more = more;
    this.pictureInPicture = pictureInPicture;
    this.praise = praise;
    this.praiseCount = praiseCount;
    this.progress = progress;
    this.refresh = refresh;
    this.relatedSuggestion = relatedSuggestion;
    this.seeCount = seeCount;
    this.share = share;
    this.speed = speed;
    this.splash = splash;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.title = title;
    this.total = total;
    this.tvLockScreen = tvLockScreen;
  }

  /**
   * Returns the same view that was given to bind, typed as FrameLayout so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent there is nothing to build layout params
   * from, and the root stays detached until the caller adds getRoot() to a hierarchy.
   */
  @NonNull
  public static ViewCustomVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater uses parent only to create the root's layout params.
    // The returned view is then the inflated layout itself and not the parent, and attaching
    // happens through the explicit addView below.
    View root = inflater.inflate(R.layout.view_custom_video, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing child throws after the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ViewCustomVideoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it therefore names the first child
    // that was not found.
    int id;
    // Labeled block: each failed lookup breaks out to the error path after it. The block ends in a
    // return, so execution reaches that path only through a break.
    missingId: {
      id = R.id.back;
      // Each result is cast right away. A view that has the right id but a different class throws
      // ClassCastException here, not the missing-view error.
      ImageView back = (ImageView) ViewFinder.findViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.clarity;
      TextView clarity = (TextView) ViewFinder.findViewById(rootView, id);
      if (clarity == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = (TextView) ViewFinder.findViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.divergeViewSecond;
      DivergeView divergeViewSecond = (DivergeView) ViewFinder.findViewById(rootView, id);
      if (divergeViewSecond == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = (ImageView) ViewFinder.findViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      ImageView ivVideoPlay = (ImageView) ViewFinder.findViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = (LinearLayout) ViewFinder.findViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = (LinearLayout) ViewFinder.findViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.live_label;
      RoundTextView liveLabel = (RoundTextView) ViewFinder.findViewById(rootView, id);
      if (liveLabel == null) {
        break missingId;
      }

      id = R.id.loading;
      ENDownloadView loading = (ENDownloadView) ViewFinder.findViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.lock_screen;
      ImageView lockScreen = (ImageView) ViewFinder.findViewById(rootView, id);
      if (lockScreen == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = (ImageView) ViewFinder.findViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.picture_in_picture;
      ImageView pictureInPicture = (ImageView) ViewFinder.findViewById(rootView, id);
      if (pictureInPicture == null) {
        break missingId;
      }

      id = R.id.praise;
      ImageView praise = (ImageView) ViewFinder.findViewById(rootView, id);
      if (praise == null) {
        break missingId;
      }

      id = R.id.praise_count;
      TextView praiseCount = (TextView) ViewFinder.findViewById(rootView, id);
      if (praiseCount == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = (SeekBar) ViewFinder.findViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageView refresh = (ImageView) ViewFinder.findViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.related_suggestion;
      TextView relatedSuggestion = (TextView) ViewFinder.findViewById(rootView, id);
      if (relatedSuggestion == null) {
        break missingId;
      }

      id = R.id.see_count;
      RoundTextView seeCount = (RoundTextView) ViewFinder.findViewById(rootView, id);
      if (seeCount == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = (ImageView) ViewFinder.findViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.speed;
      TextView speed = (TextView) ViewFinder.findViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.splash;
      ImageView splash = (ImageView) ViewFinder.findViewById(rootView, id);
      if (splash == null) {
        break missingId;
      }

      id = R.id.surface_container;
      RelativeLayout surfaceContainer = (RelativeLayout) ViewFinder.findViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.thumb;
      RelativeLayout thumb = (RelativeLayout) ViewFinder.findViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewFinder.findViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = (TextView) ViewFinder.findViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.tv_lock_screen;
      TextView tvLockScreen = (TextView) ViewFinder.findViewById(rootView, id);
      if (tvLockScreen == null) {
        break missingId;
      }

      // The root cast runs only after all 27 lookups succeed. A layout whose root is not a
      // FrameLayout therefore fails with ClassCastException, not with the missing-id message.
      return new ViewCustomVideoBinding((FrameLayout) rootView, back, clarity, current,
          divergeViewSecond, fullscreen, ivVideoPlay, layoutBottom, layoutTop, liveLabel, loading,
          lockScreen, more, pictureInPicture, praise, praiseCount, progress, refresh,
          relatedSuggestion, seeCount, share, speed, splash, surfaceContainer, thumb, title, total,
          tvLockScreen);
    }
    // Reached only through a break. getResourceName turns the int id into its "package:type/entry"
    // name, so a missing back view yields a name ending in "id/back".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull contract of bind. Only the first
    // missing id in lookup order is reported: if both clarity and speed are absent, the message
    // names clarity, and speed is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
