/*
 * Maps a layout resource and the tag on its root view to the binding class that wraps that view,
 * maps tag strings back to layout ids, and turns variable ids into names. getDataBinder and
 * getLayoutId match tags the same way: the tag's hashCode picks a case, then equals confirms the
 * exact string, so a colliding hash still falls through. The activity_driving layout has a
 * portrait and a landscape tag, each with its own binding class, while activity_main and
 * activity_score have one tag each.
 */
package android.databinding;

import android.view.View;

import com.jallebex.R;
import com.jallebex.databinding.ActivityDrivingBindingImpl;
import com.jallebex.databinding.ActivityDrivingBindingLandImpl;
import com.jallebex.databinding.ActivityMainBinding;
import com.jallebex.databinding.ActivityScoreBinding;

class DataBinderMapperImpl extends DataBinderMapper {
  public DataBinderMapperImpl() {
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Layout ids outside the three cases skip every branch and reach the final return null rather
    // than throwing.
    switch(layoutId) {
      case  R.layout.activity_driving:{
        final Object tag = view.getTag();
        // A view of a known layout without a tag is an error, not a null result, because the tag
        // is the only way to tell the portrait and landscape variants apart.
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case 9477005: {
            if(tag.equals("layout/activity_driving_0")) {
              return new ActivityDrivingBindingImpl(bindingComponent, view);
            }
            break;
          }
          case 1963236745: {
            if(tag.equals("layout-land/activity_driving_0")) {
              return new ActivityDrivingBindingLandImpl(bindingComponent, view);
            }
            break;
          }
        }
        // Reached when the hash matches no case, or matches a case but equals fails.
        throw new IllegalArgumentException("The tag for activity_driving is invalid. Received: " + tag);
      }
      case  R.layout.activity_main:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case 423753077: {
            if(tag.equals("layout/activity_main_0")) {
              return new ActivityMainBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  R.layout.activity_score:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case 1344424152: {
            if(tag.equals("layout/activity_score_0")) {
              return new ActivityScoreBinding(bindingComponent, view);
            }
            break;
          }
        }
        throw new IllegalArgumentException("The tag for activity_score is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    // This array overload returns null for every layout.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unrecognised tag gives 0, which callers must read as no layout.
    if (tag == null) {
      return 0;
    }
    final int code = tag.hashCode();
    switch(code) {
      case 9477005: {
        if(tag.equals("layout/activity_driving_0")) {
          return  R.layout.activity_driving;
        }
        break;
      }
      // The portrait and landscape tags both resolve to the same layout id.
      case 1963236745: {
        if(tag.equals("layout-land/activity_driving_0")) {
          return  R.layout.activity_driving;
        }
        break;
      }
      case 423753077: {
        if(tag.equals("layout/activity_main_0")) {
          return  R.layout.activity_main;
        }
        break;
      }
      case 1344424152: {
        if(tag.equals("layout/activity_score_0")) {
          return  R.layout.activity_score;
        }
        break;
      }
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The index is checked on both ends: 2 gives "drivingData", while 3 or -1 gives null.
    if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
      return InnerBrLookup.sKeys[localId];
    }
    return null;
  }

  private static class InnerBrLookup {
    /**
     * Array order must match the values in BR, where _all is 0, activity is 1 and drivingData is
     * 2.
     */
    static String[] sKeys = new String[]{
      "_all",
      "activity",
      "drivingData"};
  }
}
