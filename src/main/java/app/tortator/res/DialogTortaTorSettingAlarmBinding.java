package app.tortator.res;

/**
 * The layout of the alarm-setting dialog, under the name TortaTorAlarmDialog inflates it by.
 */
public final class DialogTortaTorSettingAlarmBinding {
    public static final int dialog_today_word_setting_alarm = com.telbemex.siwonlectureroom.R.layout.dialog_today_word_setting_alarm;

    private DialogTortaTorSettingAlarmBinding() {
    }
}
