/*
 * Declares the server calls as a Retrofit interface: each method maps to one POST and returns an
 * RxJava Observable of a ResponseBean that wraps the typed payload. With the RxJava call adapter,
 * the request is made when the Observable is subscribed, which is why presenters build their chain
 * and subscribe last. Methods with form fields carry @FormUrlEncoded and @Field. Methods without
 * any field leave it off, because Retrofit rejects a form-encoded method that has no field. The
 * two uploads use @Multipart with a prebuilt list of parts.
 */
package com.ixvera.cangchengeducation.respository;

import com.ixvera.cangchengeducation.adapter.HotSchool;
import com.ixvera.cangchengeducation.bean.AnswerProgressBean;
import com.ixvera.cangchengeducation.bean.ArticleDetails;
import com.ixvera.cangchengeducation.bean.CalendarCourse;
import com.ixvera.cangchengeducation.bean.Cate;
import com.ixvera.cangchengeducation.bean.CircleArticleItem;
import com.ixvera.cangchengeducation.bean.CircleDetails;
import com.ixvera.cangchengeducation.bean.CourseCateList;
import com.ixvera.cangchengeducation.bean.CourseDetails;
import com.ixvera.cangchengeducation.bean.CourseVideo;
import com.ixvera.cangchengeducation.bean.DetailsCommentLevelOne;
import com.ixvera.cangchengeducation.bean.ExamBankBean;
import com.ixvera.cangchengeducation.bean.ExercisesListBean;
import com.ixvera.cangchengeducation.bean.HomePage;
import com.ixvera.cangchengeducation.bean.LoginResponse;
import com.ixvera.cangchengeducation.bean.Mission;
import com.ixvera.cangchengeducation.bean.Msg;
import com.ixvera.cangchengeducation.bean.MyClass;
import com.ixvera.cangchengeducation.bean.MyPublish;
import com.ixvera.cangchengeducation.bean.PagerDetailBean;
import com.ixvera.cangchengeducation.bean.RecommendCourse;
import com.ixvera.cangchengeducation.bean.RegisterResultBean;
import com.ixvera.cangchengeducation.bean.SchoolColorBean;
import com.ixvera.cangchengeducation.bean.SearchKey;
import com.ixvera.cangchengeducation.bean.SearchResult;
import com.ixvera.cangchengeducation.bean.SelectCourse;
import com.ixvera.cangchengeducation.bean.SelectGrade;
import com.ixvera.cangchengeducation.bean.SelectSchool;
import com.ixvera.cangchengeducation.bean.SubjectItemBean;
import com.ixvera.cangchengeducation.bean.TaskTime;
import com.ixvera.cangchengeducation.bean.TopicTypeBean;
import com.ixvera.cangchengeducation.bean.UploadImage;
import com.ixvera.cangchengeducation.bean.UserInfoDetails;
import com.ixvera.cangchengeducation.bean.VerifyCode;
import com.ixvera.cangchengeducation.bean.Week;
import com.ixvera.cangchengeducation.bean.WorkDetails;
import com.ixvera.cangchengeducation.bean.WrongTopicBean;
import com.ixvera.cangchengeducation.bean.news.ActiveBeans;
import com.ixvera.cangchengeducation.bean.news.BannerListBean;
import com.ixvera.cangchengeducation.bean.news.OtherInfo;
import com.ixvera.cangchengeducation.bean.news.SchoolBeans;
import com.ixvera.cangchengeducation.bean.news.SchoolPage;
import com.ixvera.cangchengeducation.bean.news.ZiXunPage;
import com.ixvera.cangchengeducation.comment.CourseInfos;
import com.ixvera.cangchengeducation.new_version.activity.my_course.MyCourseBean;
import com.ixvera.cangchengeducation.new_version.activity.student_info_list.StudentInfoListBean;
import com.ixvera.cangchengeducation.respository.domain.Page;
import com.ixvera.cangchengeducation.respository.domain.ResponseBean;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The server's API: one POST per method at api/&lt;name&gt;, form fields named like the parameters.
 */
public interface Repository {
    // login and banner details
    @FormUrlEncoded
    @POST("api/getVerifyCode")
    Observable<ResponseBean<VerifyCode>> getVerifyCode(@Field("phone") String phone, @Field("type") int type, @Field("extra") String extra);

    /**
     * Password login by phone. It returns the same LoginResponse type as the code, user-name and
     * social logins.
     */
    @FormUrlEncoded
    @POST("api/loginN")
    Observable<ResponseBean<LoginResponse>> loginN(@Field("phone") String phone, @Field("pwd") String pwd);

