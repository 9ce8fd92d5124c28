/*
 * Gives the contract screen typed access to its progress indicator and eight text views under a
 * RelativeLayout root. Both inflate methods create the layout and hand it to bind, which searches
 * beneath the root for each view in declaration order and stops at the first one that is missing.
 * The constructor is private and reached only from bind, so every instance holds all nine views.
 */
package com.app.laplage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import com.app.laplage.R;

/**
 * Binding for fragment_contract: one text view per contract field and the progress indicator.
 */
public final class FragmentContractBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; the cast in bind requires it to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircularProgressIndicator progressbar;

  @NonNull
  public final TextView tvContactPerson;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRegisterAs;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvStartDate;

  private FragmentContractBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularProgressIndicator progressbar, @NonNull TextView tvContactPerson,
      @NonNull TextView tvEmail, @NonNull TextView tvEndDate, @NonNull TextView tvPhone,
      @NonNull TextView tvPrice, @NonNull TextView tvRegisterAs, @NonNull TextView tvService,
      @NonNull TextView tvStartDate) {
    this.rootView = rootView;
    this.progressbar = progressbar;
    this.tvContactPerson = tvContactPerson;
    this.tvEmail = tvEmail;
    this.tvEndDate = tvEndDate;
    this.tvPhone = tvPhone;
    this.tvPrice = tvPrice;
    this.tvRegisterAs = tvRegisterAs;
    this.tvService = tvService;
    this.tvStartDate = tvStartDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even with a parent; parent only shapes the layout params, and
    // addView below attaches the root when asked.
    View root = inflater.inflate(R.layout.fragment_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContractBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves the id of the view that was not found
    // for the message below.
    missingId: {
      id = R.id.progressbar;
      CircularProgressIndicator progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.tv_contact_person;
      TextView tvContactPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvContactPerson == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_register_as;
      TextView tvRegisterAs = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterAs == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new FragmentContractBinding((RelativeLayout) rootView, progressbar, tvContactPerson,
          tvEmail, tvEndDate, tvPhone, tvPrice, tvRegisterAs, tvService, tvStartDate);
    }
    // getResourceName gives the id's full "package:type/name" form, e.g. the name of tv_price when
    // that view is absent though the five before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
