// Stand-in for the Bank of Beijing pay SDK's settings (not served): the debug flag.
package bobpay;

public final class BobPayConfig {
    public static boolean debug;

    private BobPayConfig() {}
}
