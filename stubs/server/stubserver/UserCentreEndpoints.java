/*
 * Registers the user-centre endpoints and, at registration, copies the userCentrePages rows into
 * the articles table so getArticleDetail can read them. Feedback and bound students are added as
 * rows to the in-memory tables; binding a student also sets the caller's schoolId, which
 * getMySchool later resolves for the user named by its uid field. Follows and collections are
 * listed by joining the caller's rows to schools or articles, ten to a page. remove deletes them
 * from a JSON array of ids and walks the table backwards, so a removal never shifts a row it has
 * not yet checked. Sign-up lists keep only entries whose article has the requested stType, and
 * each entry gains its article title, its student's name and that student's user's phone.
 * getStudentCourse fills each weekday without courses with a "无" placeholder.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

/** The user centre: feedback, messages, the bound school and students, follows, collections, club sign-ups, a student's week. */
class UserCentreEndpoints {
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五"};

    static void register(StubServer s) {
        // about, agreement, policy, news and club items are articles, read through getArticleDetail
        s.table("articles").addAll(s.table("userCentrePages"));
        s.on("feedback", r -> {
            if (r.str("content").trim().isEmpty()) {
                throw new StubServer.Fail("请填写反馈内容");
            }
            JsonObject row = new JsonObject();
            row.add("userId", r.user().get("userId"));
            row.addProperty("content", r.str("content").trim());
            s.table("feedbacks").add(row);
            return new JsonObject();
        });
        s.on("getMsgList", r -> s.filter("msgs", "userId", r.user().get("userId")));
        s.on("getMySchool", r -> {
            JsonObject user = s.find("users", "userId", r.str("uid"));
            JsonObject school = user == null ? null : s.find("schools", "schoolId", user.get("schoolId"));
            JsonObject mine = new JsonObject();
            mine.addProperty("school_id", school == null ? 0 : school.get("schoolId").getAsInt());
            if (school != null) {
                mine.add("school_name", school.get("schoolName"));
                mine.add("pic", school.get("pic"));
                mine.add("address", school.get("address"));
                mine.add("area", school.get("area"));
                mine.add("type_name", school.get("type_name"));
            }
            return mine;
        });
        s.on("getStudentSchools", r -> s.table("schools"));
        s.on("bindStudent", r -> {
            JsonObject user = r.user();
            if (r.str("user_name").trim().isEmpty() || s.find("schools", "schoolId", r.num("schoolId")) == null) {
                throw new StubServer.Fail("请填写学生姓名并选择学校");
            }
            JsonObject student = new JsonObject();
            student.addProperty("id", s.newId());
            student.add("userId", user.get("userId"));
            student.addProperty("user_name", r.str("user_name").trim());
            student.addProperty("schoolId", r.num("schoolId"));
            s.table("students").add(student);
            user.addProperty("schoolId", r.num("schoolId"));
            return new JsonObject();
        });
        s.on("getMyFollowSchools", r -> {
            JsonArray schools = new JsonArray();
            for (JsonElement follow : s.filter("follows", "userId", r.user().get("userId"))) {
                JsonObject school = s.find("schools", "schoolId", follow.getAsJsonObject().get("schoolId"));
                if (school != null) {
                    schools.add(school);
                }
            }
            return page(StubServer.page(schools, r.num("page"), 10));
        });
        s.on("cancelFollowSchools", r -> remove(s, r, "follows", "schoolId"));
        s.on("getMyCollection", r -> {
            JsonArray news = new JsonArray();
            for (JsonElement collection : s.filter("collections", "userId", r.user().get("userId"))) {
                JsonObject article = s.find("articles", "id", collection.getAsJsonObject().get("articleId").getAsString());
                if (article != null) {
                    news.add(article);
                }
            }
            return page(StubServer.page(news, r.num("page"), 10));
        });
        s.on("cancelCollection", r -> remove(s, r, "collections", "articleId"));
        s.on("getMySTActiveList", r -> entries(s, r.str("uid"), 1, r.num("page")));
        s.on("getMySTCourseList", r -> entries(s, r.str("uid"), 2, r.num("page")));
        s.on("getBaoMingInfo", r -> {
            JsonObject entry = s.find("stEntries", "entry_id", r.num("entry_id"));
            if (entry == null) {
                throw new StubServer.Fail("报名信息不存在");
            }
            return entry(s, entry);
        });
        s.on("getStudentInfoList", r -> s.filter("students", "userId", r.user().get("userId")));
        s.on("getStudentCourse", r -> {
            JsonObject student = s.find("students", "id", r.str("studentId"));
            if (student == null || !student.get("userId").equals(r.user().get("userId"))) {
                throw new StubServer.Fail("学生不存在");
            }
            JsonObject school = s.find("schools", "schoolId", student.get("schoolId"));
            JsonObject info = new JsonObject();
            for (String field : new String[]{"sex", "user_name", "grade_name", "class_name"}) {
                info.add(field, student.get(field));
            }
            info.add("school_name", school == null ? null : school.get("schoolName"));
            JsonArray week = new JsonArray();
            JsonObject courses = student.has("courses") ? student.getAsJsonObject("courses") : new JsonObject();
            for (String day : WEEK) {
                JsonObject none = JsonParser.parseString("{'base':{'title':'无','classtime':'无'},'quality':{'title':'无','classtime':'无'}}").getAsJsonObject();
                JsonObject row = courses.has(day) ? courses.getAsJsonObject(day).deepCopy() : none;
                row.addProperty("week", day);
                week.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("children_info", info);
            data.add("list", week);
            return data;
        });
    }

    private static JsonObject page(JsonArray rows) {
        JsonObject page = new JsonObject();
        page.add("data", rows);
        return page;
    }

    /** Removes the user's rows whose field is one of the ids of the JSON array "ids". */
    private static Object remove(StubServer s, StubServer.Request r, String table, String field) {
        JsonElement userId = r.user().get("userId");
        JsonArray ids = JsonParser.parseString(r.str("ids")).getAsJsonArray();
        JsonArray rows = s.table(table);
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject row = rows.get(i).getAsJsonObject();
            if (row.get("userId").equals(userId) && ids.contains(new JsonPrimitive(row.get(field).getAsString()))) {
                rows.remove(i);
            }
        }
        return new JsonObject();
    }

    /** A page of the user's sign-ups for club items of a type (1 activity, 2 course). */
    private static JsonArray entries(StubServer s, String uid, int type, int page) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.filter("stEntries", "userId", uid)) {
            JsonObject item = s.find("articles", "id", e.getAsJsonObject().get("id"));
            if (item != null && item.get("stType").getAsInt() == type) {
                rows.add(entry(s, e.getAsJsonObject()));
            }
        }
        return StubServer.page(rows, page, 10);
    }

    private static JsonObject entry(StubServer s, JsonObject entry) {
        JsonObject bean = entry.deepCopy();
        bean.add("title", s.find("articles", "id", entry.get("id")).get("title"));
        JsonObject student = s.find("students", "id", entry.get("children_id"));
        JsonObject userinfo = new JsonObject();
        userinfo.add("stuname", student.get("user_name"));
        userinfo.add("phone", s.find("users", "userId", student.get("userId")).get("phone"));
        bean.add("userinfo", userinfo);
        return bean;
    }
}
