// Stand-in backend for the app, replacing the product's server (stubs/server): one route's handler.
package stubserver;

public interface Handler {
    Object handle(Req r) throws Exception;
}
