/*
 * Central store of the fixed strings, numbers and resource lookups that the app shares: storage
 * path prefixes, server and purchase state codes, analytics and crash-report key names, push
 * payload keys, remote-config keys and banner defaults. Most values are compile-time constants
 * grouped into nested classes whose companion objects hold only constants, so callers reach them
 * as Consts.Group.NAME and never need an instance. Four hash maps turn a site key string into a
 * drawable or color resource id. Two functions turn a progress state or an ad flag into the string
 * code used elsewhere. The only mutable objects are those maps, which every caller shares.
 */
package com.telbemex.siwonlectureroom.data.local

import android.annotation.SuppressLint
import com.telbemex.siwonlectureroom.R

/**
 * Suppresses the lint check that flags hard-coded storage paths, such as the literal in
 * INNER_STORAGE_LOCATION; the annotation covers the whole class, so any new hard-coded path added
 * anywhere in it also goes unflagged.
 */
@SuppressLint("SdCardPath")
class Consts {

    /**
     * Holds the loose top-level constants, the maps and the two converter functions, reached as
     * Consts.NAME without creating a Consts instance. Each const val is inlined at its use sites
     * at compile time, so callers must be recompiled to see a new value. The maps are ordinary
     * objects built once, when the companion is first touched.
     */
    companion object{

        const val SG = "SG"

        /**
         * A fixed absolute file path of primary shared storage, while the next constant is the
         * prefix of a Storage Access Framework tree URI from the external storage documents
         * provider; one is a file path and the other a content URI, so they cannot stand in for
         * each other when building a location.
         */
        const val INNER_STORAGE_LOCATION = "/storage/emulated/0/"
        const val EXTERNAL_STORAGE_LOCATION = "content://com.android.externalstorage.documents/tree/"
        // 모든 현황 저장 카운트
        const val SAVE_ALL_PROGRESS_MAX_COUNT = 50

        /**
         * These flags and the zero are strings, not booleans or numbers, so they are compared with
         * string equality; TEXT_Y and TEXT_N here are lowercase, unlike FCM.TEXT_Y and FCM.TEXT_N,
         * and the comparison is case-sensitive, so the two pairs are not interchangeable.
         */
        const val NUM_ZERO = "0"
        const val TEXT_Y = "y"
        const val TEXT_N = "n"

        const val PERSONAL_INFORMATION_URL = "https://member.lecturehub.example/?s=info&t=policy&app=1"
        const val LINK_DEFAULT_URL = "https://www.lecturehub.example/"

        const val TEST_SAMPLE_URL = "https://www-ndrm.lecturehub.example/sample/beforeafter/90days_after_s.mp4"

        /**
         * Server state is a one-character string code, "1" for normal and "0" for stop; any other
         * value matches neither constant.
         */
        const val PARAMS_SERVER_STATE_NORMAL = "1"
        const val PARAMS_SERVER_STATE_STOP = "0"

        /**
         * Site keys as plain strings; the maps below are built from their own string literals, not
         * from these constants, so a constant and a map key must be kept identical by hand.
         */
        const val SITE_BASICS = "basics"
        const val SITE_CHINA = "china"
        const val SITE_FRANCE = "france"
        const val SITE_GERMANY = "germany"
        const val SITE_INDONESIA = "indonesia"
        const val SITE_ITALY= "italy"
        const val SITE_JAPAN = "japan"
        const val SITE_RUSSIA = "russia"
        const val SITE_SPAIN = "spain"
        const val SITE_VIETNAM = "vietnam"
        const val SITE_TOEIC = "toeic"
        const val SITE_ARAB = "arab"
        const val SITE_SUPERKIDS = "superkids"

        /**
         * Maps a site key to the drawable id of its icon. It is a mutable HashMap, so an entry
         * changed by any caller changes for all of them. get returns null for a key it lacks, and
         * this map has 15 keys with no "basics" entry, so get("basics") yields null and the caller
         * must supply a fallback.
         */
        val SITE_DEFAULT_ICON_MAP = hashMapOf<String, Int>(
            "arabic" to R.drawable.ic_arab,
            "china" to R.drawable.ic_china,
            "france" to R.drawable.ic_france,
            "germany" to R.drawable.ic_germany,
            "indonesia" to R.drawable.ic_indonesia,
            "japan" to R.drawable.ic_japan,
            "russia" to R.drawable.ic_russia,
            "spain" to R.drawable.ic_spain,
            "vietnam" to R.drawable.ic_vietnam,
            "thai" to R.drawable.ic_thai,
            "toeic" to R.drawable.ic_toeic,
            "italy" to R.drawable.ic_italy,
            "pass" to R.drawable.ic_pass,
            "hebrew" to R.drawable.ic_hebrew,
            "other" to R.drawable.ic_other
        )

        /**
         * Logo drawables keyed by the same 15 strings as the icon map, with a distinct logo per
         * key; the same null-on-missing-key rule applies, so "basics" again gives null.
         */
        val SITE_DEFAULT_LOGO_MAP = hashMapOf<String, Int>(
            "arabic" to R.drawable.logo_arab,
            "china" to R.drawable.logo_china,
            "france" to R.drawable.logo_france,
            "germany" to R.drawable.logo_germany,
            "indonesia" to R.drawable.logo_indonesia,
            "japan" to R.drawable.logo_japan,
            "russia" to R.drawable.logo_russia,
            "spain" to R.drawable.logo_spain,
            "vietnam" to R.drawable.logo_vietnam,
            "thai" to R.drawable.logo_thai,
            "toeic" to R.drawable.logo_toeic,
            "italy" to R.drawable.logo_italy,
            "pass" to R.drawable.logo_pass,
            "hebrew" to R.drawable.logo_hebrew,
            "other" to R.drawable.logo_other
        )

        /**
         * Tag drawables for 16 keys, the icon-map keys plus "basics". "thai", "arabic" and "other"
         * share ic_tag_basic with "basics" rather than having their own drawable, so those four
         * look alike.
         */
        val SITE_TAG_ICON_MAP = hashMapOf<String, Int>(
            "basics" to R.drawable.ic_tag_basic,
            "china" to R.drawable.ic_tag_china,
            "france" to R.drawable.ic_tag_france,
            "germany" to R.drawable.ic_tag_germany,
            "indonesia" to R.drawable.ic_tag_indonesia,
            "japan" to R.drawable.ic_tag_japan,
            "russia" to R.drawable.ic_tag_russia,
            "spain" to R.drawable.ic_tag_spain,
            "vietnam" to R.drawable.ic_tag_vietnam,
            "thai" to R.drawable.ic_tag_basic,
            "toeic" to R.drawable.ic_tag_toeic,
            "arabic" to R.drawable.ic_tag_basic,
            "italy" to R.drawable.ic_tag_italy,
            "pass" to R.drawable.ic_tag_pass,
            "hebrew" to R.drawable.ic_tag_hebrew,
            "other" to R.drawable.ic_tag_basic
        )

        /**
         * Color resource ids, not color values, for the same 16 keys as the tag map; "other"
         * reuses color_basics, so both keys give one color. A caller must resolve the id through
         * the app's resources to get an actual ARGB color.
         */
        val SITE_DEFAULT_COLOR_MAP = hashMapOf<String, Int>(
            "basics" to R.color.color_basics,
            "china" to R.color.color_china,
            "france" to R.color.color_france,
            "germany" to R.color.color_germany,
            "indonesia" to R.color.color_indonesia,
            "japan" to R.color.color_japan,
            "russia" to R.color.color_russia,
            "spain" to R.color.color_spain,
            "vietnam" to R.color.color_vietnam,
            "thai" to R.color.color_thai,
            "toeic" to R.color.color_toeic,
            "arabic" to R.color.color_arabic,
            "italy" to R.color.color_italy,
            "pass" to R.color.color_pass,
            "hebrew" to R.color.color_hebrew,
            "other" to R.color.color_basics
        )

        /**
         * Converts a ProgressType to the status text for progress data. The when lists every enum
         * value and has no else branch. Adding a ProgressType value therefore stops this from
         * compiling until a branch for it is added here.
         */
        fun getProgressType(type : ProgressType) : String {
            return when(type){
                ProgressType.TYPE_START -> "strat"
                ProgressType.TYPE_ING -> "ing "
                ProgressType.TYPE_FINISH -> "finish "
                ProgressType.TYPE_PAUSE -> "pause"
            }
        }

        /**
         * Maps the ad flag to a two-letter place code: true gives "ad" and false gives "as".
         * Boolean here is non-null, so else covers only false.
         */
        fun getPlayPlaceType(isAd: Boolean) : String {
            return when(isAd){
                true  -> "ad"
                else -> "as"
            }
        }

        // 중복 로그인
        const val RESULT_CODE_DUPLICATE_LOGIN = "RESULT_CODE_DUPLICATE_LOGIN"

        /**
         * Custom broadcast action string; a sender's intent and a receiver's intent filter must
         * carry this exact text for the alarm intent to match.
         */
        const val ACTION_STUDYHELPER_ALARM = "obvelio.rectureroom.action.STUDYHELPER_ALARM"

        const val TEST_ID = "testuser_01"

        // 강의 다운로드 관련 파라미터
        const val PARAMS_DOWNLOAD_RESULT_OK = "download_result_ok"
        const val PARAMS_DOWNLOAD_RESULT_FAIL = "download_result_fail"
        const val PARAMS_NOT_PDF_LINK = "not_pdf_link"
        const val PARAMS_NOT_DOWNLOAD_STATE = "not_download_state"
        const val PARAMS_NOT_DOWNLOAD_TIME = "not_download_time"
        /**
         * The default time is kept as the string "0", not a number, so code reading it must parse
         * it first; "0".toLong() gives 0.
         */
        const val PARAMS_NOT_DOWNLOAD_TIME_DEFAULT = "0"

        // 30초
        const val PARAMS_DOWNLOAD_INVALIDATE_DELAY = 30 * 1000L

        // 다운로드는 최대 10까지 가능
        const val PARAMS_DOWNLOAD_MAX_COUNT = 10
    }

