/*
 * Shows one homework task and lets the student attach photos and submit them. The task arrives as
 * a JSON string in the launch intent, and getMission parses that string again on every call.
 * Photos come from the camera or the album through a popup and go into the ShowSelectImageView.
 * Submitting sends every chosen path to the presenter; on success the activity posts a bus event
 * and closes. The status label and the submit button take the school's colour scheme, both on
 * resume and whenever a colour-change event arrives.
 */
package com.ixvera.cangchengeducation.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.base.activity.MVPActivity;
import com.ixvera.cangchengeducation.bean.Mission;
import com.ixvera.cangchengeducation.contract.PublishTaskContract;
import com.ixvera.cangchengeducation.pop.PopSelectPhoto;
import com.ixvera.cangchengeducation.presenter.PublishTaskPresenter;
import com.ixvera.cangchengeducation.utils.AlbumUtils;
import com.ixvera.cangchengeducation.utils.GsonUtils;
import com.ixvera.cangchengeducation.utils.UIUtils;
import com.ixvera.cangchengeducation.utils.UriToFileUtils;
import com.ixvera.cangchengeducation.utils.UserInfoUtils;
import com.ixvera.cangchengeducation.widget.CommentTitleBar;
import com.ixvera.cangchengeducation.widget.ShowSelectImageView;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;

import java.util.ArrayList;
import java.util.List;

/**
 * 作业详情页面
 */
public class PublishTaskActivity extends MVPActivity<PublishTaskPresenter> implements PublishTaskContract.View {

    /**
     * Bound by ButterKnife to views in activity_publish_task.
     */
    @BindView(R.id.title_bar)
    CommentTitleBar titleBar;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.select_photo)
    ShowSelectImageView selectPhoto;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Created in initSelectImagePop and shown by the add-image callback set up in initSelectImage.
     */
    PopSelectPhoto popSelectPhoto;

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_task;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills the task fields from the intent before the listeners are attached.
        initView();
        initTitle();

        // The popup is built before the listener that shows it is attached.
        initSelectImagePop();
        initSelectImage();
    }

    private void initView(){
        // Status 0, 1 and 2 map to the three labels; any other value leaves tvStatus with its
        // layout text.
        switch (getMission().getStatus()){
            case 0:
                tvStatus.setText( "未完成");
                break;
            case 1:
                tvStatus.setText( "已完成");
                break;
            case 2:
                tvStatus.setText( "已批准");
                break;
        }

        tvTitle.setText(getMission().getTaskName());
        tvContent.setText(getMission().getTaskContent());

        tvTime.setText(getMission().getWork_time());
        // The mission JSON must contain teacher and course objects, because their names are read
        // with no null check.
        tvTeacher.setText(getMission().getTeacher().getName());
        tvCourseName.setText(getMission().getCourse().getTitle());
    }

    /**
     * 选择照片的popupwindow
     */
    private void initSelectImagePop(){
        // Each button in the popup starts a different picker, and both send their results to
        // selectPhoto.
        popSelectPhoto = new PopSelectPhoto(context);
        popSelectPhoto.setSelectPhotoListener(new PopSelectPhoto.SelectPhotoListener() {
            @Override
            public void selectCamera() {
                // 拍照
                AlbumUtils.chooseCameraAndCrop(context, new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        // Turns each picked item into a file path, so selectPhoto only holds path
                        // strings.
                        List<String> list = new ArrayList<>();
                        for(int i=0; i<items.size(); i++){
                            list.add(UriToFileUtils.getPath(context, items.get(i)));
                        }
                        selectPhoto.addImages(list);
                    }
                });
            }

            @Override
            public void selectAlbum() {
                // 相册
                AlbumUtils.chooseAlbum(context, 9-selectPhoto.getSelectSize(), new OnImagePickCompleteListener2() {
                    @Override
                    public void onImagePickComplete(@Nullable ArrayList<ImageItem> arrayList) {
                        List<String> list = new ArrayList<>();
                        for(int i=0; i<arrayList.size(); i++){
                            list.add(UriToFileUtils.getPath(context, arrayList.get(i)));
                        }
                        selectPhoto.addImages(list);
                    }

                    // A failed pick does nothing, so the current selection stays as it was.
                    @Override
                    public void onPickFailed(@Nullable PickerError pickerError) {

                    }
                });
            }
        });
    }

    /**
     * 初始化添加图片
     */
    private void initSelectImage(){
        // The image view calls back here when the user asks to add a picture, and this shows the
        // camera/album popup.
        selectPhoto.setSelectImageListener(new ShowSelectImageView.SelectImageListener() {
            @Override
            public void showSelectImage() {
                //选择图片的弹框
                popSelectPhoto.show();
            }
        });
    }

    private void initTitle() {
        titleBar.setTitle("作业详情");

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

    /**
     * The mission goes in as a JSON string under the "mission" key, and getMission reads it back
     * from that key.
     */
    public static void start(Activity context, String mission){
        Intent intent = new Intent(context, PublishTaskActivity.class);
        intent.putExtra("mission", mission);
        context.startActivity(intent);
    }

    private Mission getMission(){
        // Parses the extra again on each call, so each call returns a new Mission object built
        // from the same string.
        return GsonUtils.getInstance().fromJson(getIntent().getStringExtra("mission"), Mission.class);
    }

    @Override
    protected PublishTaskPresenter initPresenter() {
        return new PublishTaskPresenter(context);
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        // Will not submit without at least one image.
        if(selectPhoto.getImagePath().size() == 0){
            UIUtils.showToast("请选择图片");
            return;
        }
        // The task's aid is turned into a string, and every selected path is sent in a single
        // call.
        presenter.submitWorkWithPhoto(getMission().getAid() + "", selectPhoto.getImagePath());//多张
    }

    @Override
    public void submitSuccess() {
        //提交成功
        RxBus.get().post("event_type_submit_task_success", "null");
        // The page closes straight after the toast, so the user goes back to the screen that
        // opened it.
        UIUtils.showToast("提交成功");
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recolours only when a school colour is stored, because changeColor reads it without a
        // null check.
        if(UserInfoUtils.getSchoolColor(context) != null){
            changeColor("null");
        }
    }

    /**
     * 切换配色
     */
    @Subscribe(
            tags = {
                    @Tag("event_type_change_color")
            }, thread = EventThread.MAIN_THREAD
    )
    public void changeColor(String color){
        // The colour argument is not used; both values are read again from the stored school
        // colour.
        String tabColor = UserInfoUtils.getSchoolColor(context).getTab_color();
        // The colour string must be in a format that Color.parseColor accepts, otherwise it throws
        // IllegalArgumentException.
        tvStatus.setTextColor(Color.parseColor(UserInfoUtils.getSchoolColor(context).getColor()));
        // tab_color values "1" to "10" each choose a button background; for example, "3" selects
        // bg_login_button5. Any other value leaves the background as it was.
        switch (tabColor){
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
}
