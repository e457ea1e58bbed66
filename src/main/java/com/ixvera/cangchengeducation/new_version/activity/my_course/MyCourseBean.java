/*
 * Holds a student's course data as nested read-only beans. MyCourseBean itself has no members, and
 * DataBean pairs the student's details with a list of entries. Each entry holds a week value, a
 * base course and a quality course. The classes have getters only, so no code shown here writes
 * the fields.
 */
package com.ixvera.cangchengeducation.new_version.activity.my_course;

import java.util.List;

public class MyCourseBean {
    /**
     * One student's week: who the student is and a base and a quality course per weekday.
     */
    public static class DataBean {
        private ChildrenInfoBean children_info;
        /**
         * Holds one ListBean per entry, and getList returns the list as stored, without copying
         * it.
         */
        private List<ListBean> list;

        public ChildrenInfoBean getChildren_info() {
            return children_info;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ChildrenInfoBean {
            /**
             * An int, so it reads 0 when never set, as baoming_id below does.
             */
            private int sex;
            private String user_name;
            private String grade_name;
            private String class_name;
            private String school_name;

            public int getSex() {
                return sex;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getGrade_name() {
                return grade_name;
            }

            public String getClass_name() {
                return class_name;
            }

            public String getSchool_name() {
                return school_name;
            }
        }

        public static class ListBean {
            private String week;
            private BaseBean base;
            private QualityBean quality;

            public String getWeek() {
                return week;
            }

            public BaseBean getBase() {
                return base;
            }

            public QualityBean getQuality() {
                return quality;
            }

            /**
             * The base course has only a title and a class time, while the address and type exist
             * only on the quality course.
             */
            public static class BaseBean {
                private String title;
                private String classtime;

                public String getTitle() {
                    return title;
                }

                public String getClasstime() {
                    return classtime;
                }
            }

            public static class QualityBean {
                /**
                 * A boxed Integer, so it can be null, and assigning it to an int unboxes it and
                 * throws a NullPointerException when it is null.
                 */
                private Integer class_hour_type;
                private String title;
                private String classtime;
                private String class_address;
                private int baoming_id;

                public Integer getClass_hour_type() {
                    return class_hour_type;
                }

                public String getTitle() {
                    return title;
                }

                public String getClasstime() {
                    return classtime;
                }

                public String getClass_address() {
                    return class_address;
                }

                public int getBaoming_id() {
                    return baoming_id;
                }
            }
        }
    }
}
