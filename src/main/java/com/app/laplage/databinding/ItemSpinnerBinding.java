/*
 * Wraps the item_spinner layout, whose root is itself a single TextView, so rootView and tv are
 * always the same object. inflate never lets the inflater attach the view and adds it to parent
 * itself when asked. In that case parent must be non-null.
 */
package com.app.laplage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.laplage.R;

public final class ItemSpinnerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tv;

  private ItemSpinnerBinding(@NonNull TextView rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // The explicit check gives a named error even though the parameter is marked non-null.
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with a ClassCastException.
    TextView tv = (TextView) rootView;

    return new ItemSpinnerBinding((TextView) rootView, tv);
  }
}
