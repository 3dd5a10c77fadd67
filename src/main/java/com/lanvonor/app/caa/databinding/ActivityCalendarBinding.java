/*
 * Binds the calendar screen's header text, month arrows, calendar, list and empty-state text. Both
 * inflate and bind end in the constructor, which resolves each view through find and fails on the
 * first id that is absent.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.synonor.calendar.CalendarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;

import views.ViewFinder;

/** Binds R.layout.activity_calendar. */
public final class ActivityCalendarBinding implements ViewBinding {
  /**
   * Typed as View, so any root type is accepted and bind does no cast.
   */
  private final View rootView;
  public final TextView tvTime;
  public final ImageView ivGoBackMonth;
  public final ImageView ivNextMonth;
  public final CalendarView calendarView;
  public final RecyclerView recyclerView;
  public final TextView tvNoData;

  private ActivityCalendarBinding(View rootView) {
    this.rootView = rootView;
    // The lookups run in this order, so when several views are absent the exception names the
    // earliest, for example tv_time before calendar_view.
    tvTime = find(rootView, R.id.tv_time);
    ivGoBackMonth = find(rootView, R.id.iv_go_back_month);
    ivNextMonth = find(rootView, R.id.iv_next_month);
    calendarView = find(rootView, R.id.calendar_view);
    recyclerView = find(rootView, R.id.recyclerView);
    tvNoData = find(rootView, R.id.tv_no_data);
  }

  /**
   * The unchecked cast trusts the field type. A view of another class under this id fails at the
   * assignment in the constructor with ClassCastException, not here.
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
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_calendar, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarBinding bind(@NonNull View rootView) {
    return new ActivityCalendarBinding(rootView);
  }
}
