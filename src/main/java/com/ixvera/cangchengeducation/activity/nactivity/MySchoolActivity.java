/*
 * Shows the signed-in user's school. onCreate loads the stored user, asks the presenter for school
 * data by user id (or opens login when there is no user), and sizes the picture to the screen
 * width. fillData is the view callback that receives the SchoolBeans; it keeps them in beans,
 * loads the picture with rounded corners and fills the text views. A school_id of 0 means no
 * school is bound, which brings up a dialog instead of the area line. Clicking the school row
 * opens the details screen only after fillData has stored a bean with a non-zero id.
 */
package com.ixvera.cangchengeducation.activity.nactivity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.activity.SchoolDetailsActivity;
import com.ixvera.cangchengeducation.activity.LoginActivity;
import com.ixvera.cangchengeducation.base.activity.MVPActivity;
import com.ixvera.cangchengeducation.bean.UserInfoDetails;
import com.ixvera.cangchengeducation.bean.news.SchoolBeans;
import com.ixvera.cangchengeducation.contract.news.MySchoolContract;
import com.ixvera.cangchengeducation.presenter.news.MySchoolPresenter;
import com.ixvera.cangchengeducation.utils.DensityTool;
import com.ixvera.cangchengeducation.utils.GlideRoundedCornersTransform;
import com.ixvera.cangchengeducation.utils.UserInfoUtils;
import com.ixvera.cangchengeducation.utils.Utils;
import com.ixvera.cangchengeducation.widget.CommentTitleBarNew;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class MySchoolActivity extends MVPActivity<MySchoolPresenter> implements MySchoolContract.View {

    @BindView(R.id.title_bar)
    CommentTitleBarNew titleBar;
    @BindView(R.id.images)
    ImageView images;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_school)
    RelativeLayout rlSchool;
    /**
     * Stays null when no user is stored; only then does onCreate send the user to login instead of
     * requesting data.
     */
    UserInfoDetails user = null;
    /**
     * Null until fillData runs, so onClick must check it before reading the school id.
     */
    SchoolBeans beans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setTitle("我的学校");
        titleBar.setChildViewClickListener(new CommentTitleBarNew.TitleBarChildViewClickListener() {
            @Override
            public void leftBackClick() {
                finish();
            }

            @Override
            public void rightTextClick() {

            }

            @Override
            public void rightImgClick() {

            }
        });
        titleBar.showLine(false);
        user = UserInfoUtils.getUserInfo(context);
        // When there is no user, the login screen is opened without finishing this activity, so it
        // stays behind with its views unfilled.
        if(user!=null){
            presenter.getData(user.getUserId()+"");
        }else{
            LoginActivity.start(context);
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // The 15dp margin is subtracted once per side. For example, a 1080px screen at density 3
        // gives 1080 - 45*2 = 990px wide, and the height is 990*2/3 = 660px, a 3:2 frame.
        int width = outMetrics.widthPixels - DensityTool.dp2px(context, 15) * 2;
        // Multiplying before dividing keeps integer precision, since width/3*2 would lose the
        // remainder first.
        int height = width * 2 / 3;

        ViewGroup.LayoutParams lp=images.getLayoutParams();
        lp.width=width;
        lp.height=height;
        images.setLayoutParams(lp);
    }

    @Override
    protected MySchoolPresenter initPresenter() {
        return new MySchoolPresenter(context);
    }

    @Override
    public void fillData(SchoolBeans school) {
        // Any exception here, such as a null school, is swallowed, and every view after the
        // failing line keeps its previous content.
        try {
            beans = school;
            RequestOptions options = new RequestOptions();
            // The radius 15 rounds all four corners of the loaded picture.
            options.transform(new GlideRoundedCornersTransform(15, GlideRoundedCornersTransform.CornerType.ALL));
            Glide.with(context)
                    .load(beans.getPic())
                    .apply(options)
                    .into(images);
            tvAddress.setText(beans.getAddress());
            // A school_id of 0 is treated as "no school bound". The area text is then left unset,
            // while the name is still set below.
            if (beans.getSchool_id() == 0){
                AlertDialog alertDialog = new AlertDialog.Builder(context)
                        .setTitle("提示")
                        .setMessage("您尚未绑定学校，是否前往绑定？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Opens the student-info screen with a false flag but leaves this
                                // screen open underneath.
                                StudentsInfoActivity.start(context,false);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Declining to bind closes this screen entirely.
                                finish();
                            }
                        })
                        .create();
                alertDialog.show();
            }else {
                // Shows the area and the type name joined by a dot, for example "A.B".
                tvArea.setText(beans.getArea()+"."+beans.getType_name());
            }
            tvName.setText(beans.getSchool_name());
        } catch (Exception e) {
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_school2;
    }

    /**
     * Checks login before launching, so an unsigned user gets the login screen instead of this
     * one.
     */
    public static void start(Activity context) {
        if (UserInfoUtils.isLogin(context)) {
            context.startActivity(new Intent(context, MySchoolActivity.class));
        } else {
            LoginActivity.start(context);
        }
    }

    @OnClick({R.id.rl_school})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_school) {
            // Only proceeds when Utils.isClickAllowed returns true.
            if(Utils.isClickAllowed()){
                // Ignores the click until data has arrived or when no school is bound, since the
                // details screen needs a real id.
                if(beans==null || beans.getSchool_id() == 0){
                    return;
                }
                SchoolDetailsActivity.start(context,beans.getSchool_id()+"");
            }
        }
    }
}
