/*
 * Binds the landing screen's two buttons, btn_login and btn_tour, under a LinearLayout root.
 * inflate creates the layout, attaches it to the parent only on request and calls bind. bind finds
 * both buttons beneath the root, in that order, and throws a NullPointerException naming the first
 * missing id, so a binding never holds a null button.
 */
package com.app.laplage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.laplage.R;

/**
 * Binding for fragment_main, the landing screen with its two buttons.
 */
public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnTour;

  private FragmentMainBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull Button btnTour) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnTour = btnTour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that only the layout params come from parent; addView below does
    // the attaching when asked.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The break leaves id on the view that was not found, so the message names btn_login when
      // both buttons are absent.
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_tour;
      Button btnTour = ViewBindings.findChildViewById(rootView, id);
      if (btnTour == null) {
        break missingId;
      }

      // The cast fails if the layout's root is not a LinearLayout.
      return new FragmentMainBinding((LinearLayout) rootView, btnLogin, btnTour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
