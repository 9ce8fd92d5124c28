/*
 * Binds the services layout: the list of requests and an included progress bar, under a
 * RelativeLayout root. inflate creates the layout and calls bind, which finds the included layout
 * by the include's id and hands it to ProgressBarBinding.bind before looking up the list. A
 * missing view stops bind with a NullPointerException naming its id.
 */
package com.app.laplage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.laplage.R;

/**
 * Binding for fragment_services: the request list and the included progress bar.
 */
public final class FragmentServicesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding for the included progress bar layout rather than a single widget.
   */
  @NonNull
  public final ProgressBarBinding progressBar;

  @NonNull
  public final RecyclerView rvServices;

  private FragmentServicesBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBarBinding progressBar, @NonNull RecyclerView rvServices) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rvServices = rvServices;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here; the root is attached by addView below and only on
    // request.
    View root = inflater.inflate(R.layout.fragment_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressBar;
      // The include's id is looked up as a plain View because its content is bound by
      // ProgressBarBinding, not by this class.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // This binds the include before rv_services is looked up, so an error thrown here comes
      // before that lookup.
      ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

      id = R.id.rv_services;
      RecyclerView rvServices = ViewBindings.findChildViewById(rootView, id);
      if (rvServices == null) {
        break missingId;
      }

      // The cast fails if the layout's root is not a RelativeLayout.
      return new FragmentServicesBinding((RelativeLayout) rootView, binding_progressBar,
          rvServices);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
