// Stand-in for the AlertView library: told which button was tapped (cancel is -1, the others count from 0).
package com.bigkoo.alertview;

public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
