package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Question banks, practice answers, the wrong-question bank and papers. getExamBank lists the rows of a
 * course: "1" holds the six question types (ids "1".."6", a question's "type"), "2" the banks (a question's "cateId").
 * A paper's status is "0" untouched, "1" saved, "2" handed in (short answers are not marked here).
 */
class ExerciseEndpoints {
    static void register(StubServer s) {
        s.on("getExamBank", r -> s.filter("examBank", "courseId", r.str("courseId")));
        s.on("getSubjectItem", r -> {
            int user = userId(r);
            JsonObject bank = s.find("examBank", "id", r.str("id"));
            if (bank == null) {
                throw new StubServer.Fail("题库不存在");
            }
            JsonObject out = new JsonObject();
            out.add("cate_name", bank.get("name"));
            for (int type = 1; type <= 6; type++) {
                List<JsonObject> questions = select(s.filter("questions", "cateId", r.str("id")), "type", "" + type);
                out.addProperty("question_num" + type, questions.size());
                out.addProperty("do_num" + type, questions.stream().filter(q -> own(s, "practice", user, q) != null).count());
            }
            return out;
        });
        s.on("getTopicType", r -> {
            int user = userId(r);
            JsonArray list = new JsonArray();
            for (JsonObject q : select(s.filter("questions", "cateId", r.str("courseId")), "type", r.str("type"))) {
                JsonObject practice = own(s, "practice", user, q);
                list.add(forUser(s, user, q, practice == null ? null : practice.get("answer").getAsString()));
            }
            JsonObject out = new JsonObject();
            out.add("list", list);
            return out;
        });
        s.on("answerTopic", r -> {
            int user = userId(r);
            JsonObject q = question(s, r.str("questionId"));
            JsonObject practice = own(s, "practice", user, q);
            if (practice == null) {
                practice = row(user, q);
                s.table("practice").add(practice);
            }
            practice.addProperty("answer", r.str("type"));
            JsonObject out = new JsonObject();
            out.addProperty("right", r.str("type").equals(q.get("answer_val").getAsString()));
            return out;
        });
        s.on("addErrorBank", r -> {
            int user = userId(r);
            JsonObject q = question(s, r.str("questionId"));
            if (own(s, "errorBank", user, q) != null) {
                throw new StubServer.Fail("已在错题库中");
            }
            s.table("errorBank").add(row(user, q));
            return new JsonObject();
        });
        s.on("getWrongTopic", r -> {
            JsonObject out = new JsonObject();
            for (int type = 1; type <= 6; type++) {
                out.addProperty("bad_num" + type, wrong(s, userId(r), "" + type).size());
            }
            return out;
        });
        s.on("getWrongTopicList", r -> {
            JsonArray list = new JsonArray();
            wrong(s, userId(r), r.str("type")).forEach(list::add);
            JsonObject out = new JsonObject();
            out.add("list", list);
            return out;
        });
        s.on("getExercisesList", r -> {
            int user = userId(r);
            JsonArray data = new JsonArray();
            for (JsonElement e : StubServer.page(s.table("exercises"), r.num("page"), r.num("pageSize"))) {
                JsonObject item = new JsonObject();
                item.add("exercises_id", e.getAsJsonObject().get("exercises_id"));
                item.add("title", e.getAsJsonObject().get("title"));
                item.addProperty("status", status(paper(s, user, item.get("exercises_id").getAsString(), false)));
                data.add(item);
            }
            JsonObject out = new JsonObject();
            out.add("data", data);
            return out;
        });
        s.on("getPagerDetail", r -> {
            int user = userId(r);
            JsonObject paper = paper(s, user, r.str("id"), false);
            JsonObject arr = new JsonObject();
            for (int type = 1; type <= 6; type++) {
                JsonArray list = new JsonArray();
                for (JsonObject q : select(paperQuestions(s, r.str("id")), "type", "" + type)) {
                    list.add(forUser(s, user, q, answer(paper, q)));
                }
                arr.add("question" + type, list);
            }
            JsonObject out = new JsonObject();
            out.add("question_arr", arr);
            return out;
        });
        s.on("saveTestPager", r -> {
            paperQuestions(s, r.str("exercisesId"));
            JsonObject paper = paper(s, userId(r), r.str("exercisesId"), true);
            if (status(paper).compareTo("2") >= 0) {
                throw new StubServer.Fail("试卷已交，不能再修改");
            }
            for (JsonElement e : JsonParser.parseString(r.str("saveQuestion")).getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                paper.getAsJsonObject("answers").addProperty(item.get("question_id").getAsString(), item.has("answer") ? item.get("answer").getAsString() : "");
            }
            paper.addProperty("status", r.str("saveType"));
            return new JsonObject();
        });
        s.on("getAnswerProgress", r -> progress(s, userId(r), r.str("exercisesId"), true));
        s.on("getSaveAnswerProgress", r -> progress(s, userId(r), r.str("exercisesId"), false));
    }

