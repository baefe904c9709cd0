/*
 * Forwards the question-writing flow to QnaWritingDataSource: building spinner lists from site and
 * category lists, the lookup maps, submitting a question and reading its result, and cancelling
 * the FAQ request. Each getter reads a field of the data source rather than making a request.
 */
package com.telbemex.siwonlectureroom.data.repository

import com.telbemex.siwonlectureroom.data.network.dto.Category
import com.telbemex.siwonlectureroom.data.network.dto.OneOnOneCategory
import com.telbemex.siwonlectureroom.data.source.QnaWritingDataSource

/**
 * The request methods declare no return type and pass back whatever the data source returns. The
 * provider creates a new QnaWritingDataSource for each repository, so repositories do not share
 * that state.
 */
class QnaWritingRepository(private val qnaWritingDataSource: QnaWritingDataSource) {

    // FAQ 요청 취소 호출
    fun cancelFaqRequest() = qnaWritingDataSource.cancelFaqRequest()

    // QnaWriting SiteSpinner 요청
    fun requestSiteSpinnerList(siteList: List<Category>, firstStr: String) = qnaWritingDataSource.requestSiteSpinnerList(siteList, firstStr)
    // QnaWriting SiteSpinnerList 반환
    fun getSiteSpinnerList() = qnaWritingDataSource.mSiteSpinnerListLiveData
    // QnaWriting CategorySpinner 요청
    fun requestCategorySpinnerList(categoryList: List<OneOnOneCategory>, firstStr: String) = qnaWritingDataSource.requestCategorySpinnerList(categoryList, firstStr)
    // QnaWriting CategorySpinnerList 반환
    fun getCategorySpinnerList() = qnaWritingDataSource.mCategorySpinnerListLiveData

    // QnaWriting SiteMap 반환
    fun getSiteMap() = qnaWritingDataSource.siteMap
    // QnaWritingCategoryMap 반환
    fun getCategoryMap() = qnaWritingDataSource.categoryMap

    // QnaWriting 서버에 요청
    fun requestQnaWriting(token: String, site: String, type: String, subject: String, content: String) = qnaWritingDataSource.requestQnaWriting(token, site, type, subject, content)
    // QnaWriting 결과 반환
    fun getQnaWritingResult() = qnaWritingDataSource.mRequestQnaWrintingLiveData

}
