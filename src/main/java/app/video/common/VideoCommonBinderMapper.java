/*
 * Maps the activity_player layout to its binding class. getDataBinder checks the inflated root's
 * tag and then builds the binding, and getLayoutId turns that tag back into the layout id. Any
 * other layout returns null and any other tag returns 0. The array variant and the variable-name
 * lookup always return null.
 */
package app.video.common;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telbemex.siwonlectureroom.R;

/** Binder mapper of the video common module: its layouts and their binding classes. */
public class VideoCommonBinderMapper extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    switch (layoutId) {
      case R.layout.activity_player:
        checkTag(view, "activity_player");
        return new com.telbemex.player.databinding.ActivityPlayerBindingImpl(component, view);
    }
    return null;
  }

  private static void checkTag(View view, String name) {
    Object tag = view.getTag();
    if (tag == null) {
      // The expected tag is "layout/" + name + "_0". A missing tag throws RuntimeException, and a
      // different tag throws IllegalArgumentException that names the tag it received.
      throw new RuntimeException("view must have a tag");
    }
    if (!("layout/" + name + "_0").equals(tag)) {
      throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/activity_player_0".equals(tag)) {
      return R.layout.activity_player;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
