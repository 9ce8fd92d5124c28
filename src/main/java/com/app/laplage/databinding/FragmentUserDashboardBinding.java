/*
 * Binds the views of the user dashboard layout to typed fields, so callers reach them without
 * doing their own lookups. Callers either inflate the layout through one of the two inflate
 * methods, both of which end in bind, or pass an already inflated view straight to bind. bind
 * looks up each required child by id in a fixed order. It either builds an instance holding all of
 * them or throws on the first one that is absent, so a returned instance never has a null field.
 * The instance keeps only references to views it did not create and has no other state.
 */
package com.app.laplage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.laplage.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Instances come only from bind, since the constructor is private. Every field is final and
 * assigned once, so the view references stay fixed for the life of the binding even if the view
 * tree changes later.
 */
public final class FragmentUserDashboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivExpiry;

  @NonNull
  public final ImageView ivInvites;

  @NonNull
  public final ImageView ivPoints;

  @NonNull
  public final ImageView ivSpending;

  @NonNull
  public final LinearLayout llExpiry;

  @NonNull
  public final LinearLayout llInvites;

  @NonNull
  public final LinearLayout llPoints;

  @NonNull
  public final LinearLayout llSpending;

  @NonNull
  public final LinearLayout llSquares;

  @NonNull
  public final LinearLayout llSquares2;

  /**
   * Typed as the Material CircularProgressIndicator, so the element with this id must be that
   * class or a subclass; otherwise bind throws a ClassCastException when the lookup result is
   * assigned.
   */
  @NonNull
  public final CircularProgressIndicator progressbar;

  @NonNull
  public final RelativeLayout rlContract;

  @NonNull
  public final RelativeLayout rlInvites;

  @NonNull
  public final RelativeLayout rlPoints;

  @NonNull
  public final RelativeLayout rlSpending;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvAmountSpent;

  @NonNull
  public final TextView tvContract;

  @NonNull
  public final TextView tvExpiry;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvExpiryMnth;

  @NonNull
  public final TextView tvExpiryYr;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvInviteNo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotif;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvSpending;

  @NonNull
  public final TextView tvTotalPoints;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Takes the root first and then the children in the same order bind finds them; bind passes only
   * values it has already checked for null, which is what the NonNull annotations here rely on.
   */
  private FragmentUserDashboardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivExpiry,
      @NonNull ImageView ivInvites, @NonNull ImageView ivPoints, @NonNull ImageView ivSpending,
      @NonNull LinearLayout llExpiry, @NonNull LinearLayout llInvites, @NonNull LinearLayout llPoints,
      @NonNull LinearLayout llSpending, @NonNull LinearLayout llSquares,
      @NonNull LinearLayout llSquares2, @NonNull CircularProgressIndicator progressbar,
      @NonNull RelativeLayout rlContract, @NonNull RelativeLayout rlInvites,
      @NonNull RelativeLayout rlPoints, @NonNull RelativeLayout rlSpending,
      @NonNull ScrollView scrollView, @NonNull TextView tvAmountSpent, @NonNull TextView tvContract,
      @NonNull TextView tvExpiry, @NonNull TextView tvExpiryDate, @NonNull TextView tvExpiryMnth,
      @NonNull TextView tvExpiryYr, @NonNull TextView tvInvite, @NonNull TextView tvInviteNo,
      @NonNull TextView tvName, @NonNull TextView tvNotif, @NonNull TextView tvPoints,
      @NonNull TextView tvRole, @NonNull TextView tvSpending, @NonNull TextView tvTotalPoints,
      @NonNull TextView tvWeather, @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.ivExpiry = ivExpiry;
    this.ivInvites = ivInvites;
    this.ivPoints = ivPoints;
    this.ivSpending = ivSpending;
    this.llExpiry = llExpiry;
    this.llInvites = llInvites;
    this.llPoints = llPoints;
    this.llSpending = llSpending;
    this.llSquares = llSquares;
    this.llSquares2 = llSquares2;
    this.progressbar = progressbar;
    this.rlContract = rlContract;
    this.rlInvites = rlInvites;
    this.rlPoints = rlPoints;
    this.rlSpending = rlSpending;
    this.scrollView = scrollView;
    this.tvAmountSpent = tvAmountSpent;
    this.tvContract = tvContract;
    this.tvExpiry = tvExpiry;
    this.tvExpiryDate = tvExpiryDate;
    this.tvExpiryMnth = tvExpiryMnth;
    this.tvExpiryYr = tvExpiryYr;
    this.tvInvite = tvInvite;
    this.tvInviteNo = tvInviteNo;
    this.tvName = tvName;
    this.tvNotif = tvNotif;
    this.tvPoints = tvPoints;
    this.tvRole = tvRole;
    this.tvSpending = tvSpending;
    this.tvTotalPoints = tvTotalPoints;
    this.tvWeather = tvWeather;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root view that was passed to bind, typed as RelativeLayout rather than
    // plain View.
    return rootView;
  }

  @NonNull
  public static FragmentUserDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and the caller
    // must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false, so the returned view is the layout's own root,
    // which bind needs; with attachToRoot true the inflater would return the parent instead. The
    // parent is passed only so the inflater can build layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_user_dashboard, parent, false);
    // Requesting attachment with a null parent throws a NullPointerException at addView, so a true
    // flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView, so a missing child still throws even though the
    // root may already sit in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentUserDashboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_expiry;
      // findChildViewById is generic in its return type, so the cast to ImageView happens at this
      // assignment. A view with this id but of another type throws a ClassCastException instead of
      // breaking out.
      ImageView ivExpiry = ViewBindings.findChildViewById(rootView, id);
      if (ivExpiry == null) {
        break missingId;
      }

      id = R.id.iv_invites;
      ImageView ivInvites = ViewBindings.findChildViewById(rootView, id);
      if (ivInvites == null) {
        // With iv_expiry present and iv_invites absent, control leaves at this break with id equal
        // to R.id.iv_invites. None of the later lookups run and the return is skipped, so only the
        // first missing view is ever reported.
        break missingId;
      }

      id = R.id.iv_points;
      ImageView ivPoints = ViewBindings.findChildViewById(rootView, id);
      if (ivPoints == null) {
        break missingId;
      }

      id = R.id.iv_spending;
      ImageView ivSpending = ViewBindings.findChildViewById(rootView, id);
      if (ivSpending == null) {
        break missingId;
      }

      id = R.id.ll_expiry;
      LinearLayout llExpiry = ViewBindings.findChildViewById(rootView, id);
      if (llExpiry == null) {
        break missingId;
      }

      id = R.id.ll_invites;
      LinearLayout llInvites = ViewBindings.findChildViewById(rootView, id);
      if (llInvites == null) {
        break missingId;
      }

      id = R.id.ll_points;
      LinearLayout llPoints = ViewBindings.findChildViewById(rootView, id);
      if (llPoints == null) {
        break missingId;
      }

      id = R.id.ll_spending;
      LinearLayout llSpending = ViewBindings.findChildViewById(rootView, id);
      if (llSpending == null) {
        break missingId;
      }

      id = R.id.ll_squares;
      LinearLayout llSquares = ViewBindings.findChildViewById(rootView, id);
      if (llSquares == null) {
        break missingId;
      }

      id = R.id.ll_squares2;
      LinearLayout llSquares2 = ViewBindings.findChildViewById(rootView, id);
      if (llSquares2 == null) {
        break missingId;
      }

      id = R.id.progressbar;
      // Same rule as the image views: the found view must be assignable to
      // CircularProgressIndicator, or the assignment throws before the null check is reached.
      CircularProgressIndicator progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.rl_contract;
      RelativeLayout rlContract = ViewBindings.findChildViewById(rootView, id);
      if (rlContract == null) {
        break missingId;
      }

      id = R.id.rl_invites;
      RelativeLayout rlInvites = ViewBindings.findChildViewById(rootView, id);
      if (rlInvites == null) {
        break missingId;
      }

      id = R.id.rl_points;
      RelativeLayout rlPoints = ViewBindings.findChildViewById(rootView, id);
      if (rlPoints == null) {
        break missingId;
      }

      id = R.id.rl_spending;
      RelativeLayout rlSpending = ViewBindings.findChildViewById(rootView, id);
      if (rlSpending == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // findChildViewById searches the root's descendants, so this ScrollView is a child of the
      // root rather than the root itself; the root's own type is checked only by the cast at
      // construction.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_amount_spent;
      TextView tvAmountSpent = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountSpent == null) {
        break missingId;
      }

      id = R.id.tv_contract;
      TextView tvContract = ViewBindings.findChildViewById(rootView, id);
      if (tvContract == null) {
        break missingId;
      }

      id = R.id.tv_expiry;
      TextView tvExpiry = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiry == null) {
        break missingId;
      }

      id = R.id.tv_expiry_date;
      TextView tvExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tv_expiry_mnth;
      TextView tvExpiryMnth = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryMnth == null) {
        break missingId;
      }

      id = R.id.tv_expiry_yr;
      TextView tvExpiryYr = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryYr == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_invite_no;
      TextView tvInviteNo = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteNo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_notif;
      TextView tvNotif = ViewBindings.findChildViewById(rootView, id);
      if (tvNotif == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tv_spending;
      TextView tvSpending = ViewBindings.findChildViewById(rootView, id);
      if (tvSpending == null) {
        break missingId;
      }

      id = R.id.tv_total_points;
      TextView tvTotalPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPoints == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // Reached only when all 32 lookups succeeded. The root passed to bind must be a
      // RelativeLayout, or this cast throws a ClassCastException even though every child was
      // found.
      return new FragmentUserDashboardBinding((RelativeLayout) rootView, ivExpiry, ivInvites,
          ivPoints, ivSpending, llExpiry, llInvites, llPoints, llSpending, llSquares, llSquares2,
          progressbar, rlContract, rlInvites, rlPoints, rlSpending, scrollView, tvAmountSpent,
          tvContract, tvExpiry, tvExpiryDate, tvExpiryMnth, tvExpiryYr, tvInvite, tvInviteNo,
          tvName, tvNotif, tvPoints, tvRole, tvSpending, tvTotalPoints, tvWeather, tvWelcome);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name in
    // package:type/entry form, such as com.app.laplage:id/iv_invites, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message carries the resource name of the first missing view, and no partial
    // binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
