/*
 * Builds and collects encoder field descriptions with three kinds of static helper. Property
 * methods wrap one annotation type and its value in a new single-entry HashMap, tag methods pair a
 * description with an int tag in a new two-element Object array, and registering methods append a
 * description to REGISTERED and hand it back unchanged. Every other public method is a one-line
 * alias of one of these three, so callers can chain under whatever name they use. The only shared
 * state is REGISTERED, which grows with each registration and is never cleared here.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// Stands for firebase-encoders' descriptor setup (FieldDescriptor.builder().withProperty(AtProtobuf...)): a property maps an annotation type to a tag or to the description so far, a tag step pairs it with the next field's tag, and registering keeps it.
public final class CodecRegistry {
    /** The registered descriptions, in the order their encoders loaded. */
    public static final List<Object> REGISTERED = new CopyOnWriteArrayList<>();

    /**
     * Only static helpers live here; the private constructor keeps the class from being
     * instantiated.
     */
    private CodecRegistry() {}

    /**
     * Each call makes a fresh map, so maps from separate calls share nothing; HashMap accepts a
     * null type or value. Example: property(Foo.class, 3) gives {Foo.class=3}.
     */
    public static HashMap<Class<?>, Object> property(Class<?> type, Object value) {
        HashMap<Class<?>, Object> map = new HashMap<>();
        map.put(type, value);
        return map;
    }

    /**
     * Index 0 holds the description as given and may itself be an earlier pair, so chained calls
     * nest: withNextTag(withNextTag(d, 1), 2) gives {{d, 1}, 2}, with each tag boxed to an
     * Integer.
     */
    public static Object[] withNextTag(Object description, int tag) {
        return new Object[] {description, tag};
    }

    /**
     * Duplicates are kept, so registering one description twice adds it twice. Each add copies the
     * list's array, making a registration cost grow with the count so far, while a reader
     * iterating REGISTERED sees a fixed snapshot.
     */
    public static Object keep(Object description) {
        REGISTERED.add(description);
        return description;
    }

    // The names the encoders call them by.
    public static HashMap<Class<?>, Object> add(Class<?> type, Object value) {
        // Every alias from add through wrapSpec returns property(type, value) unchanged.
        return property(type, value);
    }

    public static HashMap<Class<?>, Object> addFactory(Class<?> type, Object value) {
        return property(type, value);
    }

    public static HashMap<Class<?>, Object> annotate(Class<?> type, Object value) {
        return property(type, value);
    }

    public static HashMap<Class<?>, Object> annotateAttribute(Class<?> type, Object value) {
        return property(type, value);
    }

    public static HashMap<Class<?>, Object> annotateMetric(Class<?> type, Object value) {
        return property(type, value);
    }

    public static HashMap<Class<?>, Object> annotateSpec(Class<?> type, Object value) {
        return property(type, value);
    }

    public static HashMap<Class<?>, Object> attach(Class<?> type, Object value) {
        return property(type, value);
    }

    public static HashMap<Class<?>, Object> bind(Class<?> type, Object value) {
        return property(type, value);
    }

    public static HashMap<Class<?>, Object> bindClass(Class<?> type, Object value) {
        return property(type, value);
    }

    public static HashMap<Class<?>, Object> describe(Class<?> type, Object value) {
        return property(type, value);
    }

    public static HashMap<Class<?>, Object> field(Class<?> type, Object value) {
        return property(type, value);
    }

    public static HashMap<Class<?>, Object> forClass(Class<?> type, Object value) {
        return property(type, value);
    }

    public static HashMap<Class<?>, Object> forType(Class<?> type, Object value) {
        return property(type, value);
    }

    public static HashMap<Class<?>, Object> ofType(Class<?> type, Object value) {
        return property(type, value);
    }

    public static HashMap<Class<?>, Object> propertyMap(Class<?> type, Object value) {
        return property(type, value);
    }

    public static HashMap<Class<?>, Object> putProperty(Class<?> type, Object value) {
        return property(type, value);
    }

    /**
     * This two-argument register builds a map; the one-argument register further down registers,
     * so the number of arguments decides which happens.
     */
    public static HashMap<Class<?>, Object> register(Class<?> type, Object value) {
        return property(type, value);
    }

    public static HashMap<Class<?>, Object> withAnnotation(Class<?> type, Object value) {
        return property(type, value);
    }

    public static HashMap<Class<?>, Object> withAttribute(Class<?> type, Object value) {
        return property(type, value);
    }

    public static HashMap<Class<?>, Object> withFactory(Class<?> type, Object value) {
        return property(type, value);
    }

    public static HashMap<Class<?>, Object> withProperty(Class<?> type, Object value) {
        return property(type, value);
    }

    public static HashMap<Class<?>, Object> withType(Class<?> type, Object value) {
        return property(type, value);
    }

    /**
     * With a class and an int literal, Java picks wrap(Object, int) because it needs no boxing, so
     * such a call yields a tag pair, not a map.
     */
    public static HashMap<Class<?>, Object> wrap(Class<?> type, Object value) {
        return property(type, value);
    }

    public static HashMap<Class<?>, Object> wrapAttribute(Class<?> type, Object value) {
        return property(type, value);
    }

    public static HashMap<Class<?>, Object> wrapSpec(Class<?> type, Object value) {
        return property(type, value);
    }

    /**
     * Every alias from annotateCustom through wrap(Object, int) returns withNextTag(description,
     * tag) unchanged.
     */
    public static Object[] annotateCustom(Object description, int tag) {
        return withNextTag(description, tag);
    }

    /**
     * With a class and an int argument, this overload wins over annotate(Class, Object), which
     * would need boxing, so annotate(Foo.class, 5) gives {Foo.class, 5}, not a map.
     */
    public static Object[] annotate(Object description, int tag) {
        return withNextTag(description, tag);
    }

    public static Object[] attributeWithTag(Object description, int tag) {
        return withNextTag(description, tag);
    }

    public static Object[] indexAttribute(Object description, int tag) {
        return withNextTag(description, tag);
    }

    public static Object[] indexSpec(Object description, int tag) {
        return withNextTag(description, tag);
    }

    public static Object[] limitOf(Object description, int tag) {
        return withNextTag(description, tag);
    }

    public static Object[] limitTo(Object description, int tag) {
        return withNextTag(description, tag);
    }

    public static Object[] metricWithTag(Object description, int tag) {
        return withNextTag(description, tag);
    }

    public static Object[] nest(Object description, int tag) {
        return withNextTag(description, tag);
    }

    public static Object[] nextProperty(Object description, int tag) {
        return withNextTag(description, tag);
    }

    public static Object[] nextTagProperty(Object description, int tag) {
        return withNextTag(description, tag);
    }

    public static Object[] nextTag(Object description, int tag) {
        return withNextTag(description, tag);
    }

    public static Object[] setLimit(Object description, int tag) {
        return withNextTag(description, tag);
    }

    public static Object[] tag(Object description, int tag) {
        return withNextTag(description, tag);
    }

    public static Object[] tagConfig(Object description, int tag) {
        return withNextTag(description, tag);
    }

    public static Object[] tagSpec(Object description, int tag) {
        return withNextTag(description, tag);
    }

    public static Object[] tagTo(Object description, int tag) {
        return withNextTag(description, tag);
    }

    public static Object[] tagged(Object description, int tag) {
        return withNextTag(description, tag);
    }

    public static Object[] withConfigIndex(Object description, int tag) {
        return withNextTag(description, tag);
    }

    public static Object[] withDepth(Object description, int tag) {
        return withNextTag(description, tag);
    }

    public static Object[] withField(Object description, int tag) {
        return withNextTag(description, tag);
    }

    public static Object[] withIndex(Object description, int tag) {
        return withNextTag(description, tag);
    }

    public static Object[] withLevel(Object description, int tag) {
        return withNextTag(description, tag);
    }

    public static Object[] withLimit(Object description, int tag) {
        return withNextTag(description, tag);
    }

    public static Object[] withNumber(Object description, int tag) {
        return withNextTag(description, tag);
    }

    public static Object[] withPriority(Object description, int tag) {
        return withNextTag(description, tag);
    }

    public static Object[] withTag(Object description, int tag) {
        return withNextTag(description, tag);
    }

    public static Object[] withTagRepeated(Object description, int tag) {
        return withNextTag(description, tag);
    }

    public static Object[] wrap(Object description, int tag) {
        return withNextTag(description, tag);
    }

    /**
     * build, complete, finish, install, register and seal each add to REGISTERED through keep and
     * return their argument, so a chain can end in any of them.
     */
    public static Object build(Object description) {
        return keep(description);
    }

    public static Object complete(Object description) {
        return keep(description);
    }

    public static Object finish(Object description) {
        return keep(description);
    }

    public static Object install(Object description) {
        return keep(description);
    }

    public static Object register(Object description) {
        return keep(description);
    }

    public static Object seal(Object description) {
        return keep(description);
    }
}
