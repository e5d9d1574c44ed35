// Stand-in for the Firebase Realtime Database SDK: an in-memory tree, one per process.
// This is its engine: the shared tree, the registered listeners and the model mapping.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * Nodes are null, Boolean, Long, Double, String or a non-empty TreeMap of child nodes. Writes copy
 * the maps along the written path, so a node once handed out never changes. Events are posted to
 * the main looper, as the real SDK delivers them.
 */
final class DatabaseTree {

    static final DatabaseTree INSTANCE = new DatabaseTree();

    /** Children order: keys that are 32-bit integers first, numerically, then the others. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer ia = asInt(a), ib = asInt(b);
        if (ia != null && ib != null) return ia.compareTo(ib);
        if (ia != null) return -1;
        if (ib != null) return 1;
        return a.compareTo(b);
    };

    private Object root;
    private final List<Registration> registrations = new ArrayList<>();

    private static final class Registration {
        final k_2 query;
        final Object listener;
        Object last;
        volatile boolean active = true;

        Registration(k_2 query, Object listener) {
            this.query = query;
            this.listener = listener;
        }
    }

    // ---- reads ------------------------------------------------------------------------------

    private static Object evaluate(Object tree, k_2 query) {
        Object node = at(tree, query.path);
        if (query.orderBy == null || !(node instanceof Map)) return node;
        List<Map.Entry<String, Object>> children = new ArrayList<>(((Map<String, Object>) node).entrySet());
        if (query.hasEqualTo) {
            children.removeIf(e -> !sameValue(at(e.getValue(), split(query.orderBy)), query.equalTo));
        }
        children.sort((x, y) -> {
            int c = compareValues(at(x.getValue(), split(query.orderBy)), at(y.getValue(), split(query.orderBy)));
            return c != 0 ? c : KEY_ORDER.compare(x.getKey(), y.getKey());
        });
        if (children.isEmpty()) return null;
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : children) result.put(e.getKey(), e.getValue());
        return result;
    }

    static Object at(Object node, List<String> path) {
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    // ---- writes -----------------------------------------------------------------------------

    void set(List<String> path, Object value) {
        Map<List<String>, Object> one = new LinkedHashMap<>();
        one.put(path, value);
        write(one);
    }

    /** Applies every (path, value) in order, then raises the events of the whole change once. */
    synchronized void write(Map<List<String>, Object> changes) {
        Object tree = root;
        for (Map.Entry<List<String>, Object> change : changes.entrySet()) {
            tree = put(tree, change.getKey(), 0, toNode(change.getValue()));
        }
        root = tree;
        for (Registration registration : new ArrayList<>(registrations)) {
            Object now = evaluate(root, registration.query);
            if (registration.listener instanceof ChildEventListener) {
                postChildEvents(registration, registration.last, now);
            } else if (!Objects.equals(registration.last, now)) {
                postValue(registration, now);
            }
            registration.last = now;
        }
    }

    private static Object put(Object node, List<String> path, int index, Object value) {
        if (index == path.size()) return value;
        TreeMap<String, Object> copy = new TreeMap<>(KEY_ORDER);
        if (node instanceof Map) copy.putAll((Map<String, Object>) node);
        String key = path.get(index);
        Object child = put(copy.get(key), path, index + 1, value);
        if (child == null) copy.remove(key); else copy.put(key, child);
        return copy.isEmpty() ? null : copy;
    }

    // ---- listeners --------------------------------------------------------------------------

    synchronized void addSingle(k_2 query, ValueEventListener listener) {
        Registration once = new Registration(query, listener);
        postValue(once, evaluate(root, query));
    }

    synchronized void add(k_2 query, Object listener) {
        Registration registration = new Registration(query, listener);
        registration.last = evaluate(root, query);
        registrations.add(registration);
        if (listener instanceof ChildEventListener) {
            postChildEvents(registration, null, registration.last);
        } else {
            postValue(registration, registration.last);
        }
    }

    synchronized void remove(k_2 query, Object listener) {
        for (Iterator<Registration> it = registrations.iterator(); it.hasNext(); ) {
            Registration registration = it.next();
            if (registration.listener == listener && registration.query.sameSpec(query)) {
                registration.active = false;
                it.remove();
            }
        }
    }

    private void postValue(Registration registration, Object value) {
        final DataSnapshot snapshot = new DataSnapshot(registration.query.key(), value);
        post(() -> {
            if (registration.active) ((ValueEventListener) registration.listener).onDataChange(snapshot);
        });
    }

