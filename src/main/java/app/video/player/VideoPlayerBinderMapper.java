/*
 * Maps this module's three layouts to their binding classes. getDataBinder switches on the layout
 * id, verifies the root's tag, and builds DefaultTopBarBindingImpl, ViewLectureTopBarBindingImpl
 * or ViewVideoPlayerBindingImpl. getLayoutId does the reverse lookup from tag to layout id.
 * Unknown layouts return null and unknown tags return 0. The View[] variant and
 * convertBrIdToString always return null.
 */
package app.video.player;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telbemex.siwonlectureroom.R;

/** Binder mapper of the video player module: its layouts and their binding classes. */
public class VideoPlayerBinderMapper extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    switch (layoutId) {
      case R.layout.default_view_lecture_top_bar:
        checkTag(view, "default_view_lecture_top_bar");
        return new app.video.player.databinding.DefaultTopBarBindingImpl(component, view);
      case R.layout.view_lecture_top_bar:
        checkTag(view, "view_lecture_top_bar");
        return new app.video.player.databinding.ViewLectureTopBarBindingImpl(component, view);
      case R.layout.view_video_player:
        checkTag(view, "view_video_player");
        return new app.video.player.databinding.ViewVideoPlayerBindingImpl(component, view);
    }
    return null;
  }

  /**
   * The tag must read "layout/<name>_0"; for example, the video player root must carry
   * "layout/view_video_player_0". A null tag throws RuntimeException, and any other value throws
   * IllegalArgumentException with the received tag in its message.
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

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/default_view_lecture_top_bar_0".equals(tag)) {
      return R.layout.default_view_lecture_top_bar;
    }
    if ("layout/view_lecture_top_bar_0".equals(tag)) {
      return R.layout.view_lecture_top_bar;
    }
    if ("layout/view_video_player_0".equals(tag)) {
      return R.layout.view_video_player;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
