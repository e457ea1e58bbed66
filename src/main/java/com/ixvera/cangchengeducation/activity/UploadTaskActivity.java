/*
 * A form for uploading homework photos. The user picks a type (outside or inside), a school, a
 * grade (inside only) and a course, adds up to nine images, and submits them to the presenter
 * together with the room number from the intent. The picks are kept as string id fields. The
 * presenter supplies school, grade and course lists, and the show* view methods open popups whose
 * callbacks write the chosen id and name back. Changing the type resets all later picks, and the
 * inside type fetches its school automatically. After a successful upload the screen posts
 * "event_type_submit_success" on RxBus and closes. The submit button background follows the
 * school's tab colour.
 */
package com.ixvera.cangchengeducation.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.base.activity.MVPActivity;
import com.ixvera.cangchengeducation.bean.SelectCourse;
import com.ixvera.cangchengeducation.bean.SelectGrade;
import com.ixvera.cangchengeducation.bean.SelectSchool;
import com.ixvera.cangchengeducation.contract.UploadTaskContract;
import com.ixvera.cangchengeducation.pop.PopSelectCourse;
import com.ixvera.cangchengeducation.pop.PopSelectGrade;
import com.ixvera.cangchengeducation.pop.PopSelectPhoto;
import com.ixvera.cangchengeducation.pop.PopSelectSchool;
import com.ixvera.cangchengeducation.pop.PopSelectUploadType;
import com.ixvera.cangchengeducation.presenter.UploadTaskPresenter;
import com.ixvera.cangchengeducation.utils.AlbumUtils;
import com.ixvera.cangchengeducation.utils.UIUtils;
import com.ixvera.cangchengeducation.utils.UriToFileUtils;
import com.ixvera.cangchengeducation.utils.UserInfoUtils;
import com.ixvera.cangchengeducation.widget.CommentTitleBar;
import com.ixvera.cangchengeducation.widget.ShowSelectImageView;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class UploadTaskActivity extends MVPActivity<UploadTaskPresenter> implements UploadTaskContract.View {

    /**
     * TYPE_PRIVATE pairs with taskType "1" (outside) and TYPE_PUBLIC with "2" (inside). schoolType
     * starts as private, so before any type is picked the school row works as in outside mode, but
     * submit still demands a type.
     */
    public static final int TYPE_PRIVATE = 1;
    public static final int TYPE_PUBLIC = 2;
    @BindView(R.id.title_bar)
    CommentTitleBar titleBar;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.rl_select_grade)
    RelativeLayout rlSelectGrade;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_course)
    TextView tvCourse;
    @BindView(R.id.select_img)
    ShowSelectImageView selectImg;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Offers camera or album. It opens when the image view asks for more images.
     */
    PopSelectPhoto popSelectPhoto;
    private RxPermissions permissions;

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_task;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle();

        // The listeners below read permissions only when the user taps a choice, so it is set
        // further down in onCreate before any tap can happen.
        popSelectPhoto = new PopSelectPhoto(context);
        popSelectPhoto.setSelectPhotoListener(new PopSelectPhoto.SelectPhotoListener() {
            @Override
            public void selectCamera() {
                // If the camera permission is denied, the callback just returns. Otherwise each
                // taken and cropped image is turned into a file path and appended to selectImg.
                permissions.request(Manifest.permission.CAMERA)
                        .compose(context.bindToLifecycle())
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (!aBoolean) {

                                    return;
                                }
                                AlbumUtils.chooseCameraAndCrop(context, new OnImagePickCompleteListener() {
                                    @Override
                                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                                        List<String> imageUrls = new ArrayList<>();
                                        for (int i = 0; i < items.size(); i++) {
                                            imageUrls.add(UriToFileUtils.getPath(context, items.get(i)));
                                        }
                                        selectImg.addImages(imageUrls);
                                    }
                                });
                            }
                        });

            }

            @Override
            public void selectAlbum() {
                // Both storage permissions are requested together. RxPermissions emits true only
                // when every one of them is granted.
                permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .compose(context.bindToLifecycle())
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (!aBoolean) {

                                    return;
                                }
                                // The album picker is capped at the remaining room out of nine.
                                // For example, with 3 images already chosen, at most 6 more can be
                                // picked.
                                AlbumUtils.chooseAlbum(context, 9 - selectImg.getSelectSize(), new OnImagePickCompleteListener2() {
                                    @Override
                                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                                        List<String> imageUrls = new ArrayList<>();
                                        for (int i = 0; i < items.size(); i++) {
                                            imageUrls.add(UriToFileUtils.getPath(context, items.get(i)));
                                        }
                                        selectImg.addImages(imageUrls);
                                    }

                                    @Override
                                    public void onPickFailed(PickerError error) {

                                    }
                                });
                            }
                        });

            }
        });
        selectImg.setSelectImageListener(new ShowSelectImageView.SelectImageListener() {
            @Override
            public void showSelectImage() {
                popSelectPhoto.show();
            }
        });
        permissions = new RxPermissions(context);
    }

    private void initTitle() {
        titleBar.setTitle("上传作业");
        titleBar.setChildViewClickListener(new CommentTitleBar.TitleBarChildViewClickListener() {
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
    }

    @Override
    public void onResume() {
        super.onResume();
        // The colour is applied only when a school colour is stored. The string argument is not
        // used by changeColor.
        if (UserInfoUtils.getSchoolColor(context) != null) {
            changeColor("null");
        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {
            @Tag("event_type_change_color")
    })
    public void changeColor(String color) {
        // Each tab_color code from "1" to "10" maps to one button drawable. A code outside that
        // set leaves the background unchanged.
        String tabColor = UserInfoUtils.getSchoolColor(context).getTab_color();
        switch (tabColor) {
            case "1":
                tvSubmit.setBackgroundResource(R.drawable.bg_login_button10);
                break;
            case "2":
                tvSubmit.setBackgroundResource(R.drawable.bg_login_button7);
                break;
            case "3":
                tvSubmit.setBackgroundResource(R.drawable.bg_login_button5);
                break;
            case "4":
                tvSubmit.setBackgroundResource(R.drawable.bg_login_button3);
                break;
            case "5":
                tvSubmit.setBackgroundResource(R.drawable.bg_login_button6);
                break;
            case "6":
                tvSubmit.setBackgroundResource(R.drawable.bg_login_button4);
                break;
            case "7":
                tvSubmit.setBackgroundResource(R.drawable.bg_login_button);
                break;
            case "8":
                tvSubmit.setBackgroundResource(R.drawable.bg_login_button8);
                break;
            case "9":
                tvSubmit.setBackgroundResource(R.drawable.bg_login_button9);
                break;
            case "10":
                tvSubmit.setBackgroundResource(R.drawable.bg_login_button2);
                break;
        }
    }

    /**
     * roomNum is read back by getRoomNum and sent with the submission.
     */
    public static void start(Activity context, String roomNum) {
        Intent intent = new Intent(context, UploadTaskActivity.class);
        intent.putExtra("roomNum", roomNum);
        context.startActivity(intent);
    }

    private String getRoomNum() {
        return getIntent().getStringExtra("roomNum");
    }

    @Override
    protected UploadTaskPresenter initPresenter() {
        return new UploadTaskPresenter(context);
    }

    /**
     * 学校类型：1 校外作业，2 校内作业
     */
    private int schoolType = TYPE_PRIVATE;
    /**
     * 选中的学校id
     */
    private String schoolId = "";
    /**
     * 作业类型
     */
    private String taskType = "";
    /**
     * 选中的年级id
     */
    private String gradeId = "";
    /**
     * 选中的课程id
     */
    private String courseId = "";

    /**
     * Grade and course both need a school first. Tapping the school row loads a list only in
     * outside mode, because in inside mode changeType fills the school on its own.
     */
    @OnClick({R.id.tv_submit, R.id.rl_select_type, R.id.rl_select_school, R.id.rl_select_grade, R.id.rl_select_course})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                submit();
                break;
            case R.id.rl_select_type:
                showSelectType();
                break;
            case R.id.rl_select_school:
                if (schoolType == TYPE_PRIVATE) {
                    presenter.getPrivateSchool();
                }
                break;
            case R.id.rl_select_grade:
                if (TextUtils.isEmpty(schoolId)) {
                    UIUtils.showToast("请选择学校");
                    return;
                }
                // Grades are loaded for whatever school is chosen, even though the grade row is
                // shown only for the inside type.
                presenter.getPublicGrade(schoolId);
                break;
            case R.id.rl_select_course:
                if (TextUtils.isEmpty(schoolId)) {
                    UIUtils.showToast("请选择学校");
                    return;
                }
                // The course request carries the mode as a number, matching schoolType: outside
                // sends 1 and inside sends 2. The default 0 would be sent only if schoolType held
                // neither value.
                int type = 0;
                switch (schoolType) {
                    case TYPE_PRIVATE:
                        type = 1;
                        break;
                    case TYPE_PUBLIC:
                        type = 2;
                        break;
                }
                presenter.getPublicCourse(schoolId, type);
                break;
        }
    }

    /**
     * 提交
     */
    private void submit() {
        // Checks run in form order and stop at the first missing field with a toast. Changing the
        // type clears school, grade and course, so for the outside type gradeId is sent as "".
        if (TextUtils.isEmpty(taskType)) {
            UIUtils.showToast("请选择类型");
            return;
        }
        if (TextUtils.isEmpty(schoolId)) {
            UIUtils.showToast("请选择学校");
            return;
        }
        if (schoolType == TYPE_PUBLIC && TextUtils.isEmpty(gradeId)) {
            UIUtils.showToast("请选择年级");
            return;
        }
        if (TextUtils.isEmpty(courseId)) {
            UIUtils.showToast("请选择课程");
            return;
        }
        // Images are checked last. A null or empty list blocks the upload with a toast.
        List<String> images = selectImg.getImagePath();
        if (images == null || images.size() == 0) {
            UIUtils.showToast("请选择图片");
            return;
        }
        // getRoomNum may be null when the screen was started without a room number.
        presenter.submitWork(taskType, schoolId, gradeId, courseId, images, getRoomNum());
    }

    @Override
    public void showSelectType() {
        // A new popup is built on each tap. Each choice sets taskType, the label and schoolType
        // before changeType resets the picks that depend on them.
        PopSelectUploadType popSelectUploadType = new PopSelectUploadType(context);
        popSelectUploadType.setSelectTypeListener(new PopSelectUploadType.SelectTypeListener() {
            @Override
            public void selectOutside() {
                taskType = "1";
                tvType.setText("校外作业");
                schoolType = TYPE_PRIVATE;
                changeType();
            }

            @Override
            public void selectInside() {
                taskType = "2";
                tvType.setText("校内作业");
                schoolType = TYPE_PUBLIC;
                changeType();
            }
        });
        popSelectUploadType.show();
    }

    /**
     * Clears the earlier picks, which belong to the other type. Choosing inside shows the grade row
     * and immediately requests the public school. That result lands in getPublicSchoolSuccess.
     */
    private void changeType() {
        schoolId = gradeId = courseId = "";
        tvSchool.setText("");
        tvGrade.setText("");
        tvCourse.setText("");
        switch (schoolType) {
            case TYPE_PRIVATE:
                // The grade row is hidden for the outside type, which submit does not ask a grade
                // for.
                rlSelectGrade.setVisibility(View.GONE);
                break;
            case TYPE_PUBLIC:
                rlSelectGrade.setVisibility(View.VISIBLE);
                presenter.getPublicSchool();
                break;
        }
    }

    @Override
    public void showSelectSchool(List<SelectSchool> schoolList) {
        // Selecting an entry stores its id for submit and shows its name.
        PopSelectSchool popSelectSchool = new PopSelectSchool(context, schoolList);
        popSelectSchool.setSelectClassifyListener(new PopSelectSchool.SelectClassifyListener() {
            @Override
            public void selectClassify(String id, String name) {
                schoolId = id;
                tvSchool.setText(name);
            }
        });
        popSelectSchool.show();
    }


    @Override
    public void getPublicSchoolSuccess(SelectSchool school) {
        // This overwrites any school picked before, so the inside type always uses the school the
        // presenter returned.
        schoolId = school.getSchoolId();
        tvSchool.setText(school.getSchoolName());
    }

    @Override
    public void showSelectGrade(List<SelectGrade> gradeList) {
        // Selecting a grade stores its id, which submit needs only for the inside type.
        PopSelectGrade popSelectGrade = new PopSelectGrade(context, gradeList);
        popSelectGrade.setSelectClassifyListener(new PopSelectGrade.SelectClassifyListener() {
            @Override
            public void selectClassify(String id, String name) {
                gradeId = id;
                tvGrade.setText(name);
            }
        });
        popSelectGrade.show();
    }

    @Override
    public void showSelectCourse(List<SelectCourse> courseList) {
        // Selecting a course stores its id, which submit requires for both types.
        PopSelectCourse popSelectCourse = new PopSelectCourse(context, courseList);
        popSelectCourse.setSelectClassifyListener(new PopSelectCourse.SelectClassifyListener() {
            @Override
            public void selectClassify(String id, String name) {
                courseId = id;
                tvCourse.setText(name);
            }
        });
        popSelectCourse.show();
    }

    @Override
    public void submitSuccess() {
        UIUtils.showToast("上传成功");
        // The success event is broadcast to any RxBus subscribers before the screen closes.
        RxBus.get().post("event_type_submit_success", "null");
        finish();
    }
}
