/*
 * Base fragment that owns a data-binding object for its layout and gives subclasses helpers that
 * reach into the host activity. A subclass inflates through inflateBinding, which stores the
 * binding. onDestroyView later unbinds it, calls the subclass's clearViews and drops it, so
 * binding is non-null only between those points. Login token, member, login id, page state and
 * event logging are read from or forwarded to NewMainActivity, and give null, empty or no effect
 * under any other host. playVideo checks Wi-Fi and a stored alarm permission before starting
 * PlayerActivity.
 */
package com.telbemex.siwonlectureroom.ui.base

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.video.VideoData
import com.telbemex.player.ui.PlayerActivity
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.ui.NewMainActivity
import com.telbemex.siwonlectureroom.util.AppConfig.NetworkState as AppNetworkState
import com.telbemex.siwonlectureroom.util.AppPreferences
import text.span.UiHelpers

/**
 * 바인딩과 공통 코드 및 로직을 구현한 베이스 프래그먼트
 */

abstract class BindingFragment<T : ViewDataBinding> : Fragment() {

    /**
     * 바인딩 객체의 Generics 데이터 타입을 활용한다.
     */
    @get:JvmName("bindingOrNull")
    protected var binding: T? = null
        /**
         * The setter is private, so only inflateBinding and onDestroyView change the binding. The
         * getter is renamed on the JVM because a plain property getter would clash with the
         * explicit getBinding() method.
         */
        private set

    /**
     * 바인딩 객체를 리턴한다.
     * 인플레이트 이전에 호출하면 null 을 리턴한다.
     */
    protected fun getBinding(): T? {
        return binding
    }

    /**
     * 리소스 시스템 하위 버전에 대응하여 폰트를 로딩하고, 로딩이 되지 않는다면 디폴트 폰트를 사용하게 한다
     * @return Typeface? 폰트를 사용할 수 있는 경우에는 폰트를 리턴하고,
     * Exception 인 경우에는 Null 값을 리턴한다.
     */
    protected fun loadFont(context: Context, fontResId: Int): Typeface? {
        // getFont can throw when the resource can't be loaded. The exception is recorded only when
        // the host is NewMainActivity, and null is returned so callers fall back to the default
        // font.
        return try {
            ResourcesCompat.getFont(context, fontResId)
        } catch (exception: Exception) {
            (activity as? NewMainActivity)?.recordMessage("customFont : " + exception.localizedMessage)
            null
        }
    }

    /**
     * 로그인 토큰을 리턴한다. NewMainActivity 가 아닌 경우에는 빈 문자열을 리턴한다.
     * @return token 로그인 토큰
     */
    protected fun getLoginToken(): String? {
        // Any other host, including a detached fragment whose activity is null, yields an empty
        // string rather than null, so hasLoginToken reports false.
        return when (activity) {
            is NewMainActivity -> (activity as NewMainActivity).getLoginToken()
            else -> ""
        }
    }

    protected fun getMember() = (activity as? NewMainActivity)?.getMember()

    /**
     * The JvmName renames keep these property getters from clashing on the JVM with
     * getLoginToken() and getMember().
     */
    @get:JvmName("loginTokenValue")
    protected val loginToken: String? get() = getLoginToken()

    @get:JvmName("memberValue")
    protected val member get() = getMember()

    protected val loginId get() = (activity as? NewMainActivity)?.loginId

    /**
     * 인플레이트 된 프래그먼트의 뷰가 제거된 경우 호출되는 메소드
     * 필요 시 베이스 프래그먼트를 사용하는 하위에서 재정의해서 사용가능
     * 바인딩 객체가 해제되었다면 뷰 종속성을 제거해야 한다.
     * 바인딩 어댑터를 활용하는 경우에는 바인딩 객체의 unbind 메소드 호출이 필요
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding?.unbind()
        // clearViews runs while binding is still set, so a subclass can still reach its views
        // through it before the reference is dropped.
        clearViews()
        // Clearing the field after the view is destroyed stops the fragment from holding the old
        // view hierarchy.
        binding = null
    }

    abstract fun clearViews()

    protected fun hideCurrentKeyboard() {
        // Returns quietly when the fragment is detached, and nothing is hidden if no view in the
        // window has focus.
        val activity = activity ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view = activity.window.currentFocus

        view?.let { it ->
            imm.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    protected fun hideKeyboard(view: View) {
        // Unlike hideCurrentKeyboard, this uses the given view's window token and the application
        // context, so it does not depend on the fragment's activity or the current focus.
        val inputMethodManager = view.context.applicationContext
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        //hides the keyboard
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * Trimming first means a token of only spaces counts as absent, as do null and the empty
     * string returned under a host other than NewMainActivity.
     */
    fun hasLoginToken() = !TextUtils.isEmpty(getLoginToken()?.trim())

