/*
 * Binds the item_visitor_invite layout, a LinearLayout root with these children: a visitor button,
 * two payment radio buttons in a radio group, male and female check boxes, three edit texts, two
 * inner LinearLayouts and an included contact-number layout. inflate inflates without attaching,
 * optionally adds the root to parent, and then calls bind. bind resolves the twelve children one
 * by one in a fixed order. The first missing one aborts with a NullPointerException naming its
 * resource; otherwise all of them go to the private constructor.
 */
package com.app.laplage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.laplage.R;

public final class ItemVisitorInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnVisitor;

  @NonNull
  public final RadioButton cbSenderPay;

  @NonNull
  public final RadioButton cbVisitorPay;

  @NonNull
  public final CheckBox checkboxFemale;

  @NonNull
  public final CheckBox checkboxMale;

  @NonNull
  public final EditText etPay;

  @NonNull
  public final EditText etVisitorsId;

  @NonNull
  public final EditText etVisitorsName;

  /**
   * Holds the binding of the included layout rather than its root view, so callers reach that
   * layout's own fields through it.
   */
  @NonNull
  public final LayoutContactNumberBinding layoutMobile;

  @NonNull
  public final LinearLayout llFields;

  @NonNull
  public final LinearLayout llLbls;

  @NonNull
  public final RadioGroup radioGroup;

  private ItemVisitorInviteBinding(@NonNull LinearLayout rootView, @NonNull Button btnVisitor,
      @NonNull RadioButton cbSenderPay, @NonNull RadioButton cbVisitorPay,
      @NonNull CheckBox checkboxFemale, @NonNull CheckBox checkboxMale, @NonNull EditText etPay,
      @NonNull EditText etVisitorsId, @NonNull EditText etVisitorsName,
      @NonNull LayoutContactNumberBinding layoutMobile, @NonNull LinearLayout llFields,
      @NonNull LinearLayout llLbls, @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.btnVisitor = btnVisitor;
    this.cbSenderPay = cbSenderPay;
    this.cbVisitorPay = cbVisitorPay;
    this.checkboxFemale = checkboxFemale;
    this.checkboxMale = checkboxMale;
    this.etPay = etPay;
    this.etVisitorsId = etVisitorsId;
    this.etVisitorsName = etVisitorsName;
    this.layoutMobile = layoutMobile;
    this.llFields = llFields;
    this.llLbls = llLbls;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitorInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitorInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value as the inflated root rather than parent, which
    // bind needs.
    View root = inflater.inflate(R.layout.item_visitor_invite, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitorInviteBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to the child that failed, so later children are
    // not searched.
    missingId: {
      id = R.id.btn_visitor;
      Button btnVisitor = ViewBindings.findChildViewById(rootView, id);
      if (btnVisitor == null) {
        break missingId;
      }

      id = R.id.cb_sender_pay;
      RadioButton cbSenderPay = ViewBindings.findChildViewById(rootView, id);
      if (cbSenderPay == null) {
        break missingId;
      }

      id = R.id.cb_visitor_pay;
      RadioButton cbVisitorPay = ViewBindings.findChildViewById(rootView, id);
      if (cbVisitorPay == null) {
        break missingId;
      }

      id = R.id.checkbox_female;
      CheckBox checkboxFemale = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFemale == null) {
        break missingId;
      }

      id = R.id.checkbox_male;
      CheckBox checkboxMale = ViewBindings.findChildViewById(rootView, id);
      if (checkboxMale == null) {
        break missingId;
      }

      id = R.id.et_pay;
      EditText etPay = ViewBindings.findChildViewById(rootView, id);
      if (etPay == null) {
        break missingId;
      }

      id = R.id.et_visitors_id;
      EditText etVisitorsId = ViewBindings.findChildViewById(rootView, id);
      if (etVisitorsId == null) {
        break missingId;
      }

      id = R.id.et_visitors_name;
      EditText etVisitorsName = ViewBindings.findChildViewById(rootView, id);
      if (etVisitorsName == null) {
        break missingId;
      }

      id = R.id.layout_mobile;
      View layoutMobile = ViewBindings.findChildViewById(rootView, id);
      if (layoutMobile == null) {
        break missingId;
      }
      // The included view is bound as soon as it is found, before ll_fields, ll_lbls and
      // radioGroup are looked up.
      LayoutContactNumberBinding binding_layoutMobile = LayoutContactNumberBinding.bind(layoutMobile);

      id = R.id.ll_fields;
      LinearLayout llFields = ViewBindings.findChildViewById(rootView, id);
      if (llFields == null) {
        break missingId;
      }

      id = R.id.ll_lbls;
      LinearLayout llLbls = ViewBindings.findChildViewById(rootView, id);
      if (llLbls == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // Reached only after all twelve children are found; a root that is not a LinearLayout throws
      // on the cast.
      return new ItemVisitorInviteBinding((LinearLayout) rootView, btnVisitor, cbSenderPay,
          cbVisitorPay, checkboxFemale, checkboxMale, etPay, etVisitorsId, etVisitorsName,
          binding_layoutMobile, llFields, llLbls, radioGroup);
    }
    // For example, with layout_mobile absent, id holds R.id.layout_mobile, the message ends with
    // that resource's full name, and nothing after it was looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
