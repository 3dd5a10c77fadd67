/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Retrofit builds the implementation at
 * run time, turns each method's annotations into a request, and serializes @Body objects with the
 * converter configured on the Retrofit instance. Most methods return an RxJava Observable of
 * BaseResponse, so that instance needs an RxJava call adapter. Paged lists wrap their rows in
 * ConditionBean and take pageNo and pageSize. downloadFile alone returns a raw Call for streaming
 * a file.
 */
package app.api

import com.lanvonor.app.caa.bean.ConfigureBean
import com.lanvonor.app.caa.bean.CourseDetailBean
import com.lanvonor.app.caa.bean.CourseListBean
import com.lanvonor.app.caa.bean.CourseSignUpDetailBean
import com.lanvonor.app.caa.bean.MyRegistrationCourseInfo
import com.lanvonor.app.caa.bean.invoice.CreditCodeListCompanyInfo
import com.lanvonor.app.caa.bean.invoice.CreditCodeListCompanyParam
import com.lanvonor.app.caa.bean.invoice.InvoiceDetailChangeReceivedMailCommitBean
import com.lanvonor.app.caa.bean.invoice.InvoiceDetailIsReopenStatusResultBean
import com.lanvonor.app.caa.bean.invoice.InvoiceSaveParam
import com.lanvonor.app.caa.bean.membership.CancelMembershipUnpaidOrderCommitBean
import com.lanvonor.app.caa.bean.membership.CreateOrderParam
import com.lanvonor.app.caa.bean.membership.MemberDetailBean
import com.lanvonor.app.caa.bean.membership.MembershipOrderListBean
import com.lanvonor.app.caa.bean.membership.MembershipOrderListCommitBean
import com.lanvonor.app.caa.bean.membership.OrderIsExistParam
import com.lanvonor.app.caa.param.CourseListParam
import com.lanvonor.app.caa.param.CourseSignUpDeleteParam
import com.lanvonor.app.caa.param.CourseSignUpSubmitParam
import com.lanvonor.app.caa.param.CreateCourseGroupParam
import com.lanvonor.app.caa.ui.article.bean.ArticleDetailResultBean
import com.lanvonor.app.caa.ui.article.bean.CollectionCommitBean
import com.lanvonor.app.caa.ui.article.bean.PublicContentSubmitBean
import com.lanvonor.app.caa.ui.bean.CheckVersionBean
import com.lanvonor.app.caa.ui.bean.InvoiceInformationDetailResultBean
import com.lanvonor.app.caa.ui.home.bean.AttentionDataBean
import com.lanvonor.app.caa.ui.home.bean.BannerBean
import com.lanvonor.app.caa.ui.home.bean.HomeDialogBean
import com.lanvonor.app.caa.ui.home.bean.ListChannelAndSubjectBean
import com.lanvonor.app.caa.ui.home.bean.ListContentByChannelAndSubjectBean
import com.lanvonor.app.caa.ui.home.bean.ListContentByChannelAndSubjectCommitBean
import com.lanvonor.app.caa.ui.home.bean.MayBeLikeBean
import com.lanvonor.app.caa.ui.home.bean.SearchBean
import com.lanvonor.app.caa.ui.match.bean.AppointmentDetailResultBean
import com.lanvonor.app.caa.ui.match.bean.AppointmentLiveCommitBean
import com.lanvonor.app.caa.ui.match.bean.OnlineAndSupportNumberBean
import com.lanvonor.app.caa.ui.match.bean.RecordDetailBean
import com.lanvonor.app.caa.ui.match.bean.SupportLiveSubmitBean
import com.lanvonor.app.caa.ui.match.bean.VideoClickReportSubmitBean
import com.lanvonor.app.caa.ui.membership.bean.FeedBackCommitBean
import com.lanvonor.app.caa.ui.membership.bean.FeedBackListCommitBean
import com.lanvonor.app.caa.ui.membership.bean.FeedbackBean
import com.lanvonor.app.caa.ui.membership.bean.FeedbackIdCommitBean
import com.lanvonor.app.caa.ui.membership.bean.FeedbackTypeBean
import com.lanvonor.app.caa.ui.membership.bean.MemberQuarryBean
import com.lanvonor.app.caa.ui.membership.bean.MemberQuarrySubmitBean
import com.lanvonor.app.caa.ui.membership.bean.MemberWithdrawCommitBean
import com.lanvonor.app.caa.ui.membership.bean.ReceiptSlipCommitBean
import com.lanvonor.app.caa.ui.my.bean.AttentionAndFansBean
import com.lanvonor.app.caa.ui.my.bean.AttentionCommitBean
import com.lanvonor.app.caa.ui.my.bean.CertificateBean
import com.lanvonor.app.caa.ui.my.bean.CleanHistorySubmitBean
import com.lanvonor.app.caa.ui.my.bean.CollectionDataBean
import com.lanvonor.app.caa.ui.my.bean.CommentDataBean
import com.lanvonor.app.caa.ui.my.bean.ModifyUserInfoCommitBean
import com.lanvonor.app.caa.ui.my.bean.ReleaseDataBean
import com.lanvonor.app.caa.ui.my.bean.SystemMessageDataBean
import com.lanvonor.app.caa.ui.my.bean.UserInfoDataBean
import com.lanvonor.app.caa.ui.my.bean.UserMessageDataBean
import com.lanvonor.app.caa.ui.training.bean.CourseGroupMemberBean
import com.lanvonor.app.caa.ui.training.bean.CourseGroupMemberSubmitBean
import com.synonor.base.model.ConditionBean
import com.synonor.network.responseHandle.BaseResponse
import com.synonor.video.bean.ListLiveVideoBean