    /**
     * Uses the same phone field as getVerifyCode and sends the received code in the code field.
     */
    @FormUrlEncoded
    @POST("api/loginCode")
    Observable<ResponseBean<LoginResponse>> loginCode(@Field("phone") String phone, @Field("code") String code);

    /**
     * Sends username and password fields, not the phone and pwd names that loginN uses.
     */
    @FormUrlEncoded
    @POST("api/userNameLogin")
    Observable<ResponseBean<LoginResponse>> userNameLogin(@Field("username") String username, @Field("password") String password);

    /**
     * PersonInfoPresenter reads this. userId is a string here, while several other endpoints take
     * numeric ids.
     */
    @FormUrlEncoded
    @POST("api/getUserDetail")
    Observable<ResponseBean<UserInfoDetails>> getUserDetail(@Field("userId") String userId);

    /**
     * Sends only the nickname with the user id. UserInfoPresenter ignores the Object payload and
     * reacts to success alone.
     */
    @FormUrlEncoded
    @POST("api/saveUserInfo")
    Observable<ResponseBean<Object>> saveUserInfo(@Field("userId") String userId, @Field("nickname") String nickname);

    @FormUrlEncoded
    @POST("api/userSocialLogin")
    Observable<ResponseBean<LoginResponse>> userSocialLogin(@Field("wxUnionId") String wxUnionId, @Field("qqUnionId") String qqUnionId, @Field("type") int type);

    /**
     * All six fields are strings, including flag and accountType. The result is a LoginResponse,
     * like the direct logins.
     */
    @FormUrlEncoded
    @POST("api/bindWeChatAccount")
    Observable<ResponseBean<LoginResponse>> bindWeChatAccount(@Field("unionId") String unionId, @Field("clientId") String clientId, @Field("openId") String openId,
                                                              @Field("secret") String secret, @Field("accountType") String accountType, @Field("flag") String flag);

    /**
     * Eleven form fields, with type the only int. Null strings among them are left out of the body
     * rather than sent empty. Unlike the logins, this returns a RegisterResultBean.
     */
    @FormUrlEncoded
    @POST("api/bindPhone")
    Observable<ResponseBean<RegisterResultBean>> bindPhone(@Field("cellPhone") String cellPhone, @Field("verifyCode") String verifyCode, @Field("type") int type,
                                                           @Field("nickName") String nickName, @Field("gender") String gender, @Field("portraitUrl") String portraitUrl,
                                                           @Field("password") String password, @Field("uuid") String uuid, @Field("unionId") String unionId,
                                                           @Field("clientId") String clientId, @Field("bindType") String bindType);

    /**
     * The article id goes in a field named id.
     */
    @FormUrlEncoded
    @POST("api/getArticleDetail")
    Observable<ResponseBean<ArticleDetails>> getArticleDetail(@Field("id") String id);


    // app start
    @POST("api/getSchoolColor")
    Observable<ResponseBean<SchoolColorBean>> getSchoolColor();

    @FormUrlEncoded
    @POST("api/getBanner")
    Observable<ResponseBean<List<BannerListBean>>> getBanner(@Field("type") int type);

    @POST("api/getInfo")
    Observable<ResponseBean<OtherInfo>> getInfo();


    // circle
    @POST("api/getCircleCateList")
    Observable<ResponseBean<Cate>> getCircleCateList();

    /**
     * Paged circle list: page, pageSize and myCircle are ints, while id and keyword are strings. A
     * null keyword or id is left out of the form.
     */
    @FormUrlEncoded
    @POST("api/getCircleList")
    Observable<ResponseBean<Page<CircleArticleItem>>> getCircleList(@Field("id") String id, @Field("page") int page, @Field("pageSize") int pageSize,
                                                                   @Field("keyword") String keyword, @Field("myCircle") int myCircle);

    @FormUrlEncoded
    @POST("api/postPraise")
    Observable<ResponseBean<Object>> postPraise(@Field("circleId") int circleId);

    /**
     * circleId is an int here but a String in releaseComment, so callers convert between the two.
     */
    @FormUrlEncoded
    @POST("api/getCircleDetail")
    Observable<ResponseBean<CircleDetails>> getCircleDetail(@Field("circleId") int circleId);

    /**
     * Pages a circle's top-level comments with a page field but no pageSize, unlike getCircleList.
     */
    @FormUrlEncoded
    @POST("api/getFirstCommentList")
    Observable<ResponseBean<List<DetailsCommentLevelOne>>> getFirstCommentList(@Field("circleId") int circleId, @Field("page") int page);

