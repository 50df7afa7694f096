/*
 * Gives tests read access to the periodic-order, authentication and supplier lists, the contracts
 * by number and the stored files, all held in the one TradeDb that TradeDb.of attaches to a Db.
 */
package stubserver;

import com.google.gson.JsonObject;
import java.util.List;

/** Test access to what stubs/server holds for periodic orders, authentication and supplier entry. */
public class ZqState {
    public static List<JsonObject> bcOrders(Db db) { return TradeDb.of(db).bc; }
    public static List<JsonObject> rna(Db db) { return TradeDb.of(db).rna; }
    public static List<JsonObject> suppliers(Db db) { return TradeDb.of(db).suppliers; }
    public static JsonObject contract(Db db, String no) { return TradeDb.of(db).contracts.get(no); }
    public static long files(Db db, String prefix) { return TradeDb.of(db).files.keySet().stream().filter(k -> k.startsWith(prefix)).count(); }
    public static byte[] file(Db db, String url) {
        // The key is the URL's last path segment without any query string, so ".../up/a.png?x=1"
        // looks up "a.png". Index 1 of the stored entry holds the bytes.
        Object[] f = TradeDb.of(db).files.get(url.substring(url.lastIndexOf('/') + 1).split("\\?")[0]);
        return f == null ? null : (byte[]) f[1];
    }
}
