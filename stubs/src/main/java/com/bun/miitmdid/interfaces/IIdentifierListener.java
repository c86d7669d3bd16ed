// Stand-in for the MSA OAID SDK (com.bun.miitmdid): IIdentifierListener, told whether ids are supported
// and given the IdSupplier.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupported, IdSupplier supplier);
}
