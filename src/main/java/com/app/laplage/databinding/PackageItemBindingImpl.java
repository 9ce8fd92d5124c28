/*
 * Concrete binding for the package item layout, which has a RelativeLayout root. The constructor
 * collects the root and the two id-bearing children into an array, passes the children to the base
 * class and schedules a first rebind. A long dirty-flag word, guarded by synchronizing on the
 * binding, records what needs rebinding. executeBindings clears that word, and hasPendingBindings
 * reports whether it is set.
 */
package com.app.laplage.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.laplage.R;
import com.app.laplage.model.ServicePackage;

public class PackageItemBindingImpl extends PackageItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ctv_pckgs, 1);
        sViewsWithIds.put(R.id.tv_price, 2);
    }

    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * All bits are set, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public PackageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array, one slot each for the root and the two mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PackageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CheckedTextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the catch-all flag named null in the flag mapping below.
            mDirtyFlags = 0x2L;
        }
        // Asks the runtime to run executeBindings later rather than binding immediately.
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
        // 5 is the generated id of the servicePackage variable
        if (5 == variableId) {
            setServicePackage((ServicePackage) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setServicePackage(@Nullable ServicePackage servicePackage) {
        this.mServicePackage = servicePackage;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears every flag, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): servicePackage
        flag 1 (0x2L): null
    flag mapping end*/
}
