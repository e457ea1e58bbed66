/*
 * Publishes a circle post in one Rx chain. The image paths are compressed by Luban, the files
 * become multipart parts, the classify id, title and content are appended as form fields, and the
 * whole list goes to repository.releaseCircle. The subscription is bound to the lifecycle and
 * delivered through RxSchedulersHelper.toMain to a progress-dialog observer. That observer
 * overrides only success, which calls view.publishSuccess.
 */
package com.ixvera.cangchengeducation.presenter;

import com.ixvera.cangchengeducation.base.activity.BaseActivity;
import com.ixvera.cangchengeducation.base.presenter.MVPPresenter;
import com.ixvera.cangchengeducation.contract.CirclePublishContract;
import com.ixvera.cangchengeducation.respository.domain.ResponseBean;
import com.ixvera.cangchengeducation.respository.observer.RxBaseFunc;
import com.ixvera.cangchengeducation.respository.observer.RxProgressDialogObserver;
import com.ixvera.cangchengeducation.respository.observer.RxSchedulersHelper;
import com.ixvera.cangchengeducation.utils.UploadUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;

import top.zibin.luban.Luban;

/**
 * Publishes a circle post: the picked images are compressed, then sent with the text in one
 * multipart request.
 */
public class CirclePublishPresenter extends MVPPresenter<CirclePublishContract.View> implements CirclePublishContract.Presenter {

    public CirclePublishPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    public void publish(String classifyId, String title, String content, List<String> imageList) {
        // Observable.just emits the whole list once, so all the images are compressed and uploaded
        // as one batch in one request.
        Observable.just(imageList)
                .map(new Function<List<String>, List<File>>() {
                    @Override
                    public List<File> apply(List<String> imageList) throws Exception {
                        // get() compresses every path synchronously and returns the files; if
                        // compression throws, the chain ends with an error before any request is
                        // made.
                        return Luban.with(context).load(imageList).get();
                    }
                })
                .flatMap(new Function<List<File>, ObservableSource<ResponseBean<Object>>>() {
                    @Override
                    public ObservableSource<ResponseBean<Object>> apply(List<File> fileList) throws Exception {
                        // The image parts come first and the three form fields are appended after
                        // them, so getUploadParams must return a list that accepts add.
                        List<MultipartBody.Part> parts = UploadUtils.getUploadParams(fileList);
                        parts.add(MultipartBody.Part.createFormData("classifyId", classifyId));
                        parts.add(MultipartBody.Part.createFormData("title", title));
                        parts.add(MultipartBody.Part.createFormData("content", content));
                        // The request's own response stream is flattened through RxBaseFunc, so
                        // what the observer receives is that result, not the file list.
                        return repository.releaseCircle(parts).flatMap(new RxBaseFunc<>());
                    }
                })
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.<ResponseBean<Object>>toMain())
                .subscribe(new RxProgressDialogObserver<ResponseBean<Object>>(context, true) {
                    @Override
                    protected void success(ResponseBean<Object> value) {
                        // Only success is overridden, so a failure never calls the view and is
                        // left to RxProgressDialogObserver's own handling.
                        view.publishSuccess();
                    }
                });
    }
}
