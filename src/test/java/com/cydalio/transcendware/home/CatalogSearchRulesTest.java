package com.cydalio.transcendware.home;

import static org.junit.Assert.assertEquals;

import com.cydalio.transcendware.AppTest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The catalogue search the product lists, home rows and search results rest on: paging, category subtree, price range, words. */
public class CatalogSearchRulesTest extends AppTest {

    static String ids(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/app-api/product/search/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) { out.write(body.getBytes(StandardCharsets.UTF_8)); }
        JsonObject data = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("data");
        StringBuilder b = new StringBuilder(data.get("total").getAsInt() + ":");
        for (JsonElement p : data.getAsJsonArray("list")) b.append(' ').append(p.getAsJsonObject().get("id").getAsInt());
        return b.toString();
    }

    @Test
    public void pagesPartitionTheSortedListedProducts() throws Exception {
        assertEquals("11: 2 4 11 1", ids("app-find-all", "{\"pageNum\":1,\"pageSize\":4,\"flag\":1,\"price\":0}"));
        assertEquals("11: 10 8 3 6", ids("app-find-all", "{\"pageNum\":2,\"pageSize\":4,\"flag\":1,\"price\":0}"));
        assertEquals("11: 7 5 9", ids("app-find-all", "{\"pageNum\":3,\"pageSize\":4,\"flag\":1,\"price\":0}"));
        assertEquals("11:", ids("app-find-all", "{\"pageNum\":4,\"pageSize\":4,\"flag\":1,\"price\":0}"));
    }

    @Test
    public void categoriesMatchTheirSubtreeOrExactlyAndPricesAndWordsNarrow() throws Exception {
        assertEquals("3: 5 6 7", ids("app-find-all", "{\"flag\":1,\"productCategory\":[2]}"));
        assertEquals("0:", ids("app-find-all", "{\"flag\":0,\"productCategory\":[2]}"));
        assertEquals("1: 5", ids("app-find-all", "{\"flag\":0,\"productCategory\":[\"211\"]}"));
        assertEquals("3: 1 3 4", ids("app-find-all", "{\"flag\":1,\"projectCategory\":[1021]}"));
        assertEquals("3: 1 4 11", ids("app-find-all", "{\"flag\":1,\"minPrice\":450.00,\"maxPrice\":1250.00}"));
        assertEquals("1: 2", ids("app-find-all", "{\"flag\":1,\"productName\":\"ppr 三通\"}"));
        assertEquals("0:", ids("app-find-all", "{\"flag\":1,\"productName\":\"Φ160\"}"));
        assertEquals("2: 3 4", ids("search-goods", "{\"productName\":\"Φ160\",\"projectCategory\":[],\"productCategory\":[]}"));
    }
}
