// Stand-in for the maker's helper SDK (com.sdk.tool): runtime permission checks and requests with a settings tip on refusal.
package com.sdk.tool.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.sdk.tool.dialog.PermmissionSimpleSettingDialog;

public class PermissionUtil {
    private static final int REQUEST_CODE = 0x1002;

    public interface ReqeustPermissionCallback {
        void onGetSuccess();

        void onGetFailed();
    }

    /**
     * True when every one of the permissions is granted.
     */
    public static boolean isGreate(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * context must be a FragmentActivity. When the user refuses, tipDialog (if any) offers the
     * app's settings page; coming back from there checks again.
     */
    public static void requestPermission(Context context, ReqeustPermissionCallback callback,
                                         PermmissionSimpleSettingDialog tipDialog, String... permissions) {
        if (isGreate(context, permissions)) {
            callback.onGetSuccess();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        fragment.tipDialog = tipDialog;
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .add(fragment, "PermissionUtil").commitAllowingStateLoss();
    }

    public static class RequestFragment extends Fragment {
        private String[] permissions;
        private ReqeustPermissionCallback callback;
        private PermmissionSimpleSettingDialog tipDialog;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null && permissions != null) {
                requestPermissions(permissions, REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE || callback == null) return;
            Activity activity = requireActivity();
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (isGreate(activity, this.permissions)) {
                callback.onGetSuccess();
            } else if (tipDialog == null) {
                callback.onGetFailed();
            } else {
                String[] asked = this.permissions;
                ReqeustPermissionCallback cb = callback;
                tipDialog.setCancelListener(v -> cb.onGetFailed());
                tipDialog.setSettingListener(v -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null));
                    FragmentForStartActivity.beginStartActivityForResult(activity, intent, (resultCode, data) -> {
                        if (isGreate(activity, asked)) {
                            cb.onGetSuccess();
                        } else {
                            cb.onGetFailed();
                        }
                    });
                });
                tipDialog.show();
            }
        }
    }
}
