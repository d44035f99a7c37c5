/*
 * Final subclass of BaseAdapter that adds no members of its own.
 */
package unnamed;

public final class DefaultAdapter extends BaseAdapter
{
}
