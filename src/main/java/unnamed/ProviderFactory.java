/*
 * Lazily produces one of three objects from two stored arguments whose types depend on kind. Kind
 * 0 asks a StateRef's factory to create a result from a SubstituteRequest, kind 1 builds a
 * ContextResource from a context and a name, and any other kind builds a ComponentResource from a
 * context and the container's id. Nothing is cached here, so each get call repeats the work.
 */
package unnamed;

import android.content.Context;

public final class ProviderFactory implements ProvidedValue {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * first and second are cast only inside get, so arguments of the wrong type for the kind fail
     * there with ClassCastException, not here.
     */
    public ProviderFactory(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        Object obj;
        switch (this.kind) {
            case 0: {
                SubstituteBuilder substituteBuilder = (SubstituteBuilder) this.first;
                StateRef stateRef = (StateRef) this.second;
                obj = stateRef.factory.create(new SubstituteRequest(stateRef, substituteBuilder));
                break;
            }
            case 1: {
                Context context = (Context) this.first;
                String name = (String) this.second;
                obj = new ContextResource(context, name);
                break;
            }
            default: {
                ComponentContainer componentContainer = (ComponentContainer) this.first;
                Context context = (Context) this.second;
                String networkId = componentContainer.getId();
                NetworkManager networkManager = (NetworkManager) componentContainer.components.get(NetworkManager.class);
                obj = new ComponentResource(context, networkId);
                break;
            }
        }
        return obj;
    }
}
