// Stand-in for the Bank of Beijing pay SDK's result codes (not served).
package bobpay;

public final class BobPayResultCode {
    public static final int SUCCESS = 0;
    public static final int FAILED = -1;
    public static final int PARAM_EMPTY = -2;
    public static final int DATA_ERROR = -3;

    public enum Status { SUCCESS, FAILED }

    private BobPayResultCode() {}
}
