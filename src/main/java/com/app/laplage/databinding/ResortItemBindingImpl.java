/*
 * Concrete binding for the resort item layout, which loads a resort's image into the ImageView.
 * setResort and invalidateAll each set a bit in a shared dirty-flag word under the binding's lock
 * and request a rebind. executeBindings later snapshots and clears that word, and if either bit
 * was set it passes the resort's image value to UtilKt.loadViewImage.
 */
package com.app.laplage.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.laplage.model.Resort;
import com.app.laplage.util.UtilKt;

public class ResortItemBindingImpl extends ResortItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ResortItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ResortItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]
        );
        // Clears that lookup tag now that the view is held in ivResort.
        this.ivResort.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 is the generated id of the resort variable
        if (2 == variableId) {
            setResort((Resort) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setResort(@Nullable Resort resort) {
        this.mResort = resort;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id as the resort variable in setVariable, so observers of this binding are
        // told the resort changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes the snapshot and clears the word under one lock, so a change made after this
            // point sets fresh bits and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays null when no resort is set, and that null is still passed to loadViewImage.
        String resortImage = null;
        Resort resort = mResort;

        // The mask 0x3 covers both bits, so either a new resort or an invalidateAll triggers a
        // reload; for example, after setResort the flags are 0x1, and 0x1 & 0x3 is 1.
        if ((dirtyFlags & 0x3L) != 0) {
                if (resort != null) {
                    // read resort.image
                    resortImage = resort.getImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            UtilKt.loadViewImage(this.ivResort, resortImage);
        }
    }
    /* flag mapping
        flag 0 (0x1L): resort
        flag 1 (0x2L): null
    flag mapping end*/
}
