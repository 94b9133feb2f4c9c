/*
 * Shows a prompt for all-files access. The allow button requests MANAGE_EXTERNAL_STORAGE through
 * XXPermissions; when the callback fires, it swaps itself for a next button that opens
 * MainActivity and closes this screen. initListeners uses the views found in initView, so it needs
 * initView to have run first.
 */
package com.galvelin.spgszh.activity;

import android.content.Intent;
import android.view.View;

import com.galvelin.spgszh.R;
import com.galvelin.spgszh.base.BaseActivity;
import com.hjq.permissions.XXPermissions;

public class FirstReqeustFileManagerActivity extends BaseActivity {

    /**
     * 允许我们允许所有文件访问权限的按钮
     */
    private View allowPermissionBtn;

    /**
     * 当允许权限后，可以去下一步的按钮
     */
    private View toNextBtn;


    @Override
    protected int setLayout() {
        return R.layout.activity_first_request_file_manager;
    }

    @Override
    protected void setDatalogic() {
        initListeners();
    }

    @Override
    protected void initView() {
        initStatusBar(this, false, true);
        allowPermissionBtn = findViewById(R.id.allowPermissionBtn);
        toNextBtn = findViewById(R.id.toNextBtn);
    }

    private void initListeners() {
        allowPermissionBtn.setOnClickListener(view -> {
            XXPermissions.with(this)
                    .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                    .request((permissions, all) -> {
                        allowPermissionBtn.setVisibility(View.GONE);
                        toNextBtn.setVisibility(View.VISIBLE);
                    });
        });

        toNextBtn.setOnClickListener(view -> {
            toAppIndex();
        });
    }

    private void toAppIndex() {
        startActivity(new Intent(this, MainActivity.class));
        // Finished so that pressing back from MainActivity does not return to this prompt.
        finish();
    }
}
