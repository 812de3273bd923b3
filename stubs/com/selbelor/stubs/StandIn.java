package com.selbelor.stubs;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.ListUtil;
import cn.hutool.core.util.ReflectUtil;

import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Makes a stand-in of remote interfaces from an object that implements some of their methods. A call
 * goes to the object's method of the same name that takes its arguments. Any other call is a read
 * whose data nothing here writes, answered from its own arguments by name: a bean (or a list of one
 * bean) whose properties take the arguments of the same names, a map or JSON object of the arguments,
 * or the arguments joined into a string.
 */
final class StandIn implements InvocationHandler {

    private final Object target;

    private StandIn(Object target) {
        this.target = target;
    }

    static Object of(Object target, Class<?>... interfaces) {
        return Proxy.newProxyInstance(StandIn.class.getClassLoader(), interfaces, new StandIn(target));
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Method own = ReflectUtil.getMethod(target.getClass(), method.getName(), method.getParameterTypes());
        if (own == null) {
            Map<String, Object> named = new LinkedHashMap<>();
            for (int i = 0; i < method.getParameterCount(); i++) {
                named.put(method.getParameters()[i].getName(), args[i]);
            }
            return fromArguments(method.getGenericReturnType(), named);
        }
        try {
            return own.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    private static Object fromArguments(Type type, Map<String, Object> named) {
        Class<?> raw = (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
        if (raw == String.class) {
            return named.values().stream().map(String::valueOf).collect(Collectors.joining(":"));
        }
        if (raw == List.class) {
            return ListUtil.toList(fromArguments(((ParameterizedType) type).getActualTypeArguments()[0], named));
        }
        if (raw == JSONObject.class) {
            return new JSONObject(named);
        }
        if (raw == Map.class) {
            return new HashMap<>(named);
        }
        return BeanUtil.toBean(named, raw);
    }
}
