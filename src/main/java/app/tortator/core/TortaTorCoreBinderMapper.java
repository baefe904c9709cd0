package app.tortator.core;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telbemex.siwonlectureroom.R;

/** Binder mapper of the word-mission module: its screens, rows and the setting views. */
public class TortaTorCoreBinderMapper extends DataBinderMapper {
  private static final String[] NAMES = {
      "activity_today_word_intro", "activity_today_word_mission", "activity_today_word_history",
      "fragment_mission_example", "item_history", "item_mission", "view_today_word_setting",
      "dialog_today_word_setting_alarm"};

  private static int[] layoutIds() {
    return new int[] {
        R.layout.activity_today_word_intro, R.layout.activity_today_word_mission, R.layout.activity_today_word_history,
        R.layout.fragment_mission_example, R.layout.item_history, R.layout.item_mission, R.layout.view_today_word_setting,
        R.layout.dialog_today_word_setting_alarm};
  }

  private static ViewDataBinding create(int index, DataBindingComponent component, View view) {
    switch (index) {
      case 0: return new app.tortator.core.databinding.IntroBindingImpl(component, view);
      case 1: return new app.tortator.core.databinding.WordBindingImpl(component, view);
      case 2: return new app.tortator.core.databinding.HistoryBindingImpl(component, view);
      case 3: return new com.obvelio.tortator.databinding.FragmentMissionExampleBindingImpl(component, view);
      case 4: return new com.obvelio.tortator.databinding.ItemHistoryBindingImpl(component, view);
      case 5: return new com.obvelio.tortator.databinding.ItemMissionBindingImpl(component, view);
      case 6: return new app.tortator.base.databinding.TortaTorSettingBindingImpl(component, view);
      default: return new app.tortator.res.databinding.TortaTorAlarmBindingImpl(component, view);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int[] ids = layoutIds();
    for (int i = 0; i < ids.length; i++) {
      if (ids[i] != layoutId) {
        continue;
      }
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!("layout/" + NAMES[i] + "_0").equals(tag)) {
        throw new IllegalArgumentException("The tag for " + NAMES[i] + " is invalid. Received: " + tag);
      }
      return create(i, component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return views == null || views.length != 1 ? null : getDataBinder(component, views[0], layoutId);
  }

  @Override
  public int getLayoutId(String tag) {
    int[] ids = layoutIds();
    for (int i = 0; i < ids.length; i++) {
      if (("layout/" + NAMES[i] + "_0").equals(tag)) {
        return ids[i];
      }
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    return null;
  }
}