    /** A paper's answers by question type: marked (right or wrong, 5 points a right answer) or only answered or not. */
    private static JsonObject progress(StubServer s, int user, String exercisesId, boolean marked) {
        List<JsonObject> questions = paperQuestions(s, exercisesId);
        JsonObject paper = paper(s, user, exercisesId, false);
        JsonArray list = new JsonArray();
        for (int type = 1; type <= 6; type++) {
            JsonObject group = new JsonObject();
            group.add("title", s.find("examBank", "id", type).get("name"));
            group.addProperty("status", status(paper));
            JsonArray dots = new JsonArray();
            int right = 0, wrong = 0;
            for (JsonObject q : select(questions, "type", "" + type)) {
                String answer = answer(paper, q);
                boolean isRight = answer != null && answer.equals(q.get("answer_val").getAsString());
                JsonObject dot = new JsonObject();
                if (marked) {
                    dot.addProperty("is_right", isRight ? "1" : "0");
                    right += isRight ? 1 : 0;
                    wrong += isRight ? 0 : 1;
                } else {
                    dot.addProperty("is_check", answer == null || answer.isEmpty() ? "0" : "1");
                    right += answer == null || answer.isEmpty() ? 0 : 1;
                }
                dots.add(dot);
            }
            group.addProperty("number", dots.size());
            group.addProperty("rightNumber", right);
            group.addProperty("error", wrong);
            group.addProperty("score", marked ? right * 5 : 0);
            group.add("progressBeans", dots);
            list.add(group);
        }
        JsonObject out = new JsonObject();
        out.add("title", s.find("exercises", "exercises_id", exercisesId).get("title"));
        out.add("list", list);
        return out;
    }

    private static int userId(StubServer.Request r) {
        return r.user().get("userId").getAsInt();
    }

    private static JsonObject question(StubServer s, String id) {
        JsonObject q = s.find("questions", "id", id);
        if (q == null) {
            throw new StubServer.Fail("题目不存在");
        }
        return q;
    }

    private static List<JsonObject> select(Iterable<? extends JsonElement> rows, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        rows.forEach(e -> {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) {
                out.add(e.getAsJsonObject());
            }
        });
        return out;
    }

    private static JsonObject row(int user, JsonObject q) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", user);
        row.add("questionId", q.get("id"));
        return row;
    }

    /** The user's row for a question in a table of (userId, questionId) rows, or null. */
    private static JsonObject own(StubServer s, String table, int user, JsonObject q) {
        List<JsonObject> rows = select(s.filter(table, "userId", user), "questionId", q.get("id").getAsString());
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** A question as the user sees it: the given answer and whether it is in the wrong-question bank. */
    private static JsonObject forUser(StubServer s, int user, JsonObject q, String answer) {
        JsonObject copy = q.deepCopy();
        copy.addProperty("user_answer", answer);
        copy.addProperty("is_join_bad", own(s, "errorBank", user, q) != null ? "1" : "0");
        return copy;
    }

    private static List<JsonObject> wrong(StubServer s, int user, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.filter("errorBank", "userId", user)) {
            JsonObject q = question(s, e.getAsJsonObject().get("questionId").getAsString());
            if (q.get("type").getAsString().equals(type)) {
                out.add(q);
            }
        }
        return out;
    }

    private static List<JsonObject> paperQuestions(StubServer s, String exercisesId) {
        JsonObject exercise = s.find("exercises", "exercises_id", exercisesId);
        if (exercise == null) {
            throw new StubServer.Fail("试卷不存在");
        }
        List<JsonObject> out = new ArrayList<>();
        exercise.getAsJsonArray("questionIds").forEach(id -> out.add(question(s, id.getAsString())));
        return out;
    }

    /** The user's paper of an exercise; created when asked to, else null when there is none. */
    private static JsonObject paper(StubServer s, int user, String exercisesId, boolean create) {
        List<JsonObject> rows = select(s.filter("papers", "userId", user), "exercises_id", exercisesId);
        if (rows.isEmpty() && create) {
            JsonObject paper = new JsonObject();
            paper.addProperty("userId", user);
            paper.addProperty("exercises_id", exercisesId);
            paper.add("answers", new JsonObject());
            s.table("papers").add(paper);
            return paper;
        }
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static String status(JsonObject paper) {
        return paper == null || !paper.has("status") ? "0" : paper.get("status").getAsString();
    }

    private static String answer(JsonObject paper, JsonObject q) {
        JsonElement answer = paper == null ? null : paper.getAsJsonObject("answers").get(q.get("id").getAsString());
        return answer == null ? null : answer.getAsString();
    }
}
