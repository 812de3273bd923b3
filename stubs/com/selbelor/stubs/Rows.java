package com.selbelor.stubs;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Stand-in storage: the rows a stand-in was handed, in memory, keyed by one of their properties.
 */
public class Rows<T> {

    private final Map<Object, T> rows = new LinkedHashMap<>();

    private final Function<T, Object> key;

    public Rows(Function<T, Object> key) {
        this.key = key;
    }

    public synchronized void put(T row) {
        rows.put(key.apply(row), row);
    }

    public synchronized T get(Object keyValue) {
        return rows.get(keyValue);
    }

    public synchronized List<T> where(Predicate<T> filter) {
        return rows.values().stream().filter(filter).collect(Collectors.toList());
    }

    public synchronized List<T> all() {
        return new ArrayList<>(rows.values());
    }

    public synchronized void removeIf(Predicate<T> filter) {
        rows.values().removeIf(filter);
    }
}
