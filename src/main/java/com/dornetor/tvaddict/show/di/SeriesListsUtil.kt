/*
 * Declares an empty class with no members or behaviour.
 */
package com.dornetor.tvaddict.show.di

class SeriesListsUtil
