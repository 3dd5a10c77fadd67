/*
 * Binds the coach information layout to typed final fields, so callers get its seven EditText
 * inputs, title and text-count TextViews, value TextViews, divider views and a RoundTextView save
 * control without repeated lookups. Both inflate overloads inflate
 * R.layout.activity_coach_information and pass the root to bind, and bind can also be called
 * directly on a root that is already inflated. bind resolves the ids one after another in a fixed
 * order. It calls the private constructor only when none of the results is null; otherwise it
 * throws a NullPointerException naming the first id that was not found. An instance keeps no state
 * beyond these final view references.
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
 * Every field is final and is set once by the private constructor, so an instance can only be
 * obtained through inflate or bind.
 */
public final class ActivityCoachInformationBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to ScrollView after the EditText lookups
   * succeed, so a layout whose top element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Only these seven inputs are EditText. Birthday, clothing size, education, nationality and sex
   * are held as plain TextView, so this binding gives no editable handle for those values.
   */
  @NonNull
  public final EditText etBestGrade;

  @NonNull
  public final EditText etEmployer;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etJob;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etYearsOfTeaching;

  /**
   * The same object as rootView: bind assigns both from the single root view, so this field needs
   * no id lookup of its own.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Only best grade, employer, job and years of teaching have a text-count view here. Name, id
   * card and phone have a title and a line view but no count.
   */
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
  public final TextView tvEducation;

  @NonNull
  public final TextView tvEducationTitle;

  @NonNull
  public final TextView tvEmployerTextCount;

  @NonNull
  public final TextView tvEmployerTitle;

  @NonNull
  public final TextView tvIdCardTitle;

  @NonNull
  public final TextView tvJobTextCount;

  @NonNull
  public final TextView tvJobTitle;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvNationality;

  @NonNull
  public final TextView tvNationalityTitle;

  @NonNull
  public final TextView tvPhoneTitle;

  /**
   * Typed as RoundTextView rather than TextView. bind casts the lookup result to that class, so
   * the element with id tv_save must be that widget or a subclass of it.
   */
  @NonNull
  public final RoundTextView tvSave;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSexTitle;

  @NonNull
  public final TextView tvYearsOfTeachingTextCount;

  @NonNull
  public final TextView tvYearsOfTeachingTitle;

  /**
   * The divider views are held as plain View, so bind casts none of them, and a widget of any type
   * with the matching id is accepted.
   */
  @NonNull
  public final View viewBestGradeLine;

  @NonNull
  public final View viewBirthdayLine;

  @NonNull
  public final View viewClothingSizeLine;

  @NonNull
  public final View viewEducationLine;

  @NonNull
  public final View viewEmployerLine;

  @NonNull
  public final View viewIdCardLine;

  @NonNull
  public final View viewJobLine;

  @NonNull
  public final View viewNameLine;

  @NonNull
  public final View viewNationalityLine;

  @NonNull
  public final View viewPhoneLine;

  @NonNull
  public final View viewSexLine;

  @NonNull
  public final View viewYearsOfTeachingLine;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null. The constructor stores the references without checking them again.
   */
  private ActivityCoachInformationBinding(@NonNull ScrollView rootView,
      @NonNull EditText etBestGrade, @NonNull EditText etEmployer, @NonNull EditText etIdCard,
      @NonNull EditText etJob, @NonNull EditText etName, @NonNull EditText etPhone,
      @NonNull EditText etYearsOfTeaching, @NonNull ScrollView scrollView,
      @NonNull TextView tvBestGradeTextCount, @NonNull TextView tvBestGradeTitle,
      @NonNull TextView tvBirthday, @NonNull TextView tvBirthdayTitle,
      @NonNull TextView tvClothingSize, @NonNull TextView tvClothingSizeTitle,
      @NonNull TextView tvEducation, @NonNull TextView tvEducationTitle,
      @NonNull TextView tvEmployerTextCount, @NonNull TextView tvEmployerTitle,
      @NonNull TextView tvIdCardTitle, @NonNull TextView tvJobTextCount,
      @NonNull TextView tvJobTitle, @NonNull TextView tvNameTitle, @NonNull TextView tvNationality,
      @NonNull TextView tvNationalityTitle, @NonNull TextView tvPhoneTitle,
      @NonNull RoundTextView tvSave, @NonNull TextView tvSex, @NonNull TextView tvSexTitle,
      @NonNull TextView tvYearsOfTeachingTextCount, @NonNull TextView tvYearsOfTeachingTitle,
      @NonNull View viewBestGradeLine, @NonNull View viewBirthdayLine,
      @NonNull View viewClothingSizeLine, @NonNull View viewEducationLine,
      @NonNull View viewEmployerLine, @NonNull View viewIdCardLine, @NonNull View viewJobLine,
      @NonNull View viewNameLine, @NonNull View viewNationalityLine, @NonNull View viewPhoneLine,
      @NonNull View viewSexLine, @NonNull View viewYearsOfTeachingLine) {
    this.rootView = rootView;
    this.etBestGrade = etBestGrade;
    this.etEmployer = etEmployer;
    this.etIdCard = etIdCard;
    this.etJob = etJob;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etYearsOfTeaching = etYearsOfTeaching;
    this.scrollView = scrollView;
    this.tvBestGradeTextCount = tvBestGradeTextCount;
    this.tvBestGradeTitle = tvBestGradeTitle;
    this.tvBirthday = tvBirthday;
    this.tvBirthdayTitle = tvBirthdayTitle;
    this.tvClothingSize = tvClothingSize;
    this.tvClothingSizeTitle = tvClothingSizeTitle;
    this.tvEducation = tvEducation;
    this.tvEducationTitle = tvEducationTitle;
    this.tvEmployerTextCount = tvEmployerTextCount;
    this.tvEmployerTitle = tvEmployerTitle;
    this.tvIdCardTitle = tvIdCardTitle;
    this.tvJobTextCount = tvJobTextCount;
    this.tvJobTitle = tvJobTitle;
    this.tvNameTitle = tvNameTitle;
    this.tvNationality = tvNationality;
    this.tvNationalityTitle = tvNationalityTitle;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvSave = tvSave;
    this.tvSex = tvSex;
    this.tvSexTitle = tvSexTitle;
    this.tvYearsOfTeachingTextCount = tvYearsOfTeachingTextCount;
    this.tvYearsOfTeachingTitle = tvYearsOfTeachingTitle;
    this.viewBestGradeLine = viewBestGradeLine;
    this.viewBirthdayLine = viewBirthdayLine;
    this.viewClothingSizeLine = viewClothingSizeLine;
    this.viewEducationLine = viewEducationLine;
    this.viewEmployerLine = viewEmployerLine;
    this.viewIdCardLine = viewIdCardLine;
    this.viewJobLine = viewJobLine;
    this.viewNameLine = viewNameLine;
    this.viewNationalityLine = viewNationalityLine;
    this.viewPhoneLine = viewPhoneLine;
    this.viewSexLine = viewSexLine;
    this.viewYearsOfTeachingLine = viewYearsOfTeachingLine;
  }

  /**
   * Implements ViewBinding. The same ScrollView is also exposed through the public scrollView
   * field.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent. LayoutInflater then has no parent to build the root's layout params
   * from, and the result is attached nowhere.
   */
  @NonNull
  public static ActivityCoachInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false here, so LayoutInflater uses parent only to build the root's
   * layout params. parent must be non-null when attachToParent is true, because addView is called
   * on it directly.
   */
  @NonNull
  public static ActivityCoachInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_coach_information, parent, false);
    // Attaching after inflation keeps root as the inflated view itself. Inflating with
    // attachToRoot true would return the parent, and bind would then receive the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id in id before searching. When a null result breaks out of the
   * labelled block, id still holds the id that failed, and the code after the block reports it.
   * For example, if et_phone is absent, the five earlier lookups succeed, id equals R.id.et_phone,
   * and the exception message ends with that id's resource name.
   */
  @NonNull
  public static ActivityCoachInformationBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block works as a forward jump. Any break skips the constructor call and falls
    // through to the throw below, while normal completion never reaches the block's end because it
    // ends in a return.
    missingId: {
      id = R.id.et_best_grade;
      // Each cast assumes the id sits on a widget of the declared type. A mismatched type throws
      // ClassCastException here instead of the missing-view exception.
      EditText etBestGrade = (EditText) ViewFinder.findView(rootView, id);
      if (etBestGrade == null) {
        break missingId;
      }

      id = R.id.et_employer;
      EditText etEmployer = (EditText) ViewFinder.findView(rootView, id);
      if (etEmployer == null) {
        break missingId;
      }

      id = R.id.et_id_card;
      EditText etIdCard = (EditText) ViewFinder.findView(rootView, id);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.et_job;
      EditText etJob = (EditText) ViewFinder.findView(rootView, id);
      if (etJob == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = (EditText) ViewFinder.findView(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = (EditText) ViewFinder.findView(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_years_of_teaching;
      EditText etYearsOfTeaching = (EditText) ViewFinder.findView(rootView, id);
      if (etYearsOfTeaching == null) {
        break missingId;
      }

      // No lookup here because the root itself is the scroll view. This cast is where a root that
      // is not a ScrollView fails.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.tv_best_grade_text_count;
      TextView tvBestGradeTextCount = (TextView) ViewFinder.findView(rootView, id);
      if (tvBestGradeTextCount == null) {
        break missingId;
      }

      id = R.id.tv_best_grade_title;
      TextView tvBestGradeTitle = (TextView) ViewFinder.findView(rootView, id);
      if (tvBestGradeTitle == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = (TextView) ViewFinder.findView(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_birthday_title;
      TextView tvBirthdayTitle = (TextView) ViewFinder.findView(rootView, id);
      if (tvBirthdayTitle == null) {
        break missingId;
      }

      id = R.id.tv_clothing_size;
      TextView tvClothingSize = (TextView) ViewFinder.findView(rootView, id);
      if (tvClothingSize == null) {
        break missingId;
      }

      id = R.id.tv_clothing_size_title;
      TextView tvClothingSizeTitle = (TextView) ViewFinder.findView(rootView, id);
      if (tvClothingSizeTitle == null) {
        break missingId;
      }

      id = R.id.tv_education;
      TextView tvEducation = (TextView) ViewFinder.findView(rootView, id);
      if (tvEducation == null) {
        break missingId;
      }

      id = R.id.tv_education_title;
      TextView tvEducationTitle = (TextView) ViewFinder.findView(rootView, id);
      if (tvEducationTitle == null) {
        break missingId;
      }

      id = R.id.tv_employer_text_count;
      TextView tvEmployerTextCount = (TextView) ViewFinder.findView(rootView, id);
      if (tvEmployerTextCount == null) {
        break missingId;
      }

      id = R.id.tv_employer_title;
      TextView tvEmployerTitle = (TextView) ViewFinder.findView(rootView, id);
      if (tvEmployerTitle == null) {
        break missingId;
      }

      id = R.id.tv_id_card_title;
      TextView tvIdCardTitle = (TextView) ViewFinder.findView(rootView, id);
      if (tvIdCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_job_text_count;
      TextView tvJobTextCount = (TextView) ViewFinder.findView(rootView, id);
      if (tvJobTextCount == null) {
        break missingId;
      }

      id = R.id.tv_job_title;
      TextView tvJobTitle = (TextView) ViewFinder.findView(rootView, id);
      if (tvJobTitle == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      TextView tvNameTitle = (TextView) ViewFinder.findView(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_nationality;
      TextView tvNationality = (TextView) ViewFinder.findView(rootView, id);
      if (tvNationality == null) {
        break missingId;
      }

      id = R.id.tv_nationality_title;
      TextView tvNationalityTitle = (TextView) ViewFinder.findView(rootView, id);
      if (tvNationalityTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      TextView tvPhoneTitle = (TextView) ViewFinder.findView(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_save;
      // This cast requires the RoundTextView class itself or a subclass; a plain TextView with
      // this id would throw ClassCastException.
      RoundTextView tvSave = (RoundTextView) ViewFinder.findView(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = (TextView) ViewFinder.findView(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_sex_title;
      TextView tvSexTitle = (TextView) ViewFinder.findView(rootView, id);
      if (tvSexTitle == null) {
        break missingId;
      }

      id = R.id.tv_years_of_teaching_text_count;
      TextView tvYearsOfTeachingTextCount = (TextView) ViewFinder.findView(rootView, id);
      if (tvYearsOfTeachingTextCount == null) {
        break missingId;
      }

      id = R.id.tv_years_of_teaching_title;
      TextView tvYearsOfTeachingTitle = (TextView) ViewFinder.findView(rootView, id);
      if (tvYearsOfTeachingTitle == null) {
        break missingId;
      }

      id = R.id.view_best_grade_line;
      // From here on, results stay as View with no cast, so only a null result can stop the
      // binding.
      View viewBestGradeLine = ViewFinder.findView(rootView, id);
      if (viewBestGradeLine == null) {
        break missingId;
      }

      id = R.id.view_birthday_line;
      View viewBirthdayLine = ViewFinder.findView(rootView, id);
      if (viewBirthdayLine == null) {
        break missingId;
      }

      id = R.id.view_clothing_size_line;
      View viewClothingSizeLine = ViewFinder.findView(rootView, id);
      if (viewClothingSizeLine == null) {
        break missingId;
      }

      id = R.id.view_education_line;
      View viewEducationLine = ViewFinder.findView(rootView, id);
      if (viewEducationLine == null) {
        break missingId;
      }

      id = R.id.view_employer_line;
      View viewEmployerLine = ViewFinder.findView(rootView, id);
      if (viewEmployerLine == null) {
        break missingId;
      }

      id = R.id.view_id_card_line;
      View viewIdCardLine = ViewFinder.findView(rootView, id);
      if (viewIdCardLine == null) {
        break missingId;
      }

      id = R.id.view_job_line;
      View viewJobLine = ViewFinder.findView(rootView, id);
      if (viewJobLine == null) {
        break missingId;
      }

      id = R.id.view_name_line;
      View viewNameLine = ViewFinder.findView(rootView, id);
      if (viewNameLine == null) {
        break missingId;
      }

      id = R.id.view_nationality_line;
      View viewNationalityLine = ViewFinder.findView(rootView, id);
      if (viewNationalityLine == null) {
        break missingId;
      }

      id = R.id.view_phone_line;
      View viewPhoneLine = ViewFinder.findView(rootView, id);
      if (viewPhoneLine == null) {
        break missingId;
      }

      id = R.id.view_sex_line;
      View viewSexLine = ViewFinder.findView(rootView, id);
      if (viewSexLine == null) {
        break missingId;
      }

      id = R.id.view_years_of_teaching_line;
      View viewYearsOfTeachingLine = ViewFinder.findView(rootView, id);
      if (viewYearsOfTeachingLine == null) {
        break missingId;
      }

      // Reached only when all lookups were non-null. rootView is cast again for the first
      // argument, so rootView and scrollView end up as the same object.
      return new ActivityCoachInformationBinding((ScrollView) rootView, etBestGrade, etEmployer,
          etIdCard, etJob, etName, etPhone, etYearsOfTeaching, scrollView, tvBestGradeTextCount,
          tvBestGradeTitle, tvBirthday, tvBirthdayTitle, tvClothingSize, tvClothingSizeTitle,
          tvEducation, tvEducationTitle, tvEmployerTextCount, tvEmployerTitle, tvIdCardTitle,
          tvJobTextCount, tvJobTitle, tvNameTitle, tvNationality, tvNationalityTitle, tvPhoneTitle,
          tvSave, tvSex, tvSexTitle, tvYearsOfTeachingTextCount, tvYearsOfTeachingTitle,
          viewBestGradeLine, viewBirthdayLine, viewClothingSizeLine, viewEducationLine,
          viewEmployerLine, viewIdCardLine, viewJobLine, viewNameLine, viewNationalityLine,
          viewPhoneLine, viewSexLine, viewYearsOfTeachingLine);
    }
    // Reached only through a break. getResourceName turns the stored numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time with the name of the first absent id, rather than later as
    // a null field access somewhere in the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
