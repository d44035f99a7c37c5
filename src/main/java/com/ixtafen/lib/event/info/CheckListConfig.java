package com.ixtafen.lib.event.info;

import java.util.HashMap;
import java.util.Map;

/**
 * One entry of assets/ixtafen_event_check_list.json: a checklist title, the event it applies to
 * and its parameter rules. A rule is a JSON array of values still to be seen, or a string: a
 * literal value to match, or one of "#nonull#", "#null#", "#double#", "#int#".
 */
public class CheckListConfig {
    public String title;
    public String eventName;
    public Map<String, Object> parameter = new HashMap<>();
}
