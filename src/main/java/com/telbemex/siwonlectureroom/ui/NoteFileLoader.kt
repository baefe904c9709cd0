/*
 * Finds the local path of a downloaded note and reports it to listener. It stores either the name
 * found by fileDownloadManager or fallbackName in pathRef. When logged in, it makes that path
 * absolute under the user's directory and reports it if the file exists, and reports fallbackName
 * otherwise. Every report passes false as the status flag.
 */
package com.telbemex.siwonlectureroom.ui

import com.telbemex.siwonlectureroom.TelbeMexApp
import com.telbemex.siwonlectureroom.ui.listener.StatusListener
import com.telbemex.siwonlectureroom.util.FileDownloadManager
import java.io.File
import kotlin.jvm.internal.Ref.ObjectRef

class NoteFileLoader(private val fileDownloadManager: FileDownloadManager, private val nameRef: ObjectRef<String>, private val activity: NewMainActivity, private val fallbackName: String, private val pathRef: ObjectRef<String>, private val courseId: String, private val lectureId: String, private val listener: StatusListener) {
    operator fun invoke() {
        val loginId = activity.loginId
        // If there is no login id, "unknown" is used as the user. If findDownloadedFileName returns null,
        // fallbackName becomes the path.
        pathRef.element = fileDownloadManager.findDownloadedFileName(courseId, lectureId, loginId ?: "unknown", nameRef.element) ?: fallbackName
        val currentLoginId = activity.loginId
        // Without a non-empty login id this block is skipped, and the check below reports
        // fallbackName instead.
        if (currentLoginId != null && currentLoginId.length != 0) {
            val app = activity.application as TelbeMexApp
            val userDirectory = app.getFileDownloadManager().getUserDirectory(currentLoginId)
            // Relative paths are resolved against the user's directory
            if (!(pathRef.element.startsWith("/storage/") || pathRef.element.startsWith("storage/"))) {
                // For example "note.pdf" becomes "<userDirectory>/note.pdf", while
                // "/storage/x.pdf" is left as it is.
                pathRef.element = "$userDirectory/${pathRef.element}"
            }
            // A missing file reports fallbackName, but pathRef keeps the resolved path.
            if (!File(pathRef.element).exists()) {
                listener.onStatusChanged(false, fallbackName)
            } else {
                listener.onStatusChanged(false, pathRef.element)
            }
        }
        val sequence = activity.loginId
        if (sequence == null || sequence.length == 0) {
            listener.onStatusChanged(false, fallbackName)
        }
    }
}
