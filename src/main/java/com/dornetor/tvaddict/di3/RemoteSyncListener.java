/*
 * Declares no methods, so any class can implement it without adding code.
 */
package com.dornetor.tvaddict.di3;

public interface RemoteSyncListener {
}
