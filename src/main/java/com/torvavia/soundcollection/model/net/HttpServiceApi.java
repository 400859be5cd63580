/*
 * Declares the app's server endpoints as a Retrofit interface; Retrofit builds an implementation
 * that turns each method call into one HTTP request. Every annotated path has no leading slash, so
 * it resolves under the base URL's own path rather than replacing it. Most methods return a Call,
 * which sends nothing until execute() or enqueue() runs it, and each Call can run only once, so a
 * retry needs clone(). The uploads, signIn, getMoodDairy and downloadImageFromUrl return RxJava 2
 * Observables instead, which work only when an RxJava2 call adapter is registered on the Retrofit
 * instance. Every response except the raw image download is parsed into an HttpBaseResult wrapper
 * around the typed payload.
 */
package com.torvavia.soundcollection.model.net;

import com.torvavia.soundcollection.model.bean.AccountLoginReq;
import com.torvavia.soundcollection.model.bean.AddIconReq;
import com.torvavia.soundcollection.model.bean.AddressData;
import com.torvavia.soundcollection.model.bean.Advice;
import com.torvavia.soundcollection.model.bean.ArticleInfo;
import com.torvavia.soundcollection.model.bean.AudioCaptureReq;
import com.torvavia.soundcollection.model.bean.AvatarInfo;
import com.torvavia.soundcollection.model.bean.BannerInfo;
import com.torvavia.soundcollection.model.bean.BindInfo;
import com.torvavia.soundcollection.model.bean.BindRelativePhoneBean;
import com.torvavia.soundcollection.model.bean.CaptchaLoginReq;
import com.torvavia.soundcollection.model.bean.ClockInReq;
import com.torvavia.soundcollection.model.bean.CorpusBean;
import com.torvavia.soundcollection.model.bean.CourseBgInfo;
import com.torvavia.soundcollection.model.bean.CourseInfo;
import com.torvavia.soundcollection.model.bean.CoursePageData;
import com.torvavia.soundcollection.model.bean.Device;
import com.torvavia.soundcollection.model.bean.Dict;
import com.torvavia.soundcollection.model.bean.ExtendField;
import com.torvavia.soundcollection.model.bean.GetOrderInfoReq;
import com.torvavia.soundcollection.model.bean.HospitalPageData;
import com.torvavia.soundcollection.model.bean.HttpBaseResult;
import com.torvavia.soundcollection.model.bean.KinShipBean;
import com.torvavia.soundcollection.model.bean.MallLinkInfo;
import com.torvavia.soundcollection.model.bean.ModifyPasswordReq;
import com.torvavia.soundcollection.model.bean.MoodBean;
import com.torvavia.soundcollection.model.bean.MoodIconBean;
import com.torvavia.soundcollection.model.bean.MusicCollectPageData;
import com.torvavia.soundcollection.model.bean.MusicRecord;
import com.torvavia.soundcollection.model.bean.MusicSong;
import com.torvavia.soundcollection.model.bean.MusicSpecialColumn;
import com.torvavia.soundcollection.model.bean.MusicType;
import com.torvavia.soundcollection.model.bean.NicknameReq;
import com.torvavia.soundcollection.model.bean.OauthBindReq;
import com.torvavia.soundcollection.model.bean.OrderData;
import com.torvavia.soundcollection.model.bean.OrderPageData;
import com.torvavia.soundcollection.model.bean.PageResult;
import com.torvavia.soundcollection.model.bean.PayInfo;
import com.torvavia.soundcollection.model.bean.PunchInGreetingBean;
import com.torvavia.soundcollection.model.bean.RegisterReq;
import com.torvavia.soundcollection.model.bean.SensitiveBean;
import com.torvavia.soundcollection.model.bean.TabInfo;
import com.torvavia.soundcollection.model.bean.UserInfo;
import com.torvavia.soundcollection.model.bean.VipBean;
import com.torvavia.soundcollection.model.bean.VipInfoBean;
import com.torvavia.soundcollection.model.bean.VipPriceBean;
import com.torvavia.soundcollection.model.entity.mood.IconBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The interface holds no state, so one generated instance can serve any number of concurrent
 * calls.
 */