    /**
     * Both ids are strings here. A null userCommentId is left out of the form.
     */
    @FormUrlEncoded
    @POST("api/releaseComment")
    Observable<ResponseBean<Object>> releaseComment(@Field("content") String content, @Field("circleId") String circleId, @Field("userCommentId") String userCommentId);

    /**
     * Multipart: the caller builds every part, text and files alike, so the field names come from
     * that builder and not from annotations here.
     */
    @Multipart
    @POST("api/releaseCircle")
    Observable<ResponseBean<Object>> releaseCircle(@Part List<MultipartBody.Part> parts);

    @POST("api/getMyPublish")
    Observable<ResponseBean<MyPublish>> getMyPublish();

    @FormUrlEncoded
    @POST("api/deleteCircle")
    Observable<ResponseBean<Object>> deleteCircle(@Field("id") int id);


    // home, schools, courses
    @POST("api/getHomePage")
    Observable<ResponseBean<HomePage>> getHomePage();

    @POST("api/getCourseCateList")
    Observable<ResponseBean<List<CourseInfos>>> getCourseCateList();

    @FormUrlEncoded
    @POST("api/getClassifyCourse")
    Observable<ResponseBean<CourseCateList>> getClassifyCourse(@Field("classifyId") String classifyId);

    /**
     * SchoolCourseVideoListPresenter calls this with an int schoolId, while getSchoolDetail takes
     * the school id as a string.
     */
    @FormUrlEncoded
    @POST("api/getSchoolVideoList")
    Observable<ResponseBean<List<CourseVideo>>> getSchoolVideoList(@Field("schoolId") int schoolId);

    /**
     * RecommendSchoolPresenter passes its search key through unchanged. The HotSchool payload type
     * comes from the adapter package, and mySchool returns the same type.
     */
    @FormUrlEncoded
    @POST("api/getRecommendSchool")
    Observable<ResponseBean<List<HotSchool>>> getRecommendSchool(@Field("key") String key);

    /**
     * SchoolDetailsPresenter and MySchoolPresenter both receive SchoolBeans, this one by school id
     * and getMySchool by uid.
     */
    @FormUrlEncoded
    @POST("api/getSchoolDetail")
    Observable<ResponseBean<SchoolBeans>> getSchoolDetail(@Field("schoolId") String schoolId);

    @FormUrlEncoded
    @POST("api/getSchoolCourseDetail")
    Observable<ResponseBean<RecommendCourse>> getSchoolCourseDetail(@Field("courseId") String courseId);

    /**
     * Sends courseId, schoolId, name and phone together as strings. The reply has no typed
     * payload.
     */
    @FormUrlEncoded
    @POST("api/schoolSign")
    Observable<ResponseBean<Object>> schoolSign(@Field("courseId") String courseId, @Field("schoolId") String schoolId, @Field("name") String name, @Field("phone") String phone);

    @FormUrlEncoded
    @POST("api/getCourseDetail")
    Observable<ResponseBean<CourseDetails>> getCourseDetail(@Field("courseId") int courseId);

    /**
     * The only call here whose payload is a bare String.
     */
    @FormUrlEncoded
    @POST("api/getCarRoom")
    Observable<ResponseBean<String>> getCarRoom(@Field("aid") String aid);

    @FormUrlEncoded
    @POST("api/getSearchComposite")
    Observable<ResponseBean<SearchResult>> getSearchComposite(@Field("key") String key);

    @POST("api/getSearchFound")
    Observable<ResponseBean<List<SearchKey>>> getSearchFound();

    /**
     * getSearKey and getHotSearKey return Object payloads, so this interface gives their shape no
     * type.
     */
    @POST("api/getSearKey")
    Observable<ResponseBean<Object>> getSearKey();

    @FormUrlEncoded
    @POST("api/delSearKey")
    Observable<ResponseBean<Object>> delSearKey(@Field("id") String id);

    @POST("api/getHotSearKey")
    Observable<ResponseBean<Object>> getHotSearKey();


    // my courses, tasks, missions
    @POST("api/myCourse")
    Observable<ResponseBean<List<Week>>> myCourse();

    /**
     * date is sent as whatever string the caller builds; nothing here parses or formats it.
     */
    @FormUrlEncoded
    @POST("api/calendarCourse")
    Observable<ResponseBean<List<CalendarCourse>>> calendarCourse(@Field("date") String date);

    @POST("api/mySchool")
    Observable<ResponseBean<List<HotSchool>>> mySchool();

