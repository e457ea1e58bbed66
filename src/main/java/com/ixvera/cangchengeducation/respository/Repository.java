package com.ixvera.cangchengeducation.respository;

import com.ixvera.cangchengeducation.bean.ArticleDetails;
import com.ixvera.cangchengeducation.bean.Cate;
import com.ixvera.cangchengeducation.bean.CircleArticleItem;
import com.ixvera.cangchengeducation.bean.CircleDetails;
import com.ixvera.cangchengeducation.bean.DetailsCommentLevelOne;
import com.ixvera.cangchengeducation.bean.LoginResponse;
import com.ixvera.cangchengeducation.bean.MyPublish;
import com.ixvera.cangchengeducation.bean.RegisterResultBean;
import com.ixvera.cangchengeducation.bean.SchoolColorBean;
import com.ixvera.cangchengeducation.bean.UserInfoDetails;
import com.ixvera.cangchengeducation.bean.VerifyCode;
import com.ixvera.cangchengeducation.bean.news.BannerListBean;
import com.ixvera.cangchengeducation.bean.news.OtherInfo;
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
    @POST("api/getCircleCateList")
    Observable<ResponseBean<Cate>> getCircleCateList();

    @FormUrlEncoded
    @POST("api/getCircleList")
    Observable<ResponseBean<Page<CircleArticleItem>>> getCircleList(@Field("id") String id, @Field("page") int page, @Field("pageSize") int pageSize,
                                                                   @Field("keyword") String keyword, @Field("myCircle") int myCircle);

    @FormUrlEncoded
    @POST("api/postPraise")
    Observable<ResponseBean<Object>> postPraise(@Field("circleId") int circleId);

    @FormUrlEncoded
    @POST("api/getCircleDetail")
    Observable<ResponseBean<CircleDetails>> getCircleDetail(@Field("circleId") int circleId);

    @FormUrlEncoded
    @POST("api/getFirstCommentList")
    Observable<ResponseBean<List<DetailsCommentLevelOne>>> getFirstCommentList(@Field("circleId") int circleId, @Field("page") int page);

    @FormUrlEncoded
    @POST("api/releaseComment")
    Observable<ResponseBean<Object>> releaseComment(@Field("content") String content, @Field("circleId") String circleId, @Field("userCommentId") String userCommentId);

    @Multipart
    @POST("api/releaseCircle")
    Observable<ResponseBean<Object>> releaseCircle(@Part List<MultipartBody.Part> parts);

    @POST("api/getMyPublish")
    Observable<ResponseBean<MyPublish>> getMyPublish();

    @FormUrlEncoded
    @POST("api/deleteCircle")
    Observable<ResponseBean<Object>> deleteCircle(@Field("id") int id);


    // issue 5: home, schools, courses


    // issue 6: my courses, tasks, missions


    // issue 7: exercises


    // issue 8: user centre

}
