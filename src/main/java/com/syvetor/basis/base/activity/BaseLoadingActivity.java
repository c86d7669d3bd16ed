package com.syvetor.basis.base.activity;

/** Base of the activities that host a loading page. */
public abstract class BaseLoadingActivity extends BaseActivity {
}
