// Stand-in for XXPermissions (com.hjq.permissions): all-files access requested on the system settings page through a headless fragment.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app asks only for MANAGE_EXTERNAL_STORAGE, so that is the one permission handled here.
 */
public final class XXPermissions {
    private static final int REQUEST_CODE = 0x1003;

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String permission) {
        permissions.add(permission);
        return this;
    }

    /**
     * activity must be a FragmentActivity.
     */
    public void request(OnPermissionCallback callback) {
        // This stub checks only all-files access, whatever was passed to permission(), and calls
        // Environment.isExternalStorageManager, which exists only from Android 11. XXPermissions
        // itself checks each requested permission, asks for ordinary ones through the system
        // dialog, and falls back to the storage permissions on older Android.
        if (Environment.isExternalStorageManager()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = new ArrayList<>(permissions);
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, "XXPermissions").commitAllowingStateLoss();
    }

    public static class PermissionFragment extends Fragment {
        private List<String> permissions;
        private OnPermissionCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState != null || permissions == null) return;
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + requireActivity().getPackageName()));
            startActivityForResult(intent, REQUEST_CODE);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_CODE || callback == null) return;
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // The settings page returns no result; the grant is read again on coming back.
            if (Environment.isExternalStorageManager()) {
                callback.onGranted(permissions, true);
            } else {
                callback.onDenied(permissions, false);
            }
        }
    }
}
