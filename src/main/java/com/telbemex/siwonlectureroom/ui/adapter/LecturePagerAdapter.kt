/*
 * Supplies the pages of a tabbed lecture pager: list pages built once from lectureList and split
 * by category, plus pages for the fixed titles, which are made anew on each request. The first
 * getItem call fills fragmentArrayList. The other public methods then act on its entry at
 * mSelectPosition, so they need that call to have happened. lastLectureSno is shared state: it
 * starts as mLno, is changed by findLectureIndex, getPdfLink and setLastLectureSno, and is passed
 * to each new sound-track page.
 */
package com.telbemex.siwonlectureroom.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.telbemex.siwonlectureroom.data.network.dto.DetailLecture
import com.telbemex.siwonlectureroom.ui.LectureListFragment
import com.telbemex.siwonlectureroom.ui.myclass.SoundTrackFragment
import com.telbemex.siwonlectureroom.ui.myclass.StudyQnaFragment
import com.telbemex.siwonlectureroom.ui.myclass.StudyQnaListFragment

class LecturePagerAdapter(
    manager: FragmentManager,
    private val fragmentTitleList: ArrayList<String>,
    private val lectureList: ArrayList<DetailLecture>,
    private val courseName: String,
    private val cno: String,
    private val person: String,
    private val personImg: String,
    private val edate: String,
    private val lessonIdx: String,
    private val siteCode: String,
    private val tno: String,
    private val lessonCount: Int,
    private val mLno: String,
    private val showAllTabs: Boolean,
    private var mSelectPosition: Int,
    private var mIsWorkbook: Boolean
) : FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Holds the list pages in tab order. selectLecture, findLectureIndex, getPdfLink,
     * onLectureUpdated and changeSelectedPosition index it at mSelectPosition.
     */
    private var fragmentArrayList: ArrayList<LectureListFragment> = arrayListOf()

    private var myClassFragment: SoundTrackFragment? = null

    /**
     * Holds the sno used by lookups that pass none and by newly made sound-track pages.
     */
    private var lastLectureSno = ""

    fun selectLecture(index: Int) {
        fragmentArrayList[mSelectPosition].moveToPosition(index)
    }

    fun setLectureFragmentState(cno: String, lno: String) {
        // a sound-track page the pager has let go has no view; it is made again for lastLectureSno
        myClassFragment?.takeIf { it.view != null }?.changeSoundtrack(cno, lno)
    }

    /**
     * An empty argument looks up the remembered sno. Any other value is remembered first, so later
     * calls that pass no sno, and the next sound-track page, use it.
     */
    fun findLectureIndex(lectureSno: String = ""): Int {
        return if(lectureSno.isEmpty()) {
            fragmentArrayList[mSelectPosition].findPosition(lastLectureSno)
        } else {
            lastLectureSno = lectureSno;
            fragmentArrayList[mSelectPosition].findPosition(lectureSno)
        }
    }

    fun countSampleLectures(): Int {
        var count = 0
        lectureList.forEach {
            if(it.sample == "y") {
                count += 1
            }
        }
        return count
    }

    fun getLectureCount(): Int {
        return lectureList.size
    }

    fun getPdfLink(lectureSno: String): String {
        // Goes through findLectureIndex, so the given sno also becomes the remembered one. A
        // missing adapter or pdflink yields an empty string.
        return fragmentArrayList[mSelectPosition].adapter?.getLectures()?.get(findLectureIndex(lectureSno))?.pdflink.orEmpty()
    }

    override fun getCount(): Int {
        return fragmentTitleList.size
    }

    override fun getItem(position: Int): Fragment {
        val fragmentTitle = fragmentTitleList[position]

        if(fragmentArrayList.size == 0) {
            lastLectureSno = mLno

            // Without showAllTabs, the last two titles get no list page.
            val fragmentCount = if(showAllTabs) 0 else 2

            for (index in 0 until fragmentTitleList.size - fragmentCount) {

                // The first tab lists every lecture. Each later tab gets only the lectures whose
                // cate equals its title, and a title with no matches gets no page.
                if (index == 0) {
                    fragmentArrayList.add(
                        index,
                        LectureListFragment.newInstance(
                            lectureList,
                            courseName,
                            person,
                            personImg,
                            edate,
                            false,
                            lessonIdx,
                            siteCode,
                            tno,
                            lessonCount, fragmentTitleList[index], mLno
                        )
                    )
                    continue
                }

                val tempLectures = arrayListOf<DetailLecture>()

                tempLectures.addAll(
                    lectureList.filter {
                        fragmentTitleList[index] == it.cate
                    }
                )

                if(tempLectures.size > 0) {
                    fragmentArrayList.add(index, LectureListFragment.newInstance(
                        tempLectures,
                        courseName,
                        person,
                        personImg,
                        edate,
                        false,
                        lessonIdx,
                        siteCode,
                        tno,
                        lessonCount, fragmentTitleList[index], mLno))
                }
            }
        }


        // Fixed-title tabs are created fresh on each call; the sound track instance is kept for
        // playback control, and lists the remembered lecture's tracks.
        return when(fragmentTitle) {
            "음원 목록" -> SoundTrackFragment.newInstance(cno, lastLectureSno).apply {
                myClassFragment = this
            }
            "수강 후기" -> {
                StudyQnaListFragment.newInstance(cno, 1)
            }
            "공부 질문" -> {
                StudyQnaFragment.newInstance(cno, 1)
            }
            else -> {
                // Here a page position is one past its list index, so position 3 returns entry 2.
                if(mIsWorkbook) {
                    fragmentArrayList[position - 1]
                } else {
                    fragmentArrayList[position]
                }
            }
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return fragmentTitleList[position]
    }

    /**
     * POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged.
     * Fixed-title pages are then rebuilt, and a new sound-track instance replaces myClassFragment.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    fun reloadCurrentFragment() {
        // Does nothing until a sound-track page has been made. Otherwise it stops playback on the
        // most recently made one.
        val fragment = myClassFragment ?: return

        fragment.pausePlayer()
        fragment.clearPlayingState()
    }

    fun setLastLectureSno(lectureSno: String) {
        lastLectureSno = lectureSno
    }

    fun onLectureUpdated(rate: String?, lectureSno: String) {
        // Any exception from the lookup or from updateRate is caught and not rethrown, including a
        // call made before the pages are built.
        try {
            fragmentArrayList[mSelectPosition].updateRate(rate, lectureSno)
        }
        catch (e : Exception) {
            if(e is IndexOutOfBoundsException) {
                e.localizedMessage
            }
        }
    }

    fun changeSelectedPosition(position: Int) {
        // The old tab's selection is reset before the index moves, since afterwards that entry is
        // no longer reached through mSelectPosition. In a workbook, position 3 becomes index 2.
        fragmentArrayList[mSelectPosition].resetSelectionMode()
        mSelectPosition = if (mIsWorkbook) position - 1 else position
    }
}
