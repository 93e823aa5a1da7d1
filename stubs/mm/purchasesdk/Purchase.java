// Stand-in for the MM purchase SDK, a billing service that can't be had here. It always answers
// unpaid: init reports that it is ready, and every order fails with NOT_PAID and no order number.
package mm.purchasesdk;

import android.content.Context;

public class Purchase {
    public static final int INIT_OK = 100;
    public static final int NOT_PAID = 401;

    private static Purchase instance;

    public static synchronized Purchase getInstance() {
        if (instance == null) {
            instance = new Purchase();
        }
        return instance;
    }

    /**
     * Empty here, so the app id, key and type are dropped, whereas the MM SDK keeps them for init
     * and orders.
     */
    public void setAppInfo(String appId, String appKey, int type) {
    }

    public void init(Context context, OnPurchaseListener listener) {
        listener.onInitFinish(INIT_OK);
    }

    public String order(Context context, String payCode, int count, String userData,
            boolean multi, OnPurchaseListener listener) {
        listener.onBillingFinish(NOT_PAID, null);
        return null;
    }

    public static String getReason(int code) {
        switch (code) {
            case INIT_OK:
                return "stand-in ready";
            case NOT_PAID:
                return "not paid: no billing service here";
            default:
                return "code " + code;
        }
    }
}
