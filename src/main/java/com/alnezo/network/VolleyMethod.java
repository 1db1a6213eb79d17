/*
 * Sends string requests through the application-wide Volley queue and reports each outcome to a
 * VolleyInterface callback. POST requests carry a parameter map that is copied and encrypted when
 * Volley builds the body, and their response is decoded before the callback sees it. GET requests
 * pass the response through untouched. Every request gets the tag given to the constructor, so the
 * queue can match requests by that tag.
 */
package com.alnezo.network;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.alnezo.common.BaseApplication;
import com.alnezo.util.DecodeUitl;
import com.alnezo.util.EncryptUtil;

import java.util.HashMap;
import java.util.Map;

public class VolleyMethod
{
    /**
     * The listeners read this field when the answer arrives, not when the request is made. A
     * second call on the same instance before the first completes therefore sends both results to
     * the newer callback.
     */
    public VolleyInterface mVolleyInterface;

    /**
     * Kept so that getParams, which Volley calls later when it builds the body, can read the
     * caller's arguments.
     */
    public Map<String, String> mArgs;

    public String requestTag = "";

    public VolleyMethod(String requestTag)
    {
        this.requestTag = requestTag;
    }

    public void volley_post_josn(String url, Map<String, String> rest_args,
            VolleyInterface volleyInterface)
    {
        mArgs = rest_args;
        mVolleyInterface = volleyInterface;

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>()
        {
            //如果请求成功，response就代表服务器所返回的字符串String
            @Override
            public void onResponse(String response)
            {  //自定义的回调接口将Response返回到每一个Activity或Fragment
                // Only the POST path decodes the response; GET callers receive the raw response
                // string.
                String data = DecodeUitl.decodeData(response);
                mVolleyInterface.onSucceedResponse(data);
            }

        }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError volleyError)
            {
                mVolleyInterface.onErrorResponse(volleyError);
            }
        })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError
            {
                // A copy is encrypted, so a retry sends the same parameters and the caller's map
                // stays as given.
                Map<String, String> params = new HashMap<>(mArgs);
                EncryptUtil.encryptData(params);
                return params;
            }
        };
        stringRequest.setTag(requestTag);
        BaseApplication.getRequestQueue().add(stringRequest);
        BaseApplication.getRequestQueue().start();
    }

    public void volley_get_josn(String url, VolleyInterface volleyInterface)
    {
        mVolleyInterface = volleyInterface;
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                url, new Response.Listener<String>()
        {
            @Override
            //如果请求成功，response就代表服务器所返回的字符串String
            public void onResponse(String response)
            {  //自定义的回调接口将Response返回到每一个Activity或Fragment
                mVolleyInterface.onSucceedResponse(response);
            }

        }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError volleyError)
            {
                mVolleyInterface.onErrorResponse(volleyError);
            }
        });
        stringRequest.setTag(requestTag);
        BaseApplication.getRequestQueue().add(stringRequest);
        BaseApplication.getRequestQueue().start();
    }
}
