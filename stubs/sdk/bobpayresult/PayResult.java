// Stand-in for the Bank of Beijing pay SDK's pay result (not served): a result code and message.
package bobpayresult;

public class PayResult {
    public final String code;
    public final String msg;

    public PayResult(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() { return code; }
    public String getMsg() { return msg; }
}
