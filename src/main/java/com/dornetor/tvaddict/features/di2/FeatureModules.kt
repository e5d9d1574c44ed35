/*
 * featuresModule keeps the result of passing a block with no statements to a_2.a.
 */
package com.dornetor.tvaddict.features.di2

val featuresModule = n.b.d.c.a_2.a {
}
