package com.dornetor.tvaddict.cache.json

import com.google.gson.Gson

/**
 * Json cache implementation
 */
class GsonCache(gson: Gson) : JsonCache
