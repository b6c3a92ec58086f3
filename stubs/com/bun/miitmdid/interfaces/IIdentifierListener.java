/* Stand-in for the MSA device-identifier service: its answer to a caller. */
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