import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

import java.util.ArrayList
import java.util.HashMap
import io.reactivex.Observable

/**
 * Retrofit rejects a base URL that lacks a trailing slash. None of these paths starts with a
 * slash, so with a base URL whose path is /gw/ each endpoint resolves under /gw/ rather than
 * replacing it. A leading slash added to any path here would drop the /gw/ prefix for that
 * endpoint.
 */
interface ApiService {
  @POST("changzheng-basic-center-api/api/sysGrayCfg/getByOsId")
  fun getSysGrayConfig(): Observable<BaseResponse<ConfigureBean>>

  /**
   * The result is a plain List rather than a ConditionBean page, so every matching company comes
   * back in one response.
   */
  @POST("changzheng-order-proxy-api/api/user/invoice/creditCodeListByCompany")
  fun getCreditCodeListByCompany(@Body param: CreditCodeListCompanyParam): Observable<BaseResponse<List<CreditCodeListCompanyInfo>>>

  /**
   * The map is serialized as it stands, so its keys become the field names the server receives. A
   * misspelled key is still sent, because nothing checks it at compile time, unlike the typed
   * parameter beans used elsewhere.
   */
  @POST("changzheng-order-proxy-api/api/finance/invoice/details")
  fun getInvoiceDetails(@Body params: HashMap<String, Any>): Observable<BaseResponse<InvoiceInformationDetailResultBean>>

  @POST("changzheng-order-proxy-api/api/order/orderIsExist")
  fun isOrderExist(@Body params: OrderIsExistParam): Observable<BaseResponse<Boolean>>

  @POST("changzheng-order-proxy-api/api/order/cancelOrder")
  fun cancelOrder(@Body params: CancelMembershipUnpaidOrderCommitBean): Observable<BaseResponse<Int>>

  @POST("changzheng-order-proxy-api/api/order/query/pageOrderForApp")
  fun pageOrderForApp(@Body params: MembershipOrderListCommitBean): Observable<BaseResponse<ConditionBean<MembershipOrderListBean>>>

  @POST("changzheng-order-proxy-api/api/resend/invoice/email/save")
  fun saveInvoiceResendEmail(@Body params: InvoiceDetailChangeReceivedMailCommitBean): Observable<BaseResponse<Int>>

  @GET("changzheng-order-proxy-api/api/re/billing/record/search/orderId")
  fun getInvoiceReopenStatusByOrderId(@Query("orderId") orderId: String): Observable<BaseResponse<InvoiceDetailIsReopenStatusResultBean>>

  /**
   * saveInvoiceRecord below takes the same InvoiceSaveParam but posts it to a different endpoint.
   * The method chosen, not the bean's contents, decides which endpoint receives it.
   */
  @POST("changzheng-order-proxy-api/api/user/invoice/save")
  fun saveUserInvoice(@Body param: InvoiceSaveParam): Observable<BaseResponse<Int>>

  @POST("changzheng-order-proxy-api/api/re/billing/record/save")
  fun saveInvoiceRecord(@Body param: InvoiceSaveParam): Observable<BaseResponse<Int>>

  @POST("changzheng-order-proxy-api/api/order/createOrder")
  fun createOrder(@Body param: CreateOrderParam): Observable<BaseResponse<String>>

