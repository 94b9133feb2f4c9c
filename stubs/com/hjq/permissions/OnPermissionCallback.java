// Stand-in for XXPermissions (com.hjq.permissions): the result callback of a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /**
     * permissions holds the granted ones; all is true when every requested one was granted.
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * never is true when the system will not ask again for them.
     */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
