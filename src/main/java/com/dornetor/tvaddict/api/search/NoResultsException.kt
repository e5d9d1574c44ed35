package com.dornetor.tvaddict.api.search

/**
 * A series search that found nothing; the search screen shows "no results" for it instead of an
 * error.
 */
class NoResultsException : RuntimeException("No series found")
