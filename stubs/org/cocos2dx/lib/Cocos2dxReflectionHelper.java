// Stand-in for cocos2d-x's Cocos2dxReflectionHelper: reads constants and calls methods by reflection.
package org.cocos2dx.lib;

public class Cocos2dxReflectionHelper {
    public static <T> T getConstantValue(Class aClass, String constantName) {
        try {
            return (T) aClass.getField(constantName).get(null);
        } catch (Exception e) {
            return null;
        }
    }

    public static void invokeInstanceMethod(Object instance, String methodName, Class[] parameterTypes, Object[] parameters) {
        try {
            // This stub swallows every failure silently, whereas cocos2d-x logs them.
            instance.getClass().getMethod(methodName, parameterTypes).invoke(instance, parameters);
        } catch (Exception ignored) {
        }
    }
}
