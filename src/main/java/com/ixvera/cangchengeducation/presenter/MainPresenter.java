/*
 * Loads the main screen's school colour scheme, banner list and extra info from the repository and
 * pushes each result into the view on the main thread. Each method is an independent chain that
 * passes the reply through RxBaseFunc and binds it to the lifecycle provider. They share no state,
 * so they can be called in any order.
 */
package com.ixvera.cangchengeducation.presenter;

import android.util.Log;

import com.ixvera.cangchengeducation.base.activity.BaseActivity;
import com.ixvera.cangchengeducation.base.presenter.MVPPresenter;
import com.ixvera.cangchengeducation.bean.SchoolColorBean;
import com.ixvera.cangchengeducation.bean.news.BannerListBean;
import com.ixvera.cangchengeducation.bean.news.OtherInfo;
import com.ixvera.cangchengeducation.contract.MainContract;
import com.ixvera.cangchengeducation.respository.domain.ResponseBean;
import com.ixvera.cangchengeducation.respository.observer.RxBaseFunc;
import com.ixvera.cangchengeducation.respository.observer.RxBaseObserver;
import com.ixvera.cangchengeducation.respository.observer.RxProgressDialogObserver;
import com.ixvera.cangchengeducation.respository.observer.RxSchedulersHelper;

import java.util.List;

public class MainPresenter extends MVPPresenter<MainContract.View> implements MainContract.Presenter {
    public MainPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * Uses the progress-dialog observer. The empty error() override skips the base error handling,
     * so a failed colour request leaves the view as it was.
     */
    @Override
    public void getColor() {
        repository.getSchoolColor().flatMap(new RxBaseFunc())
                .compose(getLifecycleProvider().<ResponseBean<SchoolColorBean>>bindToLifecycle())
                .compose(RxSchedulersHelper.<ResponseBean<SchoolColorBean>>toMain())
                .subscribe(new RxProgressDialogObserver<ResponseBean<SchoolColorBean>>(context, true) {
                    @Override
                    protected void success(ResponseBean<SchoolColorBean> value) {
                        view.changeColor(value.getData());
                    }

                    @Override
                    protected void error(int code, String errorMsg) {

                    }
                });
    }

    /**
     * Uses RxBaseObserver rather than the progress-dialog observer. type is passed to the
     * repository unchanged.
     */
    @Override
    public void getBanner(int type) {
        repository.getBanner(type)
                .flatMap(new RxBaseFunc())
                .compose(getLifecycleProvider().<ResponseBean<List<BannerListBean>>>bindToLifecycle())
                .compose(RxSchedulersHelper.<ResponseBean<List<BannerListBean>>>toMain())
                .subscribe(new RxBaseObserver<ResponseBean<List<BannerListBean>>>() {
                    @Override
                    protected void success(ResponseBean<List<BannerListBean>> value) {
                        Log.e("filldata", "成功");
                        // An exception thrown while the view fills the banner is caught and
                        // printed instead of escaping into the observer.
                        try {
                            view.fillBannerData(value.getData());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        // Base error handling is kept; the log adds the message under the filldata
                        // tag.
                        super.error(code, errorMsg);
                        Log.e("filldata", "errorMsg=" + errorMsg);
                    }
                });
    }

    @Override
    public void getInfo() {
        // Same pattern as getBanner for the OtherInfo payload, including the try around the view
        // call and the same log tag.
        repository.getInfo()
                .flatMap(new RxBaseFunc())
                .compose(getLifecycleProvider().<ResponseBean<OtherInfo>>bindToLifecycle())
                .compose(RxSchedulersHelper.<ResponseBean<OtherInfo>>toMain())
                .subscribe(new RxBaseObserver<ResponseBean<OtherInfo>>() {
                    @Override
                    protected void success(ResponseBean<OtherInfo> value) {
                        Log.e("filldata", "成功");
                        try {
                            view.pushInfoData(value.getData());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        super.error(code, errorMsg);
                        Log.e("filldata", "errorMsg=" + errorMsg);
                    }
                });
    }
}
