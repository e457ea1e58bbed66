package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** The home page, schools, school courses with sign-up, course details with live rooms, and search. */
class HomeEndpoints {
    static void register(StubServer s) {
        s.on("getHomePage", r -> {
            JsonObject page = new JsonObject();
            page.add("banner", s.table("homeBanners"));
            page.add("classify", s.table("classify"));
            page.add("popularClassify", s.filter("schoolCourses", "hot", 1));
            page.add("hotSchool", s.filter("schools", "hot", 1));
            page.add("hotCourse", s.table("schoolCourses"));
            page.add("advert", s.table("adverts"));
            return page;
        });
        s.on("getCourseCateList", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.table("classify")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("classifyType").getAsInt() != 2) {
                    JsonObject item = new JsonObject();
                    item.add("courseId", c.get("classifyId"));
                    item.add("schoolName", c.get("classifyName"));
                    item.add("courseImg", c.get("classifyImg"));
                    out.add(item);
                }
            }
            return out;
        });
        s.on("getClassifyCourse", r -> {
            JsonObject page = new JsonObject();
            JsonArray videos = s.filter("videos", "classifyId", r.str("classifyId"));
            JsonArray schools = new JsonArray();
            for (JsonElement v : videos) {
                JsonObject school = s.find("schools", "schoolId", v.getAsJsonObject().get("schoolId").getAsString());
                if (!schools.contains(school)) {
                    schools.add(school);
                }
            }
            page.add("videoList", videos);
            page.add("schoolList", schools);
            return page;
        });
        s.on("getSchoolVideoList", r -> s.filter("videos", "schoolId", r.num("schoolId")));
        s.on("getRecommendSchool", r -> matching(s.table("schools"), r.str("key"), "schoolName"));
        s.on("getSchoolDetail", r -> row(s, "schools", "schoolId", r.str("schoolId"), "学校不存在"));
        s.on("getSchoolCourseDetail", r -> row(s, "schoolCourses", "courseId", r.str("courseId"), "课程不存在"));
        s.on("schoolSign", r -> {
            JsonObject course = row(s, "schoolCourses", "courseId", r.str("courseId"), "课程不存在");
            if (r.str("name").isEmpty() || r.str("phone").isEmpty()) {
                throw new StubServer.Fail("请填写姓名和手机号");
            }
            JsonObject sign = new JsonObject();
            sign.addProperty("id", s.newId());
            sign.add("courseId", course.get("courseId"));
            sign.addProperty("schoolId", r.num("schoolId"));
            sign.addProperty("name", r.str("name"));
            sign.addProperty("phone", r.str("phone"));
            sign.addProperty("userId", s.tokens.get(r.token));
            s.table("signUps").add(sign);
            return sign.get("id");
        });
        s.on("getCourseDetail", r -> row(s, "courses", "id", r.str("courseId"), "课程不存在"));
        s.on("getCarRoom", r -> {
            for (JsonElement c : s.table("courses")) {
                for (JsonElement section : c.getAsJsonObject().getAsJsonArray("course_section")) {
                    for (JsonElement lesson : section.getAsJsonObject().getAsJsonArray("children")) {
                        JsonObject l = lesson.getAsJsonObject();
                        if (l.get("aid").getAsString().equals(r.str("aid"))) {
                            if (l.get("status").getAsInt() != 1) {
                                throw new StubServer.Fail("直播未开始");
                            }
                            return l.get("live_url");
                        }
                    }
                }
            }
            throw new StubServer.Fail("直播间不存在");
        });
        s.on("getSearchComposite", r -> {
            String key = r.str("key");
            if (s.tokens.containsKey(r.token)) {
                int userId = r.user().get("userId").getAsInt();
                JsonArray history = s.table("searchHistory");
                history.remove(find(history, userId, key));
                JsonObject row = new JsonObject();
                row.addProperty("id", String.valueOf(s.newId()));
                row.addProperty("userId", userId);
                row.addProperty("keyword", key);
                history.add(row);
            }
            JsonObject count = s.find("searchCounts", "keyword", key);
            if (count == null) {
                count = new JsonObject();
                count.addProperty("keyword", key);
                count.addProperty("count", 0);
                s.table("searchCounts").add(count);
            }
            count.addProperty("count", count.get("count").getAsInt() + 1);
            JsonObject result = new JsonObject();
            JsonArray schools = matching(s.table("schools"), key, "schoolName");
            JsonArray courses = matching(s.table("schoolCourses"), key, "courseName", "schoolName");
            if (schools.size() > 0) {
                result.add("schoolList", schools);
            }
            if (courses.size() > 0) {
                result.add("courseList", courses);
            }
            return result;
        });
        s.on("getSearchFound", r -> s.table("searchFound"));
        s.on("getSearKey", r -> {
            List<JsonElement> newestFirst = new ArrayList<>();
            s.filter("searchHistory", "userId", r.user().get("userId").getAsInt()).forEach(e -> newestFirst.add(0, e));
            return newestFirst;
        });
        s.on("delSearKey", r -> {
            JsonObject row = s.find("searchHistory", "id", r.str("id"));
            if (row == null || row.get("userId").getAsInt() != r.user().get("userId").getAsInt()) {
                throw new StubServer.Fail("记录不存在");
            }
            s.table("searchHistory").remove(row);
            return r.str("id");
        });
        s.on("getHotSearKey", r -> {
            List<JsonObject> counts = new ArrayList<>();
            s.table("searchCounts").forEach(e -> counts.add(e.getAsJsonObject()));
            counts.sort((a, b) -> b.get("count").getAsInt() - a.get("count").getAsInt());
            JsonArray out = new JsonArray();
            for (JsonObject c : counts.subList(0, Math.min(10, counts.size()))) {
                JsonObject key = new JsonObject();
                key.addProperty("id", "hot" + (out.size() + 1));
                key.add("keyword", c.get("keyword"));
                out.add(key);
            }
            return out;
        });
    }

    private static JsonObject row(StubServer s, String table, String field, String value, String missing) {
        JsonObject row = s.find(table, field, value);
        if (row == null) {
            throw new StubServer.Fail(missing);
        }
        return row;
    }

    /** The rows whose given fields hold the key. */
    private static JsonArray matching(JsonArray rows, String key, String... fields) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) {
            for (String field : fields) {
                if (e.getAsJsonObject().get(field).getAsString().contains(key)) {
                    out.add(e);
                    break;
                }
            }
        }
        return out;
    }

    private static JsonElement find(JsonArray history, int userId, String key) {
        for (JsonElement e : history) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("userId").getAsInt() == userId && row.get("keyword").getAsString().equals(key)) {
                return e;
            }
        }
        return null;
    }
}
