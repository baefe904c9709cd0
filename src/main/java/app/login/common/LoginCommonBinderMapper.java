/*
 * Maps the layouts activity_obvelio_web and dialog_obvelio_login_noti to their binding classes, in
 * both directions. getDataBinder checks the root view's tag and then builds the binding for a
 * layout id, while getLayoutId turns a layout tag back into its id.
 */
package app.login.common;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telbemex.siwonlectureroom.R;

/** Binder mapper of the login module's common part: its layouts and their binding classes. */
public class LoginCommonBinderMapper extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    switch (layoutId) {
      case R.layout.activity_obvelio_web:
        checkTag(view, "activity_obvelio_web");
        return new app.login.binding.ActivityObvelioWebBindingImpl(component, view);
      case R.layout.dialog_obvelio_login_noti:
        checkTag(view, "dialog_obvelio_login_noti");
        return new app.login.binding.DialogObvelioLoginNotiBindingImpl(component, view);
    }
    // An unknown layout id yields null rather than an exception.
    return null;
  }

  /**
   * The root's tag must equal layout/<name>_0, for example layout/activity_obvelio_web_0. A
   * missing tag throws RuntimeException and any other value throws IllegalArgumentException.
   */
  private static void checkTag(View view, String name) {
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if (!("layout/" + name + "_0").equals(tag)) {
      throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
    }
  }

  /**
   * Layouts with several root views are not handled; this always returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/activity_obvelio_web_0".equals(tag)) {
      return R.layout.activity_obvelio_web;
    }
    if ("layout/dialog_obvelio_login_noti_0".equals(tag)) {
      return R.layout.dialog_obvelio_login_noti;
    }
    // 0 is returned for any tag other than the two known ones.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