public interface HttpServiceApi {

    /**
     * Paging is by query string, e.g. courseList(1, 20) requests
     * api/mobile/soundschool/page?pageNo=1&pageSize=20; the same pageNo/pageSize pair drives the
     * other page endpoints.
     */
    @GET("api/mobile/soundschool/page")
    Call<HttpBaseResult<CoursePageData>> courseList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("api/mobile/macInfo/list")
    Call<HttpBaseResult<List<Device>>> bindDeviceList();

    /**
     * The MAC string is the whole request body, so its wire form depends on which converter the
     * Retrofit instance uses for String.
     */
    @POST("api/mobile/macInfo/bind")
    Call<HttpBaseResult<Object>> bindDevice(@Body String mac);

    @POST("api/mobile/macInfo/removeBind")
    Call<HttpBaseResult<Object>> unbindDevice(@Body String mac);

    @GET("api/mobile/macInfo/all")
    Call<HttpBaseResult<List<Device>>> deviceList();

    @GET("api/mobile/macInfo/detail")
    Call<HttpBaseResult<CoursePageData>> getMacInfo(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("api/mobile/musicInfo/list")
    Call<HttpBaseResult<List<MusicSong>>> getMusicInfoListByTitle(@Query("musicTitle") String musicTitle);

    @GET("api/mobile/musicSpecialInfo/list")
    Call<HttpBaseResult<List<MusicSpecialColumn>>> getMusicSpecialInfoList();

    @GET("api/mobile/musicTypeInfo/list")
    Call<HttpBaseResult<List<MusicType>>> getMusicTypeInfoList();

    /**
     * getMusicSongPageList requests the same path and query, but parses the payload as a
     * PageResult; the payload shape must match the method chosen.
     */
    @GET("api/mobile/musicXType/list")
    Call<HttpBaseResult<List<MusicSong>>> getMusicSongList(@Query("typeId")String typeId);

    @GET("api/mobile/musicXType/list")
    Call<HttpBaseResult<PageResult<MusicSong>>> getMusicSongPageList(@Query("typeId")String typeId);

    @POST("api/mobile/musicXLike/add")
    Call<HttpBaseResult<String>> addMusicXLike(@Body MusicSong musicSong);

    @POST("api/mobile/musicXLike/delete")
    Call<HttpBaseResult<Object>> deleteMusicXLike(@Body MusicSong musicSong);

    /**
     * Retrofit expands a List query into one repeated parameter per element, e.g. ["a", "b"]
     * becomes likeIds=a&likeIds=b, and an empty list adds no parameter.
     */
    @POST("api/mobile/musicXLike/deleteBatch")
    Call<HttpBaseResult<Object>> deleteMusicXLikes(@Query("likeIds") List<String> likeIds);

    @GET("api/mobile/musicXType/recommendList")
    Call<HttpBaseResult<List<MusicSong>>> getRecommendMusicSongList();

    @GET("api/mobile/musicXPlay/list")
    Call<HttpBaseResult<List<MusicSong>>> myPlayList();

    @GET("api/mobile/musicXPlay/page")
    Call<HttpBaseResult<List<MusicSong>>> myPlayPage();

    @POST("api/mobile/musicXPlay/add")
    Call<HttpBaseResult<String>> addMusicXPlay(@Body MusicSong musicSong);
    @POST("api/mobile/musicXPlay/delete")
    Call<HttpBaseResult<Object>> deleteMusicXPlay(@Body MusicSong musicSong);
    /**
     * Unlike deleteMusicXLikes, the ids travel here as a single string value, so any joining of
     * several ids happens before this call.
     */
    @POST("api/mobile/musicXPlay/addBatch")
    Call<HttpBaseResult<Object>> addBatchMusicXPlay(@Query("musicIds") String musicIds);

    @POST("api/mobile/musicXPlay/deleteBatch")
    Call<HttpBaseResult<Object>> deleteBatchMusicXPlay(@Query("playIds") String playIds);
    @GET("api/mobile/musicXLike/page")
    Call<HttpBaseResult<MusicCollectPageData>> myCollections(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);
    @GET("api/mobile/musicXLike/list")
    Call<HttpBaseResult<List<MusicSong>>> myCollectionsList();
    @GET("api/mobile/tabsInfo/list")
    Call<HttpBaseResult<List<TabInfo>>> getTabInfo();

    @GET("api/mobile/bannerInfo/list")
    Call<HttpBaseResult<List<BannerInfo>>> getBannerInfoList();

    @GET("api/mobile/bannerInfo/detail")
    Call<HttpBaseResult<BannerInfo>> getBannerInfoDetail(@Query("bannerId") String bannerId);

    @GET("api/mobile/mallLinkInfo/randData")
    Call<HttpBaseResult<MallLinkInfo>> mallLink();

    @POST("api/mobile/adviceInfo/add")
    Call<HttpBaseResult<Object>> addAdvice(@Body Advice advice);

    /**
     * Returns an Observable, so the request is sent only when something subscribes, and each
     * subscription sends it again.
     */
    @POST("api/mobile/audioCaptureInfo/add")
    Observable<HttpBaseResult<Object>> uploadAudioCaptureInfo(@Body AudioCaptureReq obj);
    @POST("api/mobile/audioCaptureInfo/deleteInfo")
    Call<HttpBaseResult<Object>> audioFilesDelete(@Query("captureId") String captureId);
    /**
     * Retrofit leaves out a query parameter whose value is null, so a null captureTitle sends the
     * request with no captureTitle at all.
     */
    @GET("api/mobile/audioCaptureInfo/getReplyAudioFiles")
    Call<HttpBaseResult<List<MusicRecord>>> getReplyAudioFiles(@Query("captureTitle")String captureTitle);


    @POST("api/mobile/audioCaptureInfo/qiniu/upload")
    @Multipart
    Observable<HttpBaseResult<String>> uploadAudioCaptureFile(@Part MultipartBody.Part file);

    @GET("api/mobile/captureRule")
    Call<HttpBaseResult<CourseInfo>> getCaptureRule();

    @GET("api/mobile/columnInfo/list")
    Call<HttpBaseResult<List<ExtendField>>> getExtendFields();
    /**
     * The payload is a flat map of string keys to string values, the same shape that
     * submitExtendFields sends back as its JSON body.
     */
    @GET("api/mobile/columnDataInfo/getByDataId")
    Call<HttpBaseResult<Map<String,String>>> getExtendById(@Query("dataId") String dataId);
    @POST("api/mobile/columnDataInfo/addOrUpdate")
    Call<HttpBaseResult<Object>> submitExtendFields(@Body Map<String,String> extendFields);

    @GET("api/mobile/about")
    Call<HttpBaseResult<ArticleInfo>> getAboutUs();

    @GET("api/mobile/protocol")
    Call<HttpBaseResult<ArticleInfo>> getProtocol();

    @GET("api/mobile/support")
    Call<HttpBaseResult<ArticleInfo>> getSupport();

    /**
     * Registration posts to the SMS validate path, so the request carries the code obtained
     * through getCaptchaForRegister.
     */
    @POST("api/mobile/sms/register/validateMessage")
    Call<HttpBaseResult<Object>> register(@Body RegisterReq registerReq);
    @POST("api/mobile/patient/login")
    Call<HttpBaseResult<UserInfo>> accountLogin(@Body AccountLoginReq accountLoginReq);
    /**
     * Returns UserInfo like accountLogin, but reaches it through the SMS login path rather than
     * the patient login path.
     */
    @POST("api/mobile/sms/sendLogin/validateMessage")
    Call<HttpBaseResult<UserInfo>> captchaLogin(@Body CaptchaLoginReq captchaLoginReq);

    @GET("api/mobile/sms/sendForgot")
    Call<HttpBaseResult<Object>> getCaptchaForForgot(@Query("phone") String phone);
    @GET("api/mobile/sms/sendLogin")
    Call<HttpBaseResult<Object>> getCaptchaForLogin(@Query("phone") String phone);
    @GET("api/mobile/sms/sendRegister")
    Call<HttpBaseResult<Object>> getCaptchaForRegister(@Query("phone") String phone);
    @GET("api/mobile/sms/updatePhoneMessage")
    Call<HttpBaseResult<Object>> getCaptchaForChangePhone(@Query("phone") String phone);
    /**
     * Uses the same RegisterReq body as register, sent to the forgot-password validate path.
     */
    @POST("api/mobile/sms/sendForgot/validateMessage")
    Call<HttpBaseResult<Object>> resetPassword(@Body RegisterReq registerReq);
    @POST("api/mobile/patientInfo/headImgUrl")
    Call<HttpBaseResult<Object>> setUserAvatar(@Body OauthBindReq req);
    /**
     * The Part object supplies its own form field name, as in the other multipart methods.
     */
    @Multipart
    @POST("api/mobile/patientInfo/uploadAvatar")
    Call<HttpBaseResult<AvatarInfo>> uploadAvatar(@Part MultipartBody.Part files);

    /**
     * The type value is URL-encoded into the path, e.g. thirdLogin(req, "qq") posts to
     * api/mobile/oauth/qq/login.
     */
    @POST("api/mobile/oauth/{type}/login")
    Call<HttpBaseResult<UserInfo>> thirdLogin(@Body OauthBindReq req, @Path("type") String type);

    /**
     * Same path pattern as thirdLogin, ending in bind instead of login.
     */
    @POST("api/mobile/oauth/{type}/bind")
    Call<HttpBaseResult<Object>> bindPhone(@Body OauthBindReq req, @Path("type") String type);

    @GET("api/mobile/sms/oauthBind")
    Call<HttpBaseResult<Object>> getCaptchaForThreeBind(@Query("phone") String phone);

    @GET("api/mobile/mobileOauthBindUser/detail")
    Call<HttpBaseResult<BindInfo>> getThirdBindState();

    @POST("api/mobile/mobileOauthBindUser/unbind/weixin")
    Call<HttpBaseResult<Object>> unbindWeiXin();

    @POST("api/mobile/mobileOauthBindUser/unbind/qq")
    Call<HttpBaseResult<Object>> unbindQQ();

    @GET("api/mobile/userAgreement")
    Call<HttpBaseResult<ArticleInfo>> getUserAgreement();

    /**
     * A primitive int cannot be null, so pid is always sent.
     */
    @GET("api/mobile/areaInfo/treeData")
    Call<HttpBaseResult<List<AddressData>>> getAddressData(@Query("pid")int pid);

    @GET("api/mobile/dict/dropDown")
    Call<HttpBaseResult<List<Dict>>> getDictByCode(@Query("code") String code);

    /**
     * Both values go in the query string of a POST, which sends no body.
     */
    @POST("api/mobile/patientInfo/updatePhone")
    Call<HttpBaseResult<Boolean>> modifyPhone(@Query("code") String code, @Query("phoneNumbers") String phoneNumbers);

    @GET("api/mobile/courseBg")
    Call<HttpBaseResult<CourseBgInfo>> getCourseBg();

    /**
     * A null hospitalName is omitted from the URL, while pageNo and pageSize, being primitives,
     * are always present.
     */
    @GET("api/mobile/hospitalInfo/page")
    Call<HttpBaseResult<HospitalPageData>> hospitalList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("hospitalName") String hospitalName);

