/*
 * A plain mutable holder with five StoreHolder slots and eleven TaskHolder slots, all public
 * fields for direct assignment. It has no logic, so nothing here sets an order of initialization
 * or rules out null values.
 */
package unnamed;

public final class SessionFields implements FieldContainer {
    public StoreHolder primaryStore;

    public StoreHolder secondaryStore;

    public TaskHolder primaryTask;

    public TaskHolder secondaryTask;

    public StoreHolder tertiaryStore;

    public TaskHolder tertiaryTask;

    public StoreHolder quaternaryStore;

    public TaskHolder quaternaryTask;

    public StoreHolder quinaryStore;

    public TaskHolder quinaryTask;

    public TaskHolder sixthTask;

    public TaskHolder seventhTask;

    public TaskHolder eighthTask;

    public TaskHolder ninthTask;

    public TaskHolder tenthTask;

    public TaskHolder eleventhTask;
}
