// Stand-in backend for the app, replacing the product's server (stubs/server): a member account and what it owns.
package stubserver;

import com.google.gson.JsonObject;
import java.util.*;

public class User {
    public int id;
    public String mobile, password, nickname = "", avatar = "", unionId, openid;
    public int type, growthValue, pointsValue, projectStatus = -1;
    public String reviewStatus, companyName = "", creditCode = "", projectName = "", peopleReviewReason = "";
    public List<JsonObject> addresses = new ArrayList<>();
    public List<JsonObject> cart = new ArrayList<>();
    public List<JsonObject> favorites = new ArrayList<>();
    public List<JsonObject> inquiries = new ArrayList<>();
    public List<JsonObject> growthLog = new ArrayList<>();
    public List<JsonObject> invoiceTitles = new ArrayList<>();
    public Set<Integer> tasksDone = new HashSet<>();
    public Set<Integer> hiddenFrequent = new HashSet<>();
    public long oldMobileCheckedAt;
}
