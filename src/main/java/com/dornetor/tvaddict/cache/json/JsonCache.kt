package com.dornetor.tvaddict.cache.json

/**
 * Json specific cache
 */
interface JsonCache
