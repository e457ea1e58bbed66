/*
 * Backs the homework upload screen: it loads the school, grade and course choices and submits a
 * piece of work with its photos. The four lookup methods are single requests, each sent through
 * RxBaseFunc, the lifecycle binding and toMain, and delivered to one view method by a progress
 * observer whose flag is true. submitWork chains three steps in one Observable: it compresses the
 * local image paths with Luban, uploads the files, and then submits the work with the returned
 * image ids. An exception in any step ends the chain with an error, so the later steps and
 * submitSuccess do not run.
 */
package com.ixvera.cangchengeducation.presenter;

import com.ixvera.cangchengeducation.base.activity.BaseActivity;
import com.ixvera.cangchengeducation.base.presenter.MVPPresenter;
import com.ixvera.cangchengeducation.bean.SelectCourse;
import com.ixvera.cangchengeducation.bean.SelectGrade;
import com.ixvera.cangchengeducation.bean.SelectSchool;
import com.ixvera.cangchengeducation.bean.UploadImage;
import com.ixvera.cangchengeducation.contract.UploadTaskContract;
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

import top.zibin.luban.Luban;

public class UploadTaskPresenter extends MVPPresenter<UploadTaskContract.View> implements UploadTaskContract.Presenter {

    public UploadTaskPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    public void getPublicSchool() {
        // Public schools arrive as a single SelectSchool object, while getPrivateSchool returns a
        // list and feeds a different view method.
        repository.getPublicSchool()
                .flatMap(new RxBaseFunc<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.<ResponseBean<SelectSchool>>toMain())
                .subscribe(new RxProgressDialogObserver<ResponseBean<SelectSchool>>(context, true) {
                    @Override
                    protected void success(ResponseBean<SelectSchool> value) {
                        view.getPublicSchoolSuccess(value.getData());
                    }
                });
    }

    @Override
    public void getPrivateSchool() {
        repository.getPrivateSchool()
                .flatMap(new RxBaseFunc<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.<ResponseBean<List<SelectSchool>>>toMain())
                .subscribe(new RxProgressDialogObserver<ResponseBean<List<SelectSchool>>>(context, true) {
                    @Override
                    protected void success(ResponseBean<List<SelectSchool>> value) {
                        view.showSelectSchool(value.getData());
                    }
                });
    }

    @Override
    public void getPublicGrade(String schoolId) {
        // Grades are fetched for the given school id; getPublicCourse below takes that id plus a
        // numeric grade.
        repository.getPublicGrade(schoolId)
                .flatMap(new RxBaseFunc<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.<ResponseBean<List<SelectGrade>>>toMain())
                .subscribe(new RxProgressDialogObserver<ResponseBean<List<SelectGrade>>>(context, true) {
                    @Override
                    protected void success(ResponseBean<List<SelectGrade>> value) {
                        view.showSelectGrade(value.getData());
                    }
                });
    }

    @Override
    public void getPublicCourse(String schoolId, int grade) {
        repository.getPublicCourse(schoolId, grade)
                .flatMap(new RxBaseFunc<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.<ResponseBean<List<SelectCourse>>>toMain())
                .subscribe(new RxProgressDialogObserver<ResponseBean<List<SelectCourse>>>(context, true) {
                    @Override
                    protected void success(ResponseBean<List<SelectCourse>> value) {
                        view.showSelectCourse(value.getData());
                    }
                });
    }

    @Override
    public void submitWork(String type, String schoolType, String gradeId, String courseId, List<String> imageList, String classId) {
        // Wrapping the path list lets compression run inside the chain, so any exception it throws
        // becomes an error of this Observable.
        Observable.just(imageList)
                .map(new Function<List<String>, List<File>>() {
                    @Override
                    public List<File> apply(List<String> imageList) throws Exception {
                        // Luban compresses each image path, and get() returns the resulting files
                        // synchronously within this step.
                        return Luban.with(context).load(imageList).get();
                    }
                })
                .flatMap(new Function<List<File>, ObservableSource<ResponseBean<List<UploadImage>>>>() {
                    @Override
                    public ObservableSource<ResponseBean<List<UploadImage>>> apply(List<File> fileList) throws Exception {
                        // Builds the upload parameters from the compressed files and unwraps the
                        // reply with an RxBaseFunc typed for List<UploadImage>.
                        return repository.uploadImage(UploadUtils.getUploadParams(fileList)).flatMap(new RxBaseFunc<List<UploadImage>>());
                    }
                })
                .flatMap(new Function<ResponseBean<List<UploadImage>>, ObservableSource<ResponseBean<Object>>>() {
                    @Override
                    public ObservableSource<ResponseBean<Object>> apply(ResponseBean<List<UploadImage>> listResponseBean) throws Exception {
                        // comma-separated ids of the uploaded images
                        String ids = "";
                        // Worked example: ids 12 and 15 build ",12,15", and the substring below
                        // drops the leading comma to give "12,15".
                        for (int i = 0; i < listResponseBean.getData().size(); i++) {
                            ids += "," + listResponseBean.getData().get(i).getId();
                        }
                        // Needs at least one uploaded image: with an empty list ids stays empty,
                        // and substring(1, 0) throws StringIndexOutOfBoundsException, ending the
                        // chain as an error before submitWork is sent.
                        ids = ids.substring(1, ids.length());
                        // Only the joined ids come from the upload; the other form values are the
                        // ones captured from submitWork's parameters.
                        return repository.submitWork(type, schoolType, gradeId, courseId, ids, classId).flatMap(new RxBaseFunc<>());
                    }
                })
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.<ResponseBean<Object>>toMain())
                .subscribe(new RxProgressDialogObserver<ResponseBean<Object>>(context, true) {
                    @Override
                    protected void success(ResponseBean<Object> value) {
                        // Reached only after compression, upload and submission have each produced
                        // a result.
                        view.submitSuccess();
                    }
                });
    }

}
