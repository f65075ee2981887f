// Part of the stand-in server: a business error; the envelope carries its code and msg with HTTP 200.
package standin.server;

public final class Fail extends RuntimeException {
    public static final int NOT_LOGGED_IN = 1000;
    public static final int ACCOUNT_EXISTS = 1008;
    public static final int WRONG_CODE = 1031;
    public static final int UNBOUND_WECHAT = 1096;
    public static final int NO_RIGHT = 1077;
    public static final int NO_VIEWS_LEFT = 999;
    /** Any other failure the app only shows as a message. */
    public static final int ERROR = 1;

    final int code;

    public Fail(int code, String msg) {
        super(msg, null, false, false);
        this.code = code;
    }

    public Fail(String msg) { this(ERROR, msg); }
}