    /**
     * Classes are listed per school, by an int schoolId.
     */
    @FormUrlEncoded
    @POST("api/myClass")
    Observable<ResponseBean<List<MyClass>>> myClass(@Field("schoolId") int schoolId);

    @POST("api/myTask")
    Observable<ResponseBean<List<TaskTime>>> myTask();

    /**
     * Paged with both page and pageSize ints, and wrapped in the generic Page type.
     */
    @FormUrlEncoded
    @POST("api/myMission")
    Observable<ResponseBean<Page<Mission>>> myMission(@Field("page") int page, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/workDetail")
    Observable<ResponseBean<WorkDetails>> workDetail(@Field("id") int id);

    /**
     * Public schools come back as a single SelectSchool, while getPrivateSchool returns a list of
     * them.
     */
    @POST("api/getPublicSchool")
    Observable<ResponseBean<SelectSchool>> getPublicSchool();

    @POST("api/getPrivateSchool")
    Observable<ResponseBean<List<SelectSchool>>> getPrivateSchool();

    /**
     * Grades for a public school, keyed by a string schoolId. getPublicCourse takes the same
     * schoolId plus an int grade.
     */
    @FormUrlEncoded
    @POST("api/getPublicGrade")
    Observable<ResponseBean<List<SelectGrade>>> getPublicGrade(@Field("schoolId") String schoolId);

    @FormUrlEncoded
    @POST("api/getPublicCourse")
    Observable<ResponseBean<List<SelectCourse>>> getPublicCourse(@Field("schoolId") String schoolId, @Field("grade") int grade);

    /**
     * One multipart request carries all parts. PublishTaskPresenter builds the parts with
     * UploadUtils and reads an id from each returned UploadImage.
     */
    @Multipart
    @POST("api/uploadImage")
    Observable<ResponseBean<List<UploadImage>>> uploadImage(@Part List<MultipartBody.Part> parts);

    /**
     * Six string fields, imageIds among them. Any that are null are dropped from the form.
     */
    @FormUrlEncoded
    @POST("api/submitWork")
    Observable<ResponseBean<Object>> submitWork(@Field("type") String type, @Field("schoolType") String schoolType, @Field("gradeId") String gradeId,
                                                @Field("courseId") String courseId, @Field("imageIds") String imageIds, @Field("classId") String classId);

    /**
     * imageIds is the comma-joined string PublishTaskPresenter builds from uploadImage's reply,
     * for example "12,15,20".
     */
    @FormUrlEncoded
    @POST("api/submitWorkWithPhoto")
    Observable<ResponseBean<Object>> submitWorkWithPhoto(@Field("aid") String aid, @Field("imageIds") String imageIds);


    // exercises
    @FormUrlEncoded
    @POST("api/getExercisesList")
    Observable<ResponseBean<ExercisesListBean>> getExercisesList(@Field("pageSize") String pageSize, @Field("page") String page);

    @FormUrlEncoded
    @POST("api/getExamBank")
    Observable<ResponseBean<List<ExamBankBean>>> getExamBank(@Field("courseId") String courseId);

    @FormUrlEncoded
    @POST("api/getSubjectItem")
    Observable<ResponseBean<SubjectItemBean>> getSubjectItem(@Field("id") String id);

    /**
     * Returns TopicTypeBean, the same payload type getWrongTopicList returns.
     */
    @FormUrlEncoded
    @POST("api/getTopicType")
    Observable<ResponseBean<TopicTypeBean>> getTopicType(@Field("courseId") String courseId, @Field("type") String type);

    @FormUrlEncoded
    @POST("api/answerTopic")
    Observable<ResponseBean<Object>> answerTopic(@Field("questionId") String questionId, @Field("type") String type);

    @FormUrlEncoded
    @POST("api/addErrorBank")
    Observable<ResponseBean<Object>> addErrorBank(@Field("questionId") String questionId);

    /**
     * saveQuestion is sent as one string, so the caller must encode any structure in it
     * beforehand.
     */
    @FormUrlEncoded
    @POST("api/saveTestPager")
    Observable<ResponseBean<Object>> saveTestPager(@Field("exercisesId") String exercisesId, @Field("saveType") String saveType, @Field("saveQuestion") String saveQuestion);

    @FormUrlEncoded
    @POST("api/getPagerDetail")
    Observable<ResponseBean<PagerDetailBean>> getPagerDetail(@Field("id") String id);

    /**
     * getAnswerProgress and getSaveAnswerProgress take the same exercisesId and return the same
     * AnswerProgressBean type from different paths.
     */
    @FormUrlEncoded
    @POST("api/getAnswerProgress")
    Observable<ResponseBean<AnswerProgressBean>> getAnswerProgress(@Field("exercisesId") String exercisesId);

    @FormUrlEncoded
    @POST("api/getSaveAnswerProgress")
    Observable<ResponseBean<AnswerProgressBean>> getSaveAnswerProgress(@Field("exercisesId") String exercisesId);

    @POST("api/getWrongTopic")
    Observable<ResponseBean<WrongTopicBean>> getWrongTopic();

    /**
     * WrongTopicPresenter reads this and uses only the list inside the TopicTypeBean.
     */
    @FormUrlEncoded
    @POST("api/getWrongTopicList")
    Observable<ResponseBean<TopicTypeBean>> getWrongTopicList(@Field("type") String type);


    // user centre
    @FormUrlEncoded
    @POST("api/feedback")
    Observable<ResponseBean<Object>> feedback(@Field("content") String content);

    @POST("api/getMsgList")
    Observable<ResponseBean<List<Msg>>> getMsgList();

    /**
     * MySchoolPresenter reads this; the uid field selects the user whose school is returned.
     */
    @FormUrlEncoded
    @POST("api/getMySchool")
    Observable<ResponseBean<SchoolBeans>> getMySchool(@Field("uid") String uid);

    /**
     * Takes no fields. StudentsInfoPresenter hands the returned list to the view through
     * fillSchools.
     */
    @POST("api/getStudentSchools")
    Observable<ResponseBean<List<SchoolBeans>>> getStudentSchools();

    /**
     * The form field is user_name with an underscore, unlike the camel-case names elsewhere.
     * schoolId is an int.
     */
    @FormUrlEncoded
    @POST("api/bindStudent")
    Observable<ResponseBean<Object>> bindStudent(@Field("user_name") String user_name, @Field("schoolId") int schoolId);

    /**
     * Returns a SchoolPage. MyFollowPresenter checks its inner getData() list for emptiness on
     * page 1.
     */
    @FormUrlEncoded
    @POST("api/getMyFollowSchools")
    Observable<ResponseBean<SchoolPage>> getMyFollowSchools(@Field("page") int page);

    /**
     * ids arrives unchanged from MyFollowPresenter.cancleFollow.
     */
    @FormUrlEncoded
    @POST("api/cancelFollowSchools")
    Observable<ResponseBean<Object>> cancelFollowSchools(@Field("ids") String ids);

    /**
     * Returns a ZiXunPage. MyCollectionPresenter treats an empty inner list on page 1 as the empty
     * state.
     */
    @FormUrlEncoded
    @POST("api/getMyCollection")
    Observable<ResponseBean<ZiXunPage>> getMyCollection(@Field("page") int page);

    /**
     * Uses the same ids field name as cancelFollowSchools, with an Object reply.
     */
    @FormUrlEncoded
    @POST("api/cancelCollection")
    Observable<ResponseBean<Object>> cancelCollection(@Field("ids") String ids);

    /**
     * Unlike the follow and collection calls, the page comes back as a bare list with no page
     * wrapper.
     */
    @FormUrlEncoded
    @POST("api/getMySTActiveList")
    Observable<ResponseBean<List<ActiveBeans>>> getMySTActiveList(@Field("uid") String uid, @Field("page") int page);

    /**
     * Same shape as getMySTActiveList: uid plus page, returning a list of ActiveBeans.
     */
    @FormUrlEncoded
    @POST("api/getMySTCourseList")
    Observable<ResponseBean<List<ActiveBeans>>> getMySTCourseList(@Field("uid") String uid, @Field("page") int page);

    /**
     * The field is entry_id. BaoMingInfoPresenter shows the single ActiveBeans this returns.
     */
    @FormUrlEncoded
    @POST("api/getBaoMingInfo")
    Observable<ResponseBean<ActiveBeans>> getBaoMingInfo(@Field("entry_id") int entry_id);

    /**
     * The payload is a list of StudentInfoListBean's nested DataBean rather than a top-level bean.
     */
    @POST("api/getStudentInfoList")
    Observable<ResponseBean<List<StudentInfoListBean.DataBean>>> getStudentInfoList();

    /**
     * Takes a studentId string and returns MyCourseBean's nested DataBean as a single object.
     */
    @FormUrlEncoded
    @POST("api/getStudentCourse")
    Observable<ResponseBean<MyCourseBean.DataBean>> getStudentCourse(@Field("studentId") String studentId);

}
