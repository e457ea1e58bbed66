/*
 * Pages through a quiz one question per page and writes each answer back into the question bean,
 * where callers read it through getmBean. Choice questions get a page inflated here with an inner
 * option list. Fill-in questions take the page MultiInputAdapter builds for the same position,
 * then watch each blank. getItemPosition returns POSITION_NONE, so any notify rebuilds every page,
 * and answer state survives only in the beans. setmType must come before pages are built, since it
 * decides whether a saved answer locks a question.
 */
package com.ixvera.cangchengeducation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.bean.TopicTypeBean;
import com.ixvera.cangchengeducation.bean.TopicTypeBean.ListBean.OptionsArrBean;
import com.ixvera.cangchengeducation.utils.UIUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One page per question, drawn by the question's type: choices (types 1-3, type 2 takes several) or the
 * fill-in pages of MultiInputAdapter (types 4-6), whose blanks are joined into user_answer with "-/*".
 */
public class SingleInputAdapter extends PagerAdapter {
    private Context mContext;
    private List<TopicTypeBean.ListBean> mBean;
    private int mType = 0;//非1时，已有答案的题目标记为已作答

    public SingleInputAdapter(Context context, List<TopicTypeBean.ListBean> mBean) {
        this.mContext = context;
        this.mBean = mBean;
    }

    public List<TopicTypeBean.ListBean> getmBean() {
        return mBean;
    }

    /**
     * @param type 1 时不把已有答案的题目标记为已作答（保存过的试卷可以再改）
     */
    public void setmType(int type) {
        // Takes effect only for pages built afterwards. Existing pages keep the lock state they
        // set when they were created.
        mType = type;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages instead of failing.
        return mBean == null ? 0 : mBean.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the ViewPager to destroy and rebuild every page on
        // notifyDataSetChanged, so a replaced or edited list is always redrawn from the beans.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TopicTypeBean.ListBean bean = mBean.get(position);
        // The type is matched as a substring of "123". Types "1", "2" and "3" get the choice page,
        // while "4" to "6" fall through to the fill-in page.
        if ("123".contains(bean.getType())) {
            // Inflated with no parent. The view is attached by addView below and returned as the
            // page key that isViewFromObject compares.
            View view = View.inflate(mContext, R.layout.item_multi_input, null);
            ((TextView) view.findViewById(R.id.tv_title)).setText("第" + (position + 1) + "题");
            ((TextView) view.findViewById(R.id.tv_content)).setText(bean.getTitle());
            RecyclerView rv = view.findViewById(R.id.rv);
            rv.setLayoutManager(new LinearLayoutManager(mContext));
            rv.setAdapter(new OptionAdapter(bean));
            container.addView(view);
            return view;
        }
        // A short-lived MultiInputAdapter over the same list builds the fill-in page for this
        // position. It gets the same mType, so its answered-state rule matches this adapter's.
        MultiInputAdapter pages = new MultiInputAdapter(mContext, mBean);
        pages.setmType(mType);
        View view = (View) pages.instantiateItem(container, position);
        ((RecyclerView) view.findViewById(R.id.rv)).addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View child) {
                ((EditText) child.findViewById(R.id.edt_answer)).addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Reads the stored option values, not the edited text s. The answer
                        // therefore reflects whatever has been written into the options by the
                        // time this watcher runs.
                        List<String> values = new ArrayList<>();
                        for (OptionsArrBean option : bean.getOptions_arr()) {
                            // A blank counts as filled when its value is non-empty, so select also
                            // acts as a per-blank answered flag.
                            option.setSelect(!TextUtils.isEmpty(option.getValue()));
                            values.add(option.getValue());
                        }
                        bean.setUser_answer(values.contains("") || values.contains(null) ? "" : TextUtils.join("-/*", values));
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View child) {
            }
        });
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the object instantiateItem returned, which in both branches is the page View.
        container.removeView((View) object);
    }

    /** The options of one choice question; the chosen ids, in option order, joined with "," are its answer. */
    private class OptionAdapter extends BaseQuickAdapter<OptionsArrBean, BaseViewHolder> {
        /**
         * Built fresh for each page from the bean's own options list, so selections change the
         * shared beans directly.
         */
        OptionAdapter(TopicTypeBean.ListBean bean) {
            super(R.layout.item_exam_bank, bean.getOptions_arr());
            // State is restored only from a non-empty saved answer. With none, options keep
            // whatever select flags they already carry.
            if (!TextUtils.isEmpty(bean.getUser_answer())) {
                if (mType != 1) { //已有答案，标记为已作答
                    bean.setMake(true);
                }
                // Each option whose id appears in the comma-split answer is selected; the answer
                // "A,C" selects A and C.
                for (OptionsArrBean option : bean.getOptions_arr()) {
                    option.setSelect(Arrays.asList(bean.getUser_answer().split(",")).contains(option.getId()));
                }
            }
            setOnItemClickListener((adapter, view, position) -> {
                // An answered question rejects every tap. When mType is not 1, a question restored
                // with an answer therefore cannot be changed.
                if (bean.isMake()) {
                    UIUtils.showToast("您已答过该题");
                    return;
                }
                List<String> ids = new ArrayList<>();
                for (OptionsArrBean option : bean.getOptions_arr()) {
                    // The tapped option toggles, and the others keep their state only for type
                    // "2", so types 1 and 3 act as single choice. In type 1 with A selected,
                    // tapping C leaves only C, and tapping C again leaves nothing.
                    option.setSelect(option == getItem(position) ? !option.isSelect() : option.isSelect() && "2".equals(bean.getType()));
                    if (option.isSelect()) ids.add(option.getId());
                }
                // Ids are collected in option order, not tap order, so tapping C then A in type 2
                // still gives "A,C". An empty selection gives an empty answer.
                bean.setUser_answer(TextUtils.join(",", ids));
                // Redraws all rows, since one tap can change the highlight of other rows.
                notifyDataSetChanged();
            });
        }

        @Override
        protected void convert(BaseViewHolder holder, OptionsArrBean option) {
            holder.setText(R.id.tv_name, option.getId() + ". " + option.getValue());
            // Selection shows only as the row background, recomputed on every bind so a recycled
            // row never keeps a stale color.
            holder.itemView.setBackgroundColor(option.isSelect() ? Color.parseColor("#D0E1FD") : Color.WHITE);
        }
    }
}