    @GET("api/mobile/icon/mood/xqrjMajorMood/page")
    Call<HttpBaseResult<List<MoodIconBean>>> getMoodList();

    @GET("api/mobile/FABind/rel")
    Call<HttpBaseResult<List<KinShipBean>>> getKinShip();

    @GET("api/mobile/FABind/page")
    Call<HttpBaseResult<BindRelativePhoneBean>> getBindRelative();

    /**
     * Both values go in the query string, the same way as in modifyKinShip below, which also sends
     * the id of the entry being changed.
     */
    @POST("api/mobile/FABind/add")
    Call<HttpBaseResult<Object>> addKinShip(@Query("bindPhone") String bindPhone, @Query("bindUserRel")String bindUserRel);

    @POST("api/mobile/FABind/edit")
    Call<HttpBaseResult<Object>> modifyKinShip(@Query("id") String id, @Query("bindPhone") String bindPhone, @Query("bindUserRel")String bindUserRel);

    /**
     * Takes no arguments, so the request carries nothing beyond the headers and the URL.
     */
    @POST("api/mobile/sendSms")
    Call<HttpBaseResult<Object>> sendSmsToRelatives();

    @GET("api/mobile/corpus/query")
    Call<HttpBaseResult<List<CorpusBean>>> getCorpus();
    /**
     * Boxed Integer lets a caller pass null to leave the type parameter out of the request.
     */
    @GET("api/mobile/icon/mood/page")
    Call<HttpBaseResult<List<IconBean>>> getEmotions(@Query("type") Integer type);
    @GET("api/mobile/icon/activity/query")
    Call<HttpBaseResult<List<IconBean>>> getActivities();
    @POST("api/mobile/icon/add")
    Call<HttpBaseResult<Object>> addIcon(@Body AddIconReq req);

