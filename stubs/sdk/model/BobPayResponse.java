// Stand-in for the Bank of Beijing pay SDK's response (not served): the result code of a pay call, 0 = started.
package model;

public class BobPayResponse {
    public final int code;
    public BobPayResponse(int code) { this.code = code; }
    public int getCode() { return code; }
}
