/*
 * Concrete binding for the non-landscape driving layout. The constructor collects the layout's
 * views into a 13-slot array, passes them to the base class fields, clears their lookup tags,
 * creates the click callback and marks everything dirty. Setters record which variable changed as
 * a bit in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under a lock and updates only the views tied to them, while clicks on textView3 go through the
 * callback to the bound activity's showScore.
 */
package com.jallebex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jallebex.BR;
import com.jallebex.R;

public class ActivityDrivingBindingImpl extends ActivityDrivingBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 marks the activity, 0x2 the driving data and 0x4 a full refresh; -1 sets every bit
     * until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    static {
        sIncludes = null;
        // Views with ids but no binding expressions get slots 6 to 12; slots 0 to 5 hold the root
        // and the views that carry expressions, which are found by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 6);
        sViewsWithIds.put(R.id.textView4, 7);
        sViewsWithIds.put(R.id.linearLayout3, 8);
        sViewsWithIds.put(R.id.linearLayout2, 9);
        sViewsWithIds.put(R.id.textView2, 10);
        sViewsWithIds.put(R.id.linearLayout4, 11);
        sViewsWithIds.put(R.id.customGraph, 12);
    }

    public ActivityDrivingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 13 must be the highest slot index plus one, since slot 12 holds the
        // graph.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityDrivingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, which matches onFieldChange returning
        // false.
        super(bindingComponent, root, 0
                , (com.jallebex.util.CustomGraph) bindings[12]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // The lookup tags are cleared once the views are found, and setRootTag then marks the root
        // as belonging to this binding.
        this.mboundView0.setTag(null);
        this.textView3.setTag(null);
        this.txtGradualAcceleration.setTag(null);
        this.txtGradualBreak.setTag(null);
        this.txtSuddenAcceleration.setTag(null);
        this.txtSuddenBreak.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, so pending bits are replaced by the full-refresh bit
            // alone, which still passes both update checks in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false and changes nothing; a value of the wrong type for a known
        // id throws ClassCastException.
        if (BR.activity == variableId) {
            setActivity((com.jallebex.activity.DrivingActivity) variable);
        }
        else if (BR.drivingData == variableId) {
            setDrivingData((com.jallebex.data.DrivingData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.jallebex.activity.DrivingActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // The activity bit is recorded, but executeBindings has no branch for 0x1 alone,
            // because the activity is read only when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    @Override
    public void setDrivingData(@Nullable com.jallebex.data.DrivingData DrivingData) {
        this.mDrivingData = DrivingData;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.drivingData);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared together under the lock, so a setter running at the
            // same time sets bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jallebex.activity.DrivingActivity activity = mActivity;
        java.lang.String drivingDataGradualBrake = null;
        com.jallebex.data.DrivingData drivingData = mDrivingData;
        java.lang.String drivingDataSuddenAcceleration = null;
        java.lang.String drivingDataGradualAcceleration = null;
        java.lang.String drivingDataSuddenBrake = null;

        // Mask 0x6 covers the data bit and the full-refresh bit; for example, setDrivingData alone
        // leaves 0x2, which passes this check but not the 0x4 check below.
        if ((dirtyFlags & 0x6L) != 0) {
            // With null data the four strings stay null and the text views are set to null.
            if (drivingData != null) {
                // read drivingData.gradualBrake
                drivingDataGradualBrake = drivingData.gradualBrake;
                // read drivingData.suddenAcceleration
                drivingDataSuddenAcceleration = drivingData.suddenAcceleration;
                // read drivingData.gradualAcceleration
                drivingDataGradualAcceleration = drivingData.gradualAcceleration;
                // read drivingData.suddenBrake
                drivingDataSuddenBrake = drivingData.suddenBrake;
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is attached only on a full refresh, such as the one the constructor
            // requests.
            this.textView3.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtGradualAcceleration, drivingDataGradualAcceleration);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtGradualBreak, drivingDataGradualBrake);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtSuddenAcceleration, drivingDataSuddenAcceleration);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtSuddenBreak, drivingDataSuddenBrake);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.jallebex.activity.DrivingActivity activity = mActivity;
        boolean activityJavaLangObjectNull = false;

        // A click before setActivity, or after the activity was set to null, is ignored.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
            activity.showScore();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
