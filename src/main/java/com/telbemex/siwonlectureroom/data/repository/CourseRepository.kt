/*
 * Exposes lesson and class lists from the course network data source as LiveData. Each list has a
 * request method that calls the data source's getter and a get method that returns the stored
 * LiveData field directly. No cancel calls are offered.
 */
package com.telbemex.siwonlectureroom.data.repository

import androidx.lifecycle.LiveData
import com.telbemex.siwonlectureroom.data.local.LessonInfo
import com.telbemex.siwonlectureroom.data.local.MyClass
import com.telbemex.siwonlectureroom.data.source.CourseNetworkDataSource

class CourseRepository(private val courseNetworkDataSource: CourseNetworkDataSource) {

    /**
     * 레슨 리스트
     */
    fun requestLessonList(): LiveData<ArrayList<LessonInfo>> = courseNetworkDataSource.getLessonInfoList()

    fun getLessonList(): LiveData<ArrayList<LessonInfo>> = courseNetworkDataSource.mLessonListResponseLiveData

    fun requestMyClassList(): LiveData<ArrayList<MyClass>> = courseNetworkDataSource.getMyClassList()

    fun getMyClassList(): LiveData<ArrayList<MyClass>> = courseNetworkDataSource.mMyClassListResponseLiveData

}
