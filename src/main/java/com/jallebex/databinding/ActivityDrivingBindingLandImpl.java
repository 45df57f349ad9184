package com.jallebex.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Landscape binding. layout-land/activity_driving holds the same views under the same tags and
 * ids as the portrait layout, so it binds them the same way.
 */
public class ActivityDrivingBindingLandImpl extends ActivityDrivingBindingImpl {

    public ActivityDrivingBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
