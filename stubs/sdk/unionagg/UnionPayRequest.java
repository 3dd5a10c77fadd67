// Stand-in for the aggregated-pay SDK's request (not served): the pay mode and its parameters.
package unionagg;

public class UnionPayRequest {
    public String mode;
    public String params;
}
