/*
 * Binds activity_score. A static table maps each id-tagged view to a slot, mapBindings fills those
 * slots, and the constructor casts them to public fields. Every binding hook is left empty or
 * returns false.
 */
package com.jallebex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.jallebex.R;
import com.jallebex.util.CustomGraph;

/**
 * Binding for activity_score. It has no variables: ScoreActivity sets both views itself.
 */
public class ActivityScoreBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 and 2 must match the casts in the constructor and stay under the count of 3
        // passed to mapBindings, because slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtScore, 1);
        sViewsWithIds.put(R.id.customGraph, 2);
    }

    @NonNull
    public final TextView txtScore;

    @NonNull
    public final CustomGraph customGraph;

    public ActivityScoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, null, sViewsWithIds);
        this.txtScore = (TextView) bindings[1];
        this.customGraph = (CustomGraph) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    /** Nothing is bound by expression, so there is nothing to rebind. */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false tells the caller that no variable id belongs to this layout.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
