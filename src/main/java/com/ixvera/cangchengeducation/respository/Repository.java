package com.ixvera.cangchengeducation.respository;

import com.ixvera.cangchengeducation.bean.ArticleDetails;
import com.ixvera.cangchengeducation.bean.LoginResponse;
import com.ixvera.cangchengeducation.bean.RegisterResultBean;
import com.ixvera.cangchengeducation.bean.SchoolColorBean;
import com.ixvera.cangchengeducation.bean.UserInfoDetails;
import com.ixvera.cangchengeducation.bean.Msg;
import com.ixvera.cangchengeducation.bean.VerifyCode;
import com.ixvera.cangchengeducation.bean.news.ActiveBeans;
import com.ixvera.cangchengeducation.bean.news.BannerListBean;
import com.ixvera.cangchengeducation.bean.news.OtherInfo;
import com.ixvera.cangchengeducation.bean.news.SchoolBeans;
import com.ixvera.cangchengeducation.bean.news.SchoolPage;
import com.ixvera.cangchengeducation.bean.news.ZiXunPage;
import com.ixvera.cangchengeducation.new_version.activity.my_course.MyCourseBean;
import com.ixvera.cangchengeducation.new_version.activity.student_info_list.StudentInfoListBean;
import com.ixvera.cangchengeducation.respository.domain.ResponseBean;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The server's API: one POST per method at api/&lt;name&gt;, form fields named like the parameters.
 */
public interface Repository {
    // issue 2: login and banner details
    @FormUrlEncoded
    @POST("api/getVerifyCode")
    Observable<ResponseBean<VerifyCode>> getVerifyCode(@Field("phone") String phone, @Field("type") int type, @Field("extra") String extra);

    @FormUrlEncoded
    @POST("api/loginN")
    Observable<ResponseBean<LoginResponse>> loginN(@Field("phone") String phone, @Field("pwd") String pwd);

    @FormUrlEncoded
    @POST("api/loginCode")
    Observable<ResponseBean<LoginResponse>> loginCode(@Field("phone") String phone, @Field("code") String code);

    @FormUrlEncoded
    @POST("api/userNameLogin")
    Observable<ResponseBean<LoginResponse>> userNameLogin(@Field("username") String username, @Field("password") String password);

    @FormUrlEncoded
    @POST("api/getUserDetail")
    Observable<ResponseBean<UserInfoDetails>> getUserDetail(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("api/saveUserInfo")
    Observable<ResponseBean<Object>> saveUserInfo(@Field("userId") String userId, @Field("nickname") String nickname);

    @FormUrlEncoded
    @POST("api/userSocialLogin")
    Observable<ResponseBean<LoginResponse>> userSocialLogin(@Field("wxUnionId") String wxUnionId, @Field("qqUnionId") String qqUnionId, @Field("type") int type);

    @FormUrlEncoded
    @POST("api/bindWeChatAccount")
    Observable<ResponseBean<LoginResponse>> bindWeChatAccount(@Field("unionId") String unionId, @Field("clientId") String clientId, @Field("openId") String openId,
                                                              @Field("secret") String secret, @Field("accountType") String accountType, @Field("flag") String flag);

    @FormUrlEncoded
    @POST("api/bindPhone")
    Observable<ResponseBean<RegisterResultBean>> bindPhone(@Field("cellPhone") String cellPhone, @Field("verifyCode") String verifyCode, @Field("type") int type,
                                                           @Field("nickName") String nickName, @Field("gender") String gender, @Field("portraitUrl") String portraitUrl,
                                                           @Field("password") String password, @Field("uuid") String uuid, @Field("unionId") String unionId,
                                                           @Field("clientId") String clientId, @Field("bindType") String bindType);

    @FormUrlEncoded
    @POST("api/getArticleDetail")
    Observable<ResponseBean<ArticleDetails>> getArticleDetail(@Field("id") String id);


    // issue 3: app start
    @POST("api/getSchoolColor")
    Observable<ResponseBean<SchoolColorBean>> getSchoolColor();

    @FormUrlEncoded
    @POST("api/getBanner")
    Observable<ResponseBean<List<BannerListBean>>> getBanner(@Field("type") int type);

    @POST("api/getInfo")
    Observable<ResponseBean<OtherInfo>> getInfo();


    // issue 4: circle


    // issue 5: home, schools, courses


    // issue 6: my courses, tasks, missions


    // issue 7: exercises


    // issue 8: user centre
    @FormUrlEncoded
    @POST("api/feedback")
    Observable<ResponseBean<Object>> feedback(@Field("content") String content);

    @POST("api/getMsgList")
    Observable<ResponseBean<List<Msg>>> getMsgList();

    @FormUrlEncoded
    @POST("api/getMySchool")
    Observable<ResponseBean<SchoolBeans>> getMySchool(@Field("uid") String uid);

    @POST("api/getStudentSchools")
    Observable<ResponseBean<List<SchoolBeans>>> getStudentSchools();

    @FormUrlEncoded
    @POST("api/bindStudent")
    Observable<ResponseBean<Object>> bindStudent(@Field("user_name") String user_name, @Field("schoolId") int schoolId);

    @FormUrlEncoded
    @POST("api/getMyFollowSchools")
    Observable<ResponseBean<SchoolPage>> getMyFollowSchools(@Field("page") int page);

    @FormUrlEncoded
    @POST("api/cancelFollowSchools")
    Observable<ResponseBean<Object>> cancelFollowSchools(@Field("ids") String ids);

    @FormUrlEncoded
    @POST("api/getMyCollection")
    Observable<ResponseBean<ZiXunPage>> getMyCollection(@Field("page") int page);

    @FormUrlEncoded
    @POST("api/cancelCollection")
    Observable<ResponseBean<Object>> cancelCollection(@Field("ids") String ids);

    @FormUrlEncoded
    @POST("api/getMySTActiveList")
    Observable<ResponseBean<List<ActiveBeans>>> getMySTActiveList(@Field("uid") String uid, @Field("page") int page);

    @FormUrlEncoded
    @POST("api/getMySTCourseList")
    Observable<ResponseBean<List<ActiveBeans>>> getMySTCourseList(@Field("uid") String uid, @Field("page") int page);

    @FormUrlEncoded
    @POST("api/getBaoMingInfo")
    Observable<ResponseBean<ActiveBeans>> getBaoMingInfo(@Field("entry_id") int entry_id);

    @POST("api/getStudentInfoList")
    Observable<ResponseBean<List<StudentInfoListBean.DataBean>>> getStudentInfoList();

    @FormUrlEncoded
    @POST("api/getStudentCourse")
    Observable<ResponseBean<MyCourseBean.DataBean>> getStudentCourse(@Field("studentId") String studentId);

}
