/*
 * Empty class; MainContract and PersonInfoContract pass it to their views.
 */
package com.ixvera.cangchengeducation.bean.news;

public class OtherInfo {
}