    protected fun displayPageInfo(fragmentTag: String,
        addToBackStack: Boolean,
        toolbarTitle: String,
        showBackButton: Boolean,
        showToolbar: Boolean = true,
        showBottomBar: Boolean = true) {
        (activity as? NewMainActivity)?.setFragmentState(fragmentTag,
            addToBackStack,
            toolbarTitle,
            showBackButton,
            showToolbar,
            showBottomBar)
    }

    /**
     * All three helpers delegate to moveToTab with the same argument.
     */
    protected fun trackScreen(type: String) = moveToTab(type)
    protected fun logScreenView(type: String) = moveToTab(type)
    protected fun logScreen(type: String) = moveToTab(type)

    /**
     * Only forwards type to logUserEvent of NewMainActivity and does nothing under any other host.
     */
    protected fun moveToTab(type: String) {
        (activity as? NewMainActivity)?.logUserEvent(type)
    }

    protected fun inflateBinding(inflater: LayoutInflater, @LayoutRes layoutRes: Int, container: ViewGroup?): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, layoutRes, container, false)
        return binding!!.root
    }

    protected fun playVideo(videoData: VideoData) {
        // Nothing happens when the fragment is detached.
        activity?.let {
            var isPlayAlarm = false
            val appPreferences = AppPreferences(it)
            // Wi-Fi 연결이 아닌 경우 모바일 데이터 사용 안내를 거친다
            if (!AppNetworkState.isWifiConnected()) {
                // Off Wi-Fi, a logged-in user who has not yet accepted mobile-data playback gets a
                // confirm dialog. Accepting stores the permission, starts the player and shows the
                // data notice, while closing does nothing.
                if (hasLoginToken() && !appPreferences.hasAlarmPermission()) {
                    UiHelpers.DialogHelperInstance.showTwoButtonDialog(it,
                        "",
                        getString(R.string.lte_3g_netwok_info_popup_msg),
                        getString(R.string.lte_3g_netwok_setting_msg),
                        getString(R.string.close),
                        DialogInterface.OnClickListener { _, _ ->
                            appPreferences.setAlarmPermission(true)
                            val intent = Intent(it, PlayerActivity::class.java)
                            val bundle = Bundle()
                            bundle.apply {
                                classLoader = VideoData::class.java.classLoader
                                putParcelable("video_info", videoData)
                            }
                            intent.putExtra("video_info", bundle)
                            intent.putExtra("userid", getMember()?.id ?: "")
                            intent.putExtra("login_token", getLoginToken() ?: "")
                            startActivity(intent)
                            Toast.makeText(it.applicationContext,
                                R.string.lte_3g_netwok_info_msg,
                                Toast.LENGTH_SHORT).show()
                        }, DialogInterface.OnClickListener { _, _ ->
                        },
                        DialogInterface.OnDismissListener { })
                    // Returning here leaves playback to the dialog's positive button, so the
                    // player is not started twice.
                    return
                } else {
                    // Off Wi-Fi, when there is no login or the permission is already stored,
                    // playback starts at once but the mobile-data toast is still shown.
                    isPlayAlarm = true
                }
            }

            val intent = Intent(it, PlayerActivity::class.java)
            val bundle = Bundle()
            bundle.apply {
                // Setting the class loader lets the VideoData parcelable be read back out of the
                // nested bundle.
                classLoader = VideoData::class.java.classLoader
                putParcelable("video_info", videoData)
            }
            intent.putExtra("video_info", bundle)
            // A missing member id or token is sent as an empty string rather than left out of the
            // extras.
            intent.putExtra("userid", getMember()?.id ?: "")
            intent.putExtra("login_token", getLoginToken() ?: "")
            startActivity(intent)
            if (isPlayAlarm) {
                Toast.makeText(it.applicationContext,
                    R.string.lte_3g_netwok_info_msg,
                    Toast.LENGTH_SHORT).show()
            }
        }
    }
}
