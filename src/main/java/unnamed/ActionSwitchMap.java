/*
 * Builds an int table sized to EnumSupport.values(2) that switch statements index by enum
 * position; positions 0 and 1 map to case labels 1 and 2, and any other position stays 0.
 */
package unnamed;

public abstract class ActionSwitchMap
{
    public static final int[] $EnumSwitchMapping$0;

    static
    {
        final int[] mapping = new int[ EnumSupport.values( 2 ).length ];
        try
        {
            mapping[ 0 ] = 1;
        }
        catch( final NoSuchFieldError ignored )
        {
        }
        try
        {
            mapping[ 1 ] = 2;
        }
        catch( final NoSuchFieldError ignored )
        {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
