/*
 * Binds the visitors screen: the visitor list, the today and total text views, and an included
 * progress bar, all under a RelativeLayout root. inflate creates the layout and calls bind. bind
 * hands the included layout to ProgressBarBinding.bind, then looks up the list and both text views
 * in that order, throwing a NullPointerException that names the first id it cannot find. Because
 * only bind calls the private constructor, every binding holds all four parts.
 */
package com.app.laplage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.laplage.R;

/**
 * Binding for fragment_visitors_list: the two counts, the list and the included progress bar.
 */
public final class FragmentVisitorsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding for the included progress bar layout rather than a single widget.
   */
  @NonNull
  public final ProgressBarBinding progressBar;

  @NonNull
  public final RecyclerView rvVisitors;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvTotal;

  private FragmentVisitorsListBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBarBinding progressBar, @NonNull RecyclerView rvVisitors,
      @NonNull TextView tvToday, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rvVisitors = rvVisitors;
    this.tvToday = tvToday;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitorsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitorsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; addView below attaches the root
    // when asked.
    View root = inflater.inflate(R.layout.fragment_visitors_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitorsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressBar;
      // The include is found as a plain View under its own id and bound through ProgressBarBinding
      // below.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

      id = R.id.rv_visitors;
      RecyclerView rvVisitors = ViewBindings.findChildViewById(rootView, id);
      if (rvVisitors == null) {
        break missingId;
      }

      // A break here leaves tv_today in id, so the message names it even if tv_total is missing
      // too.
      id = R.id.tv_today;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The cast fails if the layout's root is not a RelativeLayout.
      return new FragmentVisitorsListBinding((RelativeLayout) rootView, binding_progressBar,
          rvVisitors, tvToday, tvTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
