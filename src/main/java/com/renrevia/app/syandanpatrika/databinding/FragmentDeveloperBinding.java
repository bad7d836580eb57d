/*
 * Binds thirteen named views of the fragment_developer layout to typed public fields: four
 * AppCompat image views, a RelativeLayout, six AppCompatTextViews and two plain TextViews. Callers
 * create it with inflate, which inflates the layout and passes the result to bind, or by calling
 * bind on a view they already have. bind walks the ids in a fixed order and builds the object only
 * if every lookup succeeds. Otherwise it throws with the resource name of the first id that
 * failed. getRoot exposes the ConstraintLayout root.
 */
package com.renrevia.app.syandanpatrika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renrevia.app.syandanpatrika.R;

/**
 * Represents a binding to a view.
 */
public final class FragmentDeveloperBinding implements ViewBinding {
  /**
   * the root view.
   */
  @NonNull private final ConstraintLayout rootView;

  /**
   * the view.
   */
  @NonNull public final AppCompatImageView imageView3;
  /**
   * the view.
   */
  @NonNull public final AppCompatImageView imageView5;
  /**
   * the view.
   */
  @NonNull public final AppCompatImageView imageView6;
  /**
   * the view.
   */
  @NonNull public final AppCompatImageView imageView7;
  /**
   * the view.
   */
  @NonNull public final RelativeLayout relativeLayout;
  /**
   * the view.
   */
  @NonNull public final AppCompatTextView textView;
  /**
   * the view.
   */
  @NonNull public final AppCompatTextView textView2;
  /**
   * the view.
   */
  @NonNull public final TextView textView3;
  /**
   * the view.
   */
  @NonNull public final TextView textView4;
  /**
   * the view.
   */
  @NonNull public final AppCompatTextView textView5;
  /**
   * the view.
   */
  @NonNull public final AppCompatTextView textView6;
  /**
   * the view.
   */
  @NonNull public final AppCompatTextView textView8;
  /**
   * the view.
   */
  @NonNull public final AppCompatTextView textView9;

  /**
   * Reached only from bind, so every argument has passed a null check. The fields are final, so
   * they cannot be changed after construction.
   */
  private FragmentDeveloperBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatImageView imageView3, @NonNull final AppCompatImageView imageView5,
      @NonNull final AppCompatImageView imageView6, @NonNull final AppCompatImageView imageView7,
      @NonNull final RelativeLayout relativeLayout, @NonNull final AppCompatTextView textView,
      @NonNull final AppCompatTextView textView2, @NonNull final TextView textView3,
      @NonNull final TextView textView4, @NonNull final AppCompatTextView textView5,
      @NonNull final AppCompatTextView textView6, @NonNull final AppCompatTextView textView8,
      @NonNull final AppCompatTextView textView9) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.relativeLayout = relativeLayout;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }

  /**
   * Returns the root passed to the constructor. This is the view a fragment returns from its view
   * creation or adds to a container.
   */
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, which leaves adding getRoot() to a container up
   * to the caller.
   */
  @NonNull
  public static FragmentDeveloperBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeveloperBinding inflate(@NonNull final LayoutInflater inflater,
                                                 @Nullable final ViewGroup parent,
                                                 final boolean attachToParent) {
    // Inflating with false means the returned View is the layout's root and not the parent, which
    // bind needs for its lookups and its ConstraintLayout cast. Adding the view afterwards gives
    // the same tree as attaching, but a true attachToParent needs a non-null parent.
    final View root = inflater.inflate(R.layout.fragment_developer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeveloperBinding bind(@NonNull final View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // The labeled block acts as a single exit for every failure. Each step sets id and then breaks
    // if its lookup is null. For example, when imageView3 through relativeLayout are found but
    // textView is not, id equals R.id.textView at the break.
    missingId: {
      id = R.id.imageView3;
      final AppCompatImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      final AppCompatImageView imageView5 = rootView.findViewById(id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      final AppCompatImageView imageView6 = rootView.findViewById(id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      final AppCompatImageView imageView7 = rootView.findViewById(id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      // The RelativeLayout is bound like any other child view. Its own children are not looked up
      // here unless they are listed separately.
      final RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      // textView, textView2, textView5, textView6, textView8 and textView9 are read as
      // AppCompatTextView, while textView3 and textView4 are plain TextView. Changing a widget
      // class in the layout means changing the matching type here, or the cast fails.
      final AppCompatTextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      final AppCompatTextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      final TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      final TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      final AppCompatTextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      final AppCompatTextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView8;
      final AppCompatTextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      final AppCompatTextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. Arguments must follow the
      // constructor's order, which matters because ten parameters are text or image views of the
      // same or related types.
      return new FragmentDeveloperBinding((ConstraintLayout) rootView, imageView3, imageView5,
          imageView6, imageView7, relativeLayout, textView, textView2, textView3, textView4,
          textView5, textView6, textView8, textView9);
    }
    // Only reached after a break, so id is the failing lookup's id, and its resource name is added
    // to the message.
    final String missingId =
        rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
