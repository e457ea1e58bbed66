package com.ixvera.cangchengeducation.respository;

import com.ixvera.cangchengeducation.adapter.HotSchool;
import com.ixvera.cangchengeducation.bean.ArticleDetails;
import com.ixvera.cangchengeducation.bean.CourseCateList;
import com.ixvera.cangchengeducation.bean.CourseDetails;
import com.ixvera.cangchengeducation.bean.CourseVideo;
import com.ixvera.cangchengeducation.bean.HomePage;
import com.ixvera.cangchengeducation.bean.LoginResponse;
import com.ixvera.cangchengeducation.bean.RecommendCourse;
import com.ixvera.cangchengeducation.bean.RegisterResultBean;
import com.ixvera.cangchengeducation.bean.SchoolColorBean;
import com.ixvera.cangchengeducation.bean.SearchKey;
import com.ixvera.cangchengeducation.bean.SearchResult;
import com.ixvera.cangchengeducation.bean.UserInfoDetails;
import com.ixvera.cangchengeducation.bean.VerifyCode;
import com.ixvera.cangchengeducation.bean.news.BannerListBean;
import com.ixvera.cangchengeducation.bean.news.OtherInfo;
import com.ixvera.cangchengeducation.bean.news.SchoolBeans;
import com.ixvera.cangchengeducation.comment.CourseInfos;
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
    @POST("api/getHomePage")
    Observable<ResponseBean<HomePage>> getHomePage();

    @POST("api/getCourseCateList")
    Observable<ResponseBean<List<CourseInfos>>> getCourseCateList();

    @FormUrlEncoded
    @POST("api/getClassifyCourse")
    Observable<ResponseBean<CourseCateList>> getClassifyCourse(@Field("classifyId") String classifyId);

    @FormUrlEncoded
    @POST("api/getSchoolVideoList")
    Observable<ResponseBean<List<CourseVideo>>> getSchoolVideoList(@Field("schoolId") int schoolId);

    @FormUrlEncoded
    @POST("api/getRecommendSchool")
    Observable<ResponseBean<List<HotSchool>>> getRecommendSchool(@Field("key") String key);

    @FormUrlEncoded
    @POST("api/getSchoolDetail")
    Observable<ResponseBean<SchoolBeans>> getSchoolDetail(@Field("schoolId") String schoolId);

    @FormUrlEncoded
    @POST("api/getSchoolCourseDetail")
    Observable<ResponseBean<RecommendCourse>> getSchoolCourseDetail(@Field("courseId") String courseId);

    @FormUrlEncoded
    @POST("api/schoolSign")
    Observable<ResponseBean<Object>> schoolSign(@Field("courseId") String courseId, @Field("schoolId") String schoolId, @Field("name") String name, @Field("phone") String phone);

    @FormUrlEncoded
    @POST("api/getCourseDetail")
    Observable<ResponseBean<CourseDetails>> getCourseDetail(@Field("courseId") int courseId);

    @FormUrlEncoded
    @POST("api/getCarRoom")
    Observable<ResponseBean<String>> getCarRoom(@Field("aid") String aid);

    @FormUrlEncoded
    @POST("api/getSearchComposite")
    Observable<ResponseBean<SearchResult>> getSearchComposite(@Field("key") String key);

    @POST("api/getSearchFound")
    Observable<ResponseBean<List<SearchKey>>> getSearchFound();

    @POST("api/getSearKey")
    Observable<ResponseBean<Object>> getSearKey();

    @FormUrlEncoded
    @POST("api/delSearKey")
    Observable<ResponseBean<Object>> delSearKey(@Field("id") String id);

    @POST("api/getHotSearKey")
    Observable<ResponseBean<Object>> getHotSearKey();


    // issue 6: my courses, tasks, missions


    // issue 7: exercises


    // issue 8: user centre

}
