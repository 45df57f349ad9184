package android.databinding;

import android.view.View;

/**
 * The mapper that DataBindingUtil creates. It hands each call on to DataBinderMapperImpl, which
 * holds this app's layouts.
 */
public class DataBinderMapper {
  /** The app's minSdkVersion: from 14 on, ViewDataBinding keeps the binding under an id tag. */
  public static final int TARGET_MIN_SDK = 14;

  private DataBinderMapper mapper;

  private DataBinderMapper mapper() {
    if (mapper == null) {
      mapper = new DataBinderMapperImpl();
    }
    return mapper;
  }

  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    return mapper().getDataBinder(bindingComponent, view, layoutId);
  }

  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    return mapper().getDataBinder(bindingComponent, view, layoutId);
  }

  public int getLayoutId(String tag) {
    return mapper().getLayoutId(tag);
  }

  public String convertBrIdToString(int localId) {
    return mapper().convertBrIdToString(localId);
  }
}
