/*
 * Empty abstract layer over BaseActivity that ApplepayBrowserActivity extends.
 */
package com.braronia.testapp.activity;

import com.module.common.base.BaseActivity;

public abstract class BraroniaBaseActivity extends BaseActivity {

}
