// Stand-in for cocos2d-x's Cocos2dxReflectionHelper: reads constants and calls methods by reflection.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxReflectionHelper {
    @SuppressWarnings("unchecked")
    public static <T> T getConstantValue(Class aClass, String constantName) {
        try {
            return (T) aClass.getField(constantName).get(null);
        } catch (Exception e) {
            return null;
        }
    }

    public static void invokeInstanceMethod(Object instance, String methodName, Class[] parameterTypes, Object[] parameters) {
        try {
            instance.getClass().getMethod(methodName, parameterTypes).invoke(instance, parameters);
        } catch (Exception e) {
            Log.e("Cocos2dxReflectionHelper", methodName, e);
        }
    }
}
