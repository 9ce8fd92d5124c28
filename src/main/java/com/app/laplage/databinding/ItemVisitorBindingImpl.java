/*
 * Fills an item_visitor row from a Visitor. The constructor resolves six views, keeps five of them
 * here and hands tvName to the parent. executeBindings copies the visitor's id number, name,
 * contact number, gender and price into them. A bit mask under this object's lock records pending
 * work: setVisitor sets 0x1 and invalidateAll sets 0x2, each followed by a rebind request.
 * executeBindings reads and clears the mask, and when either bit was set it rewrites all five text
 * views.
 */
package com.app.laplage.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.laplage.model.Visitor;

public class ItemVisitorBindingImpl extends ItemVisitorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id lookup table is used; all six array slots come from the bound views themselves.
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;

    public ItemVisitorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root LinearLayout, 2 is tvName, and 1, 3, 4 and 5 are the other text
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemVisitorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Tags on all six bound views are cleared, and setRootTag then attaches this binding to
        // root.
        this.tvName.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x2 set, so the first pass writes all five views even when no visitor
        // was given.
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
        // 6 is the id that setVisitor reports through notifyPropertyChanged; any other id returns
        // false and changes nothing.
        if (6 == variableId) {
            setVisitor((Visitor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisitor(@Nullable Visitor Visitor) {
        this.mVisitor = Visitor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the mask inside the lock lets a setVisitor during this pass schedule
            // another pass instead of being lost.
            mDirtyFlags = 0;
        }
        String visitorContact_no = null;
        Visitor visitor = mVisitor;
        String visitorName = null;
        String visitorGender = null;
        String visitorId_no = null;
        String visitorPrice = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null visitor, all five strings stay null and the views are emptied.
                if (visitor != null) {
                    // read visitor.contact_no
                    visitorContact_no = visitor.getContact_no();
                    // read visitor.name
                    visitorName = visitor.getName();
                    // read visitor.gender
                    visitorGender = visitor.getGender();
                    // read visitor.id_no
                    visitorId_no = visitor.getId_no();
                    // read visitor.price
                    visitorPrice = visitor.getPrice();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Slot mapping: id_no goes to slot 1, contact_no to 3, gender to 4, price to 5, and
            // name to tvName at slot 2.
            TextViewBindingAdapter.setText(this.mboundView1, visitorId_no);
            TextViewBindingAdapter.setText(this.mboundView3, visitorContact_no);
            TextViewBindingAdapter.setText(this.mboundView4, visitorGender);
            TextViewBindingAdapter.setText(this.mboundView5, visitorPrice);
            TextViewBindingAdapter.setText(this.tvName, visitorName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
