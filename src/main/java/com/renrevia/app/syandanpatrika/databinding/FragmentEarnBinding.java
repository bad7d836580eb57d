/*
 * Declares the typed view fields and the factory methods for the fragment_earn layout as an
 * abstract data binding class. The views are filled in by FragmentEarnBindingImpl, whose
 * constructor passes them to this constructor. The factory methods all delegate to
 * ViewDataBinding's inflateInternal or bind, using the default binding component from
 * DataBindingUtil unless one is given. The result is cast to this type, so callers work with the
 * eleven public fields whichever concrete binding is created.
 */
package com.renrevia.app.syandanpatrika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.renrevia.app.syandanpatrika.R;

public abstract class FragmentEarnBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnAds;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView181;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView txtReward;

  /**
   * _localFieldCount is passed through to ViewDataBinding unchanged. FragmentEarnBindingImpl
   * passes 0, and the view arguments come from its bindings array in the order listed here.
   */
  protected FragmentEarnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnAds, CardView cardView2, ConstraintLayout constraintLayout,
      ImageView imageView10, ImageView imageView2, TextView textView18, TextView textView181,
      TextView textView19, TextView textView21, TextView textView22, TextView txtReward) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAds = btnAds;
    this.cardView2 = cardView2;
    this.constraintLayout = constraintLayout;
    this.imageView10 = imageView10;
    this.imageView2 = imageView2;
    this.textView18 = textView18;
    this.textView181 = textView181;
    this.textView19 = textView19;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.txtReward = txtReward;
  }

  @NonNull
  public static FragmentEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component so the common overload needs no component
    // argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_earn into root, attaching it only when
    // attachToRoot is true, and returns the binding for the inflated layout. The explicit type
    // argument is what lets it return FragmentEarnBinding without a cast here.
    return ViewDataBinding.<FragmentEarnBinding>inflateInternal(inflater, R.layout.fragment_earn, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEarnBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentEarnBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent and false flag leave the inflated view unattached, so the caller adds
    // getRoot() where it is needed.
    return ViewDataBinding.<FragmentEarnBinding>inflateInternal(inflater, R.layout.fragment_earn, null, false, component);
  }

  public static FragmentEarnBinding bind(@NonNull View view) {
    // Binds an already inflated view, again using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentEarnBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind in ViewDataBinding takes the component first and the layout id last. The
    // result is cast, so a view inflated from another layout can fail here instead of yielding a
    // usable binding.
    return (FragmentEarnBinding)bind(component, view, R.layout.fragment_earn);
  }
}
