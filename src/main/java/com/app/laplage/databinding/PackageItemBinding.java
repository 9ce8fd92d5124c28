/*
 * Declares the data-binding contract for a package list item: typed references to a
 * CheckedTextView and a price TextView, plus a bindable ServicePackage variable. Subclasses such
 * as PackageItemBindingImpl supply setServicePackage and the binding logic. The static inflate and
 * bind helpers hand the package_item layout to the data binding runtime, which builds the concrete
 * binding.
 */
package com.app.laplage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.laplage.R;
import com.app.laplage.model.ServicePackage;

public abstract class PackageItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckedTextView ctvPckgs;

  @NonNull
  public final TextView tvPrice;

  /**
   * Backing field read by getServicePackage; it is assigned only by subclasses, through
   * setServicePackage.
   */
  @Bindable
  protected ServicePackage mServicePackage;

  protected PackageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckedTextView ctvPckgs, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvPckgs = ctvPckgs;
    this.tvPrice = tvPrice;
  }

  public abstract void setServicePackage(@Nullable ServicePackage servicePackage);

  @Nullable
  public ServicePackage getServicePackage() {
    return mServicePackage;
  }

  @NonNull
  public static PackageItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the component overload, using the default binding component registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PackageItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates package_item and builds its binding; the cast holds because that
    // layout maps to this type.
    return ViewDataBinding.<PackageItemBinding>inflateInternal(inflater, R.layout.package_item, root, attachToRoot, component);
  }

  @NonNull
  public static PackageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PackageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is created detached.
    return ViewDataBinding.<PackageItemBinding>inflateInternal(inflater, R.layout.package_item, null, false, component);
  }

  public static PackageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PackageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an already inflated view, which must come from the package_item
    // layout.
    return (PackageItemBinding)bind(component, view, R.layout.package_item);
  }
}
