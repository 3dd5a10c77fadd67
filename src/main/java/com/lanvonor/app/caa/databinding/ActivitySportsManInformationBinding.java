/*
 * Holds typed references to the views of the activity_sports_man_information layout, so callers
 * reach each input, label and divider without their own id lookups. Either inflate overload builds
 * the view tree and hands it to bind. bind looks up every required id under the root in a fixed
 * order and passes the results to the private constructor. If any lookup yields null, bind throws
 * instead of returning a partly filled binding, so an existing binding has all its fields set. The
 * root must be a ScrollView, and that same object serves as both the root and the scrollView
 * field.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;
import com.synonor.common.widget.view.widget.RoundTextView;

import views.ViewFinder;

/**
 * Instances come only from bind, because the constructor is private, and every field is final and
 * set once.
 */
public final class ActivitySportsManInformationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it refers to the very same ScrollView object as the
   * public scrollView field, because bind passes the root for both.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The five EditText fields are the layout's only input widgets; every other field is a TextView,
   * RoundTextView or plain View.
   */
  @NonNull
  public final EditText etBestGrade;

  @NonNull
  public final EditText etEmployer;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  /**
   * Not found by id: bind casts the root itself, so this is the layout's outermost scroller rather
   * than a nested one.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvBestGradeTextCount;

  @NonNull
  public final TextView tvBestGradeTitle;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvBirthdayTitle;

  @NonNull
  public final TextView tvClothingSize;

  @NonNull
  public final TextView tvClothingSizeTitle;

  @NonNull
  public final TextView tvEmployerTextCount;

  @NonNull
  public final TextView tvEmployerTitle;

  @NonNull
  public final TextView tvIdCardTitle;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvNationality;

  @NonNull
  public final TextView tvNationalityTitle;

  @NonNull
  public final TextView tvPhoneTitle;

  /**
   * Typed as RoundTextView from the shared widget library, unlike the other text fields here,
   * which are plain TextView.
   */
  @NonNull
  public final RoundTextView tvSave;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSexTitle;

  /**
   * This and the other view*Line fields are typed as plain View, so callers get only the generic
   * View methods on them.
   */
  @NonNull
  public final View viewBestGradeLine;

  @NonNull
  public final View viewBirthdayLine;

  @NonNull
  public final View viewClothingSizeLine;

  @NonNull
  public final View viewEmployerLine;

  @NonNull
  public final View viewIdCardLine;

  @NonNull
  public final View viewNameLine;

  @NonNull
  public final View viewNationalityLine;

  @NonNull
  public final View viewPhoneLine;

  @NonNull
  public final View viewSexLine;

  /**
   * Takes the views in the same order that bind finds them and stores each one unchanged. Many
   * neighbouring parameters share a type, so a swapped argument would still compile; the argument
   * list in bind must match this parameter order exactly.
   */
  private ActivitySportsManInformationBinding(@NonNull ScrollView rootView,
      @NonNull EditText etBestGrade, @NonNull EditText etEmployer, @NonNull EditText etIdCard,
      @NonNull EditText etName, @NonNull EditText etPhone, @NonNull ScrollView scrollView,
      @NonNull TextView tvBestGradeTextCount, @NonNull TextView tvBestGradeTitle,
      @NonNull TextView tvBirthday, @NonNull TextView tvBirthdayTitle,
      @NonNull TextView tvClothingSize, @NonNull TextView tvClothingSizeTitle,
      @NonNull TextView tvEmployerTextCount, @NonNull TextView tvEmployerTitle,
      @NonNull TextView tvIdCardTitle, @NonNull TextView tvNameTitle,
      @NonNull TextView tvNationality, @NonNull TextView tvNationalityTitle,
      @NonNull TextView tvPhoneTitle, @NonNull RoundTextView tvSave, @NonNull TextView tvSex,
      @NonNull TextView tvSexTitle, @NonNull View viewBestGradeLine, @NonNull View viewBirthdayLine,
      @NonNull View viewClothingSizeLine, @NonNull View viewEmployerLine,
      @NonNull View viewIdCardLine, @NonNull View viewNameLine, @NonNull View viewNationalityLine,
      @NonNull View viewPhoneLine, @NonNull View viewSexLine) {
    this.rootView = rootView;
    this.etBestGrade = etBestGrade;
    this.etEmployer = etEmployer;
    this.etIdCard = etIdCard;
    this.etName = etName;
    this.etPhone = etPhone;
    this.scrollView = scrollView;
    this.tvBestGradeTextCount = tvBestGradeTextCount;
    this.tvBestGradeTitle = tvBestGradeTitle;
    this.tvBirthday = tvBirthday;
    this.tvBirthdayTitle = tvBirthdayTitle;
    this.tvClothingSize = tvClothingSize;
    this.tvClothingSizeTitle = tvClothingSizeTitle;
    this.tvEmployerTextCount = tvEmployerTextCount;
    this.tvEmployerTitle = tvEmployerTitle;
    this.tvIdCardTitle = tvIdCardTitle;
    this.tvNameTitle = tvNameTitle;
    this.tvNationality = tvNationality;
    this.tvNationalityTitle = tvNationalityTitle;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvSave = tvSave;
    this.tvSex = tvSex;
    this.tvSexTitle = tvSexTitle;
    this.viewBestGradeLine = viewBestGradeLine;
    this.viewBirthdayLine = viewBirthdayLine;
    this.viewClothingSizeLine = viewClothingSizeLine;
    this.viewEmployerLine = viewEmployerLine;
    this.viewIdCardLine = viewIdCardLine;
    this.viewNameLine = viewNameLine;
    this.viewNationalityLine = viewNationalityLine;
    this.viewPhoneLine = viewPhoneLine;
    this.viewSexLine = viewSexLine;
  }

  /**
   * Returns the narrower ScrollView type, which a covariant override of ViewBinding.getRoot
   * allows, so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the root's layout params from the XML are not applied;
   * use the three-argument form when a parent is known.
   */
  @NonNull
  public static ActivitySportsManInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, or parent.addView throws NullPointerException.
   */
  @NonNull
  public static ActivitySportsManInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so the parent only
    // supplies layout params; the root is added separately below.
    View root = inflater.inflate(R.layout.activity_sports_man_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the inflated root, not the parent, keeps the lookups inside this layout's own tree.
    return bind(root);
  }

  /**
   * Returns only when all 30 id lookups succeed, then fills the 31 public fields, because
   * scrollView comes from the cast root rather than a lookup.
   */
  @NonNull
  public static ActivitySportsManInformationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The label shares its name with the String declared after the block; Java keeps labels in a
    // separate namespace, so the two do not clash.
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id that failed.
      // For example, if et_best_grade and et_employer are found but et_id_card is not, the break
      // leaves id equal to R.id.et_id_card and the message names that entry.
      id = R.id.et_best_grade;
      EditText etBestGrade = ViewFinder.find(rootView, id);
      if (etBestGrade == null) {
        break missingId;
      }

      id = R.id.et_employer;
      EditText etEmployer = ViewFinder.find(rootView, id);
      if (etEmployer == null) {
        break missingId;
      }

      id = R.id.et_id_card;
      EditText etIdCard = ViewFinder.find(rootView, id);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewFinder.find(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewFinder.find(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      // The root is cast here instead of looked up, and only after the five EditText lookups. A
      // root that is not a ScrollView throws ClassCastException rather than the missing-view
      // error, and only once those five ids were found.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.tv_best_grade_text_count;
      TextView tvBestGradeTextCount = ViewFinder.find(rootView, id);
      if (tvBestGradeTextCount == null) {
        break missingId;
      }

      id = R.id.tv_best_grade_title;
      TextView tvBestGradeTitle = ViewFinder.find(rootView, id);
      if (tvBestGradeTitle == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewFinder.find(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_birthday_title;
      TextView tvBirthdayTitle = ViewFinder.find(rootView, id);
      if (tvBirthdayTitle == null) {
        break missingId;
      }

      id = R.id.tv_clothing_size;
      TextView tvClothingSize = ViewFinder.find(rootView, id);
      if (tvClothingSize == null) {
        break missingId;
      }

      id = R.id.tv_clothing_size_title;
      TextView tvClothingSizeTitle = ViewFinder.find(rootView, id);
      if (tvClothingSizeTitle == null) {
        break missingId;
      }

      id = R.id.tv_employer_text_count;
      TextView tvEmployerTextCount = ViewFinder.find(rootView, id);
      if (tvEmployerTextCount == null) {
        break missingId;
      }

      id = R.id.tv_employer_title;
      TextView tvEmployerTitle = ViewFinder.find(rootView, id);
      if (tvEmployerTitle == null) {
        break missingId;
      }

      id = R.id.tv_id_card_title;
      TextView tvIdCardTitle = ViewFinder.find(rootView, id);
      if (tvIdCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      TextView tvNameTitle = ViewFinder.find(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_nationality;
      TextView tvNationality = ViewFinder.find(rootView, id);
      if (tvNationality == null) {
        break missingId;
      }

      id = R.id.tv_nationality_title;
      TextView tvNationalityTitle = ViewFinder.find(rootView, id);
      if (tvNationalityTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      TextView tvPhoneTitle = ViewFinder.find(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      // The result is assigned to a RoundTextView variable, matching the field and constructor
      // parameter types.
      id = R.id.tv_save;
      RoundTextView tvSave = ViewFinder.find(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewFinder.find(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_sex_title;
      TextView tvSexTitle = ViewFinder.find(rootView, id);
      if (tvSexTitle == null) {
        break missingId;
      }

      // The divider-style lookups ask only for View, so any widget carrying these ids satisfies
      // them.
      id = R.id.view_best_grade_line;
      View viewBestGradeLine = ViewFinder.find(rootView, id);
      if (viewBestGradeLine == null) {
        break missingId;
      }

      id = R.id.view_birthday_line;
      View viewBirthdayLine = ViewFinder.find(rootView, id);
      if (viewBirthdayLine == null) {
        break missingId;
      }

      id = R.id.view_clothing_size_line;
      View viewClothingSizeLine = ViewFinder.find(rootView, id);
      if (viewClothingSizeLine == null) {
        break missingId;
      }

      id = R.id.view_employer_line;
      View viewEmployerLine = ViewFinder.find(rootView, id);
      if (viewEmployerLine == null) {
        break missingId;
      }

      id = R.id.view_id_card_line;
      View viewIdCardLine = ViewFinder.find(rootView, id);
      if (viewIdCardLine == null) {
        break missingId;
      }

      id = R.id.view_name_line;
      View viewNameLine = ViewFinder.find(rootView, id);
      if (viewNameLine == null) {
        break missingId;
      }

      id = R.id.view_nationality_line;
      View viewNationalityLine = ViewFinder.find(rootView, id);
      if (viewNationalityLine == null) {
        break missingId;
      }

      id = R.id.view_phone_line;
      View viewPhoneLine = ViewFinder.find(rootView, id);
      if (viewPhoneLine == null) {
        break missingId;
      }

      id = R.id.view_sex_line;
      View viewSexLine = ViewFinder.find(rootView, id);
      if (viewSexLine == null) {
        break missingId;
      }

      // Casts the same root again and passes it as both rootView and scrollView; the arguments
      // follow the constructor's parameter order one for one.
      return new ActivitySportsManInformationBinding((ScrollView) rootView, etBestGrade, etEmployer,
          etIdCard, etName, etPhone, scrollView, tvBestGradeTextCount, tvBestGradeTitle, tvBirthday,
          tvBirthdayTitle, tvClothingSize, tvClothingSizeTitle, tvEmployerTextCount,
          tvEmployerTitle, tvIdCardTitle, tvNameTitle, tvNationality, tvNationalityTitle,
          tvPhoneTitle, tvSave, tvSex, tvSexTitle, viewBestGradeLine, viewBirthdayLine,
          viewClothingSizeLine, viewEmployerLine, viewIdCardLine, viewNameLine, viewNationalityLine,
          viewPhoneLine, viewSexLine);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message, and it throws Resources.NotFoundException instead
    // if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never hold a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
