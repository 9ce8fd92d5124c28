/*
 * Binds the facilities layout's image slider, the only view it requires under its LinearLayout
 * root. inflate builds the layout, attaches it to the parent only on request, and passes it to
 * bind, which throws a NullPointerException naming the slider's id if it is not found, so the
 * slider field is never null.
 */
package com.app.laplage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.slider.library.SliderLayout;

import com.app.laplage.R;

/**
 * Binding for fragment_facilities, whose slider shows the facility images.
 */
public final class FragmentFacilitiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SliderLayout slider;

  private FragmentFacilitiesBinding(@NonNull LinearLayout rootView, @NonNull SliderLayout slider) {
    this.rootView = rootView;
    this.slider = slider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFacilitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFacilitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params, and the addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.fragment_facilities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFacilitiesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.slider;
      SliderLayout slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      // The cast fails if the layout's root is not a LinearLayout.
      return new FragmentFacilitiesBinding((LinearLayout) rootView, slider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
