/*
 * Chains three steps into one Observable so that a single progress dialog covers them all. It
 * compresses the picked image paths, uploads the resulting files in one multipart request, then
 * sends the returned image ids with the mission aid. A failing step ends the chain before the
 * later steps run, and view.submitSuccess fires only after the final submission succeeds.
 */
package com.ixvera.cangchengeducation.presenter;

import com.ixvera.cangchengeducation.base.activity.BaseActivity;
import com.ixvera.cangchengeducation.base.presenter.MVPPresenter;
import com.ixvera.cangchengeducation.bean.UploadImage;
import com.ixvera.cangchengeducation.contract.PublishTaskContract;
import com.ixvera.cangchengeducation.respository.domain.ResponseBean;
import com.ixvera.cangchengeducation.respository.observer.RxBaseFunc;
import com.ixvera.cangchengeducation.respository.observer.RxProgressDialogObserver;
import com.ixvera.cangchengeducation.respository.observer.RxSchedulersHelper;
import com.ixvera.cangchengeducation.utils.UploadUtils;

import io.reactivex.Observable;

import java.util.List;

import top.zibin.luban.Luban;

/**
 * Hands in a mission: compresses and uploads the photos, then submits their ids, as
 * UploadTaskPresenter.submitWork does.
 */
public class PublishTaskPresenter extends MVPPresenter<PublishTaskContract.View> implements PublishTaskContract.Presenter {
    public PublishTaskPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    public void submitWorkWithPhoto(String aid, List<String> paths) {
        // Luban's get() compresses synchronously and may throw an IOException. Inside map that
        // becomes an error event, so the upload and the submission are skipped.
        Observable.just(paths)
                .map(list -> Luban.with(context).load(list).get())
                .flatMap(files -> repository.uploadImage(UploadUtils.getUploadParams(files)).flatMap(new RxBaseFunc<List<UploadImage>>()))
                .flatMap(images -> {
                    // Joins the ids with commas and no trailing separator: ids 12, 15 and 20 give
                    // "12,15,20", and an empty upload reply gives an empty string.
                    StringBuilder ids = new StringBuilder();
                    for (UploadImage image : images.getData()) {
                        ids.append(ids.length() == 0 ? "" : ",").append(image.getId());
                    }
                    return repository.submitWorkWithPhoto(aid, ids.toString()).flatMap(new RxBaseFunc<Object>());
                })
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxProgressDialogObserver<ResponseBean<Object>>(context, true) {
                    @Override
                    protected void success(ResponseBean<Object> value) {
                        view.submitSuccess();
                    }
                });
    }
}
