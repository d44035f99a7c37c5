package unnamed;

import com.ixtafen.lib.console.imp.CheckImp;
import com.ixtafen.lib.console.imp.LauncherCallback;
import com.ixtafen.lib.console.imp.ServiceImp;
import com.ixtafen.lib.console.info.PluginInfo;
import com.ixtafen.lib.console.info.SwitchInfo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * What IxtafenConsole has registered: custom services (queue), system services by type
 * (handlerByName), check lists (pending), plugins by class name (handlerMap), switches (buffer)
 * and launcher callbacks (activeList).
 */
public class Registry {
    public static final ArrayList<ServiceImp> queue = new ArrayList<>();
    public static final HashMap<String, ServiceImp> handlerByName = new HashMap<>();
    public static final ArrayList<CheckImp> pending = new ArrayList<>();
    public static final HashMap<String, PluginInfo> handlerMap = new HashMap<>();
    public static final ArrayList<SwitchInfo> buffer = new ArrayList<>();
    public static final ArrayList<LauncherCallback> activeList = new ArrayList<>();
}
