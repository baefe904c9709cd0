/*
 * Reacts to a note file lookup. On success it hides the cover and loads the file at path into the
 * note view. On failure it shows the cover and sets the action button to download the note.
 */
package com.telbemex.siwonlectureroom.ui

import android.view.View
import com.telbemex.siwonlectureroom.binding.MainScreenBinding
import com.telbemex.siwonlectureroom.ui.listener.ResultCallback
import java.io.File
import kotlin.jvm.internal.Ref.ObjectRef

class NoteCoverCallback(private val courseRef: ObjectRef<String>, private val lectureRef: ObjectRef<String>, private val binding: MainScreenBinding, private val activity: NewMainActivity) : ResultCallback {
    override fun onResult(success: Boolean, path: String) {
        if (success) {
            binding.rlNoteCover.visibility = View.GONE
            binding.noteView.visibility = View.VISIBLE
            binding.noteView.fromFile(File(path)).load()
        } else {
            binding.rlNoteCover.visibility = View.VISIBLE
            binding.actionButton.setOnClickListener {
                // The refs are read when the button is tapped, so they give the ids current at
                // that moment.
                val courseId = courseRef.element
                val lectureId = lectureRef.element
                val member = activity.member
                val memberId = member?.id ?: ""
                activity.downloadNote(courseId, lectureId, memberId)
            }
        }
    }
}