    // 현황 상태
    enum class ProgressType {
        /**
         * Declaration order sets each ordinal, from TYPE_START at 0 to TYPE_PAUSE at 3;
         * getProgressType maps each value to its string, so a new value here needs a new branch
         * there.
         */
        TYPE_START, TYPE_ING, TYPE_FINISH, TYPE_PAUSE
    }

    // 결제 현황 , 유저 결제정보의 구매 상태
    class LectureState {
        /**
         * Purchase states are the string codes "1" to "4" and "6"; no "5" is defined, so a "5"
         * matches none of them. These strings overlap with DownloadLectureState but mean different
         * things, e.g. "2" is STATE_ING here and NORMAL there. A value must therefore be checked
         * against the class for its source.
         */
        companion object {
            const val STATE_PENDING = "1" // 결제 대기
            const val STATE_ING = "2"
            const val STATE_COMPLETE = "3"
            const val STATE_PAUSE = "4"
            const val STATE_REFUND = "6"
        }
    }

    // 내강의실 , 강의들의 구매 상태
    class DownloadLectureState {
        /**
         * Codes run from "0" to "4", with REFUND as "0". Like LectureState they are strings, so an
         * Int taken from parsed data must be turned into text before it is compared.
         */
        companion object {
            const val REFUND = "0"
            const val WAITING = "1"
            const val NORMAL = "2"
            const val EXPIRATION = "3"
            const val PAUSE = "4"
        }
    }

