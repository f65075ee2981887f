/*
 * Declares Retrofit endpoints for student profile and account changes, package, on-demand and live
 * course data and play parameters, the question library and consult records, orders, messages, VIP
 * data, feedback and file upload. Network.init turns it into an implementation with
 * retrofit.create, and each method returns an Observable of ResponseResult wrapping the bean named
 * in its type. Some paths are declared more than once with different result types, so one reply
 * can be read into whichever bean a caller needs; mine/getStudentInfo, for instance, backs both
 * getStudentInfo and getAccount. Arguments go into the URL query even for POST, except @Field
 * values, which form-encoded methods send in the body.
 */
package com.telnovel.ycme.network;

import com.telnovel.ycme.bean.person.PersonDataBean;
import com.telnovel.ycme.network.model.BottomBarData;
import com.telnovel.ycme.network.model.GiftPackResult;
import com.telnovel.ycme.network.model.ItemGift;
import com.telnovel.ycme.network.model.PracticeRecordResult;
import com.telnovel.ycme.network.model.StudyRecordsResult;
import com.telnovel.ycme.network.model.UserClassResult;
import com.telnovel.ycme.ui.consult.ConsultData;
import com.telnovel.ycme.ui.consult.book.BookCorrectionDraft;
import com.telnovel.ycme.ui.consult.book.ProjectBookResult;
import com.telnovel.ycme.ui.consult.book.SubmitResult;
import com.telnovel.ycme.ui.consult.book.history.ConsultRecordBeanNew;
import com.telnovel.ycme.ui.consult.question.QuestionDraft;
import com.telnovel.ycme.ui.consult.questionlib.QuestionChapter;
import com.telnovel.ycme.ui.consult.questionlib.QuestionLibResult;
import com.telnovel.ycme.ui.consult.questionlib.correction.ErrorCorrectionResult;
import com.telnovel.ycme.ui.consult.questionlib.detail.ConsultDetailResult;
import com.telnovel.ycme.ui.course.Course;
import com.telnovel.ycme.ui.course.all.MyCourse;
import com.telnovel.ycme.ui.course.detail.comment.VodCommentBean;
import com.telnovel.ycme.ui.course.detail.comment.VodCommentResult;
import com.telnovel.ycme.ui.course.detail.live.catalog.CourseVideoParamsBean;
import com.telnovel.ycme.ui.course.detail.live.catalog.LiveCourseCatalogueBean;
import com.telnovel.ycme.ui.course.detail.live.introduction.LiveCourseIntroduction;
import com.telnovel.ycme.ui.course.detail.pack.PackageCourseResult;
import com.telnovel.ycme.ui.course.detail.pack.introduction.PackageCourseIntroductionBean;
import com.telnovel.ycme.ui.course.detail.vod.catalog.CatalogResult;
import com.telnovel.ycme.ui.course.detail.vod.introduction.VodIntroductionBean;
import com.telnovel.ycme.ui.home.advantage.AdvantageResult;
import com.telnovel.ycme.ui.home.project.ProjectListBean;
import com.telnovel.ycme.ui.live.LiveCourseResult;
import com.telnovel.ycme.ui.live.LiveListResult;
import com.telnovel.ycme.ui.person.setting.cancel.Account;
import com.telnovel.ycme.ui.person.setting.cancel.CancelAccountInfo;
import com.telnovel.ycme.ui.person.setting.feedback.FAQ;
import com.telnovel.ycme.ui.person.setting.feedback.MyFeedBackBean;
import com.telnovel.ycme.ui.store.YouZanOrderResult;
import com.telnovel.ycme.ui.store.YouzanTokenData;
import com.telnovel.ycme.ui.study.messagecenter.SystemMessage;
import com.telnovel.ycme.ui.vip.VipInfoBean;
import com.telnovel.ycme.ui.vip.VipItemBean;
import com.quavonex.common.network.model.ResponseResult;
import com.quavonex.common.network.model.VideoParamsResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * APP接口
 */
public interface AppApi {
    /**
     * 获取学员信息
     */
    @GET("mine/getStudentInfo")
    Observable<ResponseResult<PersonDataBean>> getStudentInfo();

    /**
     * 获取用户信息
     */
    @GET("mine/getStudentInfo")
    Observable<ResponseResult<Account>> getAccount();
    ////////////////////////////////////////////////////会话////////////////////////////////////////////////////////////