    /**
     * Mixes a query parameter with a body holding only the id value, so the body's form depends on
     * the converter.
     */
    @POST("api/mobile/icon/delete")
    Call<HttpBaseResult<Object>> deleteIcon(@Query("iconType")int iconType, @Body Long id);

    @Multipart
    @POST("api/mobile/signin/qiniu/upload")
    Observable<HttpBaseResult<String>> uploadFile(@Part MultipartBody.Part file);

    /**
     * signIn and clockIn post the same body to the same path; they differ only in returning an
     * Observable or a Call.
     */
    @POST("api/mobile/signin/add")
    Observable<HttpBaseResult<SensitiveBean>> signIn(@Body ClockInReq clockInReq);

    @POST("api/mobile/signin/add")
    Call<HttpBaseResult<SensitiveBean>> clockIn(@Body ClockInReq clockInReq);

    @GET
    Observable<ResponseBody> downloadImageFromUrl(@Url String url);

    /**
     * Paged like courseList, with pageNo and pageSize always present as primitives.
     */
    @GET("api/mobile/patientSubscribeInfo/page")
    Call<HttpBaseResult<OrderPageData>> queryOrder(@Query ("pageNo") int pageNo, @Query ("pageSize") int pageSize);

    @POST("api/mobile/pay")
    Call<HttpBaseResult<PayInfo>> getOrderInfo(@Body GetOrderInfoReq orderInfoReq);

