/*
 * Callbacks that notify a listener of lesson, URL, title and section-selection changes.
 */
package app.player

interface ContentListener {

    fun onLessonChanged(curCourseNo: String, curLessonIdx: String, curLessonNo: String)

    fun onUrlChanged(url: String)

    fun onTitleChanged(title: String)

    fun onSectionSelected(curCourseNo: Int, curLessonIdx: String)
}
