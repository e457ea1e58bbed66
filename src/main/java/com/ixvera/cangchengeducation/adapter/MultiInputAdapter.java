package com.ixvera.cangchengeducation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.bean.TopicTypeBean;
import com.ixvera.cangchengeducation.utils.UIUtils;

import java.util.List;

public class MultiInputAdapter extends PagerAdapter {
    private Context mContext;
    private List<TopicTypeBean.ListBean> mBean; //题目集合
    private int mType = 0;//非1时，已有答案的题目标记为已作答

    public MultiInputAdapter(Context context, List<TopicTypeBean.ListBean> mBean) {
        this.mContext = context;
        this.mBean = mBean;
    }

    public List<TopicTypeBean.ListBean> getmBean() {
        return mBean;
    }

    /**
     * This only swaps the list and does not call notifyDataSetChanged, so the pager keeps its
     * pages until the caller notifies it.
     */
    public void refreshBean(List<TopicTypeBean.ListBean> mBean) {
        this.mBean = mBean;
    }

    @Override
    public int getCount() {
        if (mBean == null)
            return 0;
        return mBean.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity check is enough.
        return view == object;
    }

    /**
     * @param type 1 时不把已有答案的题目标记为已作答
     */
    public void setmType(int type) {
        mType = type;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // A fresh page view is inflated on every call, and no earlier page is reused.
        View view = View.inflate(mContext, R.layout.item_multi_input, null);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TopicTypeBean.ListBean bean = mBean.get(position);
        if (!TextUtils.isEmpty(bean.getUser_answer())) {
            if (mType != 1) { //已有答案，标记为已作答
                bean.setMake(true);
            }
            String[] split = bean.getUser_answer().split("-/\\*");
            for (int i = 0; i < split.length; i++) { //回显答案
                // Answer parts beyond the option count are ignored, and options with no matching
                // part keep their previous value.
                if (i < bean.getOptions_arr().size()) {
                    TopicTypeBean.ListBean.OptionsArrBean arrBean = bean.getOptions_arr().get(i);
                    arrBean.setValue(split[i]);
                }
            }
        }

        RecyclerView recyclerView = view.findViewById(R.id.rv);
        // The adapter is built after the marking above, so a stored answer found on this pass
        // already locks the fields.
        MultiEditTextAdapter adapter = new MultiEditTextAdapter(bean.isMake());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setNewInstance(mBean.get(position).getOptions_arr());
        tv_title.setText("第" + (position + 1) + "题");
        tv_content.setText("" + mBean.get(position).getTitle());
        // Both destroyItem overrides below are empty, so a page added here stays a child of the
        // container after the pager destroys it.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

    @Override
    public void destroyItem(View container, int position, Object object) {

    }

    private class MyOnTouchListener implements View.OnTouchListener {

        private final int position;

        public MyOnTouchListener(int position) {
            this.position = position;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            Log.d("----log----2", position + "---------");
            // The listener shows a toast when an answered question is touched and returns false,
            // so the touch still reaches the view.
            if (mBean.get(position).isMake())
                UIUtils.showToast("您已答过该题");
            return false;
        }
    }
}
