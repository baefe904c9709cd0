/*
 * Runs the settings screen: it binds the settings layout, fills its toggles from stored
 * preferences and turns clicks into screen launches, preference writes or push-setting requests.
 * The lifecycle order matters: onCreate, then onActivityCreated, then setupViews. setupViews reads
 * AppPreferences, checks the storage volumes and starts an update check, whose later result sets
 * `checked` on the binding. onClick branches on the view id. Toggle branches either write
 * AppPreferences directly or call NewMainActivity.updatePushSettings with a SimpleActionListener,
 * whose onCancel flips the toggle back. The fragment is also the AlarmListener for settingView and
 * passes alarm changes to AlarmUtils.
 */
package com.telbemex.siwonlectureroom.ui.settings

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import android.widget.ToggleButton

import androidx.documentfile.provider.DocumentFile

import com.obvelio.tortator.model.dto.TortaTorAlarm
import com.obvelio.tortator.util.AlarmUtils
import com.obvelio.tortator.view.custom.AlarmListener
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.TelbeMexApp
import com.telbemex.siwonlectureroom.binding.SettingsBinding
import com.telbemex.siwonlectureroom.ui.NewMainActivity
import com.telbemex.siwonlectureroom.ui.base.BaseActivity
import com.telbemex.siwonlectureroom.ui.base.BindingFragment
import com.telbemex.siwonlectureroom.ui.listener.SimpleActionListener
import com.telbemex.siwonlectureroom.util.AppConfig
import com.telbemex.siwonlectureroom.util.AppLogger
import com.telbemex.siwonlectureroom.util.AppPreferences
import com.telbemex.siwonlectureroom.util.StoragePaths
import com.telbemex.siwonlectureroom.util.UpdateChecker
import text.span.UiHelpers

/**
 * The fragment serves as the binding's click listener and as settingView's event listener, so
 * every click and alarm callback from the layout ends up in this class.
 */
