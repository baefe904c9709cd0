/*
 * Shows one reference item: its content text and uploaded files, listed through a ReferenceAdapter
 * in a recycler view. Factory.create keeps the item both in a field and in the arguments. onCreate
 * reads it back from the arguments and fills the adapter before any view exists. onActivityCreated
 * then binds the item and the adapter to the view and sets the page info.
 */
package com.telbemex.siwonlectureroom.ui.myclass

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.ReferenceContentBinding
import com.telbemex.siwonlectureroom.data.network.dto.ReferenceContent
import com.telbemex.siwonlectureroom.ui.adapter.ReferenceAdapter
import com.telbemex.siwonlectureroom.ui.base.BindingFragment

class ReferenceDetailFragment : BindingFragment<ReferenceContentBinding>() {

    /**
     * Set through create(), which also keeps it in the arguments for a fragment made again.
     */
    private var referenceContent: ReferenceContent? = null
    private var adapter: ReferenceAdapter? = null

    private fun setupAdapter() {
        adapter = ReferenceAdapter(context)
        // A missing item or field becomes an empty string or empty list, so setItems always gets
        // non-null values.
        val content = referenceContent?.content ?: ""
        val uploadfiles = referenceContent?.uploadfile ?: ArrayList()
        adapter?.setItems(content, uploadfiles)

    }

    private fun initViews() {
        // Skipped while there is no view binding.
        binding?.let {
            it.referenceContent = referenceContent
            it.recyclerView.adapter = adapter
        }
        val title = getString(R.string.menu_reference)
        // Registers page info under "CourseDetailFragment", the tag
        // MyClassFragment.onHiddenChanged checks when it is shown again.
        displayPageInfo("CourseDetailFragment", false, title ,false)
    }

    //===================================================================
    // 생명 주기 콜백 함수들
    //===================================================================
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading from the arguments rather than the field means a fragment recreated by the
        // system, which loses the field but keeps its arguments, still gets the item.
        referenceContent = arguments?.getParcelable("reference_content")
        setupAdapter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateBinding(inflater, R.layout.fragment_reference_detail, container)
    }

    override fun clearViews() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object Factory {
        /**
         * The content is stored in a field and in the arguments.
         */
        fun create(referenceContent: ReferenceContent) : ReferenceDetailFragment {
            val fragment = ReferenceDetailFragment()
            fragment.setReferenceContent(referenceContent)
            return fragment
        }
    }

    private fun setReferenceContent(referenceContent: ReferenceContent) {
        this.referenceContent = referenceContent
        // This replaces the whole arguments bundle. It is only called from create, on a fragment
        // that is not attached yet.
        arguments = Bundle().apply { putParcelable("reference_content", referenceContent) }
    }

}
