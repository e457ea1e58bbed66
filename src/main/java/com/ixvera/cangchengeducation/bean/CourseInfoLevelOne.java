/*
 * A section header with its lessons; showChild is local view state, false until set, and it is the
 * only mutable field.
 */
package com.ixvera.cangchengeducation.bean;

import java.util.List;

public class CourseInfoLevelOne {
    private String title;
    private List<CourseInfoLevelTwo> children;
    private boolean showChild;

    public String getTitle() {
        return title;
    }

    public List<CourseInfoLevelTwo> getChildren() {
        return children;
    }

    public boolean isShowChild() {
        return showChild;
    }

    public void setShowChild(boolean showChild) {
        this.showChild = showChild;
    }
}
