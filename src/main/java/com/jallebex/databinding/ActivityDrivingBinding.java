/*
 * Abstract binding for the driving layout. It holds final references to the layout's views and to
 * the two bindable variables, the activity and the driving data, and leaves the setters to
 * subclasses. The portrait and landscape layouts each have their own concrete subclass, and the
 * mapper picks one from the root view's tag. The static inflate and bind methods are the entry
 * points, and the overloads without a component fall back to DataBindingUtil's default component.
 */
package com.jallebex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallebex.R;
import com.jallebex.activity.DrivingActivity;
import com.jallebex.data.DrivingData;
import com.jallebex.util.CustomGraph;

public abstract class ActivityDrivingBinding extends ViewDataBinding {
  @NonNull
  public final CustomGraph customGraph;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView txtGradualAcceleration;

  @NonNull
  public final TextView txtGradualBreak;

  @NonNull
  public final TextView txtSuddenAcceleration;

  @NonNull
  public final TextView txtSuddenBreak;

  /**
   * Set by the subclass setter and read by the click handler when a click happens, so it stays
   * null until an activity is supplied.
   */
  protected DrivingActivity mActivity;

  /**
   * Stays null until setDrivingData is called; while it is null, the count text views are bound to
   * null text.
   */
  protected DrivingData mDrivingData;

  /**
   * Each view argument is stored as given, so subclasses must pass the views in this parameter
   * order; the portrait subclass passes 0 for _localFieldCount.
   */
  protected ActivityDrivingBinding(@Nullable DataBindingComponent _bindingComponent, @Nullable View _root,
      int _localFieldCount, CustomGraph customGraph, LinearLayout linearLayout,
      LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4,
      TextView textView2, TextView textView3, TextView textView4, TextView txtGradualAcceleration,
      TextView txtGradualBreak, TextView txtSuddenAcceleration, TextView txtSuddenBreak) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customGraph = customGraph;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.txtGradualAcceleration = txtGradualAcceleration;
    this.txtGradualBreak = txtGradualBreak;
    this.txtSuddenAcceleration = txtSuddenAcceleration;
    this.txtSuddenBreak = txtSuddenBreak;
  }

  public abstract void setActivity(@Nullable DrivingActivity activity);

  @Nullable
  public DrivingActivity getActivity() {
    return mActivity;
  }

  public abstract void setDrivingData(@Nullable DrivingData drivingData);

  @Nullable
  public DrivingData getDrivingData() {
    return mDrivingData;
  }

  @NonNull
  public static ActivityDrivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both short overloads fill in the default component and delegate to the full overloads below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDrivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDrivingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDrivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityDrivingBinding>inflate(inflater, R.layout.activity_driving, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityDrivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given and the view is not attached, so the returned root is in no view
    // hierarchy until the caller adds it.
    return DataBindingUtil.<ActivityDrivingBinding>inflate(inflater, R.layout.activity_driving, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityDrivingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The concrete class comes from the layout mapper, which throws when the view has no tag or an
    // unknown tag for this layout.
    return (ActivityDrivingBinding)bind(bindingComponent, view, R.layout.activity_driving);
  }
}