    @POST("api/mobile/patientInfo/resetPwd")
    Call<HttpBaseResult<Object>> modifyPassword(@Body ModifyPasswordReq registerReq);

    @POST("api/mobile/patientInfo/updateNickName")
    Call<HttpBaseResult<Object>> modifyNickName(@Body NicknameReq nicknameReq);

    /**
     * The same OrderData type is both request body and response payload for add and edit.
     */
    @POST("api/mobile/patientSubscribeInfo/add")
    Call<HttpBaseResult<OrderData>> addOrder(@Body OrderData orderData);

    @POST("api/mobile/patientSubscribeInfo/edit")
    Call<HttpBaseResult<OrderData>> editOrder(@Body OrderData orderData);

    /**
     * Deletion sends the whole OrderData as the body, not a bare id.
     */
    @POST("api/mobile/patientSubscribeInfo/delete")
    Call<HttpBaseResult<Object>> deleteOrder(@Body OrderData orderData);

    @GET("api/mobile/icon/xqrjGreet/timePoint")
    Call<HttpBaseResult<PunchInGreetingBean>> getPunchInGreeting();

    @GET("api/mobile/member/queryIsVip")
    Call<HttpBaseResult<VipInfoBean>> getVipInfo();

    @GET("api/mobile/member/queryDic")
    Call<HttpBaseResult<List<VipBean>>> getVipOptions();

    @GET("api/mobile/member/queryFirst")
    Call<HttpBaseResult<VipPriceBean>> getVipFirstMonthPrice();

    /**
     * Both parameters go in the query string; a null time is omitted, while type is always sent.
     */
    @GET("api/mobile/signin/queryForTime")
    Observable<HttpBaseResult<List<MoodBean>>> getMoodDairy(@Query("type")int type, @Query("time") String time);

}
