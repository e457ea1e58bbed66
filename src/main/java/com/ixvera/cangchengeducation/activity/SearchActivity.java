/*
 * Shows three lists of search keywords and sends a typed or tapped keyword to the results screen.
 * onCreate wires the title bar, builds the found, history and hot lists through initKeyRV, then
 * asks the presenter for the found keys. onResume requests history and hot keys again. The
 * presenter answers through fillData, fillUserData and fillHotData. A delete tap on a history row
 * calls presenter.delSeachKey, and the reply in fillDelData removes that row locally.
 */
package com.ixvera.cangchengeducation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.base.activity.MVPActivity;
import com.ixvera.cangchengeducation.bean.SearchKey;
import com.ixvera.cangchengeducation.contract.SearchContract;
import com.ixvera.cangchengeducation.presenter.SearchPresenter;
import com.ixvera.cangchengeducation.utils.GsonUtils;
import com.ixvera.cangchengeducation.utils.UIUtils;
import com.ixvera.cangchengeducation.widget.SearchTitleBar;

import java.util.List;

/**
 * 搜索: the found keys, the user's history (each deletable) and the hot keys; a key opens the results.
 */
public class SearchActivity extends MVPActivity<SearchPresenter> implements SearchContract.View {
    private BaseQuickAdapter<SearchKey, BaseViewHolder> foundAdapter;
    /**
     * The only adapter built with deletable true, so it is the only list whose rows show a delete
     * button and the only one fillDelData edits.
     */
    private BaseQuickAdapter<SearchKey, BaseViewHolder> historyAdapter;
    private BaseQuickAdapter<SearchKey, BaseViewHolder> hotAdapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SearchTitleBar) findViewById(R.id.search_bar)).setSearchTitleChildClickListener(new SearchTitleBar.SearchTitleChildClickListener() {
            @Override
            public void search(String key) {
                // The qualified call reaches the activity's own search method. An unqualified call
                // would resolve to this listener method and call itself.
                SearchActivity.this.search(key);
            }

            @Override
            public void cancel() {
                finish();
            }

            @Override
            public void jumpSearch() {
            }
        });
        // All three adapters exist before any presenter request is made, so no fill callback can
        // find a null adapter.
        foundAdapter = initKeyRV(R.id.rv_found, false);
        historyAdapter = initKeyRV(R.id.rv_history, true);
        hotAdapter = initKeyRV(R.id.rv_hot, false);
        presenter.getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every return to the foreground, so history and hot keys are
        // reloaded after coming back from the results screen.
        presenter.getSeachKey();
        presenter.getHotSeachKey();
    }

    private void search(String key) {
        // isEmpty is true for both null and "", and either case only shows a toast. A key made
        // only of spaces is not empty and is searched.
        if (TextUtils.isEmpty(key)) {
            UIUtils.showToast("请输入搜索内容");
            return;
        }
        SearchResultActivity.start(context, key);
    }

    /**
     * deletable only decides whether the delete view is shown. Both click listeners are attached
     * to every list, but the child click cannot fire on a list where the delete view is gone.
     */
    private BaseQuickAdapter<SearchKey, BaseViewHolder> initKeyRV(int id, boolean deletable) {
        BaseQuickAdapter<SearchKey, BaseViewHolder> adapter = new BaseQuickAdapter<SearchKey, BaseViewHolder>(R.layout.item_search_key) {
            @Override
            protected void convert(BaseViewHolder helper, SearchKey item) {
                helper.setText(R.id.tv_key, item.getKeyword());
                // setGone with true hides the view, so the found and hot lists (deletable false)
                // show no delete button.
                helper.setGone(R.id.tv_delete, !deletable);
            }
        };
        // A row tap goes through the same empty-key check as typed input.
        adapter.setOnItemClickListener((a, view, position) -> search(adapter.getItem(position).getKeyword()));
        // Child clicks are delivered only for the ids registered here; without this line the
        // delete listener below never runs.
        adapter.addChildClickViewIds(R.id.tv_delete);
        // Deletion is only requested here. The row stays in the list until the presenter calls
        // fillDelData with the same id.
        adapter.setOnItemChildClickListener((a, view, position) -> presenter.delSeachKey(adapter.getItem(position).getId()));
        RecyclerView rv = findViewById(id);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        return adapter;
    }

    /**
     * Serializes the untyped payload to JSON and parses it back. The TypeToken keeps the element
     * type, so the result is a List<SearchKey> and not a list of untyped values.
     */
    private List<SearchKey> toKeys(Object data) {
        return GsonUtils.getInstance().fromJson(GsonUtils.getInstance().toJson(data), new TypeToken<List<SearchKey>>() {
        }.getType());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected SearchPresenter initPresenter() {
        return new SearchPresenter(context);
    }

    @Override
    public void fillData(List<SearchKey> list) {
        foundAdapter.setNewInstance(list);
    }

    @Override
    public void fillUserData(Object data) {
        historyAdapter.setNewInstance(toKeys(data));
    }

    @Override
    public void fillDelData(String id) {
        // Scans in order and removes only the first row whose id matches. If no row matches, the
        // list stays unchanged. removeAt edits the list in place instead of reloading it.
        for (int i = 0; i < historyAdapter.getData().size(); i++) {
            if (id.equals(historyAdapter.getItem(i).getId())) {
                historyAdapter.removeAt(i);
                return;
            }
        }
    }

    @Override
    public void fillHotData(Object data) {
        hotAdapter.setNewInstance(toKeys(data));
    }
}