    private void postChildEvents(Registration registration, Object before, Object after) {
        final ChildEventListener listener = (ChildEventListener) registration.listener;
        Map<String, Object> old = before instanceof Map ? (Map<String, Object>) before : new HashMap<>();
        Map<String, Object> now = after instanceof Map ? (Map<String, Object>) after : new HashMap<>();
        for (Map.Entry<String, Object> e : old.entrySet()) {
            if (!now.containsKey(e.getKey())) {
                final DataSnapshot snapshot = new DataSnapshot(e.getKey(), e.getValue());
                post(() -> { if (registration.active) listener.onChildRemoved(snapshot); });
            }
        }
        String previous = null;
        for (Map.Entry<String, Object> e : now.entrySet()) {
            final DataSnapshot snapshot = new DataSnapshot(e.getKey(), e.getValue());
            final String previousKey = previous;
            if (!old.containsKey(e.getKey())) {
                post(() -> { if (registration.active) listener.onChildAdded(snapshot, previousKey); });
            } else if (!Objects.equals(old.get(e.getKey()), e.getValue())) {
                post(() -> { if (registration.active) listener.onChildChanged(snapshot, previousKey); });
            }
            previous = e.getKey();
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    // ---- values -----------------------------------------------------------------------------

    static List<String> split(String path) {
        List<String> parts = new ArrayList<>();
        for (String part : path.split("/")) if (!part.isEmpty()) parts.add(part);
        return parts;
    }

    private static Integer asInt(String key) {
        try {
            return Integer.valueOf(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static boolean sameValue(Object node, Object wanted) {
        if (node instanceof Number && wanted instanceof Number) {
            return ((Number) node).doubleValue() == ((Number) wanted).doubleValue();
        }
        return Objects.equals(node, wanted);
    }

    /** null, then false, true, numbers, strings, objects. */
    private static int compareValues(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof String) return ((String) a).compareTo((String) b);
        return 0;
    }

    private static int rank(Object v) {
        if (v == null) return 0;
        if (Boolean.FALSE.equals(v)) return 1;
        if (Boolean.TRUE.equals(v)) return 2;
        if (v instanceof Number) return 3;
        if (v instanceof String) return 4;
        return 5;
    }

    /** A value as the caller passes it (model, map, list, boxed value, ServerValue) to a node. */
    static Object toNode(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Double || value instanceof Float) return ((Number) value).doubleValue();
        if (value instanceof Number) return ((Number) value).longValue();
        if (value instanceof Character || value instanceof Enum) return value.toString();
        if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            // ServerValue.TIMESTAMP becomes this device's clock at write time, while the real
            // database stores the server's own time.
            if (map.size() == 1 && "timestamp".equals(map.get(".sv"))) return System.currentTimeMillis();
            TreeMap<String, Object> node = new TreeMap<>(KEY_ORDER);
            for (Map.Entry<?, ?> e : map.entrySet()) {
                String key = String.valueOf(e.getKey());
                // Only '/' is rejected here, while the real SDK also rejects keys containing '.',
                // '#', '$', '[' or ']'.
                if (key.contains("/")) throw new IllegalArgumentException("Invalid key: " + key + " (keys may not contain '/')");
                Object child = toNode(e.getValue());
                if (child != null) node.put(key, child);
            }
            return node.isEmpty() ? null : node;
        }
        if (value instanceof Collection) {
            Map<String, Object> indexed = new LinkedHashMap<>();
            int i = 0;
            for (Object item : (Collection<?>) value) indexed.put(String.valueOf(i++), item);
            return toNode(indexed);
        }
        return toNode(beanToMap(value));
    }

    /** Public fields by name, getters getX()/isX() as x (isX when the class has a field isX). */
    private static Map<String, Object> beanToMap(Object bean) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Field field : bean.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers()) || Modifier.isTransient(field.getModifiers())) continue;
            try {
                map.put(field.getName(), field.get(bean));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        for (Method method : bean.getClass().getMethods()) {
            String name = propertyOfGetter(method);
            if (name == null || map.containsKey(name)) continue;
            try {
                method.setAccessible(true);
                map.put(name, method.invoke(bean));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return map;
    }

    private static String propertyOfGetter(Method method) {
        if (Modifier.isStatic(method.getModifiers()) || method.getParameterTypes().length != 0
                || method.getDeclaringClass() == Object.class || method.getReturnType() == void.class) {
            return null;
        }
        String name = method.getName();
        if (name.startsWith("get") && name.length() > 3) return decapitalize(name.substring(3));
        if (name.startsWith("is") && name.length() > 2
                && (method.getReturnType() == boolean.class || method.getReturnType() == Boolean.class)) {
            // isFavorite() of a field isFavorite keeps the field's name, the key the callers query.
            return declaresField(method.getDeclaringClass(), name) ? name : decapitalize(name.substring(2));
        }
        return null;
    }

    private static boolean declaresField(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) if (field.getName().equals(name)) return true;
        }
        return false;
    }