    /**
     * 易聊退出登录
     */
    @GET("token/logout")
    Observable<ResponseResult<String>> logout();

    /**
     * 易聊修改个人资料
     */
    @GET("mine/updateMyProfileForEasemob")
    Observable<ResponseResult<Object>> updateMyProfile(@QueryMap Map<String, Object> params);

    /**
     * 易聊修改密码
     */
    @FormUrlEncoded
    @POST("mine/resetPasswordForEasemob")
    Observable<ResponseResult<Object>> resetPassword(@Field("oldPassword") String oldPassword, @Field("newPassword") String newPassword, @Field("againPassword") String againPassword);

    /**
     * 易聊忘记密码
     */
    @FormUrlEncoded
    @POST("mine/forgetPasswordForEasemob")
    Observable<ResponseResult<Object>> forgetPassword(@Query("phone") String phone, @Field("code") String code, @Field("password") String password);

    /**
     * 易聊切换换绑定科目
     */
    @GET("mine/changeBindMajor")
    Observable<ResponseResult<Object>> upLoadMajorIds(@Query("majorIds") String majorIds);

    /**
     * 易聊修改绑定手机号
     */
    @GET("mine/checkOldPhoneForEasemob")
    Observable<ResponseResult<Object>> checkOldPhone(@Query("type") Integer type, @Query("phone") String phone, @Query("code") String code);

    ////////////////////////////////////////////////////会话////////////////////////////////////////////////////////////

    /**
     * 课程页面
     */
    @GET("coursePack/getClassRoomLists")
    Observable<ResponseResult<List<PackageCourseResult>>> getPackageCourseList(@Query("classId") Integer classId, @Query("current") Integer current, @Query("size") Integer size, @Query("type") Integer type);

    /**
     * Reads the chapter and section catalog of a course into one CatalogResult. courseId is a
     * primitive int, so it is always appended, whereas boxed Integer parameters such as classId in
     * getPackageCourseList are left out of the URL when passed as null. The per-section calls
     * getVideoParams and getDownloadParams both go to sectionInfo/playSectionVideo with one
     * sectionId and parse the same VideoParamsResult, so the requests they send are identical.
     */
    @GET("sectionInfo/getChapterSectionByCourseIdNew")
    Observable<ResponseResult<CatalogResult>> getCourseCatalog(@Query("courseId") int courseId);


    /**
     * Lists a live course's sessions as LiveCourseCatalogueBean items. Although declared POST, it
     * passes courseId as a URL query parameter and declares no body, like most POST methods here.
     * Playback parameters come from two calls that both return CourseVideoParamsBean:
     * getDefaultLiveVideoParams issues a GET with the course id and a multiDefinition int, while
     * getLiveVideoParams issues a POST with a single liveId. applyLiveCourse, further down, is a
     * separate POST on live/applyLive that also takes only a course id.
     */
    @POST("live/getLivePlayList")
    Observable<ResponseResult<List<LiveCourseCatalogueBean>>> getLiveCourseCatalogue(@Query("courseId") int courseId);

    /**
     * 直播课 课程介绍
     */
    @POST("live/getLiveCourseInfo")
    Observable<ResponseResult<LiveCourseIntroduction>> getLiveCourseIntroduction(@Query("courseId") int courseId);

    /**
     * 直播课 默认播放参数
     */
    @GET("live/getCoursePlayParamEncryption")
    Observable<ResponseResult<CourseVideoParamsBean>> getDefaultLiveVideoParams(@Query("courseId") int courseId, @Query("multiDefinition") int multiDefinition);

    /**
     * 直播播放参数
     */
    @POST("live/getPlayParamEncryption")
    Observable<ResponseResult<CourseVideoParamsBean>> getLiveVideoParams(@Query("liveId") int liveId);

    /**
     * 直播课列表
     */
    @GET("liveCourse/getLiveCoursePageByMajorId")
    Observable<ResponseResult<LiveCourseResult>> getLiveCourseList(@Query("majorId") int majorId, @Query("current") int current, @Query("size") int size);

    /**
     * 直播列表
     */
    @GET("live/getAllTypeLiveList")
    Observable<ResponseResult<LiveListResult>> getLiveList(@Query("majorId") int majorId);

    /**
     * 项目列表
     */
    @GET("profession/getProfessionList")
    Observable<ResponseResult<List<ProjectListBean>>> getProjectList();

