/*
 * Shows one word's mission page. The word and its position travel in the fragment arguments and
 * are read back once the view exists. They fill the binding with a numbered title, the word with
 * its meaning and pronunciation, and up to three examples. Views are inflated through the base
 * class, which keeps the binding used here.
 */
package com.obvelio.tortator.view.mission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvelio.tortator.R
import com.obvelio.tortator.databinding.FragmentMissionExampleBinding
import com.obvelio.tortator.model.dto.Word

class MissionExampleFragment : BaseBindingFragment<FragmentMissionExampleBinding>() {
    private var word: Word? = null
    private var position: Int = 0
    private var cache: HashMap<Any, Any>? = null

    companion object Factory {
        /**
         * The data goes into arguments rather than constructor fields so that it is restored when
         * the system recreates the fragment.
         */
        fun newInstance(wordData: Word, position: Int) = MissionExampleFragment().apply {
            val bundle = Bundle().apply {
                putParcelable("word_data", wordData)
                putInt("position", position)
            }
            arguments = bundle
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflateBinding(inflater, R.layout.fragment_mission_example, container)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.let { bundle ->
            word = bundle.getParcelable("word_data")
            position = bundle.getInt("position")

            // If the binding or the parcelled word is missing, nothing is bound.
            binding?.let { missionBinding ->
                word?.let { w ->
                    missionBinding.missionTitle = "MISSION 0${position + 1}"
                    missionBinding.wordInfo = "${w.wordInterpret} ${w.word} [${w.pronounce}]"
                    // Empty examples are skipped, which leaves that binding field at its default.
                    if (w.example1.isNotEmpty()) {
                        missionBinding.example1 = "- ${w.example1} ${w.example1Interpret}"
                    }

                    if (w.example2.isNotEmpty()) {
                        missionBinding.example2 = "- ${w.example2} ${w.example2Interpret}"
                    }

                    if (w.example3.isNotEmpty()) {
                        missionBinding.example3 = "- ${w.example3} ${w.example3Interpret}"
                    }
                }

            }
        }
    }

    override fun clearCache() {
        cache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }
}
