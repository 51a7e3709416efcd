package billing;

/**
 * Stand-in for the app store's billing service, which can't be had here. It answers every
 * purchase unpaid; only test code sets it paid.
 */
public final class Billing {

    private static boolean sPaid;

    private Billing() {
    }

    /**
     * Asks the store to buy a product; true once it is paid.
     */
    public static boolean buy(String productId) {
        return sPaid;
    }
}
