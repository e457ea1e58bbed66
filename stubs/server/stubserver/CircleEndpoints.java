package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/** The circle: categories, posts with their images, praise, comments and replies, and the user's own posts. */
class CircleEndpoints {
    static void register(StubServer s) {
        s.on("getCircleCateList", r -> {
            JsonObject cate = new JsonObject();
            cate.add("classify", s.table("circleCates"));
            return cate;
        });
        s.on("getCircleList", r -> {
            JsonArray rows = new JsonArray();
            for (JsonObject c : newestFirst(s.table("circles"))) {
                boolean inCate = r.str("id").isEmpty() || r.str("id").equals(c.get("classifyId").getAsString());
                boolean mine = r.num("myCircle") != 1 || c.get("userId").equals(r.user().get("userId"));
                if (inCate && mine && (c.get("title").getAsString() + c.get("content").getAsString()).contains(r.str("keyword"))) {
                    rows.add(item(s, r, c));
                }
            }
            return records(StubServer.page(rows, r.num("page"), r.num("pageSize")));
        });
        s.on("postPraise", r -> {
            JsonObject circle = circle(s, r.str("circleId"));
            JsonElement userId = r.user().get("userId");
            for (JsonElement p : s.filter("circlePraises", "circleId", circle.get("id"))) {
                if (p.getAsJsonObject().get("userId").equals(userId)) {
                    s.table("circlePraises").remove(p);
                    return new JsonObject();
                }
            }
            JsonObject praise = new JsonObject();
            praise.add("circleId", circle.get("id"));
            praise.add("userId", userId);
            s.table("circlePraises").add(praise);
            return new JsonObject();
        });
        s.on("getCircleDetail", r -> {
            JsonObject circle = circle(s, r.str("circleId"));
            JsonObject details = item(s, r, circle);
            details.add("imgs", circle.get("imgs"));
            return details;
        });
        s.on("getFirstCommentList", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : newestFirst(s.filter("circleComments", "circleId", r.str("circleId")))) {
                if (c.get("parentId").getAsInt() == 0) {
                    JsonObject comment = comment(s, c);
                    JsonArray children = new JsonArray();
                    for (JsonElement e : s.filter("circleComments", "parentId", c.get("id"))) {
                        JsonObject child = comment(s, e.getAsJsonObject());
                        JsonObject replyUser = new JsonObject();
                        replyUser.add("user_name", s.find("users", "userId", e.getAsJsonObject().get("replyUserId")).get("nickname"));
                        child.add("replyUser", replyUser);
                        children.add(child);
                    }
                    comment.addProperty("num", children.size());
                    comment.add("children", children);
                    list.add(comment);
                }
            }
            return StubServer.page(list, r.num("page"), 10);
        });
        s.on("releaseComment", r -> {
            JsonObject user = r.user();
            JsonObject circle = circle(s, r.str("circleId"));
            if (r.str("content").trim().isEmpty()) {
                throw new StubServer.Fail("请输入评论内容");
            }
            JsonObject comment = newRow(s, user, r.str("content"));
            comment.add("circleId", circle.get("id"));
            comment.addProperty("parentId", 0);
            if (!r.str("userCommentId").isEmpty()) {
                JsonObject target = s.find("circleComments", "id", r.str("userCommentId"));
                if (target == null || !target.get("circleId").equals(circle.get("id"))) {
                    throw new StubServer.Fail("评论不存在");
                }
                comment.addProperty("parentId", target.get("parentId").getAsInt() == 0 ? target.get("id").getAsInt() : target.get("parentId").getAsInt());
                comment.add("replyUserId", target.get("userId"));
            }
            s.table("circleComments").add(comment);
            return new JsonObject();
        });
        s.on("releaseCircle", r -> {
            JsonObject user = r.user();
            if (r.str("content").trim().isEmpty()) {
                throw new StubServer.Fail("请输入内容");
            }
            if (s.find("circleCates", "classifyId", r.str("classifyId")) == null) {
                throw new StubServer.Fail("请选择分类");
            }
            JsonObject circle = newRow(s, user, r.str("content"));
            circle.addProperty("classifyId", r.num("classifyId"));
            circle.addProperty("title", r.str("title"));
            JsonArray imgs = new JsonArray();
            for (byte[] file : r.files) {
                imgs.add("data:image/jpeg;base64," + Base64.getEncoder().encodeToString(file));
            }
            circle.add("imgs", imgs);
            s.table("circles").add(circle);
            return new JsonObject();
        });
        s.on("getMyPublish", r -> {
            JsonArray rows = new JsonArray();
            for (JsonObject c : newestFirst(s.filter("circles", "userId", r.user().get("userId")))) {
                rows.add(item(s, r, c));
            }
            return records(rows);
        });
        s.on("deleteCircle", r -> {
            JsonObject circle = circle(s, r.str("id"));
            if (!circle.get("userId").equals(r.user().get("userId"))) {
                throw new StubServer.Fail("只能删除自己的帖子");
            }
            s.table("circles").remove(circle);
            return new JsonObject();
        });
    }

    private static JsonObject circle(StubServer s, String id) {
        JsonObject circle = s.find("circles", "id", id);
        if (circle == null) {
            throw new StubServer.Fail("帖子不存在");
        }
        return circle;
    }

    private static List<JsonObject> newestFirst(JsonArray rows) {
        List<JsonObject> out = new ArrayList<>();
        for (int i = rows.size() - 1; i >= 0; i--) {
            out.add(rows.get(i).getAsJsonObject());
        }
        return out;
    }

    private static JsonObject records(JsonArray rows) {
        JsonObject page = new JsonObject();
        page.add("records", rows);
        return page;
    }

    private static JsonObject newRow(StubServer s, JsonObject user, String content) {
        JsonObject row = new JsonObject();
        row.addProperty("id", s.newId());
        row.add("userId", user.get("userId"));
        row.addProperty("content", content);
        row.addProperty("time", System.currentTimeMillis());
        return row;
    }

    /** A post as the lists show it, with its counts and whether the asking user praised it. */
    private static JsonObject item(StubServer s, StubServer.Request r, JsonObject c) {
        JsonObject author = s.find("users", "userId", c.get("userId"));
        JsonArray praises = s.filter("circlePraises", "circleId", c.get("id"));
        Integer me = s.tokens.get(r.token);
        int isPraise = 0;
        for (JsonElement p : praises) {
            isPraise |= me != null && p.getAsJsonObject().get("userId").getAsInt() == me ? 1 : 0;
        }
        JsonObject item = new JsonObject();
        for (String field : new String[]{"id", "title", "content"}) {
            item.add(field, c.get(field));
        }
        item.add("name", author.get("nickname"));
        item.add("header", author.get("header"));
        JsonArray imgs = c.getAsJsonArray("imgs");
        item.addProperty("img", imgs.size() > 0 ? imgs.get(0).getAsString() : "");
        item.addProperty("commentNum", s.filter("circleComments", "circleId", c.get("id")).size());
        item.addProperty("praiseNum", praises.size());
        item.addProperty("isPraise", isPraise);
        return item;
    }

    private static JsonObject comment(StubServer s, JsonObject c) {
        JsonObject author = s.find("users", "userId", c.get("userId"));
        JsonObject comment = new JsonObject();
        comment.add("id", c.get("id"));
        comment.add("headImg", author.get("header"));
        comment.add("userName", author.get("nickname"));
        comment.add("content", c.get("content"));
        long minutes = (System.currentTimeMillis() - c.get("time").getAsLong()) / 60000;
        comment.addProperty("intervalTime", minutes < 1 ? "刚刚" : minutes < 60 ? minutes + "分钟前"
                : minutes < 1440 ? minutes / 60 + "小时前" : minutes / 1440 + "天前");
        return comment;
    }
}
