/*
 * Wraps a visitor-list item layout whose root is a LinearLayout. It holds typed references to
 * three buttons, two text views, a relative layout and an included progress-bar layout. Callers
 * either inflate the layout through one of the inflate overloads, which both end in bind, or pass
 * an already inflated view to bind directly. bind resolves every child once, so afterwards the
 * fields can be read without further lookups.
 */
package com.app.laplage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.laplage.R;

public final class ItemVisitorListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnView;

  /**
   * Not a view but a nested binding built over the included layout, so its indicator is reached as
   * progressBar.progressbar.
   */
  @NonNull
  public final ProgressBarBinding progressBar;

  @NonNull
  public final RelativeLayout rlInclude;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNoOfVisitors;

  private ItemVisitorListBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete,
      @NonNull Button btnEdit, @NonNull Button btnView, @NonNull ProgressBarBinding progressBar,
      @NonNull RelativeLayout rlInclude, @NonNull TextView tvDate, @NonNull TextView tvNoOfVisitors) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnView = btnView;
    this.progressBar = progressBar;
    this.rlInclude = rlInclude;
    this.tvDate = tvDate;
    this.tvNoOfVisitors = tvNoOfVisitors;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitorListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root is created without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the parent only supplies layout params; attaching
    // is done separately below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_visitor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitorListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_view;
      Button btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      // The included layout's root is looked up as a plain View and then wrapped by
      // ProgressBarBinding.bind, which throws in turn if its own progressbar child is missing.
      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

      id = R.id.rl_include;
      RelativeLayout rlInclude = ViewBindings.findChildViewById(rootView, id);
      if (rlInclude == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_no_of_visitors;
      TextView tvNoOfVisitors = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfVisitors == null) {
        break missingId;
      }

      return new ItemVisitorListBinding((LinearLayout) rootView, btnDelete, btnEdit, btnView,
          binding_progressBar, rlInclude, tvDate, tvNoOfVisitors);
    }
    // Reached only through a break, so id still holds the last id assigned, which is the one not
    // found; for example, if btn_edit is absent the message names btn_edit even though btn_delete
    // was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
