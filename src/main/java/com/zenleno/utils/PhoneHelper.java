/*
 * Wraps an Activity to report screen density, screen width and height, and the phone's device id.
 */
package com.zenleno.utils;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class PhoneHelper {

    private Activity activity;
    private Display display ;

    public PhoneHelper(Activity activity){
        this.activity = activity;
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        // The default display is looked up once and kept, so getWidth and getHeight reuse it on
        // every call.
        display = windowManager.getDefaultDisplay();
    }

    public float getDensity(){
        DisplayMetrics metric = new DisplayMetrics();
        // Density is read from fresh metrics on each call rather than from the cached display.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
         return metric.density;
    }

    /**
     * The int pixel width is autoboxed into an Integer; getHeight does the same.
     */
    public Integer getWidth(){
        return display.getWidth();
    }

    public Integer getHeight(){
        return display.getHeight();
    }

    /**
     * The phone's IMEI; needs READ_PHONE_STATE.
     */
    public String getDeviceId(){
        TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getDeviceId();
    }
}
