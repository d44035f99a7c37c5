package unnamed;

/**
 * Which optional SDK parts are switched on, plus the flags the billing checks set once they ran.
 */
public final class PluginConfig {
    public boolean umeng;
    public boolean adjust;
    public boolean firebase;
    public boolean yfEvent;
    public boolean ars;
    public boolean billing;
    public boolean taichi;
    public boolean aro;
    public boolean ltvAd;
    public boolean billingChecked;
    public boolean orderChecked;
}
