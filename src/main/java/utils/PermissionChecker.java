/*
 * Two unrelated static helpers. One is a binary search over a SegmentedBytes offset table. The
 * other is a permission check that combines the runtime permission with its app op.
 */
package utils;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.os.Process;

import appops.AppOpsHelper;
import buffers.SegmentedBytes;
import objects.ObjectsHelper;

public final class PermissionChecker {
    public static final int binarySearchIndex(SegmentedBytes bytes, int pos)
    {
        int[] offsets = bytes.offsets;
        int target = pos + 1;
        int low = 0;
        // Only the first segments.length entries of offsets are searched.
        int high = bytes.segments.length - 1;
        while (low <= high) {
            // + binds before >>>, so this is (low + high) >>> 1. The unsigned shift keeps the
            // midpoint correct even if the sum overflows.
            int mid = low + high >>> 1;
            int value = offsets[mid];
            if (value < target) {
                low = mid + 1;
            } else {
                // Exact matches return at once. With offsets {3, 7, 10}, pos 2 and pos 6 hit 3 and
                // 7 and return 0 and 1, while pos 4 finishes with low at 1.
                if (value <= target) {
                    return mid;
                }

                high = mid - 1;
            }
        }

        // Not found: the insertion point is the index of the segment holding pos.
        return low;
    }

    public static int checkPermission(Context context, String permission) {
        int pid = Process.myPid();
        int uid = Process.myUid();
        String packageName = context.getPackageName();
        // A denial from the plain permission check returns PERMISSION_DENIED without consulting
        // app ops.
        int result = context.checkPermission(permission, pid, uid);
        if (result != PackageManager.PERMISSION_DENIED) {
            String op;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                op = AppOpsManager.permissionToOp(permission);
            } else {
                op = null;
            }

            // When the permission has no app op, or the SDK is older than M, the permission check
            // alone decides the result.
            if (op == null) {
                return PackageManager.PERMISSION_GRANTED;
            } else {
                // A null package name is replaced by the uid's first package. If the uid has no
                // packages, the result is PERMISSION_DENIED.
                if (packageName == null) {
                    String[] packages = context.getPackageManager().getPackagesForUid(uid);
                    if (packages == null || packages.length <= 0) {
                        return PackageManager.PERMISSION_DENIED;
                    }
                    packageName = packages[0];
                }

                int currentUid = Process.myUid();
                String currentPackage = context.getPackageName();
                boolean isSelf;
                if (currentUid == uid && ObjectsHelper.equal(currentPackage, packageName)) {
                    isSelf = true;
                } else {
                    isSelf = false;
                }

                if (isSelf) {
                    // On Q and later, the self case first checks the op for the Binder calling
                    // uid. Only if that is allowed does it check again for this uid with the
                    // context's op package name.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        AppOpsManager manager = AppOpsHelper.Api29.getManager(context);
                        result = AppOpsHelper.Api29.checkOp(manager, op, Binder.getCallingUid(), packageName);
                        if (result == AppOpsManager.MODE_ALLOWED) {
                            result = AppOpsHelper.Api29.checkOp(manager, op, uid, AppOpsHelper.Api29.getOpPackageName(context));
                        }
                    } else {
                        result = AppOpsHelper.checkOp(context, op, packageName);
                    }
                } else {
                    result = AppOpsHelper.checkOp(context, op, packageName);
                }

                // MODE_ALLOWED and PERMISSION_GRANTED are both 0, so an allowed mode is returned
                // as granted. Any other mode becomes PERMISSION_DENIED_APP_OP.
                if (result != AppOpsManager.MODE_ALLOWED) {
                    result = androidx.core.content.PermissionChecker.PERMISSION_DENIED_APP_OP;
                }

                return result;
            }
        } else {
            return PackageManager.PERMISSION_DENIED;
        }
    }
}
