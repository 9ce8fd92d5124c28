/*
 * Holds typed references to the views of the fragment_unit_form layout so callers do not look
 * views up by id themselves. A caller either inflates the layout through one of the inflate
 * overloads, both of which end in bind, or passes an already inflated root straight to bind. bind
 * looks up each required view in a fixed order and either builds the object with all of them or
 * throws an exception naming the first id it could not find. Two fields hold binding objects for
 * nested layouts instead of plain views, so their children are reached one level deeper.
 */
package com.app.laplage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.laplage.R;
import com.hbb20.CountryCodePicker;

/**
 * Instances come only from bind, because the constructor is private, so every public field of a
 * returned object refers to a view that was actually found under the root.
 */
public final class FragmentUnitFormBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and handed out through getRoot as ViewBinding
   * requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final CheckBox cbFemale;

  @NonNull
  public final CheckBox cbMale;

  @NonNull
  public final CountryCodePicker ccpHome;

  @NonNull
  public final CountryCodePicker ccpOffice;

  @NonNull
  public final EditText etDob;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFamily;

  @NonNull
  public final EditText etFname;

  @NonNull
  public final EditText etHCity;

  @NonNull
  public final EditText etId;

  @NonNull
  public final EditText etLname;

  @NonNull
  public final EditText etOffCity;

  @NonNull
  public final EditText etProfession;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Not the raw view with id layout_mobile but the LayoutContactNumberBinding that bind builds
   * from it, so the nested layout's views are reached through this object.
   */
  @NonNull
  public final LayoutContactNumberBinding layoutMobile;

  /**
   * Like layoutMobile, this is the ProgressBarBinding built from the view with id progressBar
   * rather than that view itself.
   */
  @NonNull
  public final ProgressBarBinding progressBar;

  @NonNull
  public final RelativeLayout rlPb;

  @NonNull
  public final RecyclerView rvFamily;

  @NonNull
  public final RecyclerView rvPckgs;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Spinner spFacility;

  @NonNull
  public final Spinner spRoles;

  @NonNull
  public final Spinner spService;

  @NonNull
  public final Spinner spTitle;

  @NonNull
  public final TextView tvBrowse;

  /**
   * Only stores the references; all checks for missing views happen in bind before this runs.
   */
  private FragmentUnitFormBinding(@NonNull RelativeLayout rootView, @NonNull Button btnApply,
      @NonNull CheckBox cbFemale, @NonNull CheckBox cbMale, @NonNull CountryCodePicker ccpHome,
      @NonNull CountryCodePicker ccpOffice, @NonNull EditText etDob, @NonNull EditText etEmail,
      @NonNull EditText etFamily, @NonNull EditText etFname, @NonNull EditText etHCity,
      @NonNull EditText etId, @NonNull EditText etLname, @NonNull EditText etOffCity,
      @NonNull EditText etProfession, @NonNull ImageView ivLogo,
      @NonNull LayoutContactNumberBinding layoutMobile, @NonNull ProgressBarBinding progressBar,
      @NonNull RelativeLayout rlPb, @NonNull RecyclerView rvFamily,
      @NonNull RecyclerView rvPckgs, @NonNull ScrollView scrollView, @NonNull Spinner spFacility,
      @NonNull Spinner spRoles, @NonNull Spinner spService, @NonNull Spinner spTitle,
      @NonNull TextView tvBrowse) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.cbFemale = cbFemale;
    this.cbMale = cbMale;
    this.ccpHome = ccpHome;
    this.ccpOffice = ccpOffice;
    this.etDob = etDob;
    this.etEmail = etEmail;
    this.etFamily = etFamily;
    this.etFname = etFname;
    this.etHCity = etHCity;
    this.etId = etId;
    this.etLname = etLname;
    this.etOffCity = etOffCity;
    this.etProfession = etProfession;
    this.ivLogo = ivLogo;
    this.layoutMobile = layoutMobile;
    this.progressBar = progressBar;
    this.rlPb = rlPb;
    this.rvFamily = rvFamily;
    this.rvPckgs = rvPckgs;
    this.scrollView = scrollView;
    this.spFacility = spFacility;
    this.spRoles = spRoles;
    this.spService = spService;
    this.spTitle = spTitle;
    this.tvBrowse = tvBrowse;
  }

  /**
   * Returns the same view that was passed to bind, narrowed to RelativeLayout by the cast made
   * there.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnitFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView rather than by the inflater.
   */
  @NonNull
  public static FragmentUnitFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; with true the inflater would return
    // the parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_unit_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws instead of returning null when any required view is absent, so a caller never receives
   * a partly filled binding.
   */
  @NonNull
  public static FragmentUnitFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // Any break leaves this block early and falls through to the throw below, with id still
    // holding the lookup that failed; only a complete run reaches the return. For example, if
    // cb_male and et_dob are both absent, the block stops at cb_male, and et_dob and the later ids
    // are never looked up.
    missingId: {
      id = R.id.btn_apply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.cb_female;
      CheckBox cbFemale = ViewBindings.findChildViewById(rootView, id);
      if (cbFemale == null) {
        break missingId;
      }

      id = R.id.cb_male;
      CheckBox cbMale = ViewBindings.findChildViewById(rootView, id);
      if (cbMale == null) {
        break missingId;
      }

      id = R.id.ccp_home;
      CountryCodePicker ccpHome = ViewBindings.findChildViewById(rootView, id);
      if (ccpHome == null) {
        break missingId;
      }

      id = R.id.ccp_office;
      CountryCodePicker ccpOffice = ViewBindings.findChildViewById(rootView, id);
      if (ccpOffice == null) {
        break missingId;
      }

      id = R.id.et_dob;
      EditText etDob = ViewBindings.findChildViewById(rootView, id);
      if (etDob == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_family;
      EditText etFamily = ViewBindings.findChildViewById(rootView, id);
      if (etFamily == null) {
        break missingId;
      }

      id = R.id.et_fname;
      EditText etFname = ViewBindings.findChildViewById(rootView, id);
      if (etFname == null) {
        break missingId;
      }

      id = R.id.et_hCity;
      EditText etHCity = ViewBindings.findChildViewById(rootView, id);
      if (etHCity == null) {
        break missingId;
      }

      id = R.id.et_id;
      EditText etId = ViewBindings.findChildViewById(rootView, id);
      if (etId == null) {
        break missingId;
      }

      id = R.id.et_lname;
      EditText etLname = ViewBindings.findChildViewById(rootView, id);
      if (etLname == null) {
        break missingId;
      }

      id = R.id.et_offCity;
      EditText etOffCity = ViewBindings.findChildViewById(rootView, id);
      if (etOffCity == null) {
        break missingId;
      }

      id = R.id.et_profession;
      EditText etProfession = ViewBindings.findChildViewById(rootView, id);
      if (etProfession == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layout_mobile;
      View layoutMobile = ViewBindings.findChildViewById(rootView, id);
      if (layoutMobile == null) {
        break missingId;
      }
      // The found view is handed to LayoutContactNumberBinding.bind, which resolves the nested
      // layout's own children.
      LayoutContactNumberBinding binding_layoutMobile = LayoutContactNumberBinding.bind(layoutMobile);

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

      id = R.id.rl_pb;
      RelativeLayout rlPb = ViewBindings.findChildViewById(rootView, id);
      if (rlPb == null) {
        break missingId;
      }

      id = R.id.rv_family;
      RecyclerView rvFamily = ViewBindings.findChildViewById(rootView, id);
      if (rvFamily == null) {
        break missingId;
      }

      id = R.id.rv_pckgs;
      RecyclerView rvPckgs = ViewBindings.findChildViewById(rootView, id);
      if (rvPckgs == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sp_facility;
      Spinner spFacility = ViewBindings.findChildViewById(rootView, id);
      if (spFacility == null) {
        break missingId;
      }

      id = R.id.sp_roles;
      Spinner spRoles = ViewBindings.findChildViewById(rootView, id);
      if (spRoles == null) {
        break missingId;
      }

      id = R.id.sp_service;
      Spinner spService = ViewBindings.findChildViewById(rootView, id);
      if (spService == null) {
        break missingId;
      }

      id = R.id.sp_title;
      Spinner spTitle = ViewBindings.findChildViewById(rootView, id);
      if (spTitle == null) {
        break missingId;
      }

      id = R.id.tv_browse;
      TextView tvBrowse = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowse == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout; any other root type makes this cast throw
      // ClassCastException even after every child was found.
      return new FragmentUnitFormBinding((RelativeLayout) rootView, btnApply, cbFemale, cbMale,
          ccpHome, ccpOffice, etDob, etEmail, etFamily, etFname, etHCity, etId, etLname, etOffCity,
          etProfession, ivLogo, binding_layoutMobile, binding_progressBar, rlPb, rvFamily, rvPckgs,
          scrollView, spFacility, spRoles, spService, spTitle, tvBrowse);
    }
    // Resources.getResourceName turns the numeric id into its full package:type/entry name, so a
    // missing cb_male is reported with a name ending in id/cb_male rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
