/*
 * Fetches one page of a user's log from the API and keeps the logs of every page fetched so far,
 * grouped by the first seven characters of each log's date. requestMyLog enqueues a call. On
 * success, its callback runs a coroutine that rebuilds or extends a sorted header list and a map
 * from each header to its logs, then posts the response to one shared LiveData. Every request
 * returns that same LiveData. Readers should use the lists through the getters after that post.
 * cancelMyLogRequest nulls the LiveData value and cancels the last call.
 */
package com.telbemex.siwonlectureroom.data.source

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telbemex.siwonlectureroom.api.ApiService
import com.telbemex.siwonlectureroom.api.ResponseCallback
import com.telbemex.siwonlectureroom.data.network.MyLogResponse
import com.telbemex.siwonlectureroom.data.network.dto.MyLog
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Call

object MyLogNetworkDataSource
{
    private val mApiService = ApiService.create()

    // Holds only the most recent call, since each request overwrites it, so a cancel reaches only
    // the last one started.
    private var mMyLogCall: Call<MyLogResponse>? = null

    // Every requestMyLog returns this same instance, and page results and errors from all requests
    // are posted here.
    val mMyLogResponseLiveData = MutableLiveData<MyLogResponse>()

    val mMyLogHeaderList: ArrayList<String> = arrayListOf()
    val myLogHeaderList: ArrayList<String>
        get() = mMyLogHeaderList

    // Key is a header from mMyLogHeaderList; value is the logs under that header, in the order the
    // pages delivered them.
    val mMyLogListMap: HashMap<String, ArrayList<MyLog>> = hashMapOf()
    val myLogListMap: HashMap<String, ArrayList<MyLog>>
        get() = mMyLogListMap

    fun cancelMyLogRequest() {
        // Uses setValue, so this must run on the main thread; active observers see null, which
        // drops a stale result before the call is cancelled.
        mMyLogResponseLiveData.value = null

        mMyLogCall?.let {
            if (!it.isCanceled) {
                it.cancel()
            }
        }
    }

    fun requestMyLog(token: String, page: String): LiveData<MyLogResponse> {
        mMyLogCall = mApiService.getMyLog(token, page)
        mMyLogCall!!.enqueue(object : ResponseCallback<MyLogResponse>() {
            override fun onFailed(t: Throwable?) {
                // A failure with no Throwable posts nothing, so observers keep whatever value was
                // there.
                t?.let { mMyLogResponseLiveData.postValue(MyLogResponse(it)) }
            }

            override fun onSuccess(response: MyLogResponse) {
                if (response.code == "1") {
                    val result = response.result
                    if (result != null) {
                        // The grouping runs off the callback thread; the lock on the map keeps two
                        // callbacks that both reach this block from editing the lists at once.
                        GlobalScope.launch {
                            synchronized(mMyLogListMap) {
                            // Page 1 starts the log again, even with no logs; a later page adds to it.
                            if (page == "1") { mMyLogHeaderList.clear(); mMyLogListMap.clear() }
                            result.history?.let {
                                if (it.isNotEmpty()) {
                                    // Collects each distinct key of this page once: three logs
                                    // whose first seven characters are A, A and B give keys A and
                                    // B.
                                    var headerMap = HashMap<String, String>()
                                    // Group the logs by the first seven characters of their date
                                    for (myLog in it) {
                                        val key = myLog.wDate!!.substring(0, 7)
                                        if (!headerMap.containsKey(key)) {
                                            headerMap[key] = key
                                        }
                                        // Logs of a month that an earlier page began are added to it.
                                        if (mMyLogListMap.containsKey(key.toString())) {
                                            mMyLogListMap[key.toString()]?.add(myLog)
                                        }
                                        else {
                                            mMyLogListMap[key] = arrayListOf(myLog)
                                        }
                                    }

                                    // Adds only headers not listed yet, then sorts them as
                                    // strings, so a key that spans two pages appears once, in
                                    // order.
                                    mMyLogHeaderList.addAll(headerMap.values.filter { it !in mMyLogHeaderList })
                                    mMyLogHeaderList.sort()
                                }
                            }
                            // Posted for a null or empty history too, which leaves the lists as
                            // they are (empty after page 1). A null result posts nothing.
                            mMyLogResponseLiveData.postValue(response)
                            }
                        }
                    }
                }
                else {
                    // Any code other than "1": the server message becomes a Throwable and the
                    // server's code is copied over so observers can tell failures apart.
                    val response1 = MyLogResponse(Throwable(response.message))
                    response1.code = response.code
                    mMyLogResponseLiveData.postValue(response1)
                }
            }
        })
        // Returned before the call finishes, so until the new post arrives it may still hold an
        // earlier page's response, unless cancel nulled it.
        return mMyLogResponseLiveData
    }
}
