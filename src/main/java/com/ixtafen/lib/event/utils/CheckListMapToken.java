/*
 * Gson type token for reading and writing the saved progress map keyed by title.
 */
package com.ixtafen.lib.event.utils;

import com.ixtafen.lib.event.info.CheckListInfo;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

class CheckListMapToken extends TypeToken<Map<String, CheckListInfo>> {
}
