/*
 * Holds the views of view_custom_full_video: a FrameLayout root and 27 required child views. These
 * are ten ImageViews, eight TextViews, two RoundTextViews, two LinearLayouts, two RelativeLayouts,
 * a SeekBar, a DivergeView and an ENDownloadView. Callers inflate the layout or pass an existing
 * root to bind, which looks each id up once and hands the views to the private constructor, where
 * they stay fixed in final fields. A layout missing any one of the ids fails the whole bind with a
 * NullPointerException naming that id, so any layout used with this class must keep all 27.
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
import androidx.viewbinding.ViewBindings;

import com.lanvonor.app.caa.R;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.synonor.video.widget.DivergeView;

import moe.codeest.enviews.ENDownloadView;

/**
 * Every field is final and set once, so an instance is tied to one inflated tree; a fresh
 * inflation needs a fresh binding.
 */
public final class ViewCustomFullVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView clarity;

  @NonNull
  public final TextView current;

  /**
   * DivergeView comes from the video widget library, and the view is checked only by its id and by
   * the class cast on assignment.
   */
  @NonNull
  public final DivergeView divergeViewSecond;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final ImageView ivVideoPlay;

  /**
   * layoutBottom and layoutTop share a type, so swapping their ids in the layout would bind
   * without error yet point each field at the other bar.
   */
  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final RoundTextView liveLabel;

  /**
   * Typed as the enviews library's ENDownloadView, so the layout must declare that class, or a
   * subclass, under this id.
   */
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
   * Parameters must arrive in the order bind passes them. With ten ImageViews and eight TextViews
   * among the 28 parameters, swapping two of the same type would compile but wire the wrong views.
   */
  private ViewCustomFullVideoBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull TextView clarity, @NonNull TextView current,
      @NonNull DivergeView divergeViewSecond, @NonNull ImageView fullscreen,
      @NonNull ImageView ivVideoPlay, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutTop, @NonNull RoundTextView liveLabel,
      @NonNull ENDownloadView loading, @NonNull ImageView lockScreen, @NonNull ImageView more,
      @NonNull ImageView pictureInPicture, @NonNull ImageView praise,
      @NonNull TextView praiseCount, @NonNull SeekBar progress, @NonNull ImageView refresh,
      @NonNull TextView relatedSuggestion, @NonNull RoundTextView seeCount,
      @NonNull ImageView share, @NonNull TextView speed, @NonNull ImageView splash,
      @NonNull RelativeLayout surfaceContainer, @NonNull RelativeLayout thumb,
      @NonNull TextView title, @NonNull TextView total, @NonNull TextView tvLockScreen) {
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

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomFullVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent drops the layout params declared on the root element, so the caller
    // must set them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomFullVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params. Attaching is done by hand, so attachToParent true needs
    // a non-null parent, and the root is already in the parent when bind runs and may throw.
    View root = inflater.inflate(R.layout.view_custom_full_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root, including one inflated elsewhere, but only a FrameLayout root survives the
   * final cast, which runs after all 27 lookups.
   */
  @NonNull
  public static ViewCustomFullVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before every lookup, so a break carries out the id that came back null.
    // Lookups run in alphabetical order of id name, so with both share and title missing, the
    // message names share.
    missingId: {
      id = R.id.back;
      // The lookup is generic and the cast to ImageView happens on assignment. A view of another
      // class under this id therefore throws ClassCastException rather than taking the missing-id
      // path.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.clarity;
      TextView clarity = ViewBindings.findChildViewById(rootView, id);
      if (clarity == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.divergeViewSecond;
      DivergeView divergeViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (divergeViewSecond == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.live_label;
      RoundTextView liveLabel = ViewBindings.findChildViewById(rootView, id);
      if (liveLabel == null) {
        break missingId;
      }

      // ENDownloadView is third-party, so a layout change that swaps in another class for this id
      // fails at this assignment.
      id = R.id.loading;
      ENDownloadView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.lock_screen;
      ImageView lockScreen = ViewBindings.findChildViewById(rootView, id);
      if (lockScreen == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.picture_in_picture;
      ImageView pictureInPicture = ViewBindings.findChildViewById(rootView, id);
      if (pictureInPicture == null) {
        break missingId;
      }

      id = R.id.praise;
      ImageView praise = ViewBindings.findChildViewById(rootView, id);
      if (praise == null) {
        break missingId;
      }

      id = R.id.praise_count;
      TextView praiseCount = ViewBindings.findChildViewById(rootView, id);
      if (praiseCount == null) {
        break missingId;
      }

      // Must be a SeekBar or a subclass; a plain ProgressBar under this id fails the cast.
      id = R.id.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.related_suggestion;
      TextView relatedSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (relatedSuggestion == null) {
        break missingId;
      }

      id = R.id.see_count;
      RoundTextView seeCount = ViewBindings.findChildViewById(rootView, id);
      if (seeCount == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.speed;
      TextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.splash;
      ImageView splash = ViewBindings.findChildViewById(rootView, id);
      if (splash == null) {
        break missingId;
      }

      // surfaceContainer and thumb are both RelativeLayout, so only the id keeps them apart; each
      // field takes whichever view carries its id.
      id = R.id.surface_container;
      RelativeLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.thumb;
      RelativeLayout thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // tv_lock_screen is checked last, so every other id has been found by the time this one can
      // be reported missing.
      id = R.id.tv_lock_screen;
      TextView tvLockScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvLockScreen == null) {
        break missingId;
      }

      // Reached only when all 27 lookups returned non-null. The argument list mirrors the lookup
      // order, which must match the constructor's parameter order.
      return new ViewCustomFullVideoBinding((FrameLayout) rootView, back, clarity, current,
          divergeViewSecond, fullscreen, ivVideoPlay, layoutBottom, layoutTop, liveLabel, loading,
          lockScreen, more, pictureInPicture, praise, praiseCount, progress, refresh,
          relatedSuggestion, seeCount, share, speed, splash, surfaceContainer, thumb, title, total,
          tvLockScreen);
    }
    // getResourceName turns the int id into its package:type/name form for the message. An id with
    // no resource entry would make this call throw Resources.NotFoundException instead.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
