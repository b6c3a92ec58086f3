/* Stand-in for the MSA device-identifier service: the ids it supplies. */
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
