package com.ixtafen.lib.config;

import com.google.gson.reflect.TypeToken;
import com.ixtafen.lib.config.abtest.info.ABValueInfo;

import java.util.Map;

/**
 * Keeps the generic map type so Gson can rebuild the values forced from the admin screen, keyed
 * by test name.
 */
class AdminHistoryToken extends TypeToken<Map<String, ABValueInfo>> {
}