class SettingFragment : BindingFragment<SettingsBinding>(), View.OnClickListener, AlarmListener {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // `binding` is nullable in this class, so later code always reaches it through a null
        // check or `?.`.
        return inflateBinding(inflater, R.layout.fragment_setting, container)
    }

    companion object{
        /**
         * The factory takes no arguments, and initExtras reads nothing, so every instance starts
         * the same way.
         */
        fun createInstance(): SettingFragment{
            return SettingFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initExtras()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // setupViews runs here because it needs the host activity and context, including the
        // non-null `activity!!` in the storage check.
        setupViews()
    }

    private fun setupViews(){
        trackScreen("설정_화면")
        // The binding is copied into a local so the null check lets the compiler treat it as
        // non-null for the rest of the block.
        val settings = binding
        if(null != settings){
            // `checked` starts false and is replaced later by the result of the update check.
            settings.checked = false
            context?.let{ settings.enabled = AppPreferences(it).isPushAlarmEnable(); settings.title = "today_word_setting" }
            settings.clickListener = this
            val version = "1.4.7"

            settings.tvCurrentVersion.text = version
            settings.settingView.setEventListener(this)

            member?.let {
                settings.tvId.text = it.id
            }

            context?.let { ctx ->
                val configure = AppPreferences(ctx)
                settings.tbDataNetworkOnOff.isChecked = configure.hasAlarmPermission()
                settings.tbPushOnOff.isChecked = configure.isPushAlarmEnable()
                settings.tbEventPushOnOff.isChecked = configure.isPushEventAlarmEnable()
                // A stored "external storage on" setting is kept only if more than one storage
                // volume exists. For example, if the setting is true but only one volume is found,
                // the toggle shows off, a snackbar appears and the preference is set back to
                // false.
                if(configure.isExternalStorage()){
                    val multipleVolume = StoragePaths.hasMultipleStorageVolumes(activity!!)
                    if (multipleVolume) {
                        settings.tbStorageOnOff.isChecked = true
                    } else {
                        // No SD card available: turn external storage off again
                        settings.tbStorageOnOff.isChecked = false
                        binding?.let{
                            UiHelpers.DialogHelperInstance.showSnackbar(it.root, ctx.getString(R.string.check_sd_card))
                        }
                        configure.setExternalStorage(false)
                    }
                }else{
                    settings.tbStorageOnOff.isChecked = false
                }
                // The callback may arrive after the view is gone, so it sets `checked` through
                // `binding?.` instead of the captured `settings`.
                UpdateChecker.checkForUpdate(ctx, object : UpdateChecker.UpdateListener {
                    override fun onResult(hasUpdate: Boolean) {
                        AppLogger.debug("DEV", "hasUpdate = $hasUpdate")
                        binding?.checked = hasUpdate
                    }
                })
            }
        }
        val title = getString(R.string.setting)
        // The same page info is sent again from onHiddenChanged when the fragment becomes visible.
        displayPageInfo("SettingFragment", false, title, false)
    }



    private fun initExtras(){

    }

    override fun onClick(view: View?) {
        // A ToggleButton calls its click listener after it has changed state, so `isChecked` in
        // the toggle branches below is already the new value. A null view matches no branch.
        when(view?.id){
            R.id.tv_cache_setting -> {
                activity?.let{ activity ->
                    startActivity(Intent(activity, DiskStateActivity::class.java))
                }
            }
            R.id.tv_playback_speed -> {
                activity?.let{ activity ->
                    val intent = Intent(activity, PlaybackSpeedActivity::class.java)
                    // The screen is started from the host activity, so its result goes to the
                    // activity's onActivityResult and not to this fragment.
                    getActivity()?.startActivityForResult(intent, 1004)
                }
            }
            R.id.tv_skip_time -> {
                activity?.let{ activity ->
                    val intent = Intent(activity, SkipTimeActivity::class.java)
                    getActivity()?.startActivityForResult(intent, 1005)
                }
            }
            R.id.ll_device_registration -> {
                activity?.let{ activity ->
                    if(activity is NewMainActivity && AppConfig.mode() === AppConfig.AppMode.NONE){
                        binding?.let{
                            (it.root.context).let { context ->
                                UiHelpers.DialogHelperInstance.showDialog(
                                    context,
                                    getString(R.string.offline_mode_title),
                                    getString(R.string.offline_mode_content),
                                    getString(R.string.btn_confirm),
                                    DismissClickListener
                                )
                            }
                        }
                    }else{
                        val intent = Intent(activity, DeviceRegistrationActivity::class.java)
                        // The current member is passed along so the registration screen can use
                        // it.
                        intent.putExtra("PARAM_MEMBER_DATA", member)
                        getActivity()?.startActivityForResult(intent, 9823)
                    }
                }

            }
            R.id.tv_app_update -> {
                activity?.let{ activity->
                    val uri = Uri.parse("market://details?id=" + activity.packageName)
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                }
            }
            R.id.ll_personal -> {
                activity?.let{ activity ->
                    if(activity is NewMainActivity) activity.openUrl("https://member.company.example/?s=info&t=policy&app="+1)
                }
            }
            R.id.tb_data_network_on_off -> {
                if(view is ToggleButton){
                    AppLogger.debug("DEV", "view.isChecked = "+view.isChecked)
                    context?.let {
                        AppPreferences(it).setUseDataNetwork(view.isChecked)
                    }
                }
            }
            // Turning the toggle on needs more than one storage volume; otherwise a snackbar
            // appears and the toggle goes back off. If the download manager has no root document
            // yet, SD card access is requested for the member id, with "" when there is none.
            // Turning the toggle off just records false.
            R.id.tb_storage_on_off -> {
                if(view is ToggleButton){
                    if(view.isChecked){
                        if(StoragePaths.hasMultipleStorageVolumes(context!!)){
                            val fileDownloadManager = (activity?.application as TelbeMexApp).fileDownloadManager
                            // Ask for SD card access when no root document is set yet
                            if(!fileDownloadManager.hasRootDocument()){
                                (activity as NewMainActivity).requestSdCardAccess(
                                    (activity as NewMainActivity).member?.id?:"",
                                    object : BaseActivity.DocumentPickCallback {
                                        // A picked document becomes the root document for the
                                        // member id and leaves the toggle on. A null result,
                                        // meaning nothing was picked, turns the toggle off. Either
                                        // way, the preference is written again to match.
                                        override fun onDocumentPicked(document: DocumentFile?) {
                                            if(null != document){
                                                fileDownloadManager.setRootDocument(document, (activity as NewMainActivity).member?.id ?: "")
                                                view.isChecked = true
                                            }else{
                                                view.isChecked = false
                                            }
                                            context?.let {
                                                AppPreferences(it).setExternalStorage(view.isChecked)
                                            }
                                        }
                                    }
                                )
                            }
                        }else{
                            binding?.let{
                                UiHelpers.DialogHelperInstance.showSnackbar(it.root, getString(R.string.check_sd_card))
                            }
                            view.isChecked = false
                        }
                    }
                    // This write happens right away with the current toggle state. If a picker was
                    // launched, its callback overwrites this value once it returns.
                    context?.let {
                        AppPreferences(it).setExternalStorage(view.isChecked)
                    }
                }
            }

            // Changes are sent only when the binding and context exist and the host is
            // NewMainActivity. onAction syncs `enabled` with the toggle. onCancel flips the toggle
            // back and syncs `enabled` again.
            R.id.tb_push_on_off-> {
                if(view is ToggleButton){
                    AppLogger.debug("DEV", "view.isChecked = "+view.isChecked)
                    val internalBinding = binding
                    if(null != internalBinding && null != context){
                        activity?.let { activity ->
                            if(activity is NewMainActivity){
                                if(view.isChecked){
                                    // Turning push on sends "Y","N","N" and false.
                                    activity.updatePushSettings("Y", "N", "N", false, object : SimpleActionListener {
                                        override fun onAction() {
                                            internalBinding.enabled = view.isChecked
                                        }
                                        override fun onCancel() {
                                            view.isChecked = !view.isChecked
                                            internalBinding.enabled = view.isChecked
                                        }
                                    })
                                }else{
                                    // Turning push off passes the event toggle's current state as
                                    // the fourth argument, read before the next statement clears
                                    // it.
                                    activity.updatePushSettings("N", "N", "N", internalBinding.tbEventPushOnOff.isChecked, object : SimpleActionListener {
                                        override fun onAction() {
                                            internalBinding.enabled = view.isChecked
                                        }
                                        override fun onCancel() {
                                            view.isChecked = !view.isChecked
                                            internalBinding.enabled = view.isChecked
                                        }
                                    })
                                    // This runs straight after the request, without waiting for
                                    // its answer. onCancel restores only the push toggle, not this
                                    // one.
                                    internalBinding.tbEventPushOnOff.isChecked = view.isChecked
                                }
                            }
                        }
                    }
                }

            }

            // Event push depends on push being on. For example, with push off, a tap turns the
            // event toggle on, and it is reverted right away with a toast.
            R.id.tb_event_push_on_off->{
                if(view is ToggleButton){
                    AppLogger.debug("DEV", "view.isChecked = "+view.isChecked)
                    val internalBinding = binding
                    if(internalBinding != null){
                        context?.let {
                            if(!internalBinding.tbPushOnOff.isChecked){
                                Toast.makeText(it, R.string.push_enable_check, Toast.LENGTH_SHORT).show()
                                view.isChecked = !view.isChecked
                            }else{
                                activity?.let { activity ->
                                    if(activity is NewMainActivity) activity.updatePushSettings("Y", if(!view.isChecked) "N" else "Y", "N", !view.isChecked, object : SimpleActionListener {
                                        // On success, the new state is kept; only onCancel flips
                                        // the toggle back.
                                        override fun onAction() {
                                        }
                                        override fun onCancel() {
                                            view.isChecked = !view.isChecked
                                        }
                                    })
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onAlarmUpdated(isChecked: Boolean, tortaTorAlarm: TortaTorAlarm?) {
        // An alarm is scheduled only when the box is checked and an alarm object is given; a
        // checked box with a null alarm does nothing. Unchecking calls cancelAlarm with only the
        // context.
        if (isChecked) {
            tortaTorAlarm?.let { alarm ->
                context?.let {
                    AlarmUtils.setAlarm(it, alarm)
                }
            }
        } else {
            context?.apply {
                AlarmUtils.cancelAlarm(this)
            }
        }
    }

    /**
     * Enable-state changes from settingView have no effect here.
     */
    override fun onAlarmEnabledChanged(isChecked: Boolean) {

    }

    override fun onPositionChanged(position: Int) {
    }

    /**
     * clearViews empties this on onDestroyView; nothing in this class adds entries to it.
     */
    private var viewCache : HashMap<Int, View>? = null

    override fun clearViews() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The title is refreshed only when the fragment is shown again, not when it is hidden.
        if(!hidden){
            val title = getString(R.string.setting)
            displayPageInfo("SettingFragment", false, title, false)
        }
    }

    /**
     * This is a stateless singleton listener that only dismisses its dialog. The offline-mode
     * dialog uses it.
     */
    private object DismissClickListener : DialogInterface.OnClickListener{
        override fun onClick(di: DialogInterface, which: Int) {
            di.dismiss()
        }
    }
}
