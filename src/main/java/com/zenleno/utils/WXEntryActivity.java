/*
 * Empty subclass; all WeChat callback handling comes from WXCallbackActivity.
 */
package com.zenleno.utils;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
