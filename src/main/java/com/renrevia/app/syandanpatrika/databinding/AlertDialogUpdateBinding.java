/*
 * Gives typed access to the image view and text view inside the alert_dialog_update layout, so
 * callers do not have to look them up by id each time. Both inflate overloads end in bind, and
 * callers that already hold an inflated view can call bind directly. bind checks that each
 * required child exists before it builds the object, and getRoot returns the ConstraintLayout root
 * to place in a dialog or container.
 */
package com.renrevia.app.syandanpatrika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renrevia.app.syandanpatrika.R;

/**
 * Represents a binding to a view.
 */
public final class AlertDialogUpdateBinding implements ViewBinding {
  /**
   * the root view.
   */
  @NonNull private final ConstraintLayout rootView;

  /**
   * the view.
   */
  @NonNull public final AppCompatImageView appCompatImageView;
  /**
   * the view.
   */
  @NonNull public final TextView textView13;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so the public fields
   * are never null.
   */
  private AlertDialogUpdateBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatImageView appCompatImageView,
      @NonNull final TextView textView13) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.textView13 = textView13;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogUpdateBinding inflate(@NonNull final LayoutInflater inflater) {
    // The view is inflated with no parent and is not attached anywhere, so the caller must place
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogUpdateBinding inflate(@NonNull final LayoutInflater inflater,
                                                 @Nullable final ViewGroup parent,
                                                 final boolean attachToParent) {
    // The view is inflated without attaching and added afterwards, so bind always receives the
    // layout's own root rather than the parent; passing attachToParent true requires a non-null
    // parent.
    final View root = inflater.inflate(R.layout.alert_dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogUpdateBinding bind(@NonNull final View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it holding the id of the view that was not
    // found.
    missingId: {
      id = R.id.appCompatImageView;
      final AppCompatImageView appCompatImageView = rootView.findViewById(id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.textView13;
      final TextView textView13 = rootView.findViewById(id);
      if (textView13 == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new AlertDialogUpdateBinding((ConstraintLayout) rootView, appCompatImageView,
          textView13);
    }
    // If the image view is present but textView13 is absent, id still holds R.id.textView13, and
    // that resource name goes into the exception message.
    final String missingId =
        rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
