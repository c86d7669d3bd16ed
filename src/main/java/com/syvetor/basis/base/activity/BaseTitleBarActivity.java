package com.syvetor.basis.base.activity;

/** Base of the activities that show a title bar. */
public abstract class BaseTitleBarActivity extends BaseActivity {
}
