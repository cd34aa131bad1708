// Stand-in for the freight backend: a business failure a handler throws; Backend answers it as the
// envelope {code, success false, msg}.
package backend;

public class ApiException extends RuntimeException {

    final int code;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    /** A bad request (code 400) whose message says what is wrong. */
    public static ApiException bad(String msg) {
        return new ApiException(400, msg);
    }
}
