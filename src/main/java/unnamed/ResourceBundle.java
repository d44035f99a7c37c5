/*
 * Mutable pair of a CustomChoiceUiCreator and a StyleHolder, set directly through public fields.
 */
package unnamed;

public final class ResourceBundle
{
    public CustomChoiceUiCreator bitmap;
    public StyleHolder metadata;
}
