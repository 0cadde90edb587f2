// Stand-in for the MSA OAID SDK (com.bun.miitmdid, not served by a registry): the listener that gets the id supplier.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier supplier);
}
