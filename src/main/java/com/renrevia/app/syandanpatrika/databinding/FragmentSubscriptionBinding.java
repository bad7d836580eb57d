/*
 * Holds the subscription layout's three MaterialButtons and its result TextView as final fields,
 * set once by the protected constructor; a subclass must follow that parameter order. No field
 * here refers to the root view.
 */
package com.renrevia.app.syandanpatrika.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Abstract: FragmentSubscriptionBindingImpl is the concrete class for R.layout.fragment_subscription.
 */
public abstract class FragmentSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnPay;

  @NonNull
  public final MaterialButton policybtn1;

  @NonNull
  public final MaterialButton termBtn1;

  @NonNull
  public final TextView txtResult;

  /**
   * policybtn1 and termBtn1 share a type, so passing them swapped would still compile.
   */
  protected FragmentSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnPay, MaterialButton policybtn1, MaterialButton termBtn1, TextView txtResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.policybtn1 = policybtn1;
    this.termBtn1 = termBtn1;
    this.txtResult = txtResult;
  }
}
