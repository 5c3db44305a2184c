/*
 * Inherits everything from WXCallbackActivity, declaring no members itself.
 */
package com.sytebex.ycsf.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity  extends WXCallbackActivity {

}
