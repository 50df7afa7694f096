package stubserver;

import com.google.gson.JsonObject;
import java.util.List;

/** Test access to the orders stubs/server holds (to see those made from an inquiry sheet). */
public class InquiryOrders {
    public static List<JsonObject> orders(Db db) { return TradeDb.of(db).orders; }
}
