/*
 * Callback pair receiving a request's response string or its VolleyError.
 */
package com.alnezo.network;

import com.android.volley.VolleyError;

/**
 * Volley 回调接口
 */
public interface VolleyInterface
{

    public void onSucceedResponse(String response);

    public void onErrorResponse(VolleyError error);

}
