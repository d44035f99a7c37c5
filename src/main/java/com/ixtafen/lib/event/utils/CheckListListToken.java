/*
 * Gson type token for reading the bundled checklist file as a list of configs.
 */
package com.ixtafen.lib.event.utils;

import com.ixtafen.lib.event.info.CheckListConfig;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class CheckListListToken extends TypeToken<List<CheckListConfig>> {}