    /**
     *礼包管理
     */
    @POST("ycData/getPackageListByType")
    Observable<ResponseResult<GiftPackResult>> getGiftPackList();


    /**
     *权益项目礼包
     */
    @POST("ycData/getPackageInfo")
    Observable<ResponseResult<List<ItemGift>>> getGiftList(@Query("equitiesPackageId") int packageId, @Query("equitiesProjectType") int projectType);
    /**
     * 正版验证
     */
    @GET("bookValidate/validate")
    Observable<ResponseResult<AdvantageResult>> genuineAdvantage(@Query("validateCode") String validateCode);

    /**
     * 题库接口
     */
    @GET("consultNew/getConsultRecordHistoryNew")
    Observable<ResponseResult<QuestionLibResult>> getQuestionLib(@Query("questionChapterId") Integer questionChapterId, @Query("keyword") String keyword,
                                                                 @Query("current") int current, @Query("consultType") int consultType, @Query("size") int size);

    /**
     *博文详情
     */
    @GET("consultNew/getConsultDetails")
    Observable<ResponseResult<ConsultDetailResult>> getConsultDetail(@Query("clickType") int clickType, @Query("consultRecordId") int consultRecordId,
                                                                     @Query("current") int current, @Query("size") int size);
    /**
     *题库回填获取章节
     */
    @POST("consultNew/getQuestionChapterTree")
    Observable<ResponseResult<List<QuestionChapter>>> getQuestionChapter(@Query("majorId") int majorId);

    /**
     * 搜索纠错记录
     */
    @GET("consultNew/getConsultRecordHistoryByApp")
    Observable<ResponseResult<ErrorCorrectionResult>> searchErrorCorrection(@Query("keyword") String keyword, @Query("consultType") int consultType,
                                                                            @Query("bookId") Integer bookId, @Query("bookNum") Integer bookNum,
                                                                            @Query("current") int current, @Query("size") int size);

     /**
     * 课程目录视频播放参数
     */
    @GET("sectionInfo/playSectionVideo")
    Observable<ResponseResult<VideoParamsResult>> getVideoParams(@Query("sectionId") int sectionId);

    /**
     * 下载视频播放地址
     */
    @GET("sectionInfo/playSectionVideo")
    Observable<ResponseResult<VideoParamsResult>> getDownloadParams(@Query("sectionId") int sectionId);


    /**
     * 点播课 收藏购买
     */
    @POST("coursePack/buyAndCollect")
    Observable<ResponseResult<BottomBarData>> getBottomBarData(@Query("id") int id);

    /**
     * 收藏
     */
    @POST("coursePack/collect")
    Observable<ResponseResult<Object>> collect(@Query("id") int id, @Query("type") int type, @Query("status") int status);


    /**
     * 点播课 课程介绍
     */
    @POST("coursePack/getIntroduce")
    Observable<ResponseResult<VodIntroductionBean>> getCourseIntroduction(@Query("id") int id);

    /**
     * 课程包 课程介绍
     */
    @POST("coursePack/getIntroduce")
    Observable<ResponseResult<PackageCourseIntroductionBean>> getPackageCourseIntroduction(@Query("id") int id);

    /**
     * 初始化有赞令牌
     */
    @GET("token/initToken")
    Observable<ResponseResult<YouzanTokenData>> initYouzan();


    /**
     * 学习记录
     */
    @POST("mine/getStudyRecord")
    Observable<ResponseResult<StudyRecordsResult>> getStudyRecords(@Query("current") int current, @Query("size") int size);

    /**
     * 做题记录
     */
    @POST("mine/getQuestionRecord")
    Observable<ResponseResult<PracticeRecordResult>> getPracticeRecords(@Query("current") int current, @Query("size") int size);

    /**
     * 课程评论列表
     */
    @GET("comment/getCommentList")
    Observable<ResponseResult<VodCommentResult>> getCommentList(@Query("courseId") Integer courseId, @Query("current") Integer current);

    /**
     * 发表评论
     */
    @GET("comment/sendComment")
    Observable<ResponseResult<VodCommentBean>> sendComment(@Query("courseId") Integer courseId, @Query("content") String content);

    /**
     * 新增博文
     */
    @POST("consultNew/submitConsultRecord")
    Observable<ResponseResult<SubmitResult>> submitQuestion(@QueryMap Map<String, Object> params, @Query(value = "consultQuestion", encoded = true) String description);

