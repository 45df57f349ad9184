/*
 * Binding for activity_main: the constructor finds the button by its binding tag, makes one click
 * callback with source id 1 and marks a full rebind. setActivity only stores the activity and sets
 * a dirty bit, while executeBindings takes and clears the dirty bits under the lock and attaches
 * the listener. A click goes through _internalCallbackOnClick to startDriving on whatever activity
 * is set at that moment.
 */
package com.jallebex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import com.jallebex.BR;
import com.jallebex.activity.MainActivity;

/**
 * Binding for activity_main. It sends clicks on btnStartDriving to MainActivity.startDriving.
 */
public class ActivityMainBinding extends ViewDataBinding implements OnClickListener.Listener {

    @NonNull
    public final Button btnStartDriving;

    @Nullable
    private MainActivity mActivity;
    /**
     * Dirty bits are 0x1 for activity and 0x2 for a full rebind.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    public ActivityMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observable fields are tracked, which is why onFieldChange returns false.
        super(bindingComponent, root, 0);
        // Slot 0 is the root and slot 1 the button, found by their binding tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, null, null);
        this.btnStartDriving = (Button) bindings[1];
        ((View) bindings[0]).setTag(null);
        this.btnStartDriving.setTag(null);
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: flags of 0x1 become 0x2, since a full rebind covers the
            // activity too.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Other ids return false, telling the caller this layout has no such variable.
        if (BR.activity == variableId) {
            setActivity((MainActivity) variable);
            return true;
        }
        return false;
    }

    public void setActivity(@Nullable MainActivity activity) {
        // Clicks read this field directly, so a new activity takes effect before any rebind runs.
        this.mActivity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clearing under the lock keeps bits set during binding for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The click reads mActivity when it happens, so only a full rebind sets the listener.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnStartDriving.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // A local copy keeps the null check and the call on the same reference.
        MainActivity activity = mActivity;
        if (activity != null) {
            activity.startDriving();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
