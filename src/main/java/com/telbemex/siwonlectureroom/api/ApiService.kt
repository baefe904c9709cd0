/*
 * Declares the HTTP endpoints the app calls as a Retrofit interface. Each method returns an
 * unexecuted Call that the caller must execute or enqueue, for example with a ResponseCallback.
 * Paths are relative, so they resolve against the base URL that RetrofitClient is given, and its
 * interceptor adds the fixed device and app headers. Most calls pass the login token as a "token"
 * header. Methods marked @FormUrlEncoded send their @Field values as a form body; the others put
 * their arguments in the query string, the path or headers. The companion builds implementations
 * through RetrofitClient.
 */
package com.telbemex.siwonlectureroom.api

import com.telbemex.siwonlectureroom.data.network.BannerResponse
import com.telbemex.siwonlectureroom.data.network.BaseResponse
import com.telbemex.siwonlectureroom.data.network.CategoryListResponse
import com.telbemex.siwonlectureroom.data.network.CouponResponse
import com.telbemex.siwonlectureroom.data.network.CourseDetailResponse
import com.telbemex.siwonlectureroom.data.network.DeviceResponse
import com.telbemex.siwonlectureroom.data.network.FaqResponse
import com.telbemex.siwonlectureroom.data.network.FcmResponse
import com.telbemex.siwonlectureroom.data.network.FreeDetailResponse
import com.telbemex.siwonlectureroom.data.network.FreeLectureListResponse
import com.telbemex.siwonlectureroom.data.network.HomeNewResponse
import com.telbemex.siwonlectureroom.data.network.MemberResponse
import com.telbemex.siwonlectureroom.data.network.MovInfoResponse
import com.telbemex.siwonlectureroom.data.network.MyClassProductResponse
import com.telbemex.siwonlectureroom.data.network.MyLogResponse
import com.telbemex.siwonlectureroom.data.network.MyPageCourseListResponse
import com.telbemex.siwonlectureroom.data.network.MyProgressResponse
import com.telbemex.siwonlectureroom.data.network.NoticeResponse
import com.telbemex.siwonlectureroom.data.network.OneOnOneResponse
import com.telbemex.siwonlectureroom.data.network.PaymentResponse
import com.telbemex.siwonlectureroom.data.network.ProgressResponse
import com.telbemex.siwonlectureroom.data.network.PushSettingResponse
import com.telbemex.siwonlectureroom.data.network.QRInfoResponse
import com.telbemex.siwonlectureroom.data.network.ReferenceResponse
import com.telbemex.siwonlectureroom.data.network.SearchResponse
import com.telbemex.siwonlectureroom.data.network.SementicResponse
import com.telbemex.siwonlectureroom.data.network.SoundTrackListResponse
import com.telbemex.siwonlectureroom.data.network.StudyHelperFormResponse
import com.telbemex.siwonlectureroom.data.network.StudyHelperResponse
import com.telbemex.siwonlectureroom.data.network.StudyQnaResponse
import com.telbemex.siwonlectureroom.data.network.VersionResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ApiService {
    /**
     * Authenticates with the token header alone; no body or form fields are sent.
     */
    @POST("siwonapp/login/token")
    fun loginWithToken(
        @Header("token") token: String,
    ): Call<MemberResponse>

    /**
     * Carries no token header, like search, getFreeDetail, getStoreDetails, getSiteCategories and
     * registerFcmId.
     */
    @GET("siwonapp/version")
    fun getVersion(): Call<VersionResponse>

    @FormUrlEncoded
    @POST("siwonapp/mypage/1on1")
    fun createOneOnOne(
        @Header("token") token: String,
        @Field("site") site: String,
        @Field("type") type: String,
        @Field("subject") subject: String,
        @Field("content") content: String,
    ): Call<BaseResponse>

    /**
     * page is passed as a string, so the caller formats the number; getMyLog, getQna, getReviews
     * and getStudyQna page the same way.
     */
    @GET("siwonapp/mypage/1on1")
    fun getOneOnOne(
        @Header("token") token: String,
        @Query("page") page: String
    ): Call<OneOnOneResponse>

    @GET("siwonapp/mypage/history")
    fun getMyLog(
        @Header("token") token: String,
        @Query("page") page: String
    ): Call<MyLogResponse>

    @GET("siwonapp/mypage/coupon")
    fun getCoupon(@Header("token") token: String): Call<CouponResponse>

    @FormUrlEncoded
    @POST("siwonapp/mypage/coupon/use")
    fun useCoupon(
        @Header("token") token: String,
        @Field("coupon_sno") couponId: String
    ): Call<BaseResponse>

    @FormUrlEncoded
    @POST("siwonapp/mypage/coupon/regi")
    fun registerCoupon(
        @Header("token") token: String,
        @Field("cunumber") number: String
    ): Call<BaseResponse>

    @GET("siwonapp/notice")
    fun getNotice(@Header("token") token: String): Call<NoticeResponse>

    /**
     * category is substituted into the path and URL-encoded by Retrofit.
     */
    @GET("siwonapp/faq/{category}")
    fun getFaq(
        @Header("token") token: String,
        @Path("category") category: String
    ): Call<FaqResponse>

    @GET("siwonapp/mypage/payment")
    fun getPayment(@Header("token") token: String): Call<PaymentResponse>

    @GET("siwonapp/mypage/progress")
    fun getMyProgress(@Header("token") token: String): Call<MyProgressResponse>

    @GET("siwonapp/myclass")
    fun getMyClassProducts(@Header("token") token: String): Call<MyClassProductResponse>

    @FormUrlEncoded
    @POST("siwonapp/myclass/start")
    fun startMyClass(
        @Header("token") token: String,
        @Field("tno") tno: String
    ): Call<BaseResponse>

    @GET("siwonapp/mypage/lesson")
    fun getMyPageLessons(@Header("token") token: String): Call<MyPageCourseListResponse>

    /**
     * Besides the token, this call sends the device uuid header and filters by site and sch; it
     * returns ReferenceResponse, not StudyQnaResponse.
     */
    @GET("siwonapp/myclass/studyqna")
    fun getStudyQna(
        @Header("uuid") uuid: String,
        @Header("token") token: String,
        @Query("site") site: String,
        @Query("sch") sch: String,
        @Query("page") page: String
    ): Call<ReferenceResponse>

    @GET("siwonapp/myclass/qna")
    fun getQna(
        @Header("token") token: String,
        @Query("cno") cno: String,
        @Query("page") page: String
    ): Call<StudyQnaResponse>

    /**
     * Deletion goes over GET with the ids in the query string; flag is forwarded as given.
     */
    @GET("siwonapp/myclass/qnadel")
    fun deleteQna(
        @Header("token") token: String,
        @Query("cno") cno: String,
        @Query("flag") flag: String,
        @Query("qna_sno") qnaId: String
    ): Call<BaseResponse>

    @FormUrlEncoded
    @POST("siwonapp/myclass/qna")
    fun createQna(
        @Header("token") token: String,
        @Field("cno") courseId: String,
        @Field("subject") subject: String,
        @Field("content") content: String
    ): Call<BaseResponse>

    /**
     * The qna id goes in the path, while the course id and new text go in the form body; createQna
     * posts the same fields without the path id.
     */
    @FormUrlEncoded
    @POST("siwonapp/myclass/qna/{sno}")
    fun updateQna(
        @Header("token") token: String,
        @Path("sno") qnaId: String,
        @Field("cno") courseId: String,
        @Field("subject") subject: String,
        @Field("content") content: String
    ): Call<BaseResponse>

    @GET("siwonapp/myclass/review")
    fun getReviews(
        @Header("token") token: String,
        @Query("cno") cno: String,
        @Query("page") page: String
    ): Call<StudyQnaResponse>

    @GET("siwonapp/myclass/reviewdel")
    fun deleteReview(
        @Header("token") token: String,
        @Query("cno") cno: String,
        @Query("flag") flag: String,
        @Query("review_sno") reviewId: String
    ): Call<BaseResponse>

    /**
     * star is sent as a string form field alongside the review text; updateReview adds the review
     * id in the path.
     */
    @FormUrlEncoded
    @POST("siwonapp/myclass/review")
    fun createReview(
        @Header("token") token: String,
        @Field("cno") courseId: String,
        @Field("subject") subject: String,
        @Field("content") content: String,
        @Field("star") star: String
    ): Call<BaseResponse>

    @FormUrlEncoded
    @POST("siwonapp/myclass/review/{sno}")
    fun updateReview(
        @Header("token") token: String,
        @Path("sno") reviewId: String,
        @Field("cno") courseId: String,
        @Field("subject") subject: String,
        @Field("content") content: String,
        @Field("star") star: String
    ): Call<BaseResponse>

    /**
     * keyword goes into the query string without a token; Retrofit encodes spaces and non-ASCII
     * text.
     */
    @GET("siwonapp/search")
    fun search(@Query("keyword") keyword: String): Call<SearchResponse>

    /**
     * token is nullable, and Retrofit omits a header whose value is null, so the request can go
     * out without a token; desc is sent under the query name sort.
     */
    @GET("siwonapp/lecdetail")
    fun getCourseDetail(
        @Header("token") token: String?,
        @Query("site_cate") site: String,
        @Query("cno") courseId: String,
        @Query("tno") productId: String,
        @Query("sort") desc: String,
        @Query("course_flag") courseFlag: String
    ): Call<CourseDetailResponse>

    @GET("siwonapp/sementic")
    fun getSemantic(@Header("token") token: String): Call<SementicResponse>

    @GET("siwonapp/banner")
    fun getBanner(
        @Header("token") token: String,
        @Query("bid") bannerId: String
    ): Call<BannerResponse>

    /**
     * Although named get, this is a form POST; the parameters ano and lecinfo are sent as cno and
     * lno.
     */
    @FormUrlEncoded
    @POST("siwonapp/myclass/audio")
    fun getAudioList(
        @Header("token") token: String,
        @Field("cno") ano: String,
        @Field("lno") lecinfo: String
    ): Call<SoundTrackListResponse>

    /**
     * Deletion over GET: token, uuid and model go as headers, and only idx goes in the query
     * string.
     */
    @GET("siwonapp/setting/device/delete")
    fun deleteDevice(
        @Header("token") token: String,
        @Header("uuid") uuid: String,
        @Header("model") model: String,
        @Query("idx") idx: String
    ): Call<BaseResponse>

    @GET("siwonapp/setting/device")
    fun getDeviceSetting(
        @Header("token") token: String,
        @Header("uuid") uuid: String,
        @Header("model") model: String,
    ): Call<DeviceResponse>

    /**
     * Unlike deleteDevice and getDeviceSetting, this call sends model as a form field, not a
     * header.
     */
    @FormUrlEncoded
    @POST("siwonapp/setting/device")
    fun updateDevice(
        @Header("token") token: String,
        @Header("uuid") uuid: String,
        @Field("model") model: String
    ): Call<BaseResponse>

    /**
     * site and tabcate travel as headers rather than query parameters, and the null-token rule of
     * getCourseDetail applies; the result uses the same SearchResponse type as search.
     */
    @GET("siwonapp/lecinfo")
    fun getLectureInfo(
        @Header("token") token: String?,
        @Header("site") site: String,
        @Header("tabcate") tabcate: String,
    ): Call<SearchResponse>

    @GET("siwonapp/free")
    fun getFreeLectures(
        @Header("token") token: String?,
        @Header("site") site: String
    ): Call<FreeLectureListResponse>

    /**
     * site is a nullable header, so a null site leaves it off the request; no token header is
     * sent.
     */
    @GET("siwonapp/freedetail")
    fun getFreeDetail(
        @Header("site") site: String?,
        @Query("cno") courseId: String
    ): Call<FreeDetailResponse>

    @GET("siwonapp/studyhelper")
    fun getStudyHelper(@Header("token") token: String): Call<StudyHelperResponse>

    @GET("siwonapp/studyhelper/form")
    fun getStudyHelperForm(@Header("token") token: String): Call<StudyHelperFormResponse>

    /**
     * Every value, including week, time and the on flag, is sent as a string; the parameter went
     * maps to is_on.
     */
    @FormUrlEncoded
    @POST("siwonapp/studyhelper")
    fun createStudyHelper(
        @Header("token") token: String,
        @Field("tno") productId: String,
        @Field("pno") periodId: String,
        @Field("cno") contentId: String,
        @Field("week") week: String,
        @Field("time") time: String,
        @Field("is_on") went: String,
        @Field("hide") hide: String
    ): Call<BaseResponse>

    /**
     * The study helper id is sent twice: through studyHelperId in the path and through
     * studyHelperId2 as the sno form field. The parameters wednesday and updateTime map to week
     * and time.
     */
    @FormUrlEncoded
    @POST("siwonapp/studyhelper/{sno}")
    fun updateStudyHelper(
        @Header("token") token: String,
        @Path("sno") studyHelperId: String,
        @Field("sno") studyHelperId2: String,
        @Field("tno") productId: String,
        @Field("pno") periodId: String,
        @Field("cno") contentId: String,
        @Field("week") wednesday: String,
        @Field("time") updateTime: String,
        @Field("is_on") went: String,
        @Field("hide") hide: String
    ): Call<BaseResponse>

    @GET("siwonapp/studyhelper/check")
    fun checkStudyHelper(
        @Header("token") token: String,
        @Query("study_helper_sno") studyHelperId: String
    ): Call<BaseResponse>

    /**
     * Form POST of a URL string as qr_url; Retrofit form-encodes it, so characters such as & or =
     * stay inside the field.
     */
    @FormUrlEncoded
    @POST("siwonapp/myclass/urlinfo")
    fun getQrInfo(
        @Header("token") token: String,
        @Field("qr_url") qrUrl: String
    ): Call<QRInfoResponse>

    /**
     * Returns the raw body as a String, which works because RetrofitClient registers the scalars
     * converter before Gson. Each entry of options becomes a query parameter, and the path lies
     * outside siwonapp but uses the same base URL.
     */
    @GET("store/apps/details")
    fun getStoreDetails(@QueryMap options: Map<String, String>): Call<String>

    @GET("siwonapp/site")
    fun getSiteCategories(): Call<CategoryListResponse>

    /**
     * All progress values, including runtime, place and play_place, are strings the caller
     * formats; chapterIndex is sent as lesson_idx.
     */
    @FormUrlEncoded
    @POST("siwonapp/myclass/progress")
    fun updateProgress(
        @Header("token") token: String,
        @Field("lesson_idx") chapterIndex: String,
        @Field("cno") cno: String,
        @Field("lno") lno: String,
        @Field("type") type: String,
        @Field("runtime") runtime: String,
        @Field("place") place: String,
        @Field("play_place") playPlace: String,
        @Field("wdate") wdate: String
    ): Call<ProgressResponse>

    @GET("siwonapp/myclass/lastmov")
    fun getLastMovInfo(
        @Header("token") token: String,
        @Query("type") type: String,
        @Query("tno") tno: String,
        @Query("lesson_idx") chapterIndex: String
    ): Call<MovInfoResponse>

    /**
     * The whole group progress travels in one progressval field, passed through the parameter
     * named wednesday.
     */
    @FormUrlEncoded
    @POST("siwonapp/myclass/groupprogress")
    fun updateGroupProgress(
        @Header("token") token: String,
        @Field("progressval") wednesday: String
    ): Call<ProgressResponse>

    /**
     * Same endpoint and fields as registerFcmId, but this one also sends the token header.
     */
    @FormUrlEncoded
    @POST("fcm/regi")
    fun registerFcm(
        @Header("token") token: String,
        @Field("appname") appName: String,
        @Field("device") deviceId: String,
        @Field("fcmid") fcmId: String
    ): Call<FcmResponse>

    /**
     * The three flags go as separate form fields named pushYN, pushMarkYN and pushNightYN, each
     * passed as given.
     */
    @FormUrlEncoded
    @POST("fcm/setting/push")
    fun updatePushSetting(
        @Header("token") token: String,
        @Field("appname") appName: String,
        @Field("device") deviceId: String,
        @Field("fcmid") fcmId: String,
        @Field("pushYN") pushYN: String,
        @Field("pushMarkYN") pushMarkYN: String,
        @Field("pushNightYN") pushNightYN: String
    ): Call<PushSettingResponse>

    @GET("siwonapp/mainnew")
    fun getMainNew(
        @Header("token") token: String,
        @Query("act") act: String,
        @Query("site") site: String ,
    ): Call<HomeNewResponse>

    /**
     * Variant of registerFcm without a token, posting the same three fields to the same path.
     */
    @FormUrlEncoded
    @POST("fcm/regi")
    fun registerFcmId(
        @Field("appname") appName: String,
        @Field("device") deviceId: String,
        @Field("fcmid") fcmId: String
    ): Call<FcmResponse>

    /**
     * Each of the five factory functions builds a new RetrofitClient on every call, and with it a
     * new OkHttpClient and Retrofit instance. Nothing is cached, so a caller that wants one shared
     * service must keep the returned object.
     */
    companion object HOLDER {
        fun createApiService(): ApiService = RetrofitClient("https://api.example/")
            .createService(ApiService::class.java)

        fun create() = createApiService()
        fun getInstance() = createApiService()
        fun instance() = createApiService()
        fun getService() = createApiService()
    }
}
