/*
 * Holds typed references to sixteen required children of the match detail layout under a
 * ConstraintLayout root. The children include a MatchVideoPlayer, a SeekBar, a MagicIndicator, a
 * ViewPager and a RecyclerView. Both inflate overloads produce the tree and hand it to bind. bind
 * checks the IDs one after another and constructs the binding only once every lookup is non-null.
 * The first absent ID stops the checks and becomes the message of a NullPointerException, while
 * the public final fields let callers reach the views directly.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.lanvonor.app.caa.R;
import com.lanvonor.app.caa.widget.tablayout.MagicIndicator;
import com.lanvonor.app.caa.widget.video.MatchVideoPlayer;
import com.synonor.common.widget.view.widget.RoundLinearLayout;
import com.synonor.common.widget.view.widget.RoundTextView;

import views.ViewFinder;

public final class ActivityMatchDetailLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot with its ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same class as the root but a separate child found by its own ID. If the layout gives this ID a
   * different view class, bind's cast throws.
   */
  @NonNull
  public final ConstraintLayout calendarLayoutTouPing;

  /**
   * Typed as MatchVideoPlayer, so the view with ID detailPlayer must be that class or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final MatchVideoPlayer detailPlayer;

  @NonNull
  public final ImageView ivAppointmentIcon;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Declared as RoundLinearLayout rather than LinearLayout, so a plain LinearLayout under this ID
   * fails the cast in bind.
   */
  @NonNull
  public final RoundLinearLayout linAppointment;

  @NonNull
  public final RecyclerView rvLive;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final TextView tvAppointment;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final RoundTextView tvPlayStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTouPingChange;

  @NonNull
  public final TextView tvTouPingExit;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind is the only caller, and only with arguments that have all passed their null
   * checks.
   */
  private ActivityMatchDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout calendarLayoutTouPing, @NonNull MatchVideoPlayer detailPlayer,
      @NonNull ImageView ivAppointmentIcon, @NonNull ImageView ivPlay,
      @NonNull RoundLinearLayout linAppointment, @NonNull RecyclerView rvLive,
      @NonNull SeekBar seekBar, @NonNull MagicIndicator tabLayout, @NonNull TextView tvAppointment,
      @NonNull TextView tvDevice, @NonNull TextView tvLive, @NonNull RoundTextView tvPlayStatus,
      @NonNull TextView tvTime, @NonNull TextView tvTouPingChange,
      @NonNull TextView tvTouPingExit, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.calendarLayoutTouPing = calendarLayoutTouPing;
    this.detailPlayer = detailPlayer;
    this.ivAppointmentIcon = ivAppointmentIcon;
    this.ivPlay = ivPlay;
    this.linAppointment = linAppointment;
    this.rvLive = rvLive;
    this.seekBar = seekBar;
    this.tabLayout = tabLayout;
    this.tvAppointment = tvAppointment;
    this.tvDevice = tvDevice;
    this.tvLive = tvLive;
    this.tvPlayStatus = tvPlayStatus;
    this.tvTime = tvTime;
    this.tvTouPingChange = tvTouPingChange;
    this.tvTouPingExit = tvTouPingExit;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityMatchDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, which bind then casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_match_detail_layout, parent, false);
    // Attachment is done by hand here, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Assigning id before every lookup records which view is being sought. For example, if
   * calendar_layout_tou_ping, detailPlayer and ivAppointmentIcon are found but iv_play is not, the
   * block is left with id set to R.id.iv_play.
   */
  @NonNull
  public static ActivityMatchDetailLayoutBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means a required view is missing; id then holds its resource ID.
    int id;
    // Check order only affects the diagnosis. If tv_time and viewPager are both absent, the checks
    // stop at tv_time and only that name is reported.
    missingId: {
      id = R.id.calendar_layout_tou_ping;
      ConstraintLayout calendarLayoutTouPing = (ConstraintLayout) ViewFinder.findView(rootView, id);
      if (calendarLayoutTouPing == null) {
        break missingId;
      }

      id = R.id.detailPlayer;
      MatchVideoPlayer detailPlayer = (MatchVideoPlayer) ViewFinder.findView(rootView, id);
      if (detailPlayer == null) {
        break missingId;
      }

      id = R.id.ivAppointmentIcon;
      ImageView ivAppointmentIcon = (ImageView) ViewFinder.findView(rootView, id);
      if (ivAppointmentIcon == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = (ImageView) ViewFinder.findView(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.linAppointment;
      RoundLinearLayout linAppointment = (RoundLinearLayout) ViewFinder.findView(rootView, id);
      if (linAppointment == null) {
        break missingId;
      }

      id = R.id.rv_live;
      RecyclerView rvLive = (RecyclerView) ViewFinder.findView(rootView, id);
      if (rvLive == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = (SeekBar) ViewFinder.findView(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      MagicIndicator tabLayout = (MagicIndicator) ViewFinder.findView(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvAppointment;
      TextView tvAppointment = (TextView) ViewFinder.findView(rootView, id);
      if (tvAppointment == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = (TextView) ViewFinder.findView(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_live;
      TextView tvLive = (TextView) ViewFinder.findView(rootView, id);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.tv_play_status;
      RoundTextView tvPlayStatus = (RoundTextView) ViewFinder.findView(rootView, id);
      if (tvPlayStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewFinder.findView(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tou_ping_change;
      TextView tvTouPingChange = (TextView) ViewFinder.findView(rootView, id);
      if (tvTouPingChange == null) {
        break missingId;
      }

      id = R.id.tv_tou_ping_exit;
      TextView tvTouPingExit = (TextView) ViewFinder.findView(rootView, id);
      if (tvTouPingExit == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) ViewFinder.findView(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned non-null. The cast requires the bound root
      // to be a ConstraintLayout.
      return new ActivityMatchDetailLayoutBinding((ConstraintLayout) rootView,
          calendarLayoutTouPing, detailPlayer, ivAppointmentIcon, ivPlay, linAppointment, rvLive,
          seekBar, tabLayout, tvAppointment, tvDevice, tvLive, tvPlayStatus, tvTime, tvTouPingChange,
          tvTouPingExit, viewPager);
    }
    // The resource name replaces the bare integer so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind from ever returning null, which matches its @NonNull contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
