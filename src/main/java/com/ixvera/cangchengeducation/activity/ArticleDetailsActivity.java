/*
 * Shows one circle post, its like state and its threaded comments, and sends likes and comments
 * through the presenter. The post id and the starting comment count come from the Intent. getData
 * fills the page through fillData, while praiseSuccess and commentSuccess update local counts
 * instead of reloading the post. userCommentId decides whether the next comment goes to the post
 * or answers a comment, and it is reset after each successful send. Both success callbacks post
 * the circle id on RxBus.
 */
package com.ixvera.cangchengeducation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.adapter.DetailsCommentLevelOneAdapter;
import com.ixvera.cangchengeducation.base.activity.MultiStateActivity;
import com.ixvera.cangchengeducation.bean.ArticleDetailsInfo;
import com.ixvera.cangchengeducation.bean.CircleDetails;
import com.ixvera.cangchengeducation.bean.DetailsCommentLevelOne;
import com.ixvera.cangchengeducation.contract.ArticleDetailsContract;
import com.ixvera.cangchengeducation.presenter.ArticleDetailsPresenter;
import com.ixvera.cangchengeducation.utils.GlideUtils;
import com.ixvera.cangchengeducation.utils.UIUtils;
import com.ixvera.cangchengeducation.widget.CommentTitleBar;

import ezy.ui.layout.LoadingLayout;

import java.util.List;

/**
 * A circle post with its comments: praise it, comment on it, or reply to a comment or a reply.
 */
public class ArticleDetailsActivity extends MultiStateActivity<ArticleDetailsPresenter> implements ArticleDetailsContract.View {
    private DetailsCommentLevelOneAdapter commentAdapter;
    private EditText etComment;
    /**
     * Starts from the Intent value and only grows locally in commentSuccess; this screen never
     * reads it back from the server.
     */
    private int commentNum;
    /**
     * 1 means the user has liked the post, and any other value shows the plain icon. praiseSuccess
     * flips it with 1 - isPraise, so it must stay 0 or 1.
     */
    private int isPraise;
    private int praiseNum;
    /**
     * The comment being answered; empty for a comment on the post itself.
     */
    private String userCommentId = "";

    public static void start(Context context, int circleId, int commentNum) {
        Intent intent = new Intent(context, ArticleDetailsActivity.class);
        intent.putExtra("circleId", circleId);
        intent.putExtra("commentNum", commentNum);
        context.startActivity(intent);
    }

    private int getCircleId() {
        // Returns 0 when the extra is missing.
        return getIntent().getIntExtra("circleId", 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommentTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle("详情");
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
        commentNum = getIntent().getIntExtra("commentNum", 0);
        showCommentNum();
        etComment = findViewById(R.id.et_comment);
        commentAdapter = new DetailsCommentLevelOneAdapter();
        // A tap on a top-level comment and a tap on a child reply both go to replyTo, so the next
        // send answers that entry.
        commentAdapter.setOnItemClickListener((adapter, view, position) ->
                replyTo(commentAdapter.getItem(position).getId(), commentAdapter.getItem(position).getUserName()));
        commentAdapter.setSelectChildReplyListener(bean -> replyTo(bean.getId(), bean.getUserName()));
        RecyclerView rvComment = findViewById(R.id.rv_comment);
        rvComment.setLayoutManager(new LinearLayoutManager(context));
        rvComment.setAdapter(commentAdapter);
        // The same call both likes and unlikes; praiseSuccess works out which one happened from
        // the current isPraise.
        findViewById(R.id.ll_praise).setOnClickListener(v -> presenter.praise(getCircleId()));
        findViewById(R.id.tv_send).setOnClickListener(v -> {
            String content = etComment.getText().toString().trim();
            // Blank or whitespace-only text is rejected here and no request is sent.
            if (TextUtils.isEmpty(content)) {
                UIUtils.showToast("请输入评论内容");
                return;
            }
            presenter.comment(content, getCircleId() + "", userCommentId);
        });
        showLoading();
        presenter.getData(getCircleId());
    }

    /**
     * Stores the id as a string for the comment request and puts the target user's name in the
     * hint, so the user sees who the reply goes to.
     */
    private void replyTo(int commentId, String userName) {
        userCommentId = commentId + "";
        etComment.setHint("回复 " + userName);
    }

    private void showCommentNum() {
        ((TextView) findViewById(R.id.tv_comment_num)).setText("评论 " + commentNum);
    }

    private void showPraise() {
        ((ImageView) findViewById(R.id.iv_praise)).setImageResource(isPraise == 1 ? R.drawable.icon_praise_yellow : R.drawable.icon_praise);
        ((TextView) findViewById(R.id.tv_praise_num)).setText(praiseNum + "");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_article_details;
    }

    @Override
    protected ArticleDetailsPresenter initPresenter() {
        return new ArticleDetailsPresenter(context);
    }

    @Override
    public LoadingLayout getMultiplesStatusView() {
        return findViewById(R.id.loading_layout);
    }

    @Override
    public void fillData(ArticleDetailsInfo info) {
        CircleDetails details = info.getCircleDetails();
        GlideUtils.loadImage(context, details.getHeader(), findViewById(R.id.iv_user_head));
        ((TextView) findViewById(R.id.tv_user)).setText(details.getName());
        ((TextView) findViewById(R.id.tv_title)).setText(details.getTitle());
        ((TextView) findViewById(R.id.tv_content)).setText(details.getContent());
        LinearLayout llImages = findViewById(R.id.ll_images);
        // Adds one ImageView per image URL below the text; adjustViewBounds lets each image keep
        // its aspect ratio.
        for (String img : details.getImgs()) {
            ImageView imageView = new ImageView(context);
            imageView.setAdjustViewBounds(true);
            llImages.addView(imageView);
            GlideUtils.loadImage(context, img, imageView);
        }
        isPraise = details.getIsPraise();
        praiseNum = details.getPraiseNum();
        showPraise();
        commentAdapter.setNewInstance(info.getDetailsCommentLevelOneList());
    }

    @Override
    public void praiseSuccess() {
        // Updates the count from the state before the toggle: liked (1) with 10 likes becomes 9
        // and 0, and unliked (0) with 10 becomes 11 and 1.
        praiseNum += isPraise == 1 ? -1 : 1;
        isPraise = 1 - isPraise;
        showPraise();
        RxBus.get().post("event_type_praise_success", getCircleId());
    }

    @Override
    public void commentSuccess(List<DetailsCommentLevelOne> list) {
        // The presenter returns the full, fresh comment list, which replaces the old one.
        commentAdapter.setNewInstance(list);
        etComment.setText("");
        etComment.setHint("写评论");
        // Clearing the target makes the next send a comment on the post again.
        userCommentId = "";
        commentNum++;
        showCommentNum();
        RxBus.get().post("event_type_comment_circle_article", getCircleId());
    }
}
