/*
 * Feedback form with a content field and a contact field. The return and cancel buttons both just
 * close the screen. Submit checks the fields in order, shows a toast naming the first empty one,
 * and closes only when both are filled. In that case it shows a closing toast just before
 * finishing. The view fields are filled by ButterKnife.bind in onCreate.
 */
package com.galvelin.spgszh.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvelin.spgszh.R;
import com.galvelin.spgszh.base.BaseActivity;
import com.galvelin.spgszh.util.RxToast;

public class UserFeedbackActivity extends BaseActivity {

    @BindView(R.id.my_return_iv)
    RelativeLayout myReturnIv;
    @BindView(R.id.my_quxiao_tv)
    TextView myQuxiaoTv;
    @BindView(R.id.my_tijiao_tv)
    TextView myTijiaoTv;
    @BindView(R.id.my_ed_1)
    EditText myEd1;
    @BindView(R.id.my_ed_2)
    EditText myEd2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        initStatusBar(UserFeedbackActivity.this, false, false);
    }

    @Override
    protected void setDatalogic() {

    }

    /**
     * One handler serves all three clickable views and branches on the id of the clicked view.
     */
    @OnClick({R.id.my_return_iv, R.id.my_quxiao_tv, R.id.my_tijiao_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_return_iv:
                finish();
                break;
            case R.id.my_quxiao_tv:
                finish();
                break;
            case R.id.my_tijiao_tv:
                // TextUtils.isEmpty treats only null or zero-length text as empty, so
                // whitespace-only input passes. With both fields empty, only the content prompt
                // appears.
                if (TextUtils.isEmpty(myEd1.getText())){
                    RxToast.normal("请填写内容");
                }else if (TextUtils.isEmpty(myEd2.getText())){
                    RxToast.normal("请填写联系方式");
                }else {
                    // The toast is shown before finish, so it stays visible after the screen
                    // closes.
                    RxToast.normal("谢谢您的反馈，敬请期待我们的改进");
                    finish();
                }
                break;
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_user_feedback;
    }
}