    /**
     * Strength labels are plain strings with no numeric order, so code that ranks signals cannot
     * compare them directly and has to map each label itself; the five run from EXCELLENT down to
     * NONE as declared.
     */
    class WifiStrength {
        companion object {
            const val EXCELLENT = "Excellent" // 최고 신호
            const val GOOD = "Good"
            const val FAIR = "Fair"
            const val WEAK = "Weak" // 약한 신호
            const val NONE = "None"
        }
    }

    /**
     * Each value carries its parameter text in type. Turning text back into a value means matching
     * against type, because name gives the upper-case identifier, such as "MOVINFO" rather than
     * "movinfo".
     */
    enum class HomeNewActParameter(val type : String) {
        STATE("state"),
        MOVINFO("movinfo"),
        FREELIST("freelist"),
        NONE("")
    }

    /**
     * Key names for crash-report custom data. The keys mix English identifiers with Korean phrases
     * and are used exactly as written. Renaming a constant leaves reports unchanged, but editing
     * its string records data under a new key.
     */
    class CrashlyticsParam{

        companion object{
            const val CHECK_FAKE_APP = "checkFakeApp"
            const val CHECK_FAKE_APP_DEFAULT = "rootingCheck_default"
            const val CHECK_APP = "checkApp"
            const val FIND_ROOTED_FILE = "findRootedFile"
            const val FIND_ROOTING_APP = "findRootingApp"

            const val WIFI_STRENGTH = "wifiStrength"
            const val NETWORK_TYPE = "networkType"
            const val PACKAGE_NAME = "checkPackage"
            const val USERID = "loginId"

            /**
             * The download-related keys are Korean phrases, unlike the English keys around them,
             * and are matched by exact text, spaces and spelling included.
             */
            const val DOWNLOAD_FILENAME = "다운로드파일이름"
            const val DOWNLOAD_FILEPATH = "다운로드파일경로"
            const val DOWNLOAD_FILESIZE = "다운로드파일크기"

            const val NEW_DOWNLOAD = "다운로드받은파일"
            const val HASFILE_DOWNLOAD = "다운로드되어있는파일"
            const val UUID = "uuid"
            const val API_NAME = "api_name"
            const val MESSAGE = "message"

            const val ERROR_COLOR_CODE = "error_color_code"
            const val ERROR_COLOR_CODE_VALUE = "error_color_code_value"
            const val API_CALL_FAIL_REASON = "apiCall_fail_reason"
        }
    }