  /**
   * The response data is typed Any, so callers get BaseResponse's status fields but no typed
   * payload.
   */
  @POST("changzheng-order-proxy-api/api/payment/offline/payment")
  fun submitOfflinePayment(@Body bean: ReceiptSlipCommitBean): Observable<BaseResponse<Any>>

  @POST("changzheng-user-center-api/api/member/detailForApp")
  fun getMemberDetail(): Observable<BaseResponse<MemberDetailBean>>

  @POST("changzheng-user-center-api/api/member/searchMember")
  fun searchMember(@Body bean: MemberQuarrySubmitBean): Observable<BaseResponse<ConditionBean<MemberQuarryBean>>>

  @POST("changzheng-user-center-api/api/member/memberWithdraw")
  fun withdrawMember(@Body bean: MemberWithdrawCommitBean): Observable<BaseResponse<Any?>>

  /**
   * updateAccountInfo below posts the same bean type to this same endpoint, so both methods send
   * identical requests.
   */
  @POST("changzheng-user-center-api/api/account/base/update")
  fun updateBaseAccount(@Body bean: ModifyUserInfoCommitBean): Observable<BaseResponse<Any?>>

  @POST("changzheng-user-center-api/api/account/base/update")
  fun updateAccountInfo(@Body bean: ModifyUserInfoCommitBean): Observable<BaseResponse<Any?>>

  @POST("changzheng-user-center-api/api/memberAdvice/getInitInfo")
  fun getAdviceInitInfo(): Observable<BaseResponse<FeedbackTypeBean>>

  @POST("changzheng-user-center-api/api/memberAdvice/addMemberAdvice")
  fun addMemberAdvice(@Body bean: FeedBackCommitBean): Observable<BaseResponse<Any?>>

  @POST("changzheng-user-center-api/api/memberAdvice/getAdviceByPage")
  fun getAdviceByPage(@Body bean: FeedBackListCommitBean): Observable<BaseResponse<ConditionBean<FeedbackBean>>>

  @POST("changzheng-user-center-api/api/memberAdvice/updateReplyRead")
  fun updateReplyRead(@Body bean: FeedbackIdCommitBean): Observable<BaseResponse<Any?>>

  @POST("changzheng-user-center-api/api/memberAdvice/deleteMemberAdvice")
  fun deleteMemberAdvice(@Body bean: FeedbackIdCommitBean): Observable<BaseResponse<Any?>>

  /**
   * The rows come back as one ConditionBean page of CourseListBean. Which page is returned depends
   * only on the fields of CourseListParam, since no query parameters are added.
   */
  @POST("caa-bizcore-athletics-api/api/course/pageCourseForApp")
  fun pageCourseForApp(@Body param: CourseListParam): Observable<BaseResponse<ConditionBean<CourseListBean>>>

  /**
   * courseId is nullable. Passing null leaves courseId out of the URL instead of sending the text
   * null.
   */
  @GET("caa-bizcore-athletics-api/api/course/courseDetail")
  fun getCourseDetail(@Query("courseId") courseId: Int?): Observable<BaseResponse<CourseDetailBean>>

  /**
   * A null courseId or groupId is left out of the query.
   */
  @GET("caa-bizcore-athletics-api/api/course/signUp/detailForApp")
  fun getCourseSignUpDetail(@Query("courseId") courseId: Int?, @Query("groupId") groupId: String?): Observable<BaseResponse<CourseSignUpDetailBean>>

  @POST("caa-bizcore-athletics-api/api/course/signUp/createCourseGroupMember")
  fun createCourseGroupMember(@Body bean: CourseGroupMemberSubmitBean): Observable<BaseResponse<CourseGroupMemberBean>>

  @POST("caa-bizcore-athletics-api/api/course/signUp/updateCourseGroupMember")
  fun updateCourseGroupMember(@Body bean: CourseGroupMemberSubmitBean): Observable<BaseResponse<CourseGroupMemberBean>>

  /**
   * encoded = true inserts path without escaping. A value like create/group therefore adds two
   * segments and ends the URL in signUp/create/group, and the caller must escape any reserved
   * characters itself.
   */
  @POST("caa-bizcore-athletics-api/api/course/signUp/{path}")
  fun createCourseSignUpByPath(@Path("path", encoded = true) path: String, @Body param: CreateCourseGroupParam): Observable<BaseResponse<Any?>>

  @POST("caa-bizcore-athletics-api/api/course/signUp/delete")
  fun deleteCourseSignUp(@Body param: CourseSignUpDeleteParam): Observable<BaseResponse<Any?>>

