/*
 * Turns an inflated layout into its matching data binding object and answers two reverse lookups
 * for the data binding library. A request enters through getDataBinder. It converts an R.layout id
 * into a local number from 1 to 120 through layoutIds, then checks that the root view carries a
 * tag. Next it picks one of three range methods by integer division. The chosen method compares
 * the tag with the one string it expects for that layout and constructs the binding class.
 * getLayoutId maps a tag string back to an R.layout id, and convertBrIdToString maps a numeric
 * binding variable id to its name. All tables are static, filled once during class initialization
 * and only read afterwards.
 */
package com.telbemex.siwonlectureroom;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telbemex.siwonlectureroom.binding.SearchFragmentBinding;
import com.telbemex.siwonlectureroom.binding.VideoItemBinding;
import com.telbemex.siwonlectureroom.binding.ProgressRecyclerBinding;
import com.telbemex.siwonlectureroom.binding.ExpandableListBinding2;
import com.telbemex.siwonlectureroom.binding.BannerItemBinding2;
import com.telbemex.siwonlectureroom.binding.FreeSiteItemBinding;
import com.telbemex.siwonlectureroom.binding.NoticeItemBinding2;
import com.telbemex.siwonlectureroom.binding.ItemStudyQuestionBinding;
import com.telbemex.siwonlectureroom.binding.ViewMainAppbarBinding;
import com.telbemex.siwonlectureroom.binding.WebActivityBinding;
import com.telbemex.siwonlectureroom.binding.FragmentCouponBinding2;
import com.telbemex.siwonlectureroom.binding.HomeBindingImpl;
import com.telbemex.siwonlectureroom.binding.FragmentQnaBinding;
import com.telbemex.siwonlectureroom.binding.ItemCouponChildBinding;
import com.telbemex.siwonlectureroom.binding.ItemHomeLectureUpdateBinding;
import com.telbemex.siwonlectureroom.binding.ItemPaymentHeaderBinding;
import com.telbemex.siwonlectureroom.binding.ItemStudyReplyBinding;
import com.telbemex.siwonlectureroom.binding.BannerLayoutBinding;
import com.telbemex.siwonlectureroom.binding.ProgressRateItemBinding;
import com.telbemex.siwonlectureroom.binding.SkipTimeBinding;
import com.telbemex.siwonlectureroom.binding.LectureDetailBinding;
import com.telbemex.siwonlectureroom.binding.DraggablePanelBinding2;
import com.telbemex.siwonlectureroom.binding.ReviewListBinding;
import com.telbemex.siwonlectureroom.binding.CouponItemBinding;
import com.telbemex.siwonlectureroom.binding.SortHeaderBinding;
import com.telbemex.siwonlectureroom.binding.PaymentItemBinding;
import com.telbemex.siwonlectureroom.binding.StudyHelperItemBinding;
import com.telbemex.siwonlectureroom.binding.SearchToolbarBinding;
import com.telbemex.siwonlectureroom.binding.DeviceRegisterBinding;
import com.telbemex.siwonlectureroom.binding.SplashBindingImpl;
import com.telbemex.siwonlectureroom.binding.CourseDetailBindingImpl;
import com.telbemex.siwonlectureroom.binding.LectureNoteBindingImpl;
import com.telbemex.siwonlectureroom.binding.SearchFragmentBinding2;
import com.telbemex.siwonlectureroom.binding.SearchItemBinding2;
import com.telbemex.siwonlectureroom.binding.LectureItemBinding3;
import com.telbemex.siwonlectureroom.binding.MyProgressItemBinding;
import com.telbemex.siwonlectureroom.binding.StudyHelperTradeItemBinding;
import com.telbemex.siwonlectureroom.binding.StorageManageBinding;
import com.telbemex.siwonlectureroom.binding.AnswerDetailBindingImpl;
import com.telbemex.siwonlectureroom.binding.QnaItemBindingImpl;
import com.telbemex.siwonlectureroom.binding.CourseDetailBindingImpl2;
import com.telbemex.siwonlectureroom.binding.VideoPlayerBindingImpl;
import com.telbemex.siwonlectureroom.binding.ReferenceItemBindingImpl;
import com.telbemex.siwonlectureroom.binding.CourseSectionBindingImpl;
import com.telbemex.siwonlectureroom.binding.LabelValueBindingImpl;
import com.telbemex.siwonlectureroom.binding.OneOnOneItemBinding;
import com.telbemex.siwonlectureroom.binding.PlayerSettingsBinding;
import com.telbemex.siwonlectureroom.binding.FreeDetailBindingImpl;
import com.telbemex.siwonlectureroom.binding.SearchBindingImpl;
import com.telbemex.siwonlectureroom.binding.LectureListBindingImpl;
import com.telbemex.siwonlectureroom.binding.MyLectureBindingImpl;
import com.telbemex.siwonlectureroom.binding.ServiceCenterBindingImpl;
import com.telbemex.siwonlectureroom.binding.LessonDetailBindingImpl;
import com.telbemex.siwonlectureroom.binding.LessonItemBindingImpl;
import com.telbemex.siwonlectureroom.binding.HomeReviewItemBinding;
import com.telbemex.siwonlectureroom.binding.PlaybackSpeedBinding;
import com.telbemex.siwonlectureroom.binding.ProgressRateBinding;
import com.telbemex.siwonlectureroom.binding.ActivityStudyReviewWritingBinding;
import com.telbemex.siwonlectureroom.binding.FragmentDialogAlarmBinding;
import com.telbemex.siwonlectureroom.binding.FragmentMyclassBinding;
import com.telbemex.siwonlectureroom.binding.SettingsBinding2;
import com.telbemex.siwonlectureroom.binding.ProgressItemBinding;
import com.telbemex.siwonlectureroom.binding.ClassCourseItemBinding;
import com.telbemex.siwonlectureroom.binding.RecommendCourseItemBinding;
import com.telbemex.siwonlectureroom.binding.PlaybackSettingsBinding;
import com.telbemex.siwonlectureroom.binding.LectureRoomBinding;
import com.telbemex.siwonlectureroom.binding.WebPageBinding2;
import com.telbemex.siwonlectureroom.binding.SelectionBarBinding;
import com.telbemex.siwonlectureroom.binding.FragmentMyclassListBinding;
import com.telbemex.siwonlectureroom.binding.FragmentSoundtrackListBinding;
import com.telbemex.siwonlectureroom.binding.ItemDeviceBinding;
import com.telbemex.siwonlectureroom.binding.MyClassCourseBinding2;
import com.telbemex.siwonlectureroom.binding.ReferenceItemBinding;
import com.telbemex.siwonlectureroom.binding.PlaybackSpeedBinding2;
import com.telbemex.siwonlectureroom.binding.ActivityPlaybackSpeedBinding;
import com.telbemex.siwonlectureroom.binding.ActivityWritingBinding;
import com.telbemex.siwonlectureroom.binding.FragmentDownloadClassListBinding;
import com.telbemex.siwonlectureroom.binding.FragmentMylogBinding;
import com.telbemex.siwonlectureroom.binding.FragmentStudyHelperBinding;
import com.telbemex.siwonlectureroom.binding.LectureDownloadItemBinding;
import com.telbemex.siwonlectureroom.binding.TitleSubtitleBinding;
import com.telbemex.siwonlectureroom.binding.DownloadFileItemBinding;
import com.telbemex.siwonlectureroom.binding.PlaybackSettingsBinding2;
import com.telbemex.siwonlectureroom.binding.ButtonBarBinding2;
import com.telbemex.siwonlectureroom.binding.CourseWebBinding;
import com.telbemex.siwonlectureroom.binding.DownloadListBinding;
import com.telbemex.siwonlectureroom.binding.MyPageProfileBinding;
import com.telbemex.siwonlectureroom.binding.FragmentStudyQnaListBinding;
import com.telbemex.siwonlectureroom.binding.ItemDownloadClassBinding;
import com.telbemex.siwonlectureroom.binding.ItemMylogHeaderBinding;
import com.telbemex.siwonlectureroom.binding.ItemSearchBinding;
import com.telbemex.siwonlectureroom.binding.MenuPlayerSkipIntervalBinding;
import com.telbemex.siwonlectureroom.binding.ActivityQnaDetailBinding;
import com.telbemex.siwonlectureroom.binding.DialogViewMainpopupBinding;
import com.telbemex.siwonlectureroom.binding.FragmentDownloadListBinding;
import com.telbemex.siwonlectureroom.binding.FragmentNoticeListBinding2;
import com.telbemex.siwonlectureroom.binding.FragmentTortaTorIntroBinding;
import com.telbemex.siwonlectureroom.binding.FaqItemBinding2;
import com.telbemex.siwonlectureroom.binding.MyPageLessonItemBinding;
import com.telbemex.siwonlectureroom.binding.SearchContentsItemBinding;
import com.telbemex.siwonlectureroom.binding.PlayerSkipIntervalBinding;
import com.telbemex.siwonlectureroom.binding.WriteFormBinding;
import com.telbemex.siwonlectureroom.binding.PermissionDialogBinding;
import com.telbemex.siwonlectureroom.binding.FaqListBinding;
import com.telbemex.siwonlectureroom.binding.PaymentListBinding;
import com.telbemex.siwonlectureroom.binding.PlayerBinding;
import com.telbemex.siwonlectureroom.binding.LessonItemBinding2;
import com.telbemex.siwonlectureroom.binding.LessonCountBinding;
import com.telbemex.siwonlectureroom.binding.SoundTrackItemBinding2;
import com.telbemex.siwonlectureroom.binding.LessonThumbnailBinding;
import com.telbemex.siwonlectureroom.binding.BarcodeScanBindingImpl;
import com.telbemex.siwonlectureroom.binding.QrInfoBindingImpl;
import com.telbemex.siwonlectureroom.binding.LessonListBindingImpl;
import com.telbemex.siwonlectureroom.binding.DraggablePanelBindingImpl;
import com.telbemex.siwonlectureroom.binding.TextContentBindingImpl;
import com.telbemex.siwonlectureroom.binding.HomeBannerBinding2;
import com.telbemex.siwonlectureroom.binding.LectureItemBinding5;
import com.telbemex.siwonlectureroom.binding.AlarmItemBinding;
import com.telbemex.siwonlectureroom.binding.HomeHeaderBinding;
import com.telbemex.siwonlectureroom.binding.ActivityCurriculumBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, so every instance gives the same answers and instances can be created
 * freely. Unknown layouts produce null from getDataBinder and 0 from getLayoutId, never an
 * exception. A known layout whose root tag is missing or does not match the expected string raises
 * an exception. The caller can therefore tell "not mine" apart from "mine but inflated wrongly".
 */
