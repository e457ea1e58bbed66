/*
 * Registers the study endpoints, which read and change the in-memory tables through filter, find,
 * table and newId. myCourse groups the caller's lessons, sorted by date, into weeks keyed by the
 * Monday of each date and lists each course once per week; myTask groups tasks by their time value
 * in sorted order. Schools and classes come from class rows whose userIds array holds the caller.
 * uploadImage stores one images row per uploaded file and returns its id and url. submitWork and
 * submitWorkWithPhoto turn a comma-separated imageIds field into those urls and fail on any
 * unknown id, so images must be uploaded first. submitWork also links the new work to the caller's
 * first open task for the same class, and a mission can be submitted only while its status is 0.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** My courses and their calendar, my schools and classes, tasks and homework uploads, missions. */
class StudyEndpoints {
    static void register(StubServer s) {
        s.on("myCourse", r -> {
            Map<String, JsonObject> weeks = new LinkedHashMap<>();
            for (JsonElement e : sorted(s.filter("lessons", "userId", r.user().get("userId").getAsInt()), "date")) {
                JsonObject lesson = e.getAsJsonObject();
                LocalDate monday = LocalDate.parse(lesson.get("date").getAsString()).with(DayOfWeek.MONDAY);
                JsonObject week = weeks.computeIfAbsent(monday.toString(), k -> {
                    JsonObject w = new JsonObject();
                    w.addProperty("week", monday + " 至 " + monday.plusDays(6));
                    w.add("list", new JsonArray());
                    return w;
                });
                JsonArray list = week.getAsJsonArray("list");
                String courseId = lesson.get("course_id").getAsString();
                boolean listed = false;
                for (JsonElement c : list) {
                    listed |= c.getAsJsonObject().get("courseId").getAsString().equals(courseId);
                }
                if (!listed) {
                    JsonObject course = new JsonObject();
                    course.addProperty("courseId", courseId);
                    course.add("title", lesson.get("title"));
                    course.add("img", lesson.get("img"));
                    list.add(course);
                }
            }
            JsonArray out = new JsonArray();
            weeks.values().forEach(out::add);
            return out;
        });
        s.on("calendarCourse", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.filter("lessons", "userId", r.user().get("userId").getAsInt())) {
                JsonObject lesson = e.getAsJsonObject().deepCopy();
                if (lesson.get("date").getAsString().equals(r.str("date"))) {
                    lesson.addProperty("date_text", lesson.get("date").getAsString() + " " + lesson.get("time").getAsString());
                    out.add(lesson);
                }
            }
            return out;
        });
        s.on("mySchool", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : myClasses(s, r)) {
                JsonObject school = s.find("workSchools", "schoolId", e.getAsJsonObject().get("schoolId").getAsString());
                if (!out.contains(school)) {
                    out.add(school);
                }
            }
            return out;
        });
        s.on("myClass", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : myClasses(s, r)) {
                if (e.getAsJsonObject().get("schoolId").getAsString().equals(r.str("schoolId"))) {
                    out.add(e);
                }
            }
            return out;
        });
        s.on("myTask", r -> {
            Map<String, JsonObject> days = new LinkedHashMap<>();
            for (JsonElement e : sorted(s.filter("tasks", "userId", r.user().get("userId").getAsInt()), "time")) {
                JsonObject task = e.getAsJsonObject();
                days.computeIfAbsent(task.get("time").getAsString(), time -> {
                    JsonObject day = new JsonObject();
                    day.addProperty("time", time);
                    day.add("list", new JsonArray());
                    return day;
                }).getAsJsonArray("list").add(task);
            }
            JsonArray out = new JsonArray();
            days.values().forEach(out::add);
            return out;
        });
        s.on("getPublicSchool", r -> {
            for (JsonElement e : myClasses(s, r)) {
                JsonObject school = s.find("workSchools", "schoolId", e.getAsJsonObject().get("schoolId").getAsString());
                if (school.get("type").getAsInt() == 2) {
                    return school;
                }
            }
            throw new StubServer.Fail("您还没有加入学校");
        });
        s.on("getPrivateSchool", r -> s.filter("workSchools", "type", 1));
        s.on("getPublicGrade", r -> s.filter("workGrades", "schoolId", r.str("schoolId")));
        s.on("getPublicCourse", r -> {
            JsonObject school = s.find("workSchools", "schoolId", r.str("schoolId"));
            if (school == null || school.get("type").getAsInt() != r.num("grade")) {
                throw new StubServer.Fail("学校类型不符");
            }
            return s.filter("workCourses", "schoolId", r.str("schoolId"));
        });
        s.on("uploadImage", r -> {
            r.user();
            if (r.files.isEmpty()) {
                throw new StubServer.Fail("请选择图片");
            }
            JsonArray out = new JsonArray();
            for (byte[] file : r.files) {
                JsonObject image = new JsonObject();
                int id = s.newId();
                image.addProperty("id", id);
                image.addProperty("url", "upload/" + id + ".jpg");
                image.addProperty("size", file.length);
                s.table("images").add(image);
                out.add(image);
            }
            return out;
        });
        s.on("submitWork", r -> {
            JsonObject user = r.user();
            JsonObject school = s.find("workSchools", "schoolId", r.str("schoolType"));
            JsonObject course = s.find("workCourses", "id", r.str("courseId"));
            if (school == null || school.get("type").getAsInt() != r.num("type") || course == null
                    || !course.get("schoolId").equals(school.get("schoolId"))) {
                throw new StubServer.Fail("请选择学校和课程");
            }
            if (r.num("type") == 2 && s.find("workGrades", "id", r.str("gradeId")) == null) {
                throw new StubServer.Fail("请选择年级");
            }
            JsonObject work = new JsonObject();
            work.addProperty("id", s.newId());
            work.add("userId", user.get("userId"));
            work.addProperty("roomNum", r.str("classId"));
            work.addProperty("courseTitle", course.get("name").getAsString());
            work.addProperty(r.num("type") == 1 ? "privateTeacherName" : "publicTeacherName", course.get("teacher").getAsString());
            work.addProperty("create_time_text", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            work.add("work", imageUrls(s, r.str("imageIds")));
            work.add("teacher_work", new JsonArray());
            s.table("works").add(work);
            for (JsonElement e : s.filter("tasks", "userId", user.get("userId").getAsInt())) {
                JsonObject task = e.getAsJsonObject();
                if (task.get("roomNum").getAsString().equals(r.str("classId")) && task.get("workId").getAsInt() == 0) {
                    task.add("workId", work.get("id"));
                    break;
                }
            }
            return new JsonObject();
        });
        s.on("workDetail", r -> {
            JsonObject work = s.find("works", "id", r.str("id"));
            if (work == null || !work.get("userId").equals(r.user().get("userId"))) {
                throw new StubServer.Fail("作业不存在");
            }
            return work;
        });
        s.on("myMission", r -> {
            JsonObject page = new JsonObject();
            page.add("records", StubServer.page(s.filter("missions", "userId", r.user().get("userId").getAsInt()), r.num("page"), r.num("pageSize")));
            return page;
        });
        s.on("submitWorkWithPhoto", r -> {
            JsonObject mission = s.find("missions", "aid", r.str("aid"));
            if (mission == null || !mission.get("userId").equals(r.user().get("userId"))) {
                throw new StubServer.Fail("作业不存在");
            }
            if (mission.get("status").getAsInt() != 0) {
                throw new StubServer.Fail("作业已提交");
            }
            mission.add("work", imageUrls(s, r.str("imageIds")));
            mission.addProperty("status", 1);
            return new JsonObject();
        });
    }

    private static JsonArray myClasses(StubServer s, StubServer.Request r) {
        JsonArray out = new JsonArray();
        JsonElement userId = r.user().get("userId");
        for (JsonElement e : s.table("classes")) {
            if (e.getAsJsonObject().getAsJsonArray("userIds").contains(userId)) {
                out.add(e);
            }
        }
        return out;
    }

    private static JsonArray imageUrls(StubServer s, String ids) {
        JsonArray urls = new JsonArray();
        for (String id : ids.split(",")) {
            JsonObject image = s.find("images", "id", id);
            if (image == null) {
                throw new StubServer.Fail("请选择图片");
            }
            urls.add(image.get("url"));
        }
        return urls;
    }

    private static List<JsonElement> sorted(JsonArray rows, String field) {
        List<JsonElement> list = new ArrayList<>();
        rows.forEach(list::add);
        list.sort(Comparator.comparing(e -> e.getAsJsonObject().get(field).getAsString()));
        return list;
    }
}
