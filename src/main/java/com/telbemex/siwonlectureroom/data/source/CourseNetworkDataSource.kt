/*
 * Supplies fixed, locally built course, lesson and class lists without calling a server, each
 * through its own shared LiveData. Every getter builds a new list, hands it to postValue and
 * returns the LiveData at once. The new list therefore reaches observers on the main thread only
 * after the getter returns, and each call replaces the whole previous list.
 */
package com.telbemex.siwonlectureroom.data.source

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telbemex.siwonlectureroom.data.local.CourseInfo
import com.telbemex.siwonlectureroom.data.local.LessonInfo
import com.telbemex.siwonlectureroom.data.local.MyClass

object CourseNetworkDataSource {

    /**
     * Runs once, when the object is first accessed, and prints a line to standard output.
     */
    init { println("init LectureNetworkDataSource")}

    val mCourseListResponseLiveData = MutableLiveData<ArrayList<CourseInfo>>()
    val mLessonListResponseLiveData = MutableLiveData<ArrayList<LessonInfo>>()
    val mMyClassListResponseLiveData = MutableLiveData<ArrayList<MyClass>>()

    fun getCourseList() : LiveData<ArrayList<CourseInfo>> {
        //TEST CODE START
        val courseList : ArrayList<CourseInfo> = arrayListOf()
        // Produces 100 entries whose first argument runs from "1" to "100"; every other field is
        // the same in each entry.
        for(i in 1..100) {
            courseList.add(
                    CourseInfo(i.toString(), "1", "홍길동 선생님", "", "강좌명입니다")
            )
        }

        mCourseListResponseLiveData.postValue(courseList)
        return mCourseListResponseLiveData
        //TEST CODE END
    }

    fun getLessonInfoList() : LiveData<ArrayList<LessonInfo>> {
        val lessonList : ArrayList<LessonInfo> = arrayListOf()

        // Builds two lessons with orderNo 1 and 2, whose names read "[1강] 테스트 강의" and "[2강] 테스트
        // 강의".
        for(i in 1..2) {
            lessonList.add(
                    LessonInfo(orderNo = i, unitName = "왕초보탈출 1탄", lessonName = "[${i}강] 테스트 강의",
                        isFinished = true, isRegisted = false, startTime = "00:00")
            )
        }

        mLessonListResponseLiveData.postValue(lessonList)
        return mLessonListResponseLiveData
    }

    fun getMyClassList() : LiveData<ArrayList<MyClass>> {
        val myClassList : ArrayList<MyClass> = arrayListOf()
        val myClassInfoList : ArrayList<CourseInfo> = arrayListOf()
        for(i in 1..4) {
            myClassInfoList.add(
                    CourseInfo(i.toString(), "1", "홍길동 선생님", "",
                            "강좌명입니다")
            )
        }
        // Both MyClass entries are given the same four-item myClassInfoList, with i as each of the
        // first two arguments: 1,1 and then 2,2.
        for(i in 1..2) {
            myClassList.add(
                    MyClass(i, i, "Test", 0, "Test", "Test", myClassInfoList)
            )
        }

        mMyClassListResponseLiveData.postValue(myClassList)
        return mMyClassListResponseLiveData
    }
}
