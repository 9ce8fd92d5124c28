/*
 * Holds typed references to the views of the fragment_update_service layout so callers do not look
 * views up by id themselves. Both inflate overloads end in bind, which can also be called on an
 * already inflated root. bind finds each required view in a fixed order and either builds the
 * object with all of them or throws an exception naming the first id it could not find.
 */
package com.app.laplage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

/**
 * The constructor is private, so objects come only from bind and every public field refers to a
 * view that was found under the root.
 */
public final class FragmentUpdateServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnListing;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etComments;

  @NonNull
  public final EditText etDate;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivService;

  @NonNull
  public final RelativeLayout rlPb;

  @NonNull
  public final RecyclerView rvPckgs;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Spinner spServices;

  @NonNull
  public final TextView tvBrowse;

  /**
   * Only stores the references; the checks for missing views are all made in bind before this
   * runs.
   */
  private FragmentUpdateServiceBinding(@NonNull RelativeLayout rootView, @NonNull Button btnListing,
      @NonNull Button btnSubmit, @NonNull EditText etComments, @NonNull EditText etDate,
      @NonNull ImageView ivCross, @NonNull ImageView ivLogo, @NonNull ImageView ivService,
      @NonNull RelativeLayout rlPb, @NonNull RecyclerView rvPckgs, @NonNull ScrollView scrollView,
      @NonNull Spinner spServices, @NonNull TextView tvBrowse) {
    this.rootView = rootView;
    this.btnListing = btnListing;
    this.btnSubmit = btnSubmit;
    this.etComments = etComments;
    this.etDate = etDate;
    this.ivCross = ivCross;
    this.ivLogo = ivLogo;
    this.ivService = ivService;
    this.rlPb = rlPb;
    this.rvPckgs = rvPckgs;
    this.scrollView = scrollView;
    this.spServices = spServices;
    this.tvBrowse = tvBrowse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the returned view for bind; a true attachToParent
    // then needs a non-null parent, since parent.addView is called on it.
    View root = inflater.inflate(R.layout.fragment_update_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateServiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // A break skips the return and falls through to the throw, leaving id at the failing lookup.
    // If iv_cross is missing, id is R.id.iv_cross, and iv_logo onward are not searched.
    missingId: {
      id = R.id.btn_listing;
      Button btnListing = ViewBindings.findChildViewById(rootView, id);
      if (btnListing == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_comments;
      EditText etComments = ViewBindings.findChildViewById(rootView, id);
      if (etComments == null) {
        break missingId;
      }

      id = R.id.et_date;
      EditText etDate = ViewBindings.findChildViewById(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.iv_cross;
      ImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_service;
      ImageView ivService = ViewBindings.findChildViewById(rootView, id);
      if (ivService == null) {
        break missingId;
      }

      id = R.id.rl_pb;
      RelativeLayout rlPb = ViewBindings.findChildViewById(rootView, id);
      if (rlPb == null) {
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

      id = R.id.sp_services;
      Spinner spServices = ViewBindings.findChildViewById(rootView, id);
      if (spServices == null) {
        break missingId;
      }

      id = R.id.tv_browse;
      TextView tvBrowse = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowse == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new FragmentUpdateServiceBinding((RelativeLayout) rootView, btnListing, btnSubmit,
          etComments, etDate, ivCross, ivLogo, ivService, rlPb, rvPckgs, scrollView, spServices,
          tvBrowse);
    }
    // Converts the numeric id into its package:type/entry resource name, so the message reads as
    // an id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
