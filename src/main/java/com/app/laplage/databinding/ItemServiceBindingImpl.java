/*
 * Implements the item_service binding by resolving eleven views into an array, passing ten of them
 * to the parent's fields and keeping the root. It fills the service name, details and request-date
 * text views from the current ServiceEntry. Pending work is a bit mask guarded by this object's
 * lock: setService sets 0x1 and invalidateAll sets 0x2, and each then requests a rebind.
 * executeBindings takes and clears the mask, and when either bit was set it rewrites the same
 * three text views.
 */
package com.app.laplage.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.laplage.R;
import com.app.laplage.model.ServiceEntry;

public class ItemServiceBindingImpl extends ItemServiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views found by id are listed, at array slots 4 to 10; slots 0 to 3 hold the root
        // and the three text views that executeBindings writes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_pckg, 4);
        sViewsWithIds.put(R.id.tv_lbl, 5);
        sViewsWithIds.put(R.id.tv_status_lbl, 6);
        sViewsWithIds.put(R.id.tv_status, 7);
        sViewsWithIds.put(R.id.btn_view, 8);
        sViewsWithIds.put(R.id.btn_edit, 9);
        sViewsWithIds.put(R.id.btn_delete, 10);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ItemServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover indices 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array order differs from the parameter order: btnDelete comes from slot 10 and
        // tvService from slot 1. These indices must stay in step with sViewsWithIds.
        super(bindingComponent, root, 0
            , (Button) bindings[10]
            , (Button) bindings[9]
            , (Button) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Tags on the root and on the three written text views are cleared, and setRootTag then
        // attaches this binding to root.
        this.mboundView0.setTag(null);
        this.tvDetail.setTag(null);
        this.tvReqDate.setTag(null);
        this.tvService.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with just the full-invalidation bit, so the first
        // pass binds whatever service is present, possibly null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id that setService reports through notifyPropertyChanged; any other id changes
        // nothing and returns false.
        if (4 == variableId) {
            setService((ServiceEntry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setService(@Nullable ServiceEntry Service) {
        this.mService = Service;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        // notifyPropertyChanged tells observers of this binding, and requestRebind schedules
        // executeBindings rather than running it immediately.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field is tracked and a field change never
        // marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the mask inside the lock means a setService arriving during this pass sets
            // fresh bits and gets its own later pass.
            mDirtyFlags = 0;
        }
        String serviceDateTime = null;
        ServiceEntry service = mService;
        String serviceDetails = null;
        String serviceService_name = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null service leaves all three strings null, which empties the three text
                // views.
                if (service != null) {
                    // read service.date_time
                    serviceDateTime = service.getDate_time();
                    // read service.details
                    serviceDetails = service.getDetails();
                    // read service.service_name
                    serviceService_name = service.getService_name();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvDetail, serviceDetails);
            TextViewBindingAdapter.setText(this.tvReqDate, serviceDateTime);
            TextViewBindingAdapter.setText(this.tvService, serviceService_name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
