// Stand-in backend for the app, replacing the product's server (stubs/server): a business failure (code != 0).
package stubserver;

public class ApiError extends RuntimeException {
    public final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