    /**
     * 保存提问草稿
     */
    @POST("consultNew/submitConsultRecord")
    Observable<ResponseResult<Object>> saveQuestionDraft(@QueryMap Map<String, Object> params, @Query(value = "consultQuestion", encoded = true) String description);

    /**
     * 博文评价
     */
    @POST("consultNew/submitEvaluation")
    Observable<ResponseResult<Object>> submitEvaluation(@Query("recordId") Integer recordId, @Query("desc") String desc, @Query("grade") int grade);

    /**
     * 继续博文
     */
    @GET("consult/askNewQuestion")
    Observable<ResponseResult<Object>> continueConsult(@Query("consultRecordId") int consultRecordId, @Query("description") String description, @Query("picPath") String picPath);

    /**
     * 博文历史记录
     */
    @GET("consultNew/getConsultRecordHistoryNew")
    Observable<ResponseResult<QuestionLibResult>> getMyConsult(@Query("consultType") int type, @Query("current") int current, @Query("size") int size);

    /**
     * 获取我的课程
     */
    @GET("coursePack/getMyCourse")
    Observable<ResponseResult<List<MyCourse>>> getMyCourseList(@Query("current") int current, @Query("size") int size);

    /**
     * 加入班级
     */
    @POST("userClass/joinUserClass")
    Observable<ResponseResult<Object>> joinClass(@Query("uniCode") String uniCode);

    /**
     * 获取有赞订单
     */
    @POST("myOrder/getYouZanOrderList")
    Observable<ResponseResult<YouZanOrderResult>> getYouZanOrder(@Query("current") int current, @Query("size") int size);

    /**
     * 取消有赞订单
     */
    @POST("myOrder/cancelAnOrder")
    Observable<ResponseResult<Object>> cancelYouZanOrder(@Query("tid") String tid);

    /**
     * 获取用户收藏数据列表
     */
    @POST("myOrder/getCollect")
    Observable<ResponseResult<List<Course>>> getCollectedCourse(@Query("current") int current, @Query("size") int size);

    /**
     * 查询所有消息
     */
    @POST("myOrder/getMessageList")
    Observable<ResponseResult<List<SystemMessage>>> getMessageList(@Query("type") int type, @Query("current") int current, @Query("size") int size);

    /**
     * 标记消息已读
     */
    @POST("myOrder/clickSystemMessage")
    Observable<ResponseResult<Object>> setMessageRead(@Query("type") int type, @Query("id") int id);

    /**
     * 常见问题
     */
    @POST("mine/getCommonProblems")
    Observable<ResponseResult<List<FAQ>>> getFAQ();

    /**
     * Loads a VipInfoBean for one major. majorId is the only argument and, being a primitive int,
     * is always sent; nothing in the signature identifies the user.
     */
    @GET("vip/getMyVipInfo")
    Observable<ResponseResult<VipInfoBean>> getVipInfo(@Query("majorId") int majorId);

    /**
     * Fetches one VipItemBean chosen by an id and a type, both primitive ints and so always
     * present in the query. Like getVipInfo, it is a GET under vip/ that returns a single bean
     * rather than a list, so it takes none of the current and size arguments that the list calls
     * here pass.
     */
    @GET("vip/getVipAccount")
    Observable<ResponseResult<VipItemBean>> getVipAccount(@Query("id") int id, @Query("type") int type);

    /** 获取提交 历史记录 */
    @POST("consultNew/submitConsultRecord")
    Observable<ResponseResult<ConsultRecordBeanNew>> getSubmitHistory(@Query("consultType") Integer consultType, @Query("name") String name,
                                                                      @Query("account") String account, @Query("majorId") Integer majorId,
                                                                      @Query("material") String material, @Query("materialId") Integer materialId, @Query("pageNo") Integer pageNo, @Query("title") String title,
                                                                      @Query("description") String description, @Query("picPath") String picPath, @Query("isPassed") Integer isPassed,
                                                                      @Query("current") Integer current, @Query("size") Integer size,
                                                                      @Query("status") Integer status, @Query(value = "consultQuestion", encoded = true) String consultQuestion);

    /**
     * 初次进入获取科目数据
     */
    @GET("consultNew/getAllMajorList")
    Observable<ResponseResult<ProjectBookResult>> getBookInfo(@Query("majorId") Integer majorId);

