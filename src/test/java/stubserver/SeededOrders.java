package stubserver;

import com.google.gson.JsonObject;

/** Test access to the seeded orders stubs/server holds: find one by its number, or date it back. */
public class SeededOrders {
    public static JsonObject order(Db db, String orderNo) { return TradeDb.of(db).byNo(orderNo); }

    /** Moves an order's creation back by this many days, as if it had been placed then. */
    public static void age(Db db, String orderNo, int days) {
        JsonObject o = order(db, orderNo);
        long t = o.get("_t").getAsLong() - days * TradeDb.DAY;
        o.addProperty("_t", t);
        o.addProperty("createTime", Server.iso(new java.util.Date(t)));
    }

    public static int minQuantity(Db db, int skuId) { return db.sku(skuId).get("minQuantity").getAsInt(); }

    /** Marks an unpaid order paid, as the payment notice or the back office does. */
    public static void pay(Db db, String orderNo) {
        JsonObject o = order(db, orderNo);
        o.addProperty("status", 1);
        o.addProperty("paymentTime", Db.now());
    }

    /** Moves an order on as the back office (shipping) or another device (receipt) does. */
    public static void moveTo(Db db, String orderNo, int status) { order(db, orderNo).addProperty("status", status); }

    public static JsonObject afterSale(Db db, int id) { return TradeDb.find(TradeDb.of(db).afterSales, id); }

    public static JsonObject invoice(Db db, int id) { return TradeDb.find(TradeDb.of(db).invoices, id); }
}
