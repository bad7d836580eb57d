/*
 * Declares the typed views of the fragment_page layout, among them a PDF viewer, a reload button
 * and three text views, as an abstract data binding class. The factory methods pass
 * R.layout.fragment_page to ViewDataBinding's inflateInternal or bind, using DataBindingUtil's
 * default component when none is given, and cast the result back to this type. A concrete subclass
 * constructor supplies the views to this class's constructor, which stores them in final public
 * fields.
 */
package com.renrevia.app.syandanpatrika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.button.MaterialButton;
import com.renrevia.app.syandanpatrika.R;

public abstract class FragmentPageBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnReload;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final CoordinatorLayout mainFrameLayout;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * Stores the views the subclass found for each id and passes the component, root and local field
   * count through to ViewDataBinding unchanged.
   */
  protected FragmentPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnReload, LinearLayout linearLayout6, CoordinatorLayout mainFrameLayout,
      PDFView pdfView, TextView textView, TextView textView1, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReload = btnReload;
    this.linearLayout6 = linearLayout6;
    this.mainFrameLayout = mainFrameLayout;
    this.pdfView = pdfView;
    this.textView = textView;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @NonNull
  public static FragmentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component so callers need only the inflater, parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_page into root, attaching only when attachToRoot is true, and returns the
    // binding created for that layout. A null root with false gives a standalone view.
    return ViewDataBinding.<FragmentPageBinding>inflateInternal(inflater, R.layout.fragment_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with the default component, so the result is inflated
    // with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attaching disabled, the caller must add getRoot() to a container itself.
    return ViewDataBinding.<FragmentPageBinding>inflateInternal(inflater, R.layout.fragment_page, null, false, component);
  }

  public static FragmentPageBinding bind(@NonNull View view) {
    // Binds a view that is already inflated from fragment_page, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create. The cast to FragmentPageBinding
    // fails if the view was inflated from a different layout.
    return (FragmentPageBinding)bind(component, view, R.layout.fragment_page);
  }
}
