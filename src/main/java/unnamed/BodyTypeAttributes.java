package unnamed;

public abstract class BodyTypeAttributes {
    public static final CacheKey2 BODY_TYPE_ATTRIBUTE_KEY;

    static {
        // This call sits outside the try, so a failure here fails class initialisation.
        ClassReference bodyClass = ReflectionFactory.getClassReference(TypeDescriptor.class);
        TypeReference bodyType = null;
        try {
            bodyType = ReflectionFactory.getTypeReference(TypeDescriptor.class);
        } catch (Throwable e) {
            // the type may not be resolvable; only the class is kept then
        }
        TypeDescriptor typeDescriptor = new TypeDescriptor(bodyClass, bodyType);
        BODY_TYPE_ATTRIBUTE_KEY = new CacheKey2("BodyTypeAttributeKey", typeDescriptor);
    }
}
