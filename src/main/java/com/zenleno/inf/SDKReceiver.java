/*
 * Shows a long toast when the Baidu map SDK broadcasts either its key-permission-check error or
 * its network error.
 */
package com.zenleno.inf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.baidu.mapapi.SDKInitializer;

public class SDKReceiver extends BroadcastReceiver {
    @Override    
    public void onReceive(Context context, Intent intent) {    

        String action = intent.getAction();
        // Only these two SDK actions produce a toast; any other action reaching this receiver is
        // ignored.
        if(action.equals(SDKInitializer.SDK_BROADTCAST_ACTION_STRING_PERMISSION_CHECK_ERROR)){
        	Toast.makeText(context, "key \u9a8c\u8bc1\u51fa\u9519! \u8bf7\u5728 AndroidManifest.xml \u6587\u4ef6\u4e2d\u68c0\ufffd?key \u8bbe\u7f6e", Toast.LENGTH_LONG).show();
        }else if (action.equals(SDKInitializer.SDK_BROADCAST_ACTION_STRING_NETWORK_ERROR)){
        	Toast.makeText(context, "\u7f51\u7edc\u5f02\u5e38", Toast.LENGTH_LONG).show();
        }
    }
}
