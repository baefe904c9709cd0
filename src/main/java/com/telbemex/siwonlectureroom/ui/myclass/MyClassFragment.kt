/*
 * Hosts three tabs (class list, reference material and downloads) in one child container and keeps
 * the selected one in startTab. onCreate reads the start tab and category list from the arguments
 * that Factory.create stores. onActivityCreated then styles the tab headers and swaps in the
 * matching child fragment; onClick and showMyClassList switch tabs later. Every switch follows the
 * same order: set startTab, set the three binding flags, restyle the headers, then replace the
 * child fragment under a tag equal to the tab name. getCurrentTabFragment later finds the child by
 * that tag.
 */
package com.telbemex.siwonlectureroom.ui.myclass

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.FilterBinding
import com.telbemex.siwonlectureroom.data.network.dto.Category
import com.telbemex.siwonlectureroom.ui.NewMainActivity
import com.telbemex.siwonlectureroom.ui.base.BindingFragment
import com.telbemex.siwonlectureroom.ui.download.DownloadListFragment
import com.telbemex.siwonlectureroom.util.ApiHelper
import com.telbemex.siwonlectureroom.util.AppPreferences
import com.telbemex.siwonlectureroom.util.StoragePaths
import text.span.DialogHelper

class MyClassFragment : BindingFragment<FilterBinding>(), View.OnClickListener {

    /**
     * Passed to MyClassReferenceFragment each time the reference tab opens; it is assigned only
     * when arguments exist.
     */
    private lateinit var mCategoryList: ArrayList<Category>
    /**
     * Holds one of the three tab names, which also serve as child fragment tags. An unrecognised
     * value matches no branch in updateTabStyles, showInitialTab or onClick, so no header is
     * styled and no child is shown.
     */
    private var startTab = ""

