/*
 * Binds the item_visitor_detail layout into final fields. The layout is a RelativeLayout root
 * holding a QR image view, a LinearLayout and six text views. inflate inflates without attaching,
 * adds the root to parent on request, and defers to bind. bind looks up each required child in a
 * fixed order. It either builds the binding or throws for the first child it cannot find.
 */
package com.app.laplage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.laplage.R;

public final class ItemVisitorDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvWho;

  private ItemVisitorDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivQr,
      @NonNull LinearLayout ll, @NonNull TextView tvGender, @NonNull TextView tvId,
      @NonNull TextView tvMobile, @NonNull TextView tvName, @NonNull TextView tvStatus,
      @NonNull TextView tvWho) {
    this.rootView = rootView;
    this.ivQr = ivQr;
    this.ll = ll;
    this.tvGender = tvGender;
    this.tvId = tvId;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvWho = tvWho;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent must be non-null when attachToParent is true, since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_visitor_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitorDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a missing child jump straight to the error code below, with id still
    // holding the id that failed.
    missingId: {
      id = R.id.iv_qr;
      // findChildViewById searches the children of rootView, so the root itself is never matched.
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_who;
      TextView tvWho = ViewBindings.findChildViewById(rootView, id);
      if (tvWho == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; a root that is not a RelativeLayout makes the
      // cast throw.
      return new ItemVisitorDetailBinding((RelativeLayout) rootView, ivQr, ll, tvGender, tvId,
          tvMobile, tvName, tvStatus, tvWho);
    }
    // Turns the failing id into its full resource name. For example, if tv_mobile is absent after
    // iv_qr, ll, tv_gender and tv_id were found, the message names tv_mobile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