    /**
     * Event and parameter names for analytics, mostly Korean words joined by underscores. The
     * string is what gets logged, so renaming a constant changes nothing, while changing its text
     * logs the event under a different name.
     */
    class AnalyticsParam {

        // 검색
        companion object {
            const val SEARCH_SHOW = "검색_화면"
            const val SEARCH_CLICK = "검색열기"

            const val HOME_FRAGMENT_SHOW = "홈_화면"
            const val HOME_FREE_LECTURE = "홈_무료강의"
            const val HOME_ADS_VIDEO = "홈_광고영상"
            const val HOME_REVIEW_VIDEO = "홈_후기영상"
            const val HOME_CALL_SERVICE = "홈_고객센터전화"
            const val HOME_NOTICE = "홈_공지사항"
            const val HOME_FAQ = "홈_자주하는질문"
            const val HOME_NAVI_CLICK = "네비게이션_홈"

            const val HOME_NEW_LECTURE = "홈_신규강의영상"

            const val MY_LECTURE_SHOW = "내강의실_화면"
            const val MY_CLASS_NAVI_CLICK = "네비게이션_내강의실"

            const val MYCLASS_CONTINUE = "내강의실_강의_이어듣기"
            const val MYCLASS_ENTER = "내강의실_강의실입장"
            const val MYCLASS_EXPAND = "내강의실_전체보기"
            const val MYCLASS_PRODUCT = "내강의실_수강시작"
            const val MYCLASS_RECOMENDED_COURSE = "내강의실_추천코스"

            const val MY_COURSE_DETAIL_SHOW = "강좌상세_화면"
            const val MY_DOWNLOAD_COURSE_SHOW = "보관함_강좌_화면"
            const val MY_DOWNLOAD_LECUTRE_SHOW = "보관함_강의_화면"


            const val MY_PAGE_NAVI_CLICK = "네비게이션_마이페이지"
            const val MYPAGE_SHOW = "마이페이지_화면"
            const val MYPAGE_SORT = "마이페이지_수강내역_정렬"
            const val MYPAGE_CONTINUE = "마이페이지_수강내역_이어듣기"
            const val MYPAGE_EXPAND_CONTINUE = "마이페이지_수강내역_확장_이어듣기"
            const val MYPAGE_PROGRASS_TAB_SHOW = "마이페이지_진도율_화면"
            const val MYPAGE_PROGRASSDATA_DETAIL_SHOW = "마이페이지_진도율_상세보기"
            const val MYPAGE_PROGRASS_DETAIL_SHOW = "마이페이지_진도율_상세보기_화면"
            const val MYPAGE_LEARNING_TAB_SHOW = "마이페이지_수강현황_화면"
            const val MYPAGE_PAYMENTL_TAB_SHOW = "마이페이지_결제배송_화면"
            const val MYPAGE_QUESTION_TAB_SHOW = "마이페이지_문의_화면"
            const val MYPAGE_QUESTION_WRITE_SHOW = "마이페이지_문의_글쓰기_화면"
            const val MYPAGE_QNA_DETAIL_SHOW = "마이페이지_문의내용_상세보기"
            const val MYPAGE_QNA_WRITE = "마이페이지_문의하기"
            const val MYPAGE_INFO_EDIT = "마이페이지_정보수정"

            const val TODAY_MISSION_NAVI_CLICK = "오늘의미션_무료강의"

            const val SIDE_MENU_OPEN = "사이드메뉴열기"
            const val SIDE_MENU_LOGIN = "사이드메뉴_로그인"
            const val SIDE_MENU_LOGOUT = "사이드메뉴_로그아웃"

            const val SIDE_MENU_HOME  = "사이드메뉴_홈"
            const val SIDE_MENU_FREELECTURE = "사이드메뉴_무료강의"
            const val SIDE_MENU_TODAY_WORD = "사이드메뉴_오늘의단어"
            const val SIDE_MENU_INTRODUCE = "사이드메뉴_강좌소개"
            const val SIDE_MENU_REFERENCE  = "사이드메뉴_공부자료실"
            const val SIDE_MENU_STUDY_HELPER  = "사이드메뉴_스터디헬퍼"
            const val SIDE_MENU_FAQ  = "사이드메뉴_고객센터"
            const val SIDE_MENU_MYPAGE  = "사이드메뉴_마이페이지"
            const val SIDE_MENU_MYCLASS  = "사이드메뉴_내강의실"
            const val SIDE_MENU_CONTINUE  = "사이드메뉴_이어서재생하기"
            const val SIDE_MENU_SETTING  = "사이드메뉴_설정"
            const val SIDE_MENU_EXIT  = "사이드메뉴_닫기"
            const val SIDE_MENU_SIGN_UP  = "사이드메뉴_회원가입"
            const val SIDE_MENU_DOWNLOAD  = "사이드메뉴_보관함"


            const val FAQ_SHOW = "고객센터_자주하는질문_화면"
            const val NOTICE_SHOW = "고객센터_공지사항_화면"
            const val COURSE_COLLECTION_VIEW_SHOW = "강좌소개_화면"
            const val FREE_LECTURE_SHOW = "무료강의_화면"

            const val SCHEME_FREE_CLICK = "deepLink_무료강의_열기"
            const val SCHEME_TORTATOR_CLICK = "Kakao_Tortator_열기"

            const val SETTING_FRAGMENT_SHOW = "설정_화면"
            const val SETTING_SPEED_SHOW = "설정_재생속도_화면"
            const val SETTING_CASH_SHOW = "설정_용량_화면"
            const val SETTING_SKIP_SHOW = "설정_스킵시간_화면"
            const val SETTING_DEVICECHECK_SHOW = "설정_기기등록_화면"
            const val STUDY_HELPER_SHOW = "스터디헬퍼_화면"

            const val LECTURE_NAME = "강의번호"
            const val LECTURE_URL = "강의파일"
            const val LECTURE_TITLE = "강의제목"
            const val LECTURE_SUBTITLE = "강의부제목"

            //강의시작 , 재생시간
            const val PLAY_MEDIA = "영상재생"
            // 강의 종료
            const val FINISH_MEDIA = "영상완료"

            const val SEND_PROGRESS_DATA = "진도율_데이터"
            const val SEND_PROGRESS_INIT_DATA = "초기_누락된_진도율_데이터"
            const val PLAY_SELECT_LECTURES = "선택한강의목록열기"

            // 진도율 전송 관련 값
            const val COURSE_NAME = "강좌번호"
            const val PLAY_RUNTIME = "재생시간"
            const val LESSON_IDX = "레슨번호"
            const val PLAY_STATUS = "재생상태"
            const val PLAY_TYPE = "타입"
            const val PLAY_CALL_TYPE = "플레이타입"
            const val PLAY_LAST_POSITION = "마지막재생한위치"


            const val PLAY_PLACE = "재생하는위치"

            const val OPEN_EVENT_LINK = "이벤트링크열기"
            const val DOWNLOAD_SELECT_LECTURES = "선택한강의다운로드"
            const val DOWNLOAD_CLASS_TAB_PAGE = "탭_보관함페이지"

            const val ENABLE_SELECT_MODE = "선택모드전환"
            const val DISABLE_SELECT_MODE = "선택모드해제"
            const val SELECT_MEDIA = "영상선택"

            const val OPEN_SELECT_LECTURE = "선택한강의열기"
            const val STOP_MEDIA = "영상중지"
            const val REVIEW_CLICK = "앱평가"
            const val MY_REVIEW_TAB_SHOW = "상단_플레이어_하단_수강후기_화면"
            const val MY_STUDY_TAB_SHOW = "상단_플레이어_하단_공부질문_화면"
            const val MY_STUDY_TAB_WRITE_SHOW = "상단_플레이어_하단_공부질문_글쓰기_화면"
            const val MY_REVIEW_TAB_WRITE_SHOW = "상단_플레이어_하단_리뷰_글쓰기_화면"
            const val MY_REVIEW_TAB_DETAIL_SHOW = "상단_플레이어_하단_리뷰_상세보기_화면"
            const val MY_STUDY_TAB_DETAIL_SHOW = "상단_플레이어_하단_공부질문_상세보기_화면"
            const val MAXIMIZE_PLAYER = "플레이어최대화"
            const val MINIMIZE_PLAYER = "플레이어최소화"
            const val CHANGE_PLAYER = "플레이어크기복원"
            const val SELECT_ALL_LECTURE = "전체선택"
            const val FCM_POPUP_RECEIVE = "푸시_POPUP_수신"
            const val FCM_EVENT_TEXT_RECEIVE = "푸시_EVENT_TEXT_수신"
            const val FCM_EVENT_IMAGE_RECEIVE = "푸시_EVENT_IMAGE_수신"
            const val FCM_NOTICE_RECEIVE = "푸시_NOTICE_수신"
            const val FCM_NOTICE_CLICK = "푸시_NOTICE_열기"
            const val FCM_SETTING_CLICK = "푸시_SETTING_열기"
            const val FCM_URL_CLICK = "푸시URL열기"
            const val CLICK_APP_UPDATE = "앱업데이트선택"

            const val MY_CLASS_TAB_PAGE = "탭_내강의실페이지"
            const val MY_LECTURE_TAB_SHOW = "상단_플레이어_하단_강의리스트_화면"

            const val REVIEW_FREE_LECTURE_REQUSET = "무료강의_5번_리뷰요청"
            const val REVIEW_NOTAUTOPLAY_LECTURE_REQUSET = "유료강의_15번_리뷰요청"
            const val REVIEW_NOTAUTOPLAY_LECTURE_THIRTY_REQUSET  = "유료강의_15번_30일_리뷰요청"
            const val REVIEW_AUTOPLAY_LECTURE_REQUSET = "자동재생_마지막강의_리뷰요청"
            const val REVIEW_AUTOPLAY_LECTURE_THIRTY_REQUSET  = "자동재생_마지막강의_30일_리뷰요청"
            const val REVIEW_SCREEN_REQUSET = "요청화면"

            const val FREE_CLASS_NAVI_CLICK = "네비게이션_무료강의"
            const val BACKGROUND_PLAYER = "플레이어백그라운드"
        }

    }


