/*
 * Both parts are set through setters, so the object is built in code, and either part stays null
 * until it is set.
 */
package com.ixvera.cangchengeducation.bean;

import java.util.List;

/**
 * A circle post and the first page of its comments, loaded together.
 */
public class ArticleDetailsInfo {
    private CircleDetails circleDetails;
    private List<DetailsCommentLevelOne> detailsCommentLevelOneList;

    public CircleDetails getCircleDetails() {
        return circleDetails;
    }

    public void setCircleDetails(CircleDetails circleDetails) {
        this.circleDetails = circleDetails;
    }

    public List<DetailsCommentLevelOne> getDetailsCommentLevelOneList() {
        return detailsCommentLevelOneList;
    }

    /**
     * The list reference is stored as given, so later changes to that list show through here.
     */
    public void setDetailsCommentLevelOneList(List<DetailsCommentLevelOne> detailsCommentLevelOneList) {
        this.detailsCommentLevelOneList = detailsCommentLevelOneList;
    }
}
