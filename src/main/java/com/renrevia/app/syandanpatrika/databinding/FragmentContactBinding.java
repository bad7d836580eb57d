/*
 * Holds typed references to eleven views of the fragment_contact layout: five text views, three
 * AppCompat image views, one plain image view and two more text views. Callers get an instance
 * from inflate or bind. Both inflate overloads end in bind, which looks up every child by id in a
 * fixed order and fails on the first one it cannot find. The finished object owns the views only
 * through these final fields, and getRoot returns the ConstraintLayout root for the fragment to
 * return as its view.
 */
package com.renrevia.app.syandanpatrika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
public final class FragmentContactBinding implements ViewBinding {
  /**
   * the root view.
   */
  @NonNull private final ConstraintLayout rootView;

  /**
   * the view.
   */
  @NonNull public final TextView contact;
  /**
   * the view.
   */
  @NonNull public final AppCompatImageView emailPIc;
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
  @NonNull public final ImageView imageView9;
  /**
   * the view.
   */
  @NonNull public final TextView newspaper;
  /**
   * the view.
   */
  @NonNull public final TextView textView15;
  /**
   * the view.
   */
  @NonNull public final TextView textView16;
  /**
   * the view.
   */
  @NonNull public final TextView textView24;
  /**
   * the view.
   */
  @NonNull public final TextView textView25;
  /**
   * the view.
   */
  @NonNull public final TextView textView26;

  /**
   * Private, so an instance can only come from bind, which passes every view only after its null
   * check.
   */
  private FragmentContactBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView contact, @NonNull final AppCompatImageView emailPIc,
      @NonNull final AppCompatImageView imageView6, @NonNull final AppCompatImageView imageView7,
      @NonNull final ImageView imageView9, @NonNull final TextView newspaper,
      @NonNull final TextView textView15, @NonNull final TextView textView16,
      @NonNull final TextView textView24, @NonNull final TextView textView25,
      @NonNull final TextView textView26) {
    this.rootView = rootView;
    this.contact = contact;
    this.emailPIc = emailPIc;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView9 = imageView9;
    this.newspaper = newspaper;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.textView26 = textView26;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull final LayoutInflater inflater) {
    // Supplies a null parent and false, so the returned view hierarchy stands alone until the
    // caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull final LayoutInflater inflater,
                                               @Nullable final ViewGroup parent,
                                               final boolean attachToParent) {
    // Inflating with false and then calling addView keeps the layout's own root as the value
    // handed to bind. If the parent were attached during inflation, inflate would return the
    // parent instead. attachToParent true needs a non-null parent.
    final View root = inflater.inflate(R.layout.fragment_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactBinding bind(@NonNull final View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Before each findViewById, the id is written to id, so a failed lookup exits the block with
    // the id of that view. The check order decides which missing view is reported: if both contact
    // and textView26 are absent, the error names contact.
    missingId: {
      id = R.id.contact;
      final TextView contact = rootView.findViewById(id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.emailPIc;
      // findViewById searches rootView and its descendants, and the result is cast to the declared
      // local type. A view of an unrelated class under this id throws ClassCastException instead
      // of returning null.
      final AppCompatImageView emailPIc = rootView.findViewById(id);
      if (emailPIc == null) {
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

      id = R.id.imageView9;
      // imageView9 is typed as a plain ImageView, unlike the AppCompatImageView fields, so any
      // ImageView subclass in the layout is accepted here.
      final ImageView imageView9 = rootView.findViewById(id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.newspaper;
      final TextView newspaper = rootView.findViewById(id);
      if (newspaper == null) {
        break missingId;
      }

      id = R.id.textView15;
      final TextView textView15 = rootView.findViewById(id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      final TextView textView16 = rootView.findViewById(id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView24;
      final TextView textView24 = rootView.findViewById(id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView25;
      final TextView textView25 = rootView.findViewById(id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView26;
      final TextView textView26 = rootView.findViewById(id);
      if (textView26 == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a ConstraintLayout. The argument order
      // must match the constructor's parameter order, because several parameters share the same
      // type and a swap would still compile.
      return new FragmentContactBinding((ConstraintLayout) rootView, contact, emailPIc, imageView6,
          imageView7, imageView9, newspaper, textView15, textView16, textView24, textView25,
          textView26);
    }
    // This is reached only through a break, so id is always the id that failed, and
    // getResourceName turns it into its package:type/name form for the message.
    final String missingId =
        rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
