/*
 * Runs the composite search for a keyword and switches the view between its empty and content
 * states from the result. getData records the keyword in the key field and refresh reissues the
 * search from that field, so refresh repeats whatever getData last searched. Both send the request
 * through RxBaseFunc, the lifecycle binding and toMain before subscribing an
 * RxProgressDialogObserver.
 */
package com.ixvera.cangchengeducation.presenter;

import com.ixvera.cangchengeducation.base.activity.BaseActivity;
import com.ixvera.cangchengeducation.base.presenter.MultiStatePresenter;
import com.ixvera.cangchengeducation.bean.SearchResult;
import com.ixvera.cangchengeducation.contract.SearchResultContract;
import com.ixvera.cangchengeducation.respository.domain.ResponseBean;
import com.ixvera.cangchengeducation.respository.observer.RxBaseFunc;
import com.ixvera.cangchengeducation.respository.observer.RxProgressDialogObserver;
import com.ixvera.cangchengeducation.respository.observer.RxSchedulersHelper;

/**
 * 搜索结果界面
 */
public class SearchResultPresenter extends MultiStatePresenter<SearchResultContract.View> implements SearchResultContract.Presenter {

    /**
     * Holds the last keyword passed to getData; refresh reads it, so a refresh before any getData
     * call searches with this initial value.
     */
    private String key = "";

    public SearchResultPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    public void getData(String keyValue, boolean isShowDialog) {
        // Stored before the request starts, so a refresh during an in-flight search already uses
        // the new keyword.
        this.key = keyValue;
        repository.getSearchComposite(keyValue)
                .flatMap(new RxBaseFunc<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.<ResponseBean<SearchResult>>toMain())
                .subscribe(new RxProgressDialogObserver<ResponseBean<SearchResult>>(context, isShowDialog) {
                    @Override
                    protected void success(ResponseBean<SearchResult> value) {
                        // The view is empty only when both lists are null. For example, a null
                        // courseList with a non-null schoolList shows content and fills it. An
                        // empty but non-null list also counts as content.
                        if (value.getData().getCourseList() == null && value.getData().getSchoolList() == null) {
                            view.showEmpty();
                        } else {
                            view.showContent();
                            view.fillData(value.getData());
                        }
                    }
                });
    }

    @Override
    public void refresh() {
        // Same request as getData, but the observer's dialog flag is always false.
        repository.getSearchComposite(key)
                .flatMap(new RxBaseFunc<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.<ResponseBean<SearchResult>>toMain())
                .subscribe(new RxProgressDialogObserver<ResponseBean<SearchResult>>(context, false) {
                    @Override
                    protected void success(ResponseBean<SearchResult> value) {
                        if (value.getData().getCourseList() == null && value.getData().getSchoolList() == null) {
                            view.showEmpty();
                        } else {
                            view.showContent();
                            view.fillData(value.getData());
                        }
                    }
                });
    }

}
