// Stand-in for the maker's helper SDK (com.sdk.tool): starts an activity for a result through a headless fragment.
package com.sdk.tool.permission;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class FragmentForStartActivity {
    private static final int REQUEST_CODE = 0x1001;

    public interface OnActivityResultCallback {
        void onActivityResult(int resultCode, Intent data);
    }

    /**
     * activity must be a FragmentActivity; the result goes to cb, which may be null.
     */
    public static void beginStartActivityForResult(Activity activity, Intent intent, OnActivityResultCallback cb) {
        StartFragment fragment = new StartFragment();
        fragment.intent = intent;
        fragment.callback = cb;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, "FragmentForStartActivity").commitAllowingStateLoss();
    }

    public static class StartFragment extends Fragment {
        private Intent intent;
        private OnActivityResultCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null && intent != null) {
                startActivityForResult(intent, REQUEST_CODE);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_CODE) return;
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callback != null) callback.onActivityResult(resultCode, data);
        }
    }
}
