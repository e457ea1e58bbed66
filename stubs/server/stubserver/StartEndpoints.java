/*
 * Registers the main-screen endpoints: school theme, banners by type, empty info.
 */
package stubserver;

import com.google.gson.JsonObject;

/** What the main screen loads: the user's school colour, the banners of a place, other info. */
class StartEndpoints {
    static void register(StubServer s) {
        s.on("getSchoolColor", r -> {
            JsonObject school = s.find("schools", "schoolId", s.tokens.containsKey(r.token) ? r.user().get("schoolId") : null);
            return school != null ? school.get("theme") : s.data.get("defaultTheme");
        });
        s.on("getBanner", r -> s.filter("banners", "type", r.num("type")));
        s.on("getInfo", r -> new JsonObject());
    }
}