    /**
     * Each status carries a one-letter server code in type. A code other than F, N, Y or S matches
     * no value, so a lookup over values() by type must handle the case of no match.
     */
    enum class ExamStatus(val type : String){
        TYPE_FAIL("F"),   // 평가 실패
        TYPE_NO("N"),     // 평가 안함
        TYPE_YES("Y"),    // 평가 시험 중
        TYPE_SUCCESS("S") // 평가 통과
    }

    // 쿠폰 타입 선택
    enum class CouponType {
        /**
         * These values carry no code, so they are told apart only by identity or ordinal;
         * reordering them changes the ordinals and anything stored by position.
         */
        TYPE_USEALBE, // 사용 가능 쿠폰
        TYPE_WEBSITE, // 웹 전용
        TYPE_DONE     // 사용한 쿠폰 리스트
    }

    /**
     * The default use date is compared as whole text, so a date written in any other layout never
     * equals it.
     */
    class Coupon {
        companion object {
            const val COUPON_DEFAULT_USE_DATE = "0000-00-00 00:00:00"
        }
    }

    /**
     * Names for review-check records. They resemble the AnalyticsParam review-request strings but
     * differ in text, so one set cannot stand in for the other.
     */
    class ReviewConst {
        companion object {
            const val REVIEW_FREE_LECTURE = "무료강의_5번_리뷰확안"
            const val REVIEW_NOTAUTOPLAY_LECTURE = "유료강의_15번_리뷰확안"
            const val REVIEW_AUTOPLAY_LECTURE = "자동재생_마지막강의_리뷰확인"
        }
    }

