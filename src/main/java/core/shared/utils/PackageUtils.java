package core.shared.utils;

import com.brinozo.app.RobotoApplication;

/** Tells which edition (package) of the app is running. */
public class PackageUtils {
    public static boolean isPackage(String packageName) {
        return RobotoApplication.getContext().getPackageName().equals(packageName);
    }
}
