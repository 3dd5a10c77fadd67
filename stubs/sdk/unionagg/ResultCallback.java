// Stand-in for the aggregated-pay SDK's result callback (not served).
package unionagg;

public interface ResultCallback {
    void onResult(String code, String data);
}