    /**
     * SCREEN is a deep-link parameter name, while FREE and TORTATOR are compared as its values.
     */
    class Scheme {
        companion object{
            const val PARAMS_SCHEME_SCREEN = "screen"
            const val PARAMS_SCHEME_FREE = "free"
            const val PARAMS_SCHEME_TORTATOR = "tortator"
        }
    }

    /**
     * Key names for passing a curriculum title and image URL; the sender and the reader must use
     * the same constant for a lookup to find the value.
     */
    class CurriCulum{

        companion object{
            const val CURRICULUM_TITLE = "curriculum_title"
            const val CURRICULUM_IMAGE_URL = "curriculum_image_url"
        }
    }

    /**
     * Push payload keys and their expected values, plus notification channel names and id numbers.
     * Several strings play two roles: "url" is both PARAMS_FCM_EVENT_URL and PARAMS_FCM_POPUP_URL,
     * and "image_url" is both image keys. "notice" is both a category value and the notice key, so
     * one payload field answers either lookup.
     */
    class FCM{
        companion object{
            const val PARAMS_FCM_INTENT_FILTER = "obvelio.lectureroom.fcm.filter"
            const val ACTION_FCM_POPUP = "OPEN_POPUP_ACTIVITY"

            const val PARAMS_FCM_CATEGORY = "category"
            const val PARAMS_FCM_CATEGORY_NOTICE = "notice"
            const val PARAMS_FCM_CATEGORY_POPUP = "popup"
            const val PARAMS_FCM_CATEGORY_EVENT = "event"

            const val PARAMS_FCM_EVENT_TYPE = "type"
            const val PARAMS_FCM_EVENT_TYPE_TEXT = "text"
            const val PARAMS_FCM_EVENT_TYPE_IMAGE = "image"
            const val PARAMS_FCM_EVENT_TYPE_IMAGE_URL = "image_url"

            const val PARAMS_FCM_EVENT_URL = "url"

            const val PARAMS_FCM_TITLE = "title"
            const val PARAMS_FCM_BODY = "body"
            const val PARAMS_FCM_NOTICE_SNO = "notice"

            const val PARAMS_FCM_POPUP_URL = "url"
            const val PARAMS_FCM_POPUP_IMAGE_URL = "image_url"

            const val  TEXT_Y = "Y"
            const val  TEXT_N = "N"

            /**
             * Android identifies a notification channel by its id, so changing an id string
             * creates a new channel instead of altering the old one; the name is only the label
             * shown to the user. Event notifications have their own channel id.
             */
            const val NOTIFICATION_CHANNEL_ID = "FCM_CHANNEL_ID"
            const val NOTIFICATION_CHANNEL_NAME =  "FCM_CHANNEL_NAME"

            const val NOTIFICATION_EVENT_CHANNEL_ID = "FCM_EVENT_CHANNEL_ID"
            const val NOTIFICATION_EVENT_CHANNEL_NAME =  "FCM_EVENT_CHANNEL_NAME"

            const val NOTIFICATION_GET_CHANNEL_VALUE = 9988

            /**
             * The two notification ids differ, so posting one does not replace the other. Posting
             * again with the same id updates the earlier notification rather than adding a second
             * one.
             */
            const val NOTIFICATION_ID = 98782
            const val NOTIFICATION_EVENT_ID = 78982
        }
    }