public class LayoutBinderMapper extends DataBinderMapper {

  /**
   * Keys are R.layout resource ids and values are local numbers 1 to 120 that select a switch
   * case. SparseIntArray.get returns 0 for a missing key, which is why no layout is given the
   * number 0 and why getDataBinder tests for a value above 0. The initial capacity of 120 matches
   * the number of puts in the static block, so the array never has to grow while it is filled.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(120);

  static {
    // Local numbers follow the alphabetical order of the layout names and run without gaps from 1.
    // Each number must equal the case label that builds the binding for that same layout. Adding a
    // layout therefore takes four edits: an entry here, a case in the method covering its range,
    // the group arithmetic still reaching that method, and a tag entry in InnerLayoutIdLookup.
    layoutIds.put(R.layout.activity_curriculum, 1);
    layoutIds.put(R.layout.activity_detail_progress_rate, 2);
    layoutIds.put(R.layout.activity_device_registration, 3);
    layoutIds.put(R.layout.activity_disk_state, 4);
    layoutIds.put(R.layout.activity_faq_notice_detail, 5);
    layoutIds.put(R.layout.activity_instructor_info, 6);
    layoutIds.put(R.layout.activity_lecture_detail_progress_rate, 7);
    layoutIds.put(R.layout.activity_main_new, 8);
    layoutIds.put(R.layout.activity_playback_speed, 9);
    layoutIds.put(R.layout.activity_popup, 10);
    layoutIds.put(R.layout.activity_qna_detail, 11);
    layoutIds.put(R.layout.activity_qna_writing, 12);
    layoutIds.put(R.layout.activity_qrcode_reader, 13);
    layoutIds.put(R.layout.activity_search, 14);
    layoutIds.put(R.layout.activity_setting_webview, 15);
    layoutIds.put(R.layout.activity_skip_time, 16);
    layoutIds.put(R.layout.activity_splash, 17);
    layoutIds.put(R.layout.activity_study_qna_detail, 18);
    layoutIds.put(R.layout.activity_study_qna_writing, 19);
    layoutIds.put(R.layout.activity_study_review_writing, 20);
    layoutIds.put(R.layout.activity_webview, 21);
    layoutIds.put(R.layout.activity_writing, 22);
    layoutIds.put(R.layout.dialog_view_course, 23);
    layoutIds.put(R.layout.dialog_view_mainpopup, 24);
    layoutIds.put(R.layout.dialog_view_permission, 25);
    layoutIds.put(R.layout.dialog_view_qrcode_info, 26);
    layoutIds.put(R.layout.dialog_view_video, 27);
    layoutIds.put(R.layout.fragment_coupon, 28);
    layoutIds.put(R.layout.fragment_course_detail, 29);
    layoutIds.put(R.layout.fragment_course_info, 30);
    layoutIds.put(R.layout.fragment_course_list, 31);
    layoutIds.put(R.layout.fragment_course_status, 32);
    layoutIds.put(R.layout.fragment_dialog_alarm, 33);
    layoutIds.put(R.layout.fragment_dialog_course_select, 34);
    layoutIds.put(R.layout.fragment_download_class_list, 35);
    layoutIds.put(R.layout.fragment_download_lecture_list, 36);
    layoutIds.put(R.layout.fragment_download_list, 37);
    layoutIds.put(R.layout.fragment_faq_list, 38);
    layoutIds.put(R.layout.fragment_free_lecture, 39);
    layoutIds.put(R.layout.fragment_free_lecture_list, 40);
    layoutIds.put(R.layout.fragment_home, 41);
    layoutIds.put(R.layout.fragment_lecture, 42);
    layoutIds.put(R.layout.fragment_lecture_list, 43);
    layoutIds.put(R.layout.fragment_lecture_player, 44);
    layoutIds.put(R.layout.fragment_my_lecture_list, 45);
    layoutIds.put(R.layout.fragment_myclass, 46);
    layoutIds.put(R.layout.fragment_myclass_list, 47);
    layoutIds.put(R.layout.fragment_mylog, 48);
    layoutIds.put(R.layout.fragment_mypage, 49);
    // Number 50 is the last one served by createBindingForLayouts1To50, because (50 - 1) / 50 = 0.
    layoutIds.put(R.layout.fragment_notice_list, 50);
    // Number 51 moves to the second range method, because (51 - 1) / 50 = 1. Renumbering across
    // this boundary without moving the case would make the lookup miss.
    layoutIds.put(R.layout.fragment_payment_list, 51);
    layoutIds.put(R.layout.fragment_player, 52);
    layoutIds.put(R.layout.fragment_progress_rate, 53);
    layoutIds.put(R.layout.fragment_qna, 54);
    layoutIds.put(R.layout.fragment_real_review_video, 55);
    layoutIds.put(R.layout.fragment_reference, 56);
    layoutIds.put(R.layout.fragment_reference_detail, 57);
    layoutIds.put(R.layout.fragment_service_center, 58);
    layoutIds.put(R.layout.fragment_setting, 59);
    layoutIds.put(R.layout.fragment_soundtrack_list, 60);
    layoutIds.put(R.layout.fragment_study_helper, 61);
    layoutIds.put(R.layout.fragment_study_qna_list, 62);
    layoutIds.put(R.layout.fragment_today_word_intro, 63);
    layoutIds.put(R.layout.fragment_video_player, 64);
    layoutIds.put(R.layout.header_reference_download, 65);
    layoutIds.put(R.layout.item_banner, 66);
    layoutIds.put(R.layout.item_coupon_child, 67);
    layoutIds.put(R.layout.item_coupon_header, 68);
    layoutIds.put(R.layout.item_course, 69);
    layoutIds.put(R.layout.item_course_section, 70);
    layoutIds.put(R.layout.item_course_status, 71);
    layoutIds.put(R.layout.item_detail_progress_rate, 72);
    layoutIds.put(R.layout.item_device, 73);
    layoutIds.put(R.layout.item_download, 74);
    layoutIds.put(R.layout.item_download_class, 75);
    layoutIds.put(R.layout.item_faq, 76);
    layoutIds.put(R.layout.item_free_lecture, 77);
    layoutIds.put(R.layout.item_home_banner, 78);
    layoutIds.put(R.layout.item_home_free_lecture, 79);
    layoutIds.put(R.layout.item_home_lecture_update, 80);
    layoutIds.put(R.layout.item_introduce_course_section, 81);
    layoutIds.put(R.layout.item_lecture, 82);
    layoutIds.put(R.layout.item_lecture_detail_progress_rate, 83);
    layoutIds.put(R.layout.item_lesson, 84);
    layoutIds.put(R.layout.item_my_course, 85);
    layoutIds.put(R.layout.item_myclass, 86);
    layoutIds.put(R.layout.item_mylog_child, 87);
    layoutIds.put(R.layout.item_mylog_header, 88);
    layoutIds.put(R.layout.item_mypage_course_child, 89);
    layoutIds.put(R.layout.item_mypage_header, 90);
    layoutIds.put(R.layout.item_new_update_lecture, 91);
    layoutIds.put(R.layout.item_notice, 92);
    layoutIds.put(R.layout.item_payment_header, 93);
    layoutIds.put(R.layout.item_payment_info, 94);
    layoutIds.put(R.layout.item_progress_rate_child, 95);
    layoutIds.put(R.layout.item_qna, 96);
    layoutIds.put(R.layout.item_real_review, 97);
    layoutIds.put(R.layout.item_recommend_course, 98);
    layoutIds.put(R.layout.item_reference, 99);
    // Number 100 still belongs to the second method: (100 - 1) / 50 = 1.
    layoutIds.put(R.layout.item_reference_download, 100);
    // Number 101 is the first handled by createBindingForLayouts101To120, since (101 - 1) / 50 =
    // 2.
    layoutIds.put(R.layout.item_search, 101);
    layoutIds.put(R.layout.item_search_course, 102);
    layoutIds.put(R.layout.item_soundtrack, 103);
    layoutIds.put(R.layout.item_study_helper, 104);
    layoutIds.put(R.layout.item_study_question, 105);
    layoutIds.put(R.layout.item_study_reply, 106);
    layoutIds.put(R.layout.item_studyhelper_popup_child, 107);
    layoutIds.put(R.layout.item_studyhelper_popup_header, 108);
    layoutIds.put(R.layout.menu_lesson_info, 109);
    layoutIds.put(R.layout.menu_play_speed, 110);
    layoutIds.put(R.layout.menu_player_horizontal_setting, 111);
    layoutIds.put(R.layout.menu_player_playback_speed, 112);
    layoutIds.put(R.layout.menu_player_setting, 113);
    layoutIds.put(R.layout.menu_player_skip_interval, 114);
    layoutIds.put(R.layout.menu_skip_interval, 115);
    layoutIds.put(R.layout.view_download_teacher_info, 116);
    layoutIds.put(R.layout.view_header_right_menu, 117);
    layoutIds.put(R.layout.view_main_appbar, 118);
    layoutIds.put(R.layout.view_right_main_menu, 119);
    // 120 is the highest local number and (120 - 1) / 50 = 2. Any number above 150 would give
    // group 3, which getDataBinder does not handle and would silently answer with null.
    layoutIds.put(R.layout.view_search_top_bar, 120);
  }

  /**
   * Builds the binding for local numbers 1 to 50. Each case accepts the view only when its tag
   * equals the exact string layout/<name>_0 for that layout. Otherwise it throws
   * IllegalArgumentException naming the layout and quoting the tag it got. The caller has already
   * rejected a null tag, so a throw here means a non-null tag of the wrong text or type.
   */
  private final ViewDataBinding createBindingForLayouts1To50(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // The switch runs on the dense local number rather than on the resource id, keeping the labels
    // a contiguous block from 1 to 50.
    switch(localizedLayoutId) {
      // Example: a view from activity_curriculum whose root tag is layout/activity_curriculum_0
      // gets a new ActivityCurriculumBinding built over it, with the component passed straight
      // through. A tag such as layout/activity_curriculum_1 does not match and reaches the throw
      // below.
      case 1: {
        // The literal is the receiver of equals, so a tag that is not a String, for example an
        // Integer, compares as false and leads to the IllegalArgumentException rather than a
        // ClassCastException.
        if ("layout/activity_curriculum_0".equals(tag)) {
          return new ActivityCurriculumBinding(component, view);
        }
        // Concatenation renders the received tag through its toString, so the message shows the
        // actual value that failed the comparison.
        throw new IllegalArgumentException("The tag for activity_curriculum is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/activity_detail_progress_rate_0".equals(tag)) {
          // Binding class names do not always echo the layout name. Here
          // activity_detail_progress_rate pairs with ProgressRateItemBinding, and this line is
          // where that pairing is made, so renaming either side means updating it.
          return new ProgressRateItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_detail_progress_rate is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/activity_device_registration_0".equals(tag)) {
          return new DeviceRegisterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_registration is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_disk_state_0".equals(tag)) {
          return new StorageManageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_disk_state is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/activity_faq_notice_detail_0".equals(tag)) {
          return new AnswerDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_faq_notice_detail is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/activity_instructor_info_0".equals(tag)) {
          return new FreeDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_instructor_info is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/activity_lecture_detail_progress_rate_0".equals(tag)) {
          // A different layout, activity_lecture_detail_progress_rate, pairs with
          // ProgressRateBinding. The two progress rate classes are not interchangeable.
          return new ProgressRateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lecture_detail_progress_rate is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/activity_main_new_0".equals(tag)) {
          return new LectureRoomBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_new is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/activity_playback_speed_0".equals(tag)) {
          return new ActivityPlaybackSpeedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_playback_speed is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/activity_popup_0".equals(tag)) {
          return new ButtonBarBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_popup is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/activity_qna_detail_0".equals(tag)) {
          return new ActivityQnaDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qna_detail is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/activity_qna_writing_0".equals(tag)) {
          return new WriteFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qna_writing is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/activity_qrcode_reader_0".equals(tag)) {
          return new BarcodeScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qrcode_reader is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/activity_search_0".equals(tag)) {
          return new SearchFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/activity_setting_webview_0".equals(tag)) {
          return new WebActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_webview is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/activity_skip_time_0".equals(tag)) {
          return new SkipTimeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_skip_time is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new SplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/activity_study_qna_detail_0".equals(tag)) {
          return new QnaItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_study_qna_detail is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/activity_study_qna_writing_0".equals(tag)) {
          // activity_study_qna_writing is bound with SearchBindingImpl. The class is taken as it
          // stands; the tag check, not the class name, decides which layout this case accepts.
          return new SearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_study_qna_writing is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/activity_study_review_writing_0".equals(tag)) {
          return new ActivityStudyReviewWritingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_study_review_writing is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/activity_webview_0".equals(tag)) {
          return new WebPageBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/activity_writing_0".equals(tag)) {
          return new ActivityWritingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_writing is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/dialog_view_course_0".equals(tag)) {
          return new CourseWebBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_view_course is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/dialog_view_mainpopup_0".equals(tag)) {
          return new DialogViewMainpopupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_view_mainpopup is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/dialog_view_permission_0".equals(tag)) {
          return new PermissionDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_view_permission is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/dialog_view_qrcode_info_0".equals(tag)) {
          return new QrInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_view_qrcode_info is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/dialog_view_video_0".equals(tag)) {
          return new VideoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_view_video is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/fragment_coupon_0".equals(tag)) {
          return new FragmentCouponBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coupon is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/fragment_course_detail_0".equals(tag)) {
          return new LectureDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_detail is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/fragment_course_info_0".equals(tag)) {
          // Local number 30 constructs CourseDetailBindingImpl, while number 31 below constructs
          // CourseDetailBindingImpl2. Keep the two apart when editing either case.
          return new CourseDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_info is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/fragment_course_list_0".equals(tag)) {
          return new CourseDetailBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_list is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/fragment_course_status_0".equals(tag)) {
          return new LectureListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_status is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/fragment_dialog_alarm_0".equals(tag)) {
          return new FragmentDialogAlarmBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_alarm is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/fragment_dialog_course_select_0".equals(tag)) {
          return new SelectionBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_course_select is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/fragment_download_class_list_0".equals(tag)) {
          return new FragmentDownloadClassListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_download_class_list is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/fragment_download_lecture_list_0".equals(tag)) {
          return new DownloadListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_download_lecture_list is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/fragment_download_list_0".equals(tag)) {
          return new FragmentDownloadListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_download_list is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/fragment_faq_list_0".equals(tag)) {
          return new FaqListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_faq_list is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/fragment_free_lecture_0".equals(tag)) {
          return new LessonListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_free_lecture is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/fragment_free_lecture_list_0".equals(tag)) {
          return new ProgressRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_free_lecture_list is invalid. Received: " + tag);
      }
      // Round trip example: getLayoutId("layout/fragment_home_0") returns R.layout.fragment_home.
      // layoutIds maps that id to 41, and (41 - 1) / 50 = 0 routes it here. The tag matches, so a
      // HomeBindingImpl is returned.
      case 41: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new HomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/fragment_lecture_0".equals(tag)) {
          // fragment_lecture uses DraggablePanelBinding2, whereas fragment_player in the next
          // range method uses DraggablePanelBindingImpl.
          return new DraggablePanelBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lecture is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/fragment_lecture_list_0".equals(tag)) {
          return new LectureNoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lecture_list is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/fragment_lecture_player_0".equals(tag)) {
          return new VideoPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lecture_player is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/fragment_my_lecture_list_0".equals(tag)) {
          return new MyLectureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_lecture_list is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/fragment_myclass_0".equals(tag)) {
          return new FragmentMyclassBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_myclass is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/fragment_myclass_list_0".equals(tag)) {
          return new FragmentMyclassListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_myclass_list is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/fragment_mylog_0".equals(tag)) {
          return new FragmentMylogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mylog is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/fragment_mypage_0".equals(tag)) {
          return new MyPageProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mypage is invalid. Received: " + tag);
      }
      // Number 50 closes this method's range. Layouts from 51 onward must be handled in
      // createBindingForLayouts51To100, or getDataBinder would route them to a method with no
      // matching case.
      case 50: {
        if ("layout/fragment_notice_list_0".equals(tag)) {
          return new FragmentNoticeListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notice_list is invalid. Received: " + tag);
      }
    }
    // Reached only for a number outside 1 to 50. Every case above either returns or throws, and
    // getDataBinder only passes numbers whose group is 0, so from that caller this line is not
    // hit.
    return null;
  }

  /**
   * Same tag-check-then-construct pattern as the first range method, covering local numbers 51 to
   * 100. It is only called when (localizedLayoutId - 1) / 50 equals 1.
   */
  private final ViewDataBinding createBindingForLayouts51To100(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Example: a view from fragment_payment_list tagged layout/fragment_payment_list_0 yields a
      // PaymentListBinding. A null tag never arrives here because getDataBinder throws first.
      case 51: {
        if ("layout/fragment_payment_list_0".equals(tag)) {
          return new PaymentListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_list is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/fragment_player_0".equals(tag)) {
          // fragment_player pairs with DraggablePanelBindingImpl, a different class from the
          // DraggablePanelBinding2 used for fragment_lecture at number 42.
          return new DraggablePanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_player is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/fragment_progress_rate_0".equals(tag)) {
          return new ExpandableListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_progress_rate is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/fragment_qna_0".equals(tag)) {
          return new FragmentQnaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_qna is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/fragment_real_review_video_0".equals(tag)) {
          return new ReviewListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_real_review_video is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/fragment_reference_0".equals(tag)) {
          // fragment_reference is bound with SearchFragmentBinding2, distinct from
          // SearchFragmentBinding, which activity_search uses at number 14.
          return new SearchFragmentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reference is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/fragment_reference_detail_0".equals(tag)) {
          // fragment_reference_detail builds ReferenceItemBindingImpl, while item_reference at
          // number 99 builds ReferenceItemBinding. The two must stay on their own layouts.
          return new ReferenceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reference_detail is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/fragment_service_center_0".equals(tag)) {
          return new ServiceCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service_center is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/fragment_setting_0".equals(tag)) {
          return new SettingsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/fragment_soundtrack_list_0".equals(tag)) {
          return new FragmentSoundtrackListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_soundtrack_list is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/fragment_study_helper_0".equals(tag)) {
          return new FragmentStudyHelperBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_study_helper is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/fragment_study_qna_list_0".equals(tag)) {
          return new FragmentStudyQnaListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_study_qna_list is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/fragment_today_word_intro_0".equals(tag)) {
          return new FragmentTortaTorIntroBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_today_word_intro is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/fragment_video_player_0".equals(tag)) {
          // fragment_video_player gets PlayerBinding, and fragment_lecture_player at number 44
          // gets VideoPlayerBindingImpl. Both are player layouts but use separate binding classes.
          return new PlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_player is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/header_reference_download_0".equals(tag)) {
          return new TextContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_reference_download is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/item_banner_0".equals(tag)) {
          return new BannerItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/item_coupon_child_0".equals(tag)) {
          return new ItemCouponChildBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon_child is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/item_coupon_header_0".equals(tag)) {
          return new CouponItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon_header is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/item_course_0".equals(tag)) {
          return new SearchItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_course is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/item_course_section_0".equals(tag)) {
          return new CourseSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_course_section is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/item_course_status_0".equals(tag)) {
          return new LessonDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_course_status is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/item_detail_progress_rate_0".equals(tag)) {
          return new ProgressItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_progress_rate is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/item_device_0".equals(tag)) {
          return new ItemDeviceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/item_download_0".equals(tag)) {
          return new LectureDownloadItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_download is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/item_download_class_0".equals(tag)) {
          return new ItemDownloadClassBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_download_class is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/item_faq_0".equals(tag)) {
          // item_faq pairs with FaqItemBinding2, which differs from FaqListBinding used for
          // fragment_faq_list.
          return new FaqItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_faq is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/item_free_lecture_0".equals(tag)) {
          return new LessonItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_free_lecture is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/item_home_banner_0".equals(tag)) {
          return new HomeBannerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_banner is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/item_home_free_lecture_0".equals(tag)) {
          return new FreeSiteItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_free_lecture is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/item_home_lecture_update_0".equals(tag)) {
          return new ItemHomeLectureUpdateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_lecture_update is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/item_introduce_course_section_0".equals(tag)) {
          return new SortHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_introduce_course_section is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/item_lecture_0".equals(tag)) {
          return new LectureItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_lecture is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/item_lecture_detail_progress_rate_0".equals(tag)) {
          return new LabelValueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_lecture_detail_progress_rate is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/item_lesson_0".equals(tag)) {
          return new LessonItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_lesson is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/item_my_course_0".equals(tag)) {
          return new ClassCourseItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_course is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/item_myclass_0".equals(tag)) {
          return new MyClassCourseBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_myclass is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/item_mylog_child_0".equals(tag)) {
          return new TitleSubtitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mylog_child is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/item_mylog_header_0".equals(tag)) {
          return new ItemMylogHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mylog_header is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/item_mypage_course_child_0".equals(tag)) {
          return new MyPageLessonItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mypage_course_child is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/item_mypage_header_0".equals(tag)) {
          return new LessonCountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mypage_header is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/item_new_update_lecture_0".equals(tag)) {
          return new LectureItemBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_update_lecture is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/item_notice_0".equals(tag)) {
          return new NoticeItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notice is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/item_payment_header_0".equals(tag)) {
          return new ItemPaymentHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_header is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/item_payment_info_0".equals(tag)) {
          return new PaymentItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_info is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/item_progress_rate_child_0".equals(tag)) {
          return new MyProgressItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_progress_rate_child is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/item_qna_0".equals(tag)) {
          return new OneOnOneItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_qna is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/item_real_review_0".equals(tag)) {
          return new HomeReviewItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_real_review is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/item_recommend_course_0".equals(tag)) {
          return new RecommendCourseItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_course is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/item_reference_0".equals(tag)) {
          return new ReferenceItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reference is invalid. Received: " + tag);
      }
      // Number 100 is the last case here, matching (100 - 1) / 50 = 1.
      case 100: {
        if ("layout/item_reference_download_0".equals(tag)) {
          return new DownloadFileItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reference_download is invalid. Received: " + tag);
      }
    }
    // Reached only for a number outside 51 to 100. getDataBinder never routes such a number here,
    // because each case above returns or throws.
    return null;
  }

  /**
   * Last range method, covering local numbers 101 to 120. It is selected when (localizedLayoutId -
   * 1) / 50 equals 2, and it applies the same exact-tag rule as the other two methods.
   */
  private final ViewDataBinding createBindingForLayouts101To120(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Example: a view from item_search whose tag is layout/item_search_0 becomes an
      // ItemSearchBinding. Any other tag text throws, with item_search named in the message.
      case 101: {
        if ("layout/item_search_0".equals(tag)) {
          return new ItemSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/item_search_course_0".equals(tag)) {
          return new SearchContentsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_course is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/item_soundtrack_0".equals(tag)) {
          return new SoundTrackItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_soundtrack is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/item_study_helper_0".equals(tag)) {
          return new AlarmItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_study_helper is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/item_study_question_0".equals(tag)) {
          return new ItemStudyQuestionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_study_question is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/item_study_reply_0".equals(tag)) {
          return new ItemStudyReplyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_study_reply is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/item_studyhelper_popup_child_0".equals(tag)) {
          return new StudyHelperItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_studyhelper_popup_child is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/item_studyhelper_popup_header_0".equals(tag)) {
          return new StudyHelperTradeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_studyhelper_popup_header is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/menu_lesson_info_0".equals(tag)) {
          return new PlayerSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_lesson_info is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/menu_play_speed_0".equals(tag)) {
          // menu_play_speed builds PlaybackSpeedBinding, while menu_player_playback_speed at
          // number 112 builds PlaybackSpeedBinding2, and activity_playback_speed at number 9
          // builds ActivityPlaybackSpeedBinding.
          return new PlaybackSpeedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_play_speed is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/menu_player_horizontal_setting_0".equals(tag)) {
          return new PlaybackSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_player_horizontal_setting is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/menu_player_playback_speed_0".equals(tag)) {
          return new PlaybackSpeedBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_player_playback_speed is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/menu_player_setting_0".equals(tag)) {
          // menu_player_setting uses PlaybackSettingsBinding2 and menu_player_horizontal_setting
          // uses PlaybackSettingsBinding. Swapping them would hand each layout the other's view
          // fields.
          return new PlaybackSettingsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_player_setting is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/menu_player_skip_interval_0".equals(tag)) {
          return new MenuPlayerSkipIntervalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_player_skip_interval is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/menu_skip_interval_0".equals(tag)) {
          // menu_skip_interval builds PlayerSkipIntervalBinding, whereas menu_player_skip_interval
          // just above builds MenuPlayerSkipIntervalBinding.
          return new PlayerSkipIntervalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_skip_interval is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/view_download_teacher_info_0".equals(tag)) {
          return new LessonThumbnailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_download_teacher_info is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/view_header_right_menu_0".equals(tag)) {
          return new HomeHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_header_right_menu is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/view_main_appbar_0".equals(tag)) {
          return new ViewMainAppbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_main_appbar is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/view_right_main_menu_0".equals(tag)) {
          return new BannerLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_right_main_menu is invalid. Received: " + tag);
      }
      // Number 120 is the highest case in the whole mapper. A new layout numbered 121 would still
      // fall in group 2 and needs its case added to this switch.
      case 120: {
        if ("layout/view_search_top_bar_0".equals(tag)) {
          return new SearchToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_top_bar is invalid. Received: " + tag);
      }
    }
    // Only reached for a number outside 101 to 120. For the numbers getDataBinder passes, every
    // case returns or throws before this line.
    return null;
  }

  /**
   * Lists the mappers of other modules that this one relies on for layouts and variables it does
   * not cover itself. A new list and new mapper objects are created on every call, so callers may
   * keep or modify the returned list without affecting later calls. The data binding library's
   * base adapters mapper comes first, followed by five further mappers.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // DataBinderMapperImpl from the data binding library's base adapters package, added ahead of
    // the module mappers.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // First of the five module mappers. Each is constructed directly with no arguments, so none
    // receives any state from this mapper.
    result.add(new app.login.core.LoginCoreBinderMapper());
    result.add(new app.login.common.LoginCommonBinderMapper());
    result.add(new app.video.player.VideoPlayerBinderMapper());
    result.add(new app.video.common.VideoCommonBinderMapper());
    result.add(new com.obvelio.tortator.TortaTorBinderMapper());
    // Returns the list in insertion order. Adding a dependency here also means raising the
    // capacity given above so the two stay equal.
    return result;
  }

  /**
   * Main entry point. It maps the resource id to a local number and returns null when the layout
   * is not in layoutIds. For a known layout it demands a non-null root tag, then delegates to the
   * range method for that number. For a known layout the result is never null: the range method
   * either returns a binding or throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from layoutIds yields 0, for example a layout from a dependency module or one
    // without data binding.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only positive values are known layouts. The 0 returned for a missing key skips straight to
    // the final return null, without reading the view's tag.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the range methods compare the same value that was
      // checked for null here.
      final Object tag = view.getTag();
      // A known layout inflated without its tag cannot be matched to a configuration. This is
      // treated as a programming error, not as "not mine".
      if(tag == null) {
        // Thrown as a plain RuntimeException, unlike the IllegalArgumentException the range
        // methods use for a tag that is present but wrong.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of fifty by separate methods
      int group = (localizedLayoutId - 1) / 50;
      // Worked numbers: local 1 and 50 give 0 and 49 divided by 50, both 0. 51 gives 50 / 50 = 1,
      // 100 gives 99 / 50 = 1, 101 gives 100 / 50 = 2 and 120 gives 119 / 50 = 2. So every value
      // in layoutIds lands on one of the three cases below.
      switch(group) {
        case 0:
          // Group 0 covers local numbers 1 to 50.
          return createBindingForLayouts1To50(component, view, localizedLayoutId, tag);
        case 1:
          // Group 1 covers local numbers 51 to 100.
          return createBindingForLayouts51To100(component, view, localizedLayoutId, tag);
        case 2:
          // Group 2 covers local numbers 101 to 120. The switch has no default, so a number
          // producing group 3 or higher would fall through to the null below.
          return createBindingForLayouts101To120(component, view, localizedLayoutId, tag);
      }
    }
    // With the current table this line is reached only when the layout was not found in layoutIds.
    return null;
  }

  /**
   * Variant for layouts whose root is several views. An empty or null array gives null
   * immediately. For a layout known to layoutIds it requires the first view to carry a tag and
   * throws if it does not. After that check, every path returns null, so no binding is built from
   * a view array here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before indexing, so views[0] below cannot go out of bounds or dereference a null
    // array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view variant, with 0 meaning the layout is not handled here.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. The other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned whether or not the layout was found, once the tag check has passed.
    return null;
  }

  /**
   * Reverse lookup from a root tag string such as layout/item_lesson_0 to its R.layout id. Both a
   * null tag and an unknown tag give 0, the same "none" value that layoutIds uses for a missing
   * key. Callers therefore have a single sentinel to test.
   */
  @Override
  public int getLayoutId(String tag) {
    // Handled before the map lookup, so a null tag returns 0 without touching InnerLayoutIdLookup.
    // It also avoids the class initialization that the first access to sKeys would trigger.
    if (tag == null) {
      return 0;
    }
    // Touching sKeys causes the nested holder class to initialize on first use, filling its map
    // exactly once under the language's class initialization rules.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing only happens for a non-null value, so an unknown tag cannot cause a
    // NullPointerException here.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric binding variable id to its variable name, for example 0 to _all and 173 to
   * viewModel. SparseArray.get returns null for an id not in the table, such as 177 or a negative
   * number. Callers must therefore allow a null name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // First access initializes InnerBrLookup, so the 177 names are only built when a name is first
    // requested.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the id-to-name table in a nested class so it is filled on first use rather than when
   * LayoutBinderMapper itself initializes. The ids must agree with the numeric variable ids used
   * by the binding classes, because convertBrIdToString is looked up purely by number.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 177 equals the entries from 0 to 176 put below. The ids are contiguous, so every
     * value in that range has a name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(177);

    static {
      // Id 0 is reserved for _all, which sits ahead of every named variable.
      sKeys.put(0, "_all");
      // From id 1 onward each entry names one binding variable. Moving a name to another number
      // changes what convertBrIdToString reports for both ids.
      sKeys.put(1, "actionTopBarTitle");
      sKeys.put(2, "address");
      sKeys.put(3, "answerContent");
      sKeys.put(4, "answerDate");
      sKeys.put(5, "askContent");
      sKeys.put(6, "askDate");
      sKeys.put(7, "askSubject");
      sKeys.put(8, "banner");
      sKeys.put(9, "buttonName");
      sKeys.put(10, "callback");
      sKeys.put(11, "category");
      sKeys.put(12, "categoryName");
      sKeys.put(13, "childPosition");
      sKeys.put(14, "clickListener");
      sKeys.put(15, "cname");
      sKeys.put(16, "content");
      sKeys.put(17, "contents");
      sKeys.put(18, "controller");
      sKeys.put(19, "countColor");
      sKeys.put(20, "coupon");
      sKeys.put(21, "couponType");
      sKeys.put(22, "couponViewModel");
      sKeys.put(23, "course");
      sKeys.put(24, "courseDetailViewModel");
      sKeys.put(25, "courseInfo");
      sKeys.put(26, "courseInfoViewModel");
      sKeys.put(27, "courseListViewModel");
      sKeys.put(28, "courseName");
      sKeys.put(29, "currentLecture");
      sKeys.put(30, "currentLectureTitle");
      sKeys.put(31, "customDialog");
      sKeys.put(32, "date");
      sKeys.put(33, "dayCount");
      sKeys.put(34, "device");
      sKeys.put(35, "deviceAvailableCount");
      sKeys.put(36, "deviceAvailableLimit");
      sKeys.put(37, "dialogLeftBtnTitle");
      sKeys.put(38, "dialogMsg");
      sKeys.put(39, "dialogRightBtnTitle");
      sKeys.put(40, "dialogTitle");
      sKeys.put(41, "downloadCheck");
      sKeys.put(42, "downloadCount");
      sKeys.put(43, "downloadLecture");
      sKeys.put(44, "downloadLesson");
      sKeys.put(45, "downloadListViewModel");
      sKeys.put(46, "downloadString");
      sKeys.put(47, "edate");
      sKeys.put(48, "eventType");
      sKeys.put(49, "example1");
      sKeys.put(50, "example2");
      sKeys.put(51, "example3");
      sKeys.put(52, "faq");
      sKeys.put(53, "fragmentManager");
      sKeys.put(54, "freeDetailResult");
      sKeys.put(55, "freeLecture");
      sKeys.put(56, "freeLecture0");
      sKeys.put(57, "freeLecture1");
      sKeys.put(58, "freeLecture2");
      sKeys.put(59, "freeLectureViewModel");
      sKeys.put(60, "fromDownload");
      sKeys.put(61, "groupPosition");
      sKeys.put(62, "hasUpdate");
      sKeys.put(63, "history");
      sKeys.put(64, "homeViewModel");
      sKeys.put(65, "index");
      sKeys.put(66, "isChecked");
      sKeys.put(67, "isEditMode");
      sKeys.put(68, "isEmptyRightMenuContents");
      sKeys.put(69, "isEnableLeftBtn");
      sKeys.put(70, "isEnableRightBtn");
      sKeys.put(71, "isExpanded");
      sKeys.put(72, "isExpandedFAB");
      sKeys.put(73, "isFirst");
      sKeys.put(74, "isLast");
      sKeys.put(75, "isLoading");
      sKeys.put(76, "isLoding");
      sKeys.put(77, "isLogin");
      sKeys.put(78, "isNew");
      sKeys.put(79, "isPayment");
      sKeys.put(80, "isPushEnable");
      sKeys.put(81, "isRecommendCourse");
      sKeys.put(82, "isRegisted");
      sKeys.put(83, "isSelectMode");
      sKeys.put(84, "isSeleted1");
      sKeys.put(85, "isSeleted2");
      sKeys.put(86, "isSeleted3");
      sKeys.put(87, "isShowLink");
      sKeys.put(88, "isShowRecommendCourse");
      sKeys.put(89, "isShowSdCardValue");
      sKeys.put(90, "isShowTitle");
      sKeys.put(91, "lastLecture");
      sKeys.put(92, "lecture");
      sKeys.put(93, "lectureDate");
      sKeys.put(94, "lectureState");
      sKeys.put(95, "lectureTitle");
      sKeys.put(96, "leftBtnClickListener");
      sKeys.put(97, "lessonInfo");
      sKeys.put(98, "linkClickListener");
      sKeys.put(99, "listener");
      sKeys.put(100, "lname");
      sKeys.put(101, "mainViewModel");
      sKeys.put(102, "member");
      sKeys.put(103, "memberName");
      sKeys.put(104, "missionViewModel");
      sKeys.put(105, "myClass");
      sKeys.put(106, "myClassViewModel");
      sKeys.put(107, "myLogViewModel");
      sKeys.put(108, "myPageLesson");
      sKeys.put(109, "myPageViewModel");
      sKeys.put(110, "name");
      sKeys.put(111, "nextLecture");
      sKeys.put(112, "nextLectureTitle");
      sKeys.put(113, "notice");
      sKeys.put(114, "onClickListener");
      sKeys.put(115, "oneOnOne");
      sKeys.put(116, "payment");
      sKeys.put(117, "paymentViewModel");
      sKeys.put(118, "person");
      sKeys.put(119, "personImg");
      sKeys.put(120, "playerViewModel");
      sKeys.put(121, "posColor");
      sKeys.put(122, "position");
      sKeys.put(123, "positionString");
      sKeys.put(124, "price");
      sKeys.put(125, "progress");
      sKeys.put(126, "pushIsEnable");
      sKeys.put(127, "qnaClickCallback");
      sKeys.put(128, "qnaReply");
      sKeys.put(129, "qnaViewModel");
      sKeys.put(130, "qnaWritingViewModel");
      sKeys.put(131, "rate");
      sKeys.put(132, "realReview");
      sKeys.put(133, "recommendCourse");
      sKeys.put(134, "referenceViewModel");
      sKeys.put(135, "registeredAvailableCount");
      sKeys.put(136, "registeredAvailableLimit");
      sKeys.put(137, "replyCount");
      sKeys.put(138, "rightBtnClickListener");
      sKeys.put(139, "sample");
      sKeys.put(140, "searchInfo");
      sKeys.put(141, "searchViewModel");
      sKeys.put(142, "selectCatetoryName");
      sKeys.put(143, "sementic");
      sKeys.put(144, "sementicClickCallback");
      sKeys.put(145, "settingView");
      sKeys.put(146, "showLoading");
      sKeys.put(147, "site");
      sKeys.put(148, "siteCode");
      sKeys.put(149, "siteSpinnerList");
      sKeys.put(150, "siteSpinnerSelectedListener");
      sKeys.put(151, "obvelioLoginViewModel");
      sKeys.put(152, "obvelioWebViewModel");
      sKeys.put(153, "soundtrack");
      sKeys.put(154, "spinnerList");
      sKeys.put(155, "spinnerSelectedListener");
      sKeys.put(156, "status");
      sKeys.put(157, "studyHelper");
      sKeys.put(158, "studyHelperViewModel");
      sKeys.put(159, "studyQna");
      sKeys.put(160, "studyQnaListViewModel");
      sKeys.put(161, "studyQnaViewModel");
      sKeys.put(162, "teacherName");
      sKeys.put(163, "time");
      sKeys.put(164, "title");
      sKeys.put(165, "totalCount");
      sKeys.put(166, "trade");
      sKeys.put(167, "typeSpinnerList");
      sKeys.put(168, "typeSpinnerSelectedListener");
      sKeys.put(169, "underLineMsg");
      sKeys.put(170, "userInfo");
      sKeys.put(171, "userName");
      sKeys.put(172, "userState");
      sKeys.put(173, "viewModel");
      sKeys.put(174, "wdate");
      sKeys.put(175, "word");
      // 176 is the highest id with a name; anything above it returns null from
      // convertBrIdToString.
      sKeys.put(176, "words");
    }
  }

  /**
   * Holds the tag-to-layout map in its own class so the HashMap is built only on the first
   * getLayoutId call with a non-null tag. Its keys are the same layout/<name>_0 strings that the
   * range methods compare against. Values are the R.layout ids that layoutIds accepts, so a tag
   * found here can be fed straight back into getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 120 for the 120 tag entries. With HashMap's default load factor the table
     * resizes once during filling, which has no effect on lookups afterwards.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(120);

    static {
      // Each key ends in _0 and is the only tag the matching range method accepts for that layout.
      // Adding an entry here without a case, or a case without an entry, breaks the round trip
      // between getLayoutId and getDataBinder.
      sKeys.put("layout/activity_curriculum_0", R.layout.activity_curriculum);
      sKeys.put("layout/activity_detail_progress_rate_0", R.layout.activity_detail_progress_rate);
      sKeys.put("layout/activity_device_registration_0", R.layout.activity_device_registration);
      sKeys.put("layout/activity_disk_state_0", R.layout.activity_disk_state);
      sKeys.put("layout/activity_faq_notice_detail_0", R.layout.activity_faq_notice_detail);
      sKeys.put("layout/activity_instructor_info_0", R.layout.activity_instructor_info);
      sKeys.put("layout/activity_lecture_detail_progress_rate_0", R.layout.activity_lecture_detail_progress_rate);
      sKeys.put("layout/activity_main_new_0", R.layout.activity_main_new);
      sKeys.put("layout/activity_playback_speed_0", R.layout.activity_playback_speed);
      sKeys.put("layout/activity_popup_0", R.layout.activity_popup);
      sKeys.put("layout/activity_qna_detail_0", R.layout.activity_qna_detail);
      sKeys.put("layout/activity_qna_writing_0", R.layout.activity_qna_writing);
      sKeys.put("layout/activity_qrcode_reader_0", R.layout.activity_qrcode_reader);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_setting_webview_0", R.layout.activity_setting_webview);
      sKeys.put("layout/activity_skip_time_0", R.layout.activity_skip_time);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_study_qna_detail_0", R.layout.activity_study_qna_detail);
      sKeys.put("layout/activity_study_qna_writing_0", R.layout.activity_study_qna_writing);
      sKeys.put("layout/activity_study_review_writing_0", R.layout.activity_study_review_writing);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/activity_writing_0", R.layout.activity_writing);
      sKeys.put("layout/dialog_view_course_0", R.layout.dialog_view_course);
      sKeys.put("layout/dialog_view_mainpopup_0", R.layout.dialog_view_mainpopup);
      sKeys.put("layout/dialog_view_permission_0", R.layout.dialog_view_permission);
      sKeys.put("layout/dialog_view_qrcode_info_0", R.layout.dialog_view_qrcode_info);
      sKeys.put("layout/dialog_view_video_0", R.layout.dialog_view_video);
      sKeys.put("layout/fragment_coupon_0", R.layout.fragment_coupon);
      sKeys.put("layout/fragment_course_detail_0", R.layout.fragment_course_detail);
      sKeys.put("layout/fragment_course_info_0", R.layout.fragment_course_info);
      sKeys.put("layout/fragment_course_list_0", R.layout.fragment_course_list);
      sKeys.put("layout/fragment_course_status_0", R.layout.fragment_course_status);
      sKeys.put("layout/fragment_dialog_alarm_0", R.layout.fragment_dialog_alarm);
      sKeys.put("layout/fragment_dialog_course_select_0", R.layout.fragment_dialog_course_select);
      sKeys.put("layout/fragment_download_class_list_0", R.layout.fragment_download_class_list);
      sKeys.put("layout/fragment_download_lecture_list_0", R.layout.fragment_download_lecture_list);
      sKeys.put("layout/fragment_download_list_0", R.layout.fragment_download_list);
      sKeys.put("layout/fragment_faq_list_0", R.layout.fragment_faq_list);
      sKeys.put("layout/fragment_free_lecture_0", R.layout.fragment_free_lecture);
      sKeys.put("layout/fragment_free_lecture_list_0", R.layout.fragment_free_lecture_list);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_lecture_0", R.layout.fragment_lecture);
      sKeys.put("layout/fragment_lecture_list_0", R.layout.fragment_lecture_list);
      sKeys.put("layout/fragment_lecture_player_0", R.layout.fragment_lecture_player);
      sKeys.put("layout/fragment_my_lecture_list_0", R.layout.fragment_my_lecture_list);
      sKeys.put("layout/fragment_myclass_0", R.layout.fragment_myclass);
      sKeys.put("layout/fragment_myclass_list_0", R.layout.fragment_myclass_list);
      sKeys.put("layout/fragment_mylog_0", R.layout.fragment_mylog);
      sKeys.put("layout/fragment_mypage_0", R.layout.fragment_mypage);
      sKeys.put("layout/fragment_notice_list_0", R.layout.fragment_notice_list);
      sKeys.put("layout/fragment_payment_list_0", R.layout.fragment_payment_list);
      sKeys.put("layout/fragment_player_0", R.layout.fragment_player);
      sKeys.put("layout/fragment_progress_rate_0", R.layout.fragment_progress_rate);
      sKeys.put("layout/fragment_qna_0", R.layout.fragment_qna);
      sKeys.put("layout/fragment_real_review_video_0", R.layout.fragment_real_review_video);
      sKeys.put("layout/fragment_reference_0", R.layout.fragment_reference);
      sKeys.put("layout/fragment_reference_detail_0", R.layout.fragment_reference_detail);
      sKeys.put("layout/fragment_service_center_0", R.layout.fragment_service_center);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_soundtrack_list_0", R.layout.fragment_soundtrack_list);
      sKeys.put("layout/fragment_study_helper_0", R.layout.fragment_study_helper);
      sKeys.put("layout/fragment_study_qna_list_0", R.layout.fragment_study_qna_list);
      sKeys.put("layout/fragment_today_word_intro_0", R.layout.fragment_today_word_intro);
      sKeys.put("layout/fragment_video_player_0", R.layout.fragment_video_player);
      sKeys.put("layout/header_reference_download_0", R.layout.header_reference_download);
      sKeys.put("layout/item_banner_0", R.layout.item_banner);
      sKeys.put("layout/item_coupon_child_0", R.layout.item_coupon_child);
      sKeys.put("layout/item_coupon_header_0", R.layout.item_coupon_header);
      sKeys.put("layout/item_course_0", R.layout.item_course);
      sKeys.put("layout/item_course_section_0", R.layout.item_course_section);
      sKeys.put("layout/item_course_status_0", R.layout.item_course_status);
      sKeys.put("layout/item_detail_progress_rate_0", R.layout.item_detail_progress_rate);
      sKeys.put("layout/item_device_0", R.layout.item_device);
      sKeys.put("layout/item_download_0", R.layout.item_download);
      sKeys.put("layout/item_download_class_0", R.layout.item_download_class);
      sKeys.put("layout/item_faq_0", R.layout.item_faq);
      sKeys.put("layout/item_free_lecture_0", R.layout.item_free_lecture);
      sKeys.put("layout/item_home_banner_0", R.layout.item_home_banner);
      sKeys.put("layout/item_home_free_lecture_0", R.layout.item_home_free_lecture);
      sKeys.put("layout/item_home_lecture_update_0", R.layout.item_home_lecture_update);
      sKeys.put("layout/item_introduce_course_section_0", R.layout.item_introduce_course_section);
      sKeys.put("layout/item_lecture_0", R.layout.item_lecture);
      sKeys.put("layout/item_lecture_detail_progress_rate_0", R.layout.item_lecture_detail_progress_rate);
      sKeys.put("layout/item_lesson_0", R.layout.item_lesson);
      sKeys.put("layout/item_my_course_0", R.layout.item_my_course);
      sKeys.put("layout/item_myclass_0", R.layout.item_myclass);
      sKeys.put("layout/item_mylog_child_0", R.layout.item_mylog_child);
      sKeys.put("layout/item_mylog_header_0", R.layout.item_mylog_header);
      sKeys.put("layout/item_mypage_course_child_0", R.layout.item_mypage_course_child);
      sKeys.put("layout/item_mypage_header_0", R.layout.item_mypage_header);
      sKeys.put("layout/item_new_update_lecture_0", R.layout.item_new_update_lecture);
      sKeys.put("layout/item_notice_0", R.layout.item_notice);
      sKeys.put("layout/item_payment_header_0", R.layout.item_payment_header);
      sKeys.put("layout/item_payment_info_0", R.layout.item_payment_info);
      sKeys.put("layout/item_progress_rate_child_0", R.layout.item_progress_rate_child);
      sKeys.put("layout/item_qna_0", R.layout.item_qna);
      sKeys.put("layout/item_real_review_0", R.layout.item_real_review);
      sKeys.put("layout/item_recommend_course_0", R.layout.item_recommend_course);
      sKeys.put("layout/item_reference_0", R.layout.item_reference);
      sKeys.put("layout/item_reference_download_0", R.layout.item_reference_download);
      sKeys.put("layout/item_search_0", R.layout.item_search);
      sKeys.put("layout/item_search_course_0", R.layout.item_search_course);
      sKeys.put("layout/item_soundtrack_0", R.layout.item_soundtrack);
      sKeys.put("layout/item_study_helper_0", R.layout.item_study_helper);
      sKeys.put("layout/item_study_question_0", R.layout.item_study_question);
      sKeys.put("layout/item_study_reply_0", R.layout.item_study_reply);
      sKeys.put("layout/item_studyhelper_popup_child_0", R.layout.item_studyhelper_popup_child);
      sKeys.put("layout/item_studyhelper_popup_header_0", R.layout.item_studyhelper_popup_header);
      sKeys.put("layout/menu_lesson_info_0", R.layout.menu_lesson_info);
      sKeys.put("layout/menu_play_speed_0", R.layout.menu_play_speed);
      sKeys.put("layout/menu_player_horizontal_setting_0", R.layout.menu_player_horizontal_setting);
      sKeys.put("layout/menu_player_playback_speed_0", R.layout.menu_player_playback_speed);
      sKeys.put("layout/menu_player_setting_0", R.layout.menu_player_setting);
      sKeys.put("layout/menu_player_skip_interval_0", R.layout.menu_player_skip_interval);
      sKeys.put("layout/menu_skip_interval_0", R.layout.menu_skip_interval);
      sKeys.put("layout/view_download_teacher_info_0", R.layout.view_download_teacher_info);
      sKeys.put("layout/view_header_right_menu_0", R.layout.view_header_right_menu);
      sKeys.put("layout/view_main_appbar_0", R.layout.view_main_appbar);
      sKeys.put("layout/view_right_main_menu_0", R.layout.view_right_main_menu);
      // Last tag entry, pairing with local number 120 in layoutIds and with the final case of
      // createBindingForLayouts101To120.
      sKeys.put("layout/view_search_top_bar_0", R.layout.view_search_top_bar);
    }
  }
}