    private fun updateTabStyles() {
        // Returns with no change while there is no view binding, before the view is created or
        // after it is destroyed.
        val binding = binding ?: return
        // A font that comes back null leaves that view's typeface unchanged, while the colours
        // below are still applied.
        val fontBold = loadFont(binding.root.context, R.font.kr_bold)
        val fontRegular = loadFont(binding.root.context, R.font.kr_regular)
        // The selected header gets the bold font and blue colour, and the other two get the
        // regular font and grey. titleView stands for the class list, subtitleView for reference
        // and countView for downloads.
        when (startTab) {
            "MyClassListFragment" -> {
                fontBold?.let { binding.titleView.typeface = it }
                fontRegular?.let {
                    binding.countView.typeface = it
                    binding.subtitleView.typeface = it
                }
                binding.titleView.setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_blue))
                binding.countView.setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_717171))
                binding.subtitleView.setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_717171))
            }
            "ReferenceFragment" -> {
                fontBold?.let { binding.subtitleView.typeface = it }
                fontRegular?.let {
                    binding.titleView.typeface = it
                    binding.countView.typeface = it
                }
                binding.titleView.setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_717171))
                binding.countView.setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_717171))
                binding.subtitleView.setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_blue))
            }
            "DownloadListFragment" -> {
                fontBold?.let { binding.countView.typeface = it }
                fontRegular?.let {
                    binding.titleView.typeface = it
                    binding.subtitleView.typeface = it
                }
                binding.titleView.setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_717171))
                binding.countView.setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_blue))
                binding.subtitleView.setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_717171))
            }
        }
    }

    private fun readArguments() {
        arguments?.let {
            // A missing key falls back to the class list tab.
            startTab = it.getString("start_tab", "MyClassListFragment") //MyClassListFragment, ReferenceFragment, DownloadListFragment
            // A missing list becomes empty, so the reference tab always receives a non-null list.
            mCategoryList = it.getParcelableArrayList("category_list") ?: ArrayList()
        }
    }

    private fun showInitialTab() {
        var title = getString(R.string.menu_my_class)
        displayPageInfo("MyClassFragment", true, title, false)

        // 탭 클릭 리스너 및 선택 상태 초기화
        binding?.apply {
            clickListener = this@MyClassFragment
            expanded = true
            loading = false
            enabled = false
        }
        updateTabStyles()

        // 시작 탭에 따른 초기 화면 설정
        when (startTab) {
            "MyClassListFragment" -> {
                binding?.apply {
                    expanded = true
                    loading = false
                    enabled = false
                }
                updateTabStyles()
                // The class list is the only start tab replaced with false as the last argument
                // (as in showMyClassList); the other tabs and every onClick switch pass true.
                ApiHelper.replaceFragment(childFragmentManager, MyClassListFragment.create(), R.id.fragment_container, "MyClassListFragment", false)
            }
            "ReferenceFragment" -> {
                binding?.apply {
                    expanded = false
                    loading = false
                    enabled = true
                }
                updateTabStyles()
                ApiHelper.replaceFragment(childFragmentManager, MyClassReferenceFragment.newInstance(mCategoryList), R.id.fragment_container, "ReferenceFragment", true)
            }
            "DownloadListFragment" -> {
                binding?.apply {
                    expanded = false
                    loading = true
                    enabled = false
                }
                updateTabStyles()
                ApiHelper.replaceFragment(childFragmentManager, DownloadListFragment.create(), R.id.fragment_container, "DownloadListFragment", true)
            }

        }

        // If the preference says external storage but StoragePaths finds no multiple storage
        // volumes, the check_sd_card message is shown and the preference is cleared. After that,
        // the condition fails on later visits.
        context?.let {
            val pref = AppPreferences(it)
            val isExternal = pref.isExternalStorage()
            if (isExternal && !StoragePaths.helper.hasMultipleStorageVolumes(activity!!)){
                binding?.let { binding ->
                    DialogHelper.DialogHelperInstance.showDialog(binding.root, it.getString(R.string.check_sd_card))
                }
                pref.setExternalStorage(false)
            }
        }
    }

    fun isDownloadTab(): Boolean {
        // True only while the download tab is the selected one.
        return startTab == "DownloadListFragment"
    }

    //===================================================================
    // 생명 주기 콜백 함수들
    //===================================================================

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so the binding exists for the flags and styles, and after
        // onCreate, so startTab is already set.
        showInitialTab()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fr_myclass -> {
                // Tapping the tab that is already selected returns early instead of replacing the
                // same child again.
                if (startTab == "MyClassListFragment") return
                startTab = "MyClassListFragment"

                binding?.apply {
                    expanded = true
                    loading = false
                    enabled = false
                }
                updateTabStyles()
                ApiHelper.replaceFragment(childFragmentManager, MyClassListFragment.create(),
                    R.id.fragment_container, "MyClassListFragment", true)
            }
            R.id.fr_reference -> {
                if (startTab == "ReferenceFragment") return
                startTab = "ReferenceFragment"

                binding?.apply {
                    expanded = false
                    loading = false
                    enabled = true
                }
                updateTabStyles()
                ApiHelper.replaceFragment(childFragmentManager, MyClassReferenceFragment.newInstance(mCategoryList),
                    R.id.fragment_container, "ReferenceFragment", true)
            }
            R.id.fr_download -> {
                if (startTab == "DownloadListFragment") return
                startTab = "DownloadListFragment"

                binding?.apply {
                    expanded = false
                    loading = true
                    enabled = false
                }
                updateTabStyles()
                ApiHelper.replaceFragment(childFragmentManager, DownloadListFragment.create(),
                    R.id.fragment_container, "DownloadListFragment", true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read here so that startTab and mCategoryList are set before showInitialTab
        // runs.
        readArguments()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateBinding(inflater, R.layout.fragment_myclass, container)
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(activity != null && activity is NewMainActivity) {
            // Restores this fragment's page info when it becomes visible while the activity
            // reports "CourseDetailFragment", the tag ReferenceDetailFragment passes to
            // displayPageInfo.
            if((activity as NewMainActivity).getCurrentFragmentTag() == "CourseDetailFragment" && !hidden){
                val title = getString(R.string.menu_my_class)
                displayPageInfo("MyClassFragment", true, title, false)
            }
        }
    }

    fun showMyClassList() {
        // Unlike onClick there is no early return, so the class list is replaced even when it is
        // already selected.
        startTab = "MyClassListFragment"
        var title = getString(R.string.menu_my_class)
        displayPageInfo("MyClassFragment", true, title, false)

        binding?.apply {
            expanded = true
            loading = false
            enabled = false
        }
        updateTabStyles()
        ApiHelper.replaceFragment(childFragmentManager, MyClassListFragment.create(),
            R.id.fragment_container, "MyClassListFragment", false)
    }

    // 현재 보이는 탭의 Fragment 반환
    fun getCurrentTabFragment(): Fragment? {
        // The lookup works because each replace call uses the tab name as its tag, so it returns
        // null until that child has been added.
        return when (startTab) {
            "MyClassListFragment" -> childFragmentManager.findFragmentByTag("MyClassListFragment")
            "ReferenceFragment" -> childFragmentManager.findFragmentByTag("ReferenceFragment")
            "DownloadListFragment" -> childFragmentManager.findFragmentByTag("DownloadListFragment")
            else -> childFragmentManager.findFragmentByTag("MyClassListFragment") // 기본값
        }
    }

    override fun clearViews() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object Factory {
        /**
         * type is expected to be one of the three tab names; it is stored under "start_tab" and
         * the list under "category_list", the keys readArguments reads back.
         */
        fun create(type: String, categoryList: ArrayList<Category>): MyClassFragment {
            val fragment = MyClassFragment()
            val arguments = Bundle()
            arguments.putString("start_tab", type)
            arguments.putParcelableArrayList("category_list", categoryList)
            fragment.arguments = arguments
            return fragment
        }
    }
}
