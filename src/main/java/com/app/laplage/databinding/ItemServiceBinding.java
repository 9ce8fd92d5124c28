/*
 * Defines the data-binding contract for the item_service layout. It holds that layout's ten views
 * (three buttons and seven text views) and one bindable ServiceEntry. Callers get an instance
 * through the static inflate or bind overloads. Each overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the item_service layout id. The
 * concrete subclass returned there supplies setService and the actual view updates.
 */
package com.app.laplage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.laplage.R;
import com.app.laplage.model.ServiceEntry;

public abstract class ItemServiceBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnView;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvLbl;

  @NonNull
  public final TextView tvPckg;

  @NonNull
  public final TextView tvReqDate;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusLbl;

  /**
   * Null until setService runs; getService hands back this same reference as is.
   */
  @Bindable
  protected ServiceEntry mService;

  protected ItemServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDelete, Button btnEdit, Button btnView, TextView tvDetail, TextView tvLbl,
      TextView tvPckg, TextView tvReqDate, TextView tvService, TextView tvStatus,
      TextView tvStatusLbl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnView = btnView;
    this.tvDetail = tvDetail;
    this.tvLbl = tvLbl;
    this.tvPckg = tvPckg;
    this.tvReqDate = tvReqDate;
    this.tvService = tvService;
    this.tvStatus = tvStatus;
    this.tvStatusLbl = tvStatusLbl;
  }

  public abstract void setService(@Nullable ServiceEntry service);

  @Nullable
  public ServiceEntry getService() {
    return mService;
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the process-wide default binding component, so the four-argument overload below
    // does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view to a parent itself.
    return ViewDataBinding.<ItemServiceBinding>inflateInternal(inflater, R.layout.item_service, root, attachToRoot, component);
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<ItemServiceBinding>inflateInternal(inflater, R.layout.item_service, null, false, component);
  }

  @NonNull
  public static ItemServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of an inflated item_service layout, since that
    // layout id selects which binding is returned.
    return (ItemServiceBinding)bind(component, view, R.layout.item_service);
  }
}
