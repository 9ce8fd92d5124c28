/*
 * Binds the tour intro layout, which has no view the code reaches by id. inflate creates the
 * layout and attaches it to the parent only on request, and bind just wraps the root.
 */
package com.app.laplage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.laplage.R;

/**
 * Binding for fragment_tour_intro, a static page: only its root is bound.
 */
public final class FragmentTourIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentTourIntroBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTourIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTourIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tour_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTourIntroBinding bind(@NonNull View rootView) {
    // With no child lookup that could fail, this null check is the only guard before the root is
    // stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast fails if the layout's root is not a LinearLayout.
    return new FragmentTourIntroBinding((LinearLayout) rootView);
  }
}
