// Stand-in for the Bank of Beijing pay SDK's result callback (not served).
package bobpay;

import bobpayresult.PayResult;

public interface BobPayCallback {
    void onResult(PayResult result);
}
