/*
 * Shows the teacher of the course held by the host CourseIntroduceActivity: avatar, name, remark
 * and a vertical list of photos. All of this is read from the activity's course details once in
 * initView rather than fetched through the presenter. loadingData does nothing. Tapping a photo
 * opens the whole photo list in a large-image viewer, starting at the tapped position.
 */
package com.ixvera.cangchengeducation.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.activity.CourseIntroduceActivity;
import com.ixvera.cangchengeducation.base.fragment.MVPFragment;
import com.ixvera.cangchengeducation.contract.TeacherIntroduceContract;
import com.ixvera.cangchengeducation.presenter.TeacherIntroducePresenter;
import com.ixvera.cangchengeducation.utils.GlideUtils;
import com.ixvera.cangchengeducation.utils.ShowBigImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class TeacherIntroduceFragment extends MVPFragment<TeacherIntroducePresenter> implements TeacherIntroduceContract.View {

    @BindView(R.id.iv_user_head)
    RoundedImageView ivUserHead;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;

    public static TeacherIntroduceFragment newInstance() {
        return new TeacherIntroduceFragment();
    }

    @Override
    protected TeacherIntroducePresenter initPresenter() {
        return new TeacherIntroducePresenter(context);
    }

    @Override
    protected void initView() {
        // The cast requires this fragment to be hosted by CourseIntroduceActivity, or it throws
        // ClassCastException. The course details and their teacher must already be set on the
        // activity, because both are dereferenced without checks.
        CourseIntroduceActivity activity = (CourseIntroduceActivity) getActivity();

        GlideUtils.loadImage(context, activity.getCourseDetails().getTeacher().getHead_img(), ivUserHead);
        tvTeacherName.setText(activity.getCourseDetails().getTeacher().getName());
        tvRemark.setText(activity.getCourseDetails().getTeacher().getRemark());

        rvPhoto.setLayoutManager(new LinearLayoutManager(context));
        // The adapter's data is the teacher's image list. Each row's item is one image URL, which
        // Glide loads into the row's iv_img.
        BaseQuickAdapter photoAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_teacher_photo, activity.getCourseDetails().getTeacher().getImages()) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, String item) {
                ImageView imageView = helper.getView(R.id.iv_img);
                GlideUtils.loadImage(context,item,imageView);
            }
        };
        photoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Passes the full data list plus the tapped index, so the viewer can page through
                // every photo starting from the one tapped, e.g. position 2 opens on the third
                // photo.
                ShowBigImageUtils.showBigImage(context,photoAdapter.getData(),position);
            }
        });
        rvPhoto.setAdapter(photoAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_introduce;
    }

    @Override
    protected void loadingData() {

    }


}
