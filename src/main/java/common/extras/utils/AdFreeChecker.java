package common.extras.utils;

import com.brinozo.app.RobotoApplication;

/**
 * Purchase check for the ad-free edition: ad-free only when a purchase is recorded for the
 * package (RobotoApplication.setIsPurchasedStatus); otherwise not paid.
 */
public class AdFreeChecker {
    public static boolean isAdFree(String packageName) {
        return RobotoApplication.getIsPurchasedStatus(packageName);
    }
}
