/*
 * Shows one editable answer field per option of a question and writes typed text back into that
 * option's bean. Each bind detaches the watcher left on a recycled EditText, fills in the option's
 * saved value, then attaches a fresh watcher stored as a view tag so the next bind can find and
 * remove it. The make flag, fixed at construction, makes the fields unfocusable and turns taps
 * into a toast.
 */
package com.ixvera.cangchengeducation.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.bean.TopicTypeBean;
import com.ixvera.cangchengeducation.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MultiEditTextAdapter extends BaseQuickAdapter<TopicTypeBean.ListBean.OptionsArrBean, BaseViewHolder> {
    /**
     * This is true when the question counts as already answered, and both convert and the click
     * listener read it.
     */
    private boolean make = false;

    public MultiEditTextAdapter(boolean make) {
        super(R.layout.item_edit_text);
        this.make = make;
    }

    @Override
    protected void convert(BaseViewHolder holder, TopicTypeBean.ListBean.OptionsArrBean option) {
        TextView tv_answer_txt = holder.getView(R.id.tv_answer_txt);
        EditText edt_answer = holder.getView(R.id.edt_answer);
        // A recycled row still carries the watcher of the option it showed before; it goes first,
        // so that neither it nor this bind's watcher fires for the saved value set here.
        edt_answer.removeTextChangedListener((TextWatcher) edt_answer.getTag(R.id.edt_answer));
        edt_answer.setText(option.getValue());
        // Unfocusable fields cannot be typed into, so an answered question's values stay as they
        // were loaded.
        edt_answer.setFocusable(!make);
        edt_answer.setOnClickListener(new MyOnClickListener());
        // Labels are 1-based, so the row at adapter position 0 reads "答案1".
        tv_answer_txt.setText("答案" + (holder.getAdapterPosition() + 1));
        MyTextWatcher watcher = new MyTextWatcher(option);
        // The watcher is stored under the EditText's own id as the tag key, which is the key the
        // removal at the top of convert reads back.
        edt_answer.setTag(R.id.edt_answer, watcher);
        edt_answer.addTextChangedListener(watcher);
    }

    private class MyTextWatcher implements TextWatcher {
        private TopicTypeBean.ListBean.OptionsArrBean mBean;

        public MyTextWatcher(TopicTypeBean.ListBean.OptionsArrBean bean) {
            mBean = bean;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every edit is written into the bean, so the option list itself always holds the
            // current answers.
            mBean.setValue(s.toString());
        }
    }

    private class MyOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Only answered questions react to a tap, and for the rest the tap has no extra
            // effect.
            if (make) {
                UIUtils.showToast("您已答过该题");
            }
        }
    }

}
