/*
 * Binds the visitor edit layout to typed fields: a RelativeLayout root with a submit button, two
 * text fields, a spinner, a list, labels and an included progress bar. inflate hands the new view
 * to bind, which checks fifteen children by id in order and throws a NullPointerException naming
 * the first one absent. The included progress bar is handled differently from the rest. It is
 * found as a plain view and wrapped in its own ProgressBarBinding, so callers reach its inner
 * views through that nested binding.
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

public final class FragmentVisitorEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etVisitorsNum;

  @NonNull
  public final EditText etVisitorsTime;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Declared as plain View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View line;

  /**
   * Holds the nested binding built from the view found under R.id.progressBar, not that view
   * itself.
   */
  @NonNull
  public final ProgressBarBinding progressBar;

  @NonNull
  public final RelativeLayout rlInclude;

  @NonNull
  public final RecyclerView rvVisitor;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Spinner spResorts;

  @NonNull
  public final TextView tvPerDay;

  @NonNull
  public final TextView tvResorts;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvTotalVisitors;

  @NonNull
  public final TextView tvVisitorsLbl;

  private FragmentVisitorEditBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etVisitorsNum, @NonNull EditText etVisitorsTime, @NonNull ImageView ivLogo,
      @NonNull View line, @NonNull ProgressBarBinding progressBar,
      @NonNull RelativeLayout rlInclude, @NonNull RecyclerView rvVisitor,
      @NonNull ScrollView scrollView, @NonNull Spinner spResorts, @NonNull TextView tvPerDay,
      @NonNull TextView tvResorts, @NonNull TextView tvRole, @NonNull TextView tvTotalVisitors,
      @NonNull TextView tvVisitorsLbl) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etVisitorsNum = etVisitorsNum;
    this.etVisitorsTime = etVisitorsTime;
    this.ivLogo = ivLogo;
    this.line = line;
    this.progressBar = progressBar;
    this.rlInclude = rlInclude;
    this.rvVisitor = rvVisitor;
    this.scrollView = scrollView;
    this.spResorts = spResorts;
    this.tvPerDay = tvPerDay;
    this.tvResorts = tvResorts;
    this.tvRole = tvRole;
    this.tvTotalVisitors = tvTotalVisitors;
    this.tvVisitorsLbl = tvVisitorsLbl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitorEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitorEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root. With attachToParent true, the
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_visitor_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitorEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_submit;
      // The result must be assignable to Button, or this assignment throws a ClassCastException
      // before the null check.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_visitors_num;
      EditText etVisitorsNum = ViewBindings.findChildViewById(rootView, id);
      if (etVisitorsNum == null) {
        break missingId;
      }

      id = R.id.et_visitors_time;
      EditText etVisitorsTime = ViewBindings.findChildViewById(rootView, id);
      if (etVisitorsTime == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Looked up as a plain View; its type is left to ProgressBarBinding.bind on the next step.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so if the nested bind throws, that happens before
      // rl_include and the later views are checked. The null check above ensures it never receives
      // null.
      ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

      id = R.id.rl_include;
      RelativeLayout rlInclude = ViewBindings.findChildViewById(rootView, id);
      if (rlInclude == null) {
        break missingId;
      }

      id = R.id.rv_visitor;
      RecyclerView rvVisitor = ViewBindings.findChildViewById(rootView, id);
      if (rvVisitor == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sp_resorts;
      // A Spinner is required here; a view with this id of another type fails at the assignment.
      Spinner spResorts = ViewBindings.findChildViewById(rootView, id);
      if (spResorts == null) {
        break missingId;
      }

      id = R.id.tv_per_day;
      TextView tvPerDay = ViewBindings.findChildViewById(rootView, id);
      if (tvPerDay == null) {
        break missingId;
      }

      id = R.id.tv_resorts;
      TextView tvResorts = ViewBindings.findChildViewById(rootView, id);
      if (tvResorts == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tv_total_visitors;
      TextView tvTotalVisitors = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalVisitors == null) {
        break missingId;
      }

      id = R.id.tv_visitors_lbl;
      TextView tvVisitorsLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorsLbl == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast. binding_progressBar fills the
      // constructor's progressBar slot, so the field holds the nested binding and not the raw
      // included view.
      return new FragmentVisitorEditBinding((RelativeLayout) rootView, btnSubmit, etVisitorsNum,
          etVisitorsTime, ivLogo, line, binding_progressBar, rlInclude, rvVisitor, scrollView,
          spResorts, tvPerDay, tvResorts, tvRole, tvTotalVisitors, tvVisitorsLbl);
    }
    // Resolves the id left by the last break into its resource name, for example
    // com.app.laplage:id/sp_resorts when the spinner is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only that first missing view, since later lookups never ran and no binding
    // is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
