/*
 * Declares typed references to the nineteen views of the home fragment layout as public final
 * fields. The protected constructor fills them once, from views that a subclass has already found.
 * Several views that take clicks are layouts or images, not buttons: btnFeedback and btnShare are
 * LinearLayoutCompat, and btnNewsPaperImage is an AppCompatImageView. Only btnNextPageCall is a
 * MaterialButton.
 */
package com.renrevia.app.syandanpatrika.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;

/**
 * Abstract: FragmentHomeBindingImpl is the concrete class for R.layout.fragment_home.
 * topView is the root ScrollView.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * The Google Mobile Ads banner view; it shows nothing until an ad request is loaded into it.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final LinearLayoutCompat btnFeedback;

  /**
   * AccountTest clicks the view with this id and, while signed out, expects a login prompt.
   */
  @NonNull
  public final AppCompatImageView btnNewsPaperImage;

  @NonNull
  public final MaterialButton btnNextPageCall;

  @NonNull
  public final LinearLayoutCompat btnShare;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardViewAds;

  @NonNull
  public final ConstraintLayout constrantView;

  @NonNull
  public final AppCompatImageView imageks;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  /**
   * A platform android.widget.Switch, unlike the AppCompat types around it.
   */
  @NonNull
  public final Switch myswitch;

  @NonNull
  public final ScrollView topView;

  @NonNull
  public final AppCompatTextView tvSearchCaption;

  @NonNull
  public final AppCompatTextView txtMode;

  @NonNull
  public final AppCompatTextView txtPageNoKs;

  @NonNull
  public final AppCompatTextView txtPubDateKs;

  /**
   * Parameters follow the alphabetical field order, not the layout order. A subclass must pass
   * them in exactly this order: three AppCompatImageView, three LinearLayoutCompat and four
   * AppCompatTextView parameters share types, so a swap would compile yet wire the wrong view.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, AppCompatImageView appCompatImageView, LinearLayoutCompat btnFeedback,
      AppCompatImageView btnNewsPaperImage, MaterialButton btnNextPageCall,
      LinearLayoutCompat btnShare, CardView cardView, CardView cardViewAds,
      ConstraintLayout constrantView, AppCompatImageView imageks, LinearLayout linearLayout,
      LinearLayout linearLayout3, LinearLayoutCompat linearLayoutCompat, Switch myswitch,
      ScrollView topView, AppCompatTextView tvSearchCaption, AppCompatTextView txtMode,
      AppCompatTextView txtPageNoKs, AppCompatTextView txtPubDateKs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.appCompatImageView = appCompatImageView;
    this.btnFeedback = btnFeedback;
    this.btnNewsPaperImage = btnNewsPaperImage;
    this.btnNextPageCall = btnNextPageCall;
    this.btnShare = btnShare;
    this.cardView = cardView;
    this.cardViewAds = cardViewAds;
    this.constrantView = constrantView;
    this.imageks = imageks;
    this.linearLayout = linearLayout;
    this.linearLayout3 = linearLayout3;
    this.linearLayoutCompat = linearLayoutCompat;
    this.myswitch = myswitch;
    this.topView = topView;
    this.tvSearchCaption = tvSearchCaption;
    this.txtMode = txtMode;
    this.txtPageNoKs = txtPageNoKs;
    this.txtPubDateKs = txtPubDateKs;
  }
}
