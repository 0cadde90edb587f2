// Stand-in for the GDT ad SDK (com.qq.e, not served by a registry): an ad error (its callers read no member).
package com.qq.e.comm.util;

public class AdError {
}
