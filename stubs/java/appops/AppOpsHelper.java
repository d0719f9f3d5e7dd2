// Stand-in for an app-ops helper of a support library: hands on to androidx AppOpsManagerCompat and
// AppOpsManager.
package appops;

import android.app.AppOpsManager;
import android.content.Context;

import androidx.core.app.AppOpsManagerCompat;

public final class AppOpsHelper {
    /** Mode of the app-op for the package, noted as a proxy operation. */
    public static int checkOp(Context context, String op, String packageName) {
        return AppOpsManagerCompat.noteProxyOpNoThrow(context, op, packageName);
    }

    public static final class Api29 {
        public static AppOpsManager getManager(Context context) {
            return context.getSystemService(AppOpsManager.class);
        }

        public static int checkOp(AppOpsManager manager, String op, int uid, String packageName) {
            if (manager == null) {
                return AppOpsManager.MODE_IGNORED;
            }
            return manager.checkOpNoThrow(op, uid, packageName);
        }

        public static String getOpPackageName(Context context) {
            return context.getOpPackageName();
        }
    }
}