    private static String decapitalize(String s) {
        return Character.toLowerCase(s.charAt(0)) + s.substring(1);
    }

    private static String capitalize(String s) {
        return Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    /** A node to plain Java values: Map (HashMap), Long, Double, Boolean, String. */
    static Object plain(Object node) {
        if (!(node instanceof Map)) return node;
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<String, Object> e : ((Map<String, Object>) node).entrySet()) map.put(e.getKey(), plain(e.getValue()));
        return map;
    }

    /** A node to the given type: boxed values, enums, List, Map, or a model class by its setters or fields. */
    static Object convert(Object node, Type type) {
        if (node == null) return null;
        Class<?> raw = rawClass(type);
        if (raw == Object.class) return plain(node);
        // Any node becomes a string here, while the real mapper throws unless the stored value
        // already is a string.
        if (raw == String.class) return String.valueOf(node);
        if (node instanceof String && raw == Integer.class) return Integer.valueOf((String) node); // a map key
        if (node instanceof String && raw == Long.class) return Long.valueOf((String) node);
        if (raw == Integer.class || raw == int.class) return ((Number) node).intValue();
        if (raw == Long.class || raw == long.class) return ((Number) node).longValue();
        if (raw == Double.class || raw == double.class) return ((Number) node).doubleValue();
        if (raw == Float.class || raw == float.class) return ((Number) node).floatValue();
        if (raw == Short.class || raw == short.class) return ((Number) node).shortValue();
        if (raw == Boolean.class || raw == boolean.class) return (Boolean) node;
        if (raw.isEnum()) return Enum.valueOf((Class<Enum>) raw, String.valueOf(node));
        Map<String, Object> map = (Map<String, Object>) node;
        if (List.class.isAssignableFrom(raw) || raw == Collection.class) {
            List<Object> list = new ArrayList<>();
            for (Object item : map.values()) list.add(convert(item, typeArgument(type, 0)));
            return list;
        }
        if (Map.class.isAssignableFrom(raw)) {
            Map<Object, Object> result = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : map.entrySet()) {
                result.put(convert(e.getKey(), typeArgument(type, 0)), convert(e.getValue(), typeArgument(type, 1)));
            }
            return result;
        }
        return toBean(map, raw);
    }

    private static Object toBean(Map<String, Object> map, Class<?> type) {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object bean = constructor.newInstance();
            for (Map.Entry<String, Object> e : map.entrySet()) {
                Method setter = setterFor(type, e.getKey());
                if (setter != null) {
                    setter.setAccessible(true);
                    setter.invoke(bean, convert(e.getValue(), setter.getGenericParameterTypes()[0]));
                    continue;
                }
                Field field = fieldFor(type, e.getKey());
                if (field != null) {
                    field.setAccessible(true);
                    field.set(bean, convert(e.getValue(), field.getGenericType()));
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            // Mapping failures surface as IllegalStateException here, while the real mapper throws
            // DatabaseException.
            throw new IllegalStateException("Cannot map to " + type.getName() + ": " + e, e);
        }
    }

    private static Method setterFor(Class<?> type, String property) {
        List<String> names = new ArrayList<>();
        names.add("set" + capitalize(property));
        if (property.length() > 2 && property.startsWith("is") && Character.isUpperCase(property.charAt(2))) {
            names.add("set" + property.substring(2));
        }
        for (String name : names) {
            for (Method method : type.getMethods()) {
                if (method.getName().equals(name) && method.getParameterTypes().length == 1
                        && !Modifier.isStatic(method.getModifiers())) {
                    return method;
                }
            }
        }
        return null;
    }

    private static Field fieldFor(Class<?> type, String property) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (field.getName().equals(property) && !Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers)) {
                    return field;
                }
            }
        }
        return null;
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) return (Class<?>) type;
        if (type instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) type).getRawType();
        return Object.class;
    }

    private static Type typeArgument(Type type, int index) {
        if (type instanceof ParameterizedType) {
            Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
            if (arguments.length > index) return arguments[index];
        }
        return Object.class;
    }
}
