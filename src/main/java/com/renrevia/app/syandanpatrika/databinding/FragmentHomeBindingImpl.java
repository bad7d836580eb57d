/*
 * Connects the home fragment's layout views to the typed fields declared by FragmentHomeBinding,
 * including an ad view, a switch, several cards and a scroll view as the root. The public
 * constructor has mapBindings collect views into a 19-slot array keyed by the static id table, and
 * the private constructor casts each slot to its field type. It then marks the binding dirty and
 * requests a rebind. The layout has no bound variables, so executeBindings only resets the flag.
 */
package com.renrevia.app.syandanpatrika.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrevia.app.syandanpatrika.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to the index where mapBindings stores the view: eighteen ids use slots 1 to
        // 18, and slot 0 holds the root. For example, adView is slot 12 and tvSearchCaption is
        // slot 18.
        sViewsWithIds.put(R.id.constrantView, 1);
        sViewsWithIds.put(R.id.cardView, 2);
        sViewsWithIds.put(R.id.btnNewsPaperImage, 3);
        sViewsWithIds.put(R.id.linearLayout, 4);
        sViewsWithIds.put(R.id.imageks, 5);
        sViewsWithIds.put(R.id.txtPageNoKs, 6);
        sViewsWithIds.put(R.id.txtPubDateKs, 7);
        sViewsWithIds.put(R.id.txtMode, 8);
        sViewsWithIds.put(R.id.myswitch, 9);
        sViewsWithIds.put(R.id.btnNextPageCall, 10);
        sViewsWithIds.put(R.id.cardViewAds, 11);
        sViewsWithIds.put(R.id.adView, 12);
        sViewsWithIds.put(R.id.linearLayout3, 13);
        sViewsWithIds.put(R.id.appCompatImageView, 14);
        sViewsWithIds.put(R.id.linearLayoutCompat, 15);
        sViewsWithIds.put(R.id.btnShare, 16);
        sViewsWithIds.put(R.id.btnFeedback, 17);
        sViewsWithIds.put(R.id.tvSearchCaption, 18);
    }

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the eighteen mapped ids plus the root slot, and the array must be this large for
        // index 18 to exist.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's parameter order, not slot order, so
        // slots appear out of sequence: adView's slot 12 first, the root ScrollView in slot 0 near
        // the end. Each cast must match the actual widget class in the layout, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (android.widget.Switch) bindings[9]
            , (android.widget.ScrollView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Clears topView's tag before setRootTag records this binding on the root view, which lets
        // a later bind on the same view return this object.
        this.topView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind right after construction. Here that
        // rebind only zeroes the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag bit exists because the layout has no variables or observable
                // fields to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means invalidateAll has run without a later executeBindings. The lock keeps
            // the read consistent with writes from other threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id as handled without storing it.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view values are assigned from expressions, so clearing the flag is the whole binding
        // step.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
