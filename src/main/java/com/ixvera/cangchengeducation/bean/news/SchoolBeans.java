/*
 * Keeps schoolId/schoolName and school_id/school_name as separate fields, and nothing links the
 * two pairs. A reader must use whichever pair was filled, because the other one stays 0 or null.
 */
package com.ixvera.cangchengeducation.bean.news;

import java.util.List;

/**
 * A school, as the follow list, the 360° view and "my school" send it.
 */
public class SchoolBeans {
    private int schoolId;
    private String schoolName;
    private String pic;
    private String address;
    /**
     * Null until filled; it holds Pic360Bean entries.
     */
    private List<Pic360Bean> pic360;
    private int school_id;
    private String school_name;
    private String area;
    private String type_name;
    /**
     * checked starts false and, with its setter, is the only field that can change after loading.
     */
    private boolean checked;

    public int getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getPic() {
        return pic;
    }

    public String getAddress() {
        return address;
    }

    public List<Pic360Bean> getPic360() {
        return pic360;
    }

    public int getSchool_id() {
        return school_id;
    }

    public String getSchool_name() {
        return school_name;
    }

    public String getArea() {
        return area;
    }

    public String getType_name() {
        return type_name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
