/*
 * Marker interface with no members; LoggerBinding implements it.
 */
package com.dornetor.tvaddict.logging.binding;

public interface Binding {
}
