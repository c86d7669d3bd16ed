/*
 * An ARouter provider contract of four reads: one string parameter, two boolean flags and a preset
 * location string.
 */
package com.syvetor.basis.componentprovider;

import com.alibaba.android.arouter.facade.template.IProvider;

/** Remote configuration. */
public interface IConfigProvider extends IProvider {
    String getRemoteParam();

    boolean isReportEnabled();

    boolean isLocationDisabled();

    String getPresetLocation();
}
