/*
 * Shows the text of a local file in a text view, using the path from the "urlPath" intent extra,
 * and closes when the return button is tapped. initView reads the whole file in one pass on the
 * calling thread, decodes it as GBK and puts a newline after each line. If reading fails inside
 * the try block, it shows a toast and leaves the text view as it was. The view fields are filled
 * by ButterKnife.bind in onCreate.
 */
package com.galvelin.spgszh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvelin.spgszh.R;
import com.galvelin.spgszh.base.BaseActivity;
import com.galvelin.spgszh.util.RxToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class TxtWenBenActivity extends BaseActivity {

    @BindView(R.id.my_wenben_tv)
    TextView myWenbenTv;
    @BindView(R.id.my_name_tv)
    TextView myNameTv;
    /**
     * Path of the file to show, taken from the "urlPath" extra.
     */
    private String url;

    @Override
    protected int setLayout() {
        return R.layout.activity_txt_wen_ben;
    }

    @Override
    protected void initView() {
        initStatusBar(TxtWenBenActivity.this, false, true);
        Intent intent =getIntent();
        url = intent.getStringExtra("urlPath");
        // Declared before the try so that the finally block can still reach the stream and close
        // it when reading throws.
        FileInputStream is = null;
        File file = new File(url);
        try {
            is = new FileInputStream(file);
            // Text files are read as GBK
            InputStreamReader isr = new InputStreamReader(is, "GBK");
            BufferedReader br = new BufferedReader(isr);
            String line;
            StringBuilder builder = new StringBuilder();
            // readLine drops line terminators, so each line gets "\n" back. For example, a file
            // holding "a\r\nb" shows as "a\nb\n", and an empty file shows as empty text.
            while ((line = br.readLine()) != null) {
                builder.append(line + "\n");
            }
            myWenbenTv.setText(builder);
            br.close();
            isr.close();
        } catch (Exception e) {
            e.printStackTrace();
            RxToast.normal("文件读取失败");
        }finally {
            if(is != null){
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void setDatalogic() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick(R.id.my_return_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only the return button is routed here, so this is the only case.
            case R.id.my_return_iv:
                finish();
                break;
        }
    }
}