  @POST("caa-bizcore-athletics-api/api/course/signUp/submit")
  fun submitCourseSignUpForm(@Body param: CourseSignUpSubmitParam): Observable<BaseResponse<Any?>>

  @GET("caa-bizcore-athletics-api/api/course/signUp/listGroupForApp")
  fun listGroupForApp(): Observable<BaseResponse<List<MyRegistrationCourseInfo>>>

  @POST("caa-bizcore-athletics-api/api/liveVideo/supportLive")
  fun supportLive(@Body bean: SupportLiveSubmitBean): Observable<BaseResponse<Unit>>

  /**
   * As with getRecordDetailList, a null liveId leaves the liveId parameter out of the request.
   */
  @GET("caa-bizcore-athletics-api/api/liveVideo/onlineAndSupportNumber")
  fun getOnlineAndSupportNumber(@Query("liveId") liveId: Int?): Observable<BaseResponse<OnlineAndSupportNumberBean>>

  @POST("caa-bizcore-athletics-api/api/liveVideo/videoClickReport")
  fun reportVideoClick(@Body bean: VideoClickReportSubmitBean): Observable<BaseResponse<Any?>>

  /**
   * The default null for liveId lets Kotlin callers omit it. listLiveVideo(1, 10) then sends
   * pageNo=1&pageSize=10 and no liveId. Query parameters appear in the order the parameters are
   * declared.
   */
  @GET("caa-bizcore-athletics-api/api/liveVideo/listLiveVideo")
  fun listLiveVideo(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int, @Query("liveId") liveId: String? = null): Observable<BaseResponse<ListLiveVideoBean>>

  @POST("caa-bizcore-athletics-api/api/liveVideo/bookLive")
  fun bookLive(@Body bean: AppointmentLiveCommitBean): Observable<BaseResponse<Unit>>

  @GET("caa-bizcore-athletics-api/api/liveVideo/bookScheduleList")
  fun getBookScheduleList(): Observable<BaseResponse<List<String>>>

  @GET("caa-bizcore-athletics-api/api/liveVideo/bookDetailListByDate")
  fun getBookDetailListByDate(@Query("date") date: String): Observable<BaseResponse<List<AppointmentDetailResultBean>>>

  @GET("caa-bizcore-athletics-api/api/liveVideo/getRecordDetailList")
  fun getRecordDetailList(@Query("liveId") liveId: Int?): Observable<BaseResponse<List<RecordDetailBean>>>

  @GET("caa-bizcore-athletics-api/api/user/userInfo")
  fun getUserInfo(@Query("otherUserId") otherUserId: String): Observable<BaseResponse<UserInfoDataBean>>

  /**
   * pageSize follows pageNo here, while most of the contactListDetail methods below put pageSize
   * first. The order changes only the URL text, because the server reads values by name.
   */
  @GET("caa-bizcore-athletics-api/api/user/getClassifyUserList")
  fun getClassifyUserList(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int, @Query("type") type: Int): Observable<BaseResponse<AttentionDataBean>>

  /**
   * Four methods call contactListDetail and differ only in their parameters and in the bean the
   * response is parsed into. The caller must pick the method whose bean matches the rows its type
   * value returns, since the converter does not check that. This one and getCollectionContactList
   * send no userId; the comment and release variants do.
   */
  @GET("caa-bizcore-athletics-api/api/user/contactListDetail")
  fun getAttentionContactList(@Query("type") type: String, @Query("pageSize") pageSize: Int, @Query("pageNo") pageNo: Int): Observable<BaseResponse<ConditionBean<AttentionAndFansBean>>>

  @GET("caa-bizcore-athletics-api/api/user/contactListDetail")
  fun getCommentContactList(@Query("userId") userId: String, @Query("type") type: String, @Query("pageSize") pageSize: Int, @Query("pageNo") pageNo: Int): Observable<BaseResponse<ConditionBean<CommentDataBean>>>

  @GET("caa-bizcore-athletics-api/api/user/contactListDetail")
  fun getCollectionContactList(@Query("type") type: String, @Query("pageSize") pageSize: Int, @Query("pageNo") pageNo: Int): Observable<BaseResponse<ConditionBean<CollectionDataBean>>>

  @GET("caa-bizcore-athletics-api/api/user/contactListDetail")
  fun getReleaseContactList(@Query("userId") userId: String, @Query("type") type: String, @Query("pageSize") pageSize: Int, @Query("pageNo") pageNo: Int): Observable<BaseResponse<ConditionBean<ReleaseDataBean>>>

