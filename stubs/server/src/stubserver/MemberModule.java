// Stand-in backend for the app, replacing the product's server (stubs/server): agreements, help, VIP levels and tasks.
package stubserver;

import com.google.gson.*;
import java.util.*;
import static stubserver.Db.*;

class MemberModule {
    static boolean met(Db db, User u, int task) {
        switch (task) {
            case 1: return !u.avatar.isEmpty() && !u.nickname.isEmpty();
            case 2: return !u.invoiceTitles.isEmpty();
            case 3: return !u.addresses.isEmpty();
            case 4: return !db.boughtLines.apply(u).isEmpty();
            case 5: return !u.inquiries.isEmpty();
            case 6: return db.boughtLines.apply(u).stream().anyMatch(l -> i(l, "orderType") == 1);
            default: return false;
        }
    }

    static void complete(Db db, User u, JsonObject task) {
        if (u.tasksDone.add(task.get("id").getAsInt()))
            db.addGrowth(u, task.get("growthValue").getAsInt(), "完成任务：" + task.get("taskName").getAsString());
    }

    /** Completes every task whose condition now holds, crediting its growth value once. */
    static void sync(Db db, User u) {
        for (JsonElement t : db.member.getAsJsonArray("tasks"))
            if (met(db, u, t.getAsJsonObject().get("id").getAsInt())) complete(db, u, t.getAsJsonObject());
    }

    static JsonObject levelInfo(Db db, User u) {
        int g = u == null ? 0 : u.growthValue;
        JsonObject l = db.level(g), next = l.getAsJsonObject("next");
        return o("levelName", l.get("levelName"), "growthValue", g, "productDiscount", l.get("productDiscount"),
                "newGrowthValue", next == null ? -1 : next.get("growthValue").getAsInt(),
                "newLevelName", next == null ? "" : next.get("levelName").getAsString());
    }

    static List<JsonObject> agreements(Db db, int type) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : db.content.getAsJsonArray("agreements")) if (i(e.getAsJsonObject(), "type") == type) l.add(e.getAsJsonObject());
        return l;
    }

    static void register(Server s, Db db) {
        s.route("GET", "/app-api/member/agreement/{type}", r -> agreements(db, Req.toInt(r.path("type"))));
        s.route("GET", "/app-api/content/agreement", r -> agreements(db, r.qi("type")));
        s.route("GET", "/app-api/member/help-guide-center/getHelpGuideCenterTree", r -> db.content.getAsJsonArray("help"));
        s.route("GET", "/app-api/member/task/getUserByMemberLevel", r -> {
            User u = r.userOrNull();
            if (u == null) u = db.users.get(r.qi("id"));
            if (u != null) sync(db, u);
            return levelInfo(db, u);
        });
        s.route("GET", "/app-api/member/task/selectMemberUserLevel", r -> {
            User u = r.user();
            sync(db, u);
            return levelInfo(db, u);
        });
        s.route("GET", "/app-api/member/task/selectMemberTaskList", r -> {
            User u = r.user();
            sync(db, u);
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement t : db.member.getAsJsonArray("tasks")) {
                JsonObject x = t.getAsJsonObject().deepCopy();
                x.addProperty("completed", u.tasksDone.contains(x.get("id").getAsInt()));
                l.add(x);
            }
            return l;
        });
        s.route("PUT", "/app-api/member/task/updateUserCompleteTheTask", r -> {
            User u = r.user();
            int id = i(r.obj(), "id");
            for (JsonElement t : db.member.getAsJsonArray("tasks"))
                if (t.getAsJsonObject().get("id").getAsInt() == id) {
                    complete(db, u, t.getAsJsonObject());
                    return true;
                }
            throw new ApiError(1050, "任务不存在");
        });
        s.route("GET", "/app-api/member/task/selectMemberGrowthLog", r -> {
            User u = r.user();
            sync(db, u);
            return page(u.growthLog, r.qi("pageNo"), r.qi("pageSize"));
        });
    }
}
