/*
 * Maps the login core's three layouts, activity_obvelio_login, layout_obvelio_login_form and
 * layout_obvelio_login_links, to binding objects, and maps their tags back to layout ids. Each
 * lookup by id first checks the root view's tag and then builds the binding. Unknown ids give null
 * and unknown tags give 0.
 */
package app.login.core;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telbemex.siwonlectureroom.R;

/** Binder mapper of the login module's core: its layouts and their binding classes. */
public class LoginCoreBinderMapper extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    switch (layoutId) {
      case R.layout.activity_obvelio_login:
        checkTag(view, "activity_obvelio_login");
        return new com.obvelio.loginmodule.databinding.ActivityObvelioLoginBindingImpl(component, view);
      case R.layout.layout_obvelio_login_form:
        checkTag(view, "layout_obvelio_login_form");
        // The form and links bindings take a view array, so the single root is wrapped in a
        // one-element array.
        return new app.login.binding.LoginFormBinding(component, new View[] {view});
      case R.layout.layout_obvelio_login_links:
        checkTag(view, "layout_obvelio_login_links");
        return new app.login.binding.LoginLinksBinding(component, new View[] {view});
    }
    return null;
  }

  /**
   * Throws RuntimeException when the view has no tag, and IllegalArgumentException when the tag is
   * not layout/<name>_0, for example layout/layout_obvelio_login_form_0 for the form.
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
   * Always returns null, so a layout with several root views cannot be bound through this mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/activity_obvelio_login_0".equals(tag)) {
      return R.layout.activity_obvelio_login;
    }
    if ("layout/layout_obvelio_login_form_0".equals(tag)) {
      return R.layout.layout_obvelio_login_form;
    }
    if ("layout/layout_obvelio_login_links_0".equals(tag)) {
      return R.layout.layout_obvelio_login_links;
    }
    return 0;
  }

  /**
   * No binding-variable id is translated; every id yields null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
