package com.ixtafen.lib.config;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * TypeToken subclass that keeps Map<String, String> visible to Gson despite type erasure: the
 * stored parameter history.
 */
class ParameterHistoryToken extends TypeToken<Map<String, String>> {
    public ParameterHistoryToken() {}
}
