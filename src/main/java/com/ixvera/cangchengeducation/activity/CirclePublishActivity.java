/*
 * Lets the user pick a category, write a title and text, and attach images, then sends the post
 * through the presenter. Categories arrive in the Intent as a JSON list. They are parsed with Gson
 * and shown in a horizontal list whose taps set the classify field, and the first one is selected
 * at start. Picked images are turned into file paths and held by ShowSelectImageView until
 * publish. On publishSuccess the category id is posted on RxBus and the screen closes.
 */
package com.ixvera.cangchengeducation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.adapter.CircleClassifyAdapter;
import com.ixvera.cangchengeducation.base.activity.MVPActivity;
import com.ixvera.cangchengeducation.bean.Cate;
import com.ixvera.cangchengeducation.contract.CirclePublishContract;
import com.ixvera.cangchengeducation.presenter.CirclePublishPresenter;
import com.ixvera.cangchengeducation.utils.AlbumUtils;
import com.ixvera.cangchengeducation.utils.GsonUtils;
import com.ixvera.cangchengeducation.utils.UIUtils;
import com.ixvera.cangchengeducation.utils.UriToFileUtils;
import com.ixvera.cangchengeducation.widget.CommentTitleBar;
import com.ixvera.cangchengeducation.widget.ShowSelectImageView;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;

import java.util.ArrayList;
import java.util.List;

/**
 * Publishes a circle post in a chosen category, with text and up to nine images.
 */
public class CirclePublishActivity extends MVPActivity<CirclePublishPresenter> implements CirclePublishContract.View {
    private ShowSelectImageView selectPhoto;
    private Cate.ClassifyBean classify;

    public static void start(Context context, String classifyListJson) {
        Intent intent = new Intent(context, CirclePublishActivity.class);
        intent.putExtra("classifyList", classifyListJson);
        context.startActivity(intent);
    }

    private List<Cate.ClassifyBean> getClassifyList() {
        // The anonymous TypeToken subclass keeps the generic List<Cate.ClassifyBean> type, which
        // Gson needs to build ClassifyBean elements.
        return GsonUtils.getInstance().fromJson(getIntent().getStringExtra("classifyList"), new TypeToken<List<Cate.ClassifyBean>>() {
        }.getType());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommentTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle("发布");
        titleBar.setChildViewClickListener(new CommentTitleBar.TitleBarChildViewClickListener() {
            @Override
            public void leftBackClick() {
                finish();
            }

            @Override
            public void rightImgClick() {
            }

            @Override
            public void rightTextClick() {
            }
        });
        CircleClassifyAdapter classifyAdapter = new CircleClassifyAdapter();
        classifyAdapter.setOnItemClickListener((adapter, view, position) -> selectClassify(classifyAdapter.getItem(position)));
        RecyclerView rvClassify = findViewById(R.id.rv_classify);
        rvClassify.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvClassify.setAdapter(classifyAdapter);
        classifyAdapter.setNewInstance(getClassifyList());
        // Preselects the first category, so classify is set before publish can be tapped; this
        // needs at least one category in the extra.
        selectClassify(classifyAdapter.getItem(0));

        selectPhoto = findViewById(R.id.select_photo);
        // Asks the picker only for the slots that are left: with 4 images already chosen, it
        // allows 9 - 4 = 5 more.
        selectPhoto.setSelectImageListener(() -> AlbumUtils.chooseAlbum(context, 9 - selectPhoto.getSelectSize(), new OnImagePickCompleteListener2() {
            @Override
            public void onImagePickComplete(ArrayList<ImageItem> items) {
                List<String> list = new ArrayList<>();
                for (ImageItem item : items) {
                    // Each picked item becomes a file path, the form that getImagePath later gives
                    // to publish.
                    list.add(UriToFileUtils.getPath(context, item));
                }
                selectPhoto.addImages(list);
            }

            @Override
            public void onPickFailed(PickerError pickerError) {
            }
        }));
        findViewById(R.id.tv_publish).setOnClickListener(v -> {
            String content = ((EditText) findViewById(R.id.et_content)).getText().toString().trim();
            // Only the text is required; an empty title is sent as an empty string.
            if (TextUtils.isEmpty(content)) {
                UIUtils.showToast("请输入内容");
                return;
            }
            String title = ((EditText) findViewById(R.id.et_title)).getText().toString().trim();
            // Sends the category id as a string and the images as the paths collected so far.
            presenter.publish(classify.getClassifyId() + "", title, content, selectPhoto.getImagePath());
        });
    }

    private void selectClassify(Cate.ClassifyBean bean) {
        classify = bean;
        ((TextView) findViewById(R.id.tv_classify)).setText("分类：" + bean.getClassifyName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_circle_publish;
    }

    @Override
    protected CirclePublishPresenter initPresenter() {
        return new CirclePublishPresenter(context);
    }

    @Override
    public void publishSuccess() {
        UIUtils.showToast("发布成功");
        // Posts the category id as a string, the same form used in the publish request.
        RxBus.get().post("event_type_publish_circle_success", classify.getClassifyId() + "");
        finish();
    }
}
