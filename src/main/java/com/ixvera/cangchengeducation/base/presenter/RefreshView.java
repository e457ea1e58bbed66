/*
 * The view side of RefreshPresenter: it receives a loaded page together with the option it was
 * requested with.
 */
package com.ixvera.cangchengeducation.base.presenter;

import java.util.List;

public interface RefreshView<T> extends MultiStateView {
    void getDataSuccess(List<T> list, int option);
}
