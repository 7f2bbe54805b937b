// Replaces renamed kotlin.collections builders (listOf, buildList, mapOf) and Flutter's JSON wrapping helper.
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import org.json.JSONObject;

public final class ListFactory {
    /** buildList: the list to fill, then the list it gives. */
    public static RowListBuilder builder() {
        return new RowListBuilder();
    }

    public static List<Object> build(RowListBuilder builder) {
        return java.util.Collections.unmodifiableList(builder);
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    @SafeVarargs
    public static <T> List<T> listOfAll(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    @SafeVarargs
    public static <T> List<T> of(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    @SafeVarargs
    public static <T> List<T> fromArray(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    @SafeVarargs
    public static <T> List<T> toList(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    @SafeVarargs
    public static <T> List<T> X(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static <T> List<T> singletonList(T element) {
        return CollectionsKt.listOf(element);
    }

    public static <T> List<T> singleton(T element) {
        return CollectionsKt.listOf(element);
    }

    public static <T> List<T> single(T element) {
        return CollectionsKt.listOf(element);
    }

    public static <T> List<T> listOfOne(T element) {
        return CollectionsKt.listOf(element);
    }

    public static <T> List<T> wrap(T element) {
        return CollectionsKt.listOf(element);
    }

    /** Keeps the pairs' order, a later key replacing an earlier one, as kotlin's mapOf does. */
    public static Map<Object, Object> mapOf(Pair2... pairs) {
        Map<Object, Object> map = new LinkedHashMap<>();
        for (Pair2 pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }

    public static Map<Object, Object> fromPairs(Pair2[] pairs) {
        return mapOf(pairs);
    }

    /** A value as JSON holds it: maps, collections and arrays become JSON objects and arrays. */
    public static Object wrapJson(Object value) {
        return JSONObject.wrap(value);
    }
}
