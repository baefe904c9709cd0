/*
 * Maps this module's layout resource ids to their binding classes, and maps root-view tags back to
 * layout ids. getDataBinder verifies the root view's tag before building the matching binding.
 * getLayoutId does the reverse lookup from the same tag strings, so adding a layout means adding
 * it to both tables. Unknown ids give null, unknown tags give 0.
 */
package com.obvelio.tortator;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telbemex.siwonlectureroom.R;

/** Binder mapper of the word-mission module: its layouts and their binding classes. */
public class TortaTorBinderMapper extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Each case checks the tag first, so a view whose tag names another layout is rejected before
    // any binding is built.
    switch (layoutId) {
      case R.layout.activity_today_word_history:
        checkTag(view, "activity_today_word_history");
        return new app.tortator.core.databinding.HistoryBindingImpl(component, view);
      case R.layout.activity_today_word_intro:
        checkTag(view, "activity_today_word_intro");
        return new app.tortator.core.databinding.IntroBindingImpl(component, view);
      case R.layout.activity_today_word_mission:
        checkTag(view, "activity_today_word_mission");
        return new app.tortator.core.databinding.WordBindingImpl(component, view);
      case R.layout.dialog_today_word_setting_alarm:
        checkTag(view, "dialog_today_word_setting_alarm");
        return new app.tortator.res.databinding.TortaTorAlarmBindingImpl(component, view);
      case R.layout.fragment_mission_example:
        checkTag(view, "fragment_mission_example");
        return new com.obvelio.tortator.databinding.FragmentMissionExampleBindingImpl(component, view);
      case R.layout.item_history:
        checkTag(view, "item_history");
        return new com.obvelio.tortator.databinding.ItemHistoryBindingImpl(component, view);
      case R.layout.item_mission:
        checkTag(view, "item_mission");
        return new com.obvelio.tortator.databinding.ItemMissionBindingImpl(component, view);
      case R.layout.view_today_word_setting:
        checkTag(view, "view_today_word_setting");
        return new app.tortator.base.databinding.TortaTorSettingBindingImpl(component, view);
    }
    // Layout ids not listed in this module return null.
    return null;
  }

  /**
   * Expects the tag "layout/<name>_0"; for item_mission, for example, the tag must equal
   * "layout/item_mission_0". A missing tag throws RuntimeException, and a different tag throws
   * IllegalArgumentException naming both the layout and the tag received.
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
   * Always returns null, whatever the views or layout id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/activity_today_word_history_0".equals(tag)) {
      return R.layout.activity_today_word_history;
    }
    if ("layout/activity_today_word_intro_0".equals(tag)) {
      return R.layout.activity_today_word_intro;
    }
    if ("layout/activity_today_word_mission_0".equals(tag)) {
      return R.layout.activity_today_word_mission;
    }
    if ("layout/dialog_today_word_setting_alarm_0".equals(tag)) {
      return R.layout.dialog_today_word_setting_alarm;
    }
    if ("layout/fragment_mission_example_0".equals(tag)) {
      return R.layout.fragment_mission_example;
    }
    if ("layout/item_history_0".equals(tag)) {
      return R.layout.item_history;
    }
    if ("layout/item_mission_0".equals(tag)) {
      return R.layout.item_mission;
    }
    if ("layout/view_today_word_setting_0".equals(tag)) {
      return R.layout.view_today_word_setting;
    }
    // 0 is returned for any tag not listed above.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
