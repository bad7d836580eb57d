/*
 * Binds the views of R.layout.activity_home to typed fields. inflate builds the layout without a
 * parent and hands its root to bind, which looks up the four required child views by id and stops
 * with an exception at the first one that is absent. The resulting object holds only final
 * references, set once in the private constructor. getRoot returns the LinearLayout that the
 * activity sets as its content.
 */
package com.renrevia.app.syandanpatrika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renrevia.app.syandanpatrika.R;

/**
 * Represents a binding to R.layout.activity_home: the header and the fragment container.
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView circularImageViewNew;
  @NonNull public final FrameLayout fragmentContainer;
  @NonNull public final TextView txtEmailNew;
  @NonNull public final TextView txtNameNew;

  private ActivityHomeBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImageView circularImageViewNew, @NonNull final FrameLayout fragmentContainer,
      @NonNull final TextView txtEmailNew, @NonNull final TextView txtNameNew) {
    this.rootView = rootView;
    this.circularImageViewNew = circularImageViewNew;
    this.fragmentContainer = fragmentContainer;
    this.txtEmailNew = txtEmailNew;
    this.txtNameNew = txtNameNew;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull final LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the caller must attach the returned root itself,
    // as HomeActivity does through setContentView.
    return bind(inflater.inflate(R.layout.activity_home, null, false));
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull final View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the id that came back null;
    // lookups run in field order, so when several views are absent the first in this order is
    // reported.
    missingId: {
      id = R.id.circularImageViewNew;
      final ImageView circularImageViewNew = rootView.findViewById(id);
      if (circularImageViewNew == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      final FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.txtEmailNew;
      final TextView txtEmailNew = rootView.findViewById(id);
      if (txtEmailNew == null) {
        break missingId;
      }

      id = R.id.txtNameNew;
      final TextView txtNameNew = rootView.findViewById(id);
      if (txtNameNew == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityHomeBinding((LinearLayout) rootView, circularImageViewNew,
          fragmentContainer, txtEmailNew, txtNameNew);
    }
    // For example, a layout without txtEmailNew arrives here with id equal to R.id.txtEmailNew,
    // and the message names that resource entry.
    final String missingId =
        rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