  @GET("caa-bizcore-athletics-api/api/user/unreadListMessage")
  fun getUnreadMessageList(@Query("type") type: String, @Query("pageSize") pageSize: Int, @Query("pageNo") pageNo: Int): Observable<BaseResponse<ConditionBean<UserMessageDataBean>>>

  /**
   * A Boolean type is written with toString, so the query reads type=true or type=false, unlike
   * the String type used by the contact list methods.
   */
  @GET("caa-bizcore-athletics-api/api/user/attentionUserList")
  fun getAttentionUserList(@Query("type") type: Boolean, @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): Observable<BaseResponse<ConditionBean<AttentionAndFansBean>>>

  /**
   * Because the server reads query values by name, placing pageSize before pageNo matches the
   * other paged calls in effect.
   */
  @GET("caa-bizcore-athletics-api/api/employee/getSysMessage")
  fun getSysMessage(@Query("pageSize") pageSize: Int, @Query("pageNo") pageNo: Int): Observable<BaseResponse<ConditionBean<SystemMessageDataBean>>>

  @POST("caa-bizcore-athletics-api/api/user/attentionOrCancel")
  fun attentionOrCancel(@Body bean: AttentionCommitBean): Observable<BaseResponse<Any?>>

  @POST("caa-bizcore-athletics-api/api/version/checkVersion")
  fun checkVersion(): Observable<BaseResponse<CheckVersionBean>>

  @GET("caa-bizcore-athletics-api/api/channelSubject/listChannelAndSubject")
  fun listChannelAndSubject(): Observable<BaseResponse<List<ListChannelAndSubjectBean>>>

  /**
   * Both parameters default to null. getCarouselList() sends neither, and
   * getCarouselList(channelId = 3) sends only channelId=3.
   */
  @GET("caa-bizcore-athletics-api/api/carousel/getCarouselList")
  fun getCarouselList(@Query("type") type: String? = null, @Query("channelId") channelId: Int? = null): Observable<BaseResponse<List<BannerBean>>>

  @GET("caa-bizcore-athletics-api/api/content/keyWordSearchContent")
  fun keyWordSearchContent(@Query("keyWord") keyWord: String): Observable<BaseResponse<List<SearchBean>>>

  /**
   * contentId is a non-null Int, so it is always present in the URL, unlike the nullable ids
   * above.
   */
  @GET("caa-bizcore-athletics-api/api/content/getDetailByContentId")
  fun getContentDetail(@Query("contentId") contentId: Int): Observable<BaseResponse<ArticleDetailResultBean>>

  /**
   * collectContent and attentionOrCancel return Any? data, so callers can read only the
   * BaseResponse status.
   */
  @POST("caa-bizcore-athletics-api/api/content/collectContent")
  fun collectContent(@Body bean: CollectionCommitBean): Observable<BaseResponse<Any?>>

  @POST("caa-bizcore-athletics-api/api/content/cleanHistory")
  fun cleanHistory(@Body bean: CleanHistorySubmitBean): Observable<BaseResponse<Unit>>

  @POST("caa-bizcore-athletics-api/api/content/publishContent")
  fun publishContent(@Body bean: PublicContentSubmitBean): Observable<BaseResponse<Unit>>

  @POST("caa-bizcore-athletics-api/api/content/listContentByChannelAndSubject")
  fun listContentByChannelAndSubject(@Body bean: ListContentByChannelAndSubjectCommitBean): Observable<BaseResponse<ListContentByChannelAndSubjectBean>>

  /**
   * The body is a String-to-String map, so every value must be converted to text before the call.
   * The map's entries become the body's fields through the configured converter.
   */
  @POST("changzheng-content-center-api/api/certificate/queryCertificateByNoH5")
  fun queryCertificateByNo(@Body params: HashMap<String, String>): Observable<BaseResponse<ArrayList<CertificateBean>>>

  @POST("changzheng-basic-center-api/api/maintenance/getNotificationByOsId")
  fun getNotificationByOsId(): Observable<BaseResponse<HomeDialogBean>>

  @GET
  @Streaming
  fun downloadFile(@Url url: String): Call<ResponseBody>

  /** The attention tab's "may like" list, a page at a time. */
  @GET("caa-bizcore-athletics-api/api/content/mayBeLikeList")
  fun getMayBeLikeList(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): Observable<BaseResponse<ConditionBean<MayBeLikeBean>>>
}
