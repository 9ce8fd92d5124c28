/*
 * Binds the service detail layout: an image view and five text views for date, detail, name,
 * tv_pckg and status, all under a LinearLayout root. inflate creates the layout and calls bind,
 * which searches beneath the root for each view in declaration order and throws a
 * NullPointerException naming the first id it cannot find. Only bind calls the private
 * constructor, so each binding holds all six views.
 */
package com.app.laplage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.laplage.R;

/**
 * Binding for fragment_service_detail.
 */
public final class FragmentServiceDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated root to this type, so the layout must start with
   * a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivService;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPckg;

  @NonNull
  public final TextView tvStatus;

  private FragmentServiceDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivService,
      @NonNull TextView tvDate, @NonNull TextView tvDetail, @NonNull TextView tvName,
      @NonNull TextView tvPckg, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivService = ivService;
    this.tvDate = tvDate;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
    this.tvPckg = tvPckg;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; parent only gives it layout params, and addView below
    // adds it when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_service_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break carries the missing view's id to the message
    // below: with every view present except tv_status, the message names tv_status.
    missingId: {
      id = R.id.iv_service;
      ImageView ivService = ViewBindings.findChildViewById(rootView, id);
      if (ivService == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pckg;
      TextView tvPckg = ViewBindings.findChildViewById(rootView, id);
      if (tvPckg == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new FragmentServiceDetailBinding((LinearLayout) rootView, ivService, tvDate, tvDetail,
          tvName, tvPckg, tvStatus);
    }
    // getResourceName turns the id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