    // 배너 파라미터
    class Banner {
        /**
         * Banner placement codes as strings, plus defaults. "#FFFFFF" is white in #RRGGBB form and
         * has seven characters, the same as BANNER_DEFAULT_LENGTH.
         */
        companion object {
            const val BANNER_MAIN_POP = "MAIN_POP"
            const val BANNER_MAIN_POP_TEST = "MAIN_POP_TEST"
            const val BANNER_MAIN_TOP = "MAIN_TOP"
            const val BANNER_DRAWER_BOT = "DRAWER_BOT"
            const val BANNER_ALL = "ALL"
            const val BANNER_DEFAULT_LENGTH = 7
            const val BANNER_DEFAULT_COLOR = "#FFFFFF"

        }

    }

    // 원격설정
    class RemoteConfig{
       /**
        * Key names for remote configuration values; the three APP_KEY names are separate keys for
        * debug, release and market builds, so each build reads its own value.
        */
       companion object {
           const val APP_DEFAULT = "default"
           const val APP_PASS = "app_pass"
           const val APP_ROOTING = "app_rooting"
           const val APP_MIN_VERSION = "android_min_version"
           const val APP_KEY_DEBUG = "android_key_sha256_debug"
           const val APP_KEY_RELEASE = "android_key_sha256_release"
           const val APP_KEY_MARKET = "android_key_sha256_market"
       }
    }



    // 프로그램 교육과정 파라미터
    class MyClass{
        /**
         * Tab labels in Korean, used as display text and matched exactly, including the space
         * inside the multi-word labels.
         */
        companion object {
            const val MYCLASSS_TOTAL = "전체"
            const val MYCLASSS_COURSE_LIST = "강의 목록"
            const val MYCLASSS_SOUND_TRACK = "음원 목록"
            const val MYCLASSS_STUDY_REVIEW = "수강 후기"
            const val MYCLASSS_STUDY_QUESTION  = "공부 질문"
        }
    }


    // 학습 자료 , pdf 파일 파라미터
    class Note {
        /**
         * The file-type text is lowercase "pdf"; a plain equality check against "PDF" fails unless
         * case is ignored.
         */
        companion object {
            const val PDF_FILE = "pdf"
        }
    }

}
