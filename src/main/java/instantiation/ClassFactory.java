package instantiation;

/**
 * Makes the class that a spec names through its public no-argument constructor.
 */
public final class ClassFactory {
    public static final ClassFactory INSTANCE = new ClassFactory();

    public Object create(ClassSpec<?> spec) throws InstantiationFailedException {
        try {
            return Class.forName(spec.getClassName()).getConstructor().newInstance();
        } catch (ReflectiveOperationException | RuntimeException e) {
            // A missing class, a missing constructor and a throwing constructor all end as this
            // one checked exception.
            throw new InstantiationFailedException(e);
        }
    }
}
