/*
 * Loads the search screen's data through four independent repository requests and hands each
 * result to its own view callback. Every request uses the same chain: the repository Observable is
 * flat-mapped through RxBaseFunc, bound with the lifecycle provider's bindToLifecycle transformer,
 * passed through RxSchedulersHelper.toMain(), and subscribed with an RxBaseObserver. The methods
 * share no state, so they can be called in any order or repeatedly.
 */
package com.ixvera.cangchengeducation.presenter;

import com.ixvera.cangchengeducation.base.activity.BaseActivity;
import com.ixvera.cangchengeducation.base.presenter.MVPPresenter;
import com.ixvera.cangchengeducation.bean.SearchKey;
import com.ixvera.cangchengeducation.contract.SearchContract;
import com.ixvera.cangchengeducation.respository.domain.ResponseBean;
import com.ixvera.cangchengeducation.respository.observer.RxBaseFunc;
import com.ixvera.cangchengeducation.respository.observer.RxBaseObserver;
import com.ixvera.cangchengeducation.respository.observer.RxSchedulersHelper;

import java.util.List;

public class SearchPresenter extends MVPPresenter<SearchContract.View> implements SearchContract.Presenter {

    public SearchPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    public void getData() {
        // The result type is ResponseBean<List<SearchKey>>, so fillData receives the unwrapped
        // list rather than the response wrapper.
        repository.getSearchFound()
                .flatMap(new RxBaseFunc<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.<ResponseBean<List<SearchKey>>>toMain())
                .subscribe(new RxBaseObserver<ResponseBean<List<SearchKey>>>() {
                    @Override
                    protected void success(ResponseBean<List<SearchKey>> value) {
                        // A response whose data is null stops here, so fillData is never handed
                        // null.
                        if (value.getData() == null) {
                            return;
                        }
                        view.fillData(value.getData());
                    }

                    @Override
                    protected void error(int code, String errorMsg) {

                    }
                });
    }

    @Override
    public void getSeachKey() {
        // Loads the user's own search keys; the data type is Object, so the payload reaches
        // fillUserData untyped.
        repository.getSearKey()
                .flatMap(new RxBaseFunc<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.<ResponseBean<Object>>toMain())
                .subscribe(new RxBaseObserver<ResponseBean<Object>>() {
                    @Override
                    protected void success(ResponseBean<Object> value) {
                        if (value.getData() == null) {
                            return;
                        }
                        view.fillUserData(value.getData());
                    }

                    @Override
                    protected void error(int code, String errorMsg) {

                    }
                });
    }

    @Override
    public void delSeachKey(String id) {
        // Deletes one search key by id; the view gets back the captured id, not anything from the
        // response body.
        repository.delSearKey(id)
                .flatMap(new RxBaseFunc<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.<ResponseBean<Object>>toMain())
                .subscribe(new RxBaseObserver<ResponseBean<Object>>() {
                    @Override
                    protected void success(ResponseBean<Object> value) {
                        // Even on success, null data suppresses fillDelData, so the view hears
                        // about the deletion only when the response carries some data.
                        if (value.getData() == null) {
                            return;
                        }
                        view.fillDelData(id);
                    }

                    @Override
                    protected void error(int code, String errorMsg) {

                    }
                });
    }

    @Override
    public void getHotSeachKey() {
        // Hot search keys, like the user's keys, arrive as an untyped Object payload and are
        // skipped when null.
        repository.getHotSearKey()
                .flatMap(new RxBaseFunc<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.<ResponseBean<Object>>toMain())
                .subscribe(new RxBaseObserver<ResponseBean<Object>>() {
                    @Override
                    protected void success(ResponseBean<Object> value) {
                        if (value.getData() == null) {
                            return;
                        }
                        view.fillHotData(value.getData());
                    }

                    @Override
                    protected void error(int code, String errorMsg) {

                    }
                });
    }
}
