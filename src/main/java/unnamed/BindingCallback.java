package unnamed;

/**
 * Told by CardAdapter of each card it binds to a page.
 */
public interface BindingCallback {
    void bind(AdItem adItem, int index);
}
