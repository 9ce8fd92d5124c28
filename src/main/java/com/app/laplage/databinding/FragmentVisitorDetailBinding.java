/*
 * Binds the visitor detail layout, a LinearLayout root holding a RecyclerView and two text views,
 * to typed fields. Both inflate methods end in bind, which finds the three children in order and
 * throws a NullPointerException naming the first absent one, so a returned binding has every field
 * set.
 */
package com.app.laplage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.laplage.R;

public final class FragmentVisitorDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvVisitors;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNoOfVisitors;

  private FragmentVisitorDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvVisitors, @NonNull TextView tvDate, @NonNull TextView tvNoOfVisitors) {
    this.rootView = rootView;
    this.rvVisitors = rvVisitors;
    this.tvDate = tvDate;
    this.tvNoOfVisitors = tvNoOfVisitors;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the returned root detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, and the parent only
    // supplies layout parameters. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_visitor_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitorDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_visitors;
      // A view with this id that is not a RecyclerView throws a ClassCastException at this
      // assignment rather than taking the break.
      RecyclerView rvVisitors = ViewBindings.findChildViewById(rootView, id);
      if (rvVisitors == null) {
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

      // The root given to bind must be a LinearLayout, or this cast throws a ClassCastException
      // after all three children were found.
      return new FragmentVisitorDetailBinding((LinearLayout) rootView, rvVisitors, tvDate,
          tvNoOfVisitors);
    }
    // Turns the id left by the break into its resource name, for example
    // com.app.laplage:id/tv_date when the list is found but the date text is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
