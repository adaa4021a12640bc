/*
 * Holds the order number shown on the payment screen, defaulting to 000001.
 */
package app.payment;

public final class PayDefaults {
    public String orderNo = "000001";
}
