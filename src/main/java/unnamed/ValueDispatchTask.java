/*
 * Runnable that delivers a stored value to a target of class d. Type 0 calls the target's b
 * method, and any other type calls its a method, both with the same value.
 */
package unnamed;

public final class ValueDispatchTask implements Runnable {
    public final int type;
    public final com.adsurge.adn.d.d target;
    public final Object value;

    public ValueDispatchTask(com.adsurge.adn.d.d target, Object value, int type) {
        this.type = type;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                this.target.b(this.value);
                break;
            default:
                com.adsurge.adn.d.d current = this.target;
                Object obj = this.value;
                current.a(obj);
                break;
        }
    }
}
