/*
 * Binds the fragment_unit_information layout, rooted at a ConstraintLayout, to a holder with
 * seventeen final child references. These are six EditText fields, ten TextViews and one
 * RoundTextView. inflate builds the tree and forwards it to bind, which runs seventeen id lookups
 * in a fixed order. Only after every lookup succeeds does bind cast the root and call the private
 * constructor. Any single missing child makes bind throw instead of returning a partly filled
 * binding.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;
import com.synonor.common.widget.view.widget.RoundTextView;

import views.ViewFinder;

public final class FragmentUnitInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etBusinessScope;

  /**
   * Declared as a TextView rather than an EditText despite the et prefix, so callers get only the
   * TextView API for this view.
   */
  @NonNull
  public final TextView etCompanyType;

  @NonNull
  public final EditText etPerson;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etUnitCode;

  @NonNull
  public final EditText etUnitName;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBusinessScope;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCityTitle;

  /**
   * The only child typed as RoundTextView; the other sixteen are EditText or TextView.
   */
  @NonNull
  public final RoundTextView tvCompanyTypeChange;

  @NonNull
  public final TextView tvCompanyTypeTitle;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvUnitCode;

  @NonNull
  public final TextView tvUnitName;

  /**
   * The parameter order matches both the field order and the lookup order in bind, so adding or
   * removing a view means editing all three in step.
   */
  private FragmentUnitInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etAddress, @NonNull EditText etBusinessScope,
      @NonNull TextView etCompanyType, @NonNull EditText etPerson, @NonNull EditText etPhone,
      @NonNull EditText etUnitCode, @NonNull EditText etUnitName, @NonNull TextView tvAddress,
      @NonNull TextView tvBusinessScope, @NonNull TextView tvCity, @NonNull TextView tvCityTitle,
      @NonNull RoundTextView tvCompanyTypeChange, @NonNull TextView tvCompanyTypeTitle,
      @NonNull TextView tvPerson, @NonNull TextView tvPhone, @NonNull TextView tvUnitCode,
      @NonNull TextView tvUnitName) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etBusinessScope = etBusinessScope;
    this.etCompanyType = etCompanyType;
    this.etPerson = etPerson;
    this.etPhone = etPhone;
    this.etUnitCode = etUnitCode;
    this.etUnitName = etUnitName;
    this.tvAddress = tvAddress;
    this.tvBusinessScope = tvBusinessScope;
    this.tvCity = tvCity;
    this.tvCityTitle = tvCityTitle;
    this.tvCompanyTypeChange = tvCompanyTypeChange;
    this.tvCompanyTypeTitle = tvCompanyTypeTitle;
    this.tvPerson = tvPerson;
    this.tvPhone = tvPhone;
    this.tvUnitCode = tvUnitCode;
    this.tvUnitName = tvUnitName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnitInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnitInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout attributes while inflating, and attaching happens
    // afterwards. attachToParent set to true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_unit_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnitInformationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The seven et_ ids are checked first, then the ten tv_ ids. If both et_person and tv_city
      // were absent, the exception would name et_person, because it is checked earlier.
      id = R.id.et_address;
      EditText etAddress = ViewFinder.findView(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_business_scope;
      EditText etBusinessScope = ViewFinder.findView(rootView, id);
      if (etBusinessScope == null) {
        break missingId;
      }

      id = R.id.et_company_type;
      // Looked up as a TextView, matching its field type, even though its id carries the et_
      // prefix.
      TextView etCompanyType = ViewFinder.findView(rootView, id);
      if (etCompanyType == null) {
        break missingId;
      }

      id = R.id.et_person;
      EditText etPerson = ViewFinder.findView(rootView, id);
      if (etPerson == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewFinder.findView(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_unit_code;
      EditText etUnitCode = ViewFinder.findView(rootView, id);
      if (etUnitCode == null) {
        break missingId;
      }

      id = R.id.et_unit_name;
      EditText etUnitName = ViewFinder.findView(rootView, id);
      if (etUnitName == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewFinder.findView(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_business_scope;
      TextView tvBusinessScope = ViewFinder.findView(rootView, id);
      if (tvBusinessScope == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewFinder.findView(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_city_title;
      TextView tvCityTitle = ViewFinder.findView(rootView, id);
      if (tvCityTitle == null) {
        break missingId;
      }

      id = R.id.tv_company_type_change;
      RoundTextView tvCompanyTypeChange = ViewFinder.findView(rootView, id);
      if (tvCompanyTypeChange == null) {
        break missingId;
      }

      id = R.id.tv_company_type_title;
      TextView tvCompanyTypeTitle = ViewFinder.findView(rootView, id);
      if (tvCompanyTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_person;
      TextView tvPerson = ViewFinder.findView(rootView, id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewFinder.findView(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_unit_code;
      TextView tvUnitCode = ViewFinder.findView(rootView, id);
      if (tvUnitCode == null) {
        break missingId;
      }

      id = R.id.tv_unit_name;
      TextView tvUnitName = ViewFinder.findView(rootView, id);
      if (tvUnitName == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after all seventeen lookups. A missing child is
      // therefore reported as a NullPointerException before a wrong root type could raise
      // ClassCastException.
      return new FragmentUnitInformationBinding((ConstraintLayout) rootView, etAddress,
          etBusinessScope, etCompanyType, etPerson, etPhone, etUnitCode, etUnitName, tvAddress,
          tvBusinessScope, tvCity, tvCityTitle, tvCompanyTypeChange, tvCompanyTypeTitle, tvPerson,
          tvPhone, tvUnitCode, tvUnitName);
    }
    // getResourceName maps the id left over from the failed step back to its name, for example
    // et_unit_code, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
