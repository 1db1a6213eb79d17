/*
 * Base class for the app's fragments: each instance sets up and starts the Testin agent in
 * onCreate, and when its view is torn down it unbinds ButterKnife bindings and cancels its tagged
 * requests in the application's request queue. Subclasses that override these callbacks must still
 * call super, or this setup and teardown is skipped.
 */
package com.alnezo.common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.testin.agent.TestinAgent;
import com.testin.agent.TestinAgentConfig;

public class BaseFragment extends Fragment{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //创建Testin的Config
        TestinAgentConfig config = new TestinAgentConfig.Builder(getActivity())
                .withDebugModel(true) //是否打印Log方便调试
                .withErrorActivity(true) //是否在发生Crash时弹框提示
                .withCollectNDKCrash(true) //是否收集NDK的Crash日志
                .withOpenAPM(false) //是否启用APM探针
                .withOpenCrash(true) //是否启用Crash收集
                .withReportOnlyWifi(true) //是否只在在WIFI下上传
                .withReportOnBack(true) //是否在后台自动上传
                .build(); //创建Config
        // This runs in every fragment instance's onCreate, so the agent is set up again each time
        // a subclass is created, not once per app.
        TestinAgent.init(config);//初始化测试SDK
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the default result, which for a plain support Fragment is null, so a subclass
        // that shows a view must build and return it itself.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView so bindings are released once the view is gone; any bound
        // view fields must not be used after this point.
        ButterKnife.unbind(this);
        // Cancels queued requests tagged with this fragment. The queue is shared by the whole app,
        // so it keeps running.
        BaseApplication.getRequestQueue().cancelAll(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
