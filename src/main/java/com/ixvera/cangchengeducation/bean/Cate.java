/*
 * Wraps the category list in one object; each ClassifyBean pairs a numeric id with a display name.
 */
package com.ixvera.cangchengeducation.bean;

import java.util.List;

/**
 * The circle's categories.
 */
public class Cate {
    /**
     * There is no initializer, so the list stays null unless filled.
     */
    private List<ClassifyBean> classify;

    public List<ClassifyBean> getClassify() {
        return classify;
    }

    public static class ClassifyBean {
        private int classifyId;
        private String classifyName;

        public int getClassifyId() {
            return classifyId;
        }

        public String getClassifyName() {
            return classifyName;
        }
    }
}
