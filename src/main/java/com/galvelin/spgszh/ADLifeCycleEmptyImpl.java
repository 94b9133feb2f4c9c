/*
 * Provides no-op implementations of every DUOTSDK.ADLifeCycle callback, so that a subclass such as
 * the splash loader's listener in StartupPageActivity only needs to override the events it reacts
 * to.
 */
package com.galvelin.spgszh;

import com.evsarel.sdk.duotsdk.DUOTSDK;

public class ADLifeCycleEmptyImpl implements DUOTSDK.ADLifeCycle {
    @Override
    public void onLoadSuccess() {
        // 请求广告成功会回调这里
    }

    @Override
    public void onLoadFailed(String expCode, String expMsg) {
        // 请求广告失败，返回code和msg
    }

    @Override
    public void onShowSuccess() {
        // 广告展示成功开发者可在此处处理相关逻辑(比如展示倒计时等操作)
    }

    @Override
    public void onShowFailed(String expCode, String expMsg) {
        // 广告展示失败，返回code和msg
    }

    @Override
    public void onAdClicked() {
        // 广告被点击
    }

    @Override
    public void onAdClosed() {
        // 关闭广告
    }

    @Override
    public void startDown() {
        // 广告准备下载，可在回调里进行交互的动画
    }
}
