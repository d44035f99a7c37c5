/*
 * Tracks one checklist entry: for each parameter key it keeps the values still waiting to be seen,
 * plus flags for whether the entry was matched, passed or failed.
 */
package com.ixtafen.lib.event.info;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckListInfo {
    public String title;
    public boolean isContains;
    public boolean isPass;
    public boolean isError = false;

    public Map<String, List<Object>> map = new HashMap<>();

    /**
     * Appends only unseen values, so duplicates collapse; a new key gets a fresh list.
     */
    public void add(String key, Object value) {
        if (map.containsKey(key)) {
            List<Object> c = map.get(key);
            if (c != null) {
                if (!c.contains(value)) {
                    c.add(value);
                }
            }
        } else {
            ArrayList<Object> c = new ArrayList<>();
            c.add(value);
            map.put(key, c);
        }
    }

    /**
     * True only once isPass is set and refresh has emptied every value list.
     */
    public boolean check() {
        if (!isPass) {
            return false;
        }
        if (map.isEmpty()) {
            return true;
        }
        for (List<Object> c : map.values()) {
            if (!c.isEmpty()) {
                return false;
            }
        }
        return true;
    }


    /**
     * Unknown keys or absent values change nothing.
     */
    public void refresh(String k, Object v) {
        if (map.containsKey(k)) {
            List<Object> o = map.get(k);
            if (o != null) {
                o.remove(v);
            }
        }
    }
}
