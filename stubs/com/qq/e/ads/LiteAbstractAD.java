// Stand-in for the GDT ad SDK (com.qq.e, not served by a registry): the base of an ad.
package com.qq.e.ads;

public abstract class LiteAbstractAD {
    public abstract boolean isValid();
}
