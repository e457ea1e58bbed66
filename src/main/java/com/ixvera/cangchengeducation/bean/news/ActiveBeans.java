/*
 * Flat record: the item's fields sit at the top level, and the student's name and phone sit in a
 * nested UserinfoBean. BaoMingInfoContract's view receives one of these.
 */
package com.ixvera.cangchengeducation.bean.news;

/**
 * A club activity or club course (社团) that a student has signed up for: the item, the sign-up and the student.
 */
public class ActiveBeans {
    private int id;
    private String title;
    /**
     * entry_id and children_id are ints, so a missing value reads 0, not null.
     */
    private int entry_id;
    private int children_id;
    private String classtime;
    private String class_address;
    /**
     * Null until filled; check it before reading stuname or phone.
     */
    private UserinfoBean userinfo;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getEntry_id() {
        return entry_id;
    }

    public int getChildren_id() {
        return children_id;
    }

    public String getClasstime() {
        return classtime;
    }

    public String getClass_address() {
        return class_address;
    }

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public static class UserinfoBean {
        private String stuname;
        private String phone;

        public String getStuname() {
            return stuname;
        }

        public String getPhone() {
            return phone;
        }
    }
}