    /**
     * 提交图书纠错
     */
    @POST("consultNew/submitConsultRecord")
    Observable<ResponseResult<SubmitResult>> submitBookCorrection(@QueryMap Map<String, Object> params);


    /**
     * 保存图书纠错草稿
     */
    @POST("consultNew/submitConsultRecord")
    Observable<ResponseResult<Object>> saveBookCorrectionDraft(@QueryMap Map<String, Object> params);

    /**
     * 获取提交回填草稿
     */
    @POST("consultNew/getDraft")
    Observable<ResponseResult<BookCorrectionDraft>> getBookCorrectionDraft(@Query("consultType") int courseType);

    /**
     * Reads the saved question draft for one consultType. getBookCorrectionDraft posts to the same
     * consultNew/getDraft path with the same single parameter and parses the reply as
     * BookCorrectionDraft, so the consultType value is the only thing that differs between the two
     * requests, and the caller must pair it with the matching method. Drafts are saved through
     * consultNew/submitConsultRecord, the same path the submit and history methods use.
     * submitQuestion, saveQuestionDraft and getSubmitHistory mark consultQuestion encoded = true,
     * so Retrofit inserts it as given and the caller must URL-encode it first.
     */
    @POST("consultNew/getDraft")
    Observable<ResponseResult<QuestionDraft>> getQuestionDraft(@Query("consultType") int consultType);

    /**
     * 添加购物车
     */
    @POST("shoppingCart/addToShoppingCart")
    Observable<ResponseResult<Object>> addToCart(@Query("goodsType") int goodsType, @Query("goodsId") int goodsId);


    /**
     * 标记消息 已读未读
     */
    @POST("notify/batchMarkAsReadMessages")
    Observable<ResponseResult<Object>> markAsRead(@Query("type") int type,@Query("ids") String ids);


    /**
     * 删除消息
     */
    @POST("notify/batchRemoveMessages")
    Observable<ResponseResult<Object>> removeMessage(@Query("type") int type,@Query("ids") String ids);

    /**
     * Uploads files as a multipart POST built from the map. Retrofit makes one part per entry,
     * names the part after the key and sends the RequestBody as its content. It rejects a null
     * map, key or value with an IllegalArgumentException. The reply is read as a list of strings.
     * Because the method is declared on this interface, it goes through the appApi client, not
     * through UploadApi, whose separate OkHttpClient with UploadInterceptor applies only to
     * methods declared on that interface.
     */
    @Multipart
    @POST("resources/upload")
    Observable<ResponseResult<List<String>>> uploadFile(@PartMap Map<String, RequestBody> body);

    /**
     * 取消账号获取账号信息
     */
    @GET("mine/getAccountCancellationHit")
    Observable<ResponseResult<CancelAccountInfo>> getCancelAccountInfo();

    /**
     * 取消账号
     */
    @GET("mine/deleteUser")
    Observable<ResponseResult<Object>> cancelAccount();


    /**
     * 有赞登录接口
     */
    @GET("token/yzLogin")
    Observable<ResponseResult<YouzanTokenData>> yzLogin(@Query("username") String username);

    /**
     * 直播入班
     */
    @POST("live/applyLive")
    Observable<ResponseResult<Object>> applyLiveCourse(@Query("courseId") int courseId);

    /**
     * 获取用户班级列表
     */

    @POST("userClass/getUserClassList")
    Observable<ResponseResult<UserClassResult>> getClassData();

    /**
     * 获取我的反馈列表
     */
    @GET("mine/myFeedback")
    Observable<ResponseResult<List<MyFeedBackBean>>> getMyFeedback();

    /**
     * 提交意见
     */
    @POST("mine/submitFeedback")
    Observable<ResponseResult<Object>> submitFeedback(@Query("feedbackContent") String content,@Query("feedBackPic") String pic,@Query("phone") String phone);

    /**
     * Loads the consult page as one ConsultData with no arguments. Its path sits under
     * counselForNoLogin, apart from the consultNew paths that the other consult calls use.
     * getQuestionLib and getMyConsult both read consultNew/getConsultRecordHistoryNew into
     * QuestionLibResult. The first adds questionChapterId and keyword, which are boxed or String
     * and so are dropped when null, while the second sends only consultType, current and size.
     */
    @GET("counselForNoLogin/getConsultPage")
    Observable<ResponseResult<ConsultData>> getConsultData();
}
