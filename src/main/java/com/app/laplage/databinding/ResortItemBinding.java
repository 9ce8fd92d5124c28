/*
 * Declares the data-binding contract for a resort list item: a single ImageView and a bindable
 * Resort variable. The static helpers inflate or bind the resort_item layout through the data
 * binding runtime, which returns the concrete subclass. ResortItemBindingImpl implements setResort
 * so that assigning a resort schedules a reload of the image.
 */
package com.app.laplage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.laplage.R;
import com.app.laplage.model.Resort;

public abstract class ResortItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivResort;

  /**
   * Read by getResort and by the subclass when it binds the image; the subclass writes it only in
   * setResort.
   */
  @Bindable
  protected Resort mResort;

  protected ResortItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivResort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivResort = ivResort;
  }

  public abstract void setResort(@Nullable Resort resort);

  @Nullable
  public Resort getResort() {
    return mResort;
  }

  @NonNull
  public static ResortItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResortItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates resort_item and returns its binding; when attachToRoot is false, the parent only
    // supplies layout params.
    return ViewDataBinding.<ResortItemBinding>inflateInternal(inflater, R.layout.resort_item, root, attachToRoot, component);
  }

  @NonNull
  public static ResortItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResortItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the view without a parent.
    return ViewDataBinding.<ResortItemBinding>inflateInternal(inflater, R.layout.resort_item, null, false, component);
  }

  public static ResortItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResortItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from resort_item for the cast to hold.
    return (ResortItemBinding)bind(component, view, R.layout.resort_item);
  }
}
