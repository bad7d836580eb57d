/*
 * Declares the eight typed view references of the page layout as public final fields. The
 * protected constructor fills them once, from views that a subclass has already located.
 * ViewDataBinding receives the binding component, the root and the local field count.
 */
package com.renrevia.app.syandanpatrika.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Abstract: ActivityPageBindingImpl is the concrete class for R.layout.activity_page.
 * constrantView is the root ConstraintLayout.
 */
public abstract class ActivityPageBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnDateShow;

  @NonNull
  public final ConstraintLayout constrantView;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView textViewBig;

  @NonNull
  public final TextView textViewSmall;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Arguments follow this class's field order, not the layout order, so a subclass must pass each
   * view in its matching position; the three TextViews share a type, so a swap would still
   * compile.
   */
  protected ActivityPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnDateShow, ConstraintLayout constrantView, LinearLayout errorLayout,
      TabLayout tabs, TextView textViewBig, TextView textViewSmall, TextView txtDate,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDateShow = btnDateShow;
    this.constrantView = constrantView;
    this.errorLayout = errorLayout;
    this.tabs = tabs;
    this.textViewBig = textViewBig;
    this.textViewSmall = textViewSmall;
    this.txtDate = txtDate;
    this.viewPager = viewPager;
  }
}
