/*
 * Acts as the handler behind a dynamic proxy. Mode 0 turns two referrer listener callbacks into
 * tasks posted to the helper's main-thread handler. Every other mode forwards each call to the
 * method with the same name on target, resolving the declaring type through target's own class
 * loader.
 */
package app.install;

import app.task.PostedRunnable;

import android.os.Handler;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveInvocationHandler implements InvocationHandler {
    public final Object target;
    public final int mode;


    public ReflectiveInvocationHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] callArgs) throws Throwable {
        switch (mode) {
            case 0 -> {
                InstallReferrerHelper helper = (InstallReferrerHelper) target;
                Handler mainHandler = helper.mainHandler;
                String methodName = method.getName();
                try {
                    // The setup code is forwarded only when the first argument is an Integer; any
                    // other method name is ignored and the call returns null.
                    if (methodName.equals("onInstallReferrerSetupFinished") && callArgs != null && callArgs[0] instanceof Integer) {
                        int code = (Integer) callArgs[0];
                        mainHandler.post(new BackgroundTask(this, code, 0));
                    } else if (methodName.equals("onInstallReferrerServiceDisconnected")) {
                        mainHandler.post(new PostedRunnable(this, 6));
                    }
                } catch (Exception exc) {
                    throw new RuntimeException("unexpected invocation exception: " + exc.getMessage());
                }
                return null;

            }
            default -> {
                Class<?> targetClass = target.getClass();
                ClassLoader targetClassLoader = targetClass.getClassLoader();
                try {
                    // Loading the declaring type by name through target's loader lets the call
                    // reach target's copy of that type when the two loaders differ;
                    // getDeclaredMethod finds only methods declared directly on that type.
                    Method targetMethod = Class
                            .forName(method.getDeclaringClass().getName(), true, targetClassLoader)
                            .getDeclaredMethod(method.getName(), method.getParameterTypes());
                    return targetMethod.invoke(target, callArgs);
                } catch (InvocationTargetException e) {
                    // Rethrowing the cause makes the proxy throw what the target threw, not the
                    // reflection wrapper.
                    throw e.getTargetException();
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Reflection failed for method " + method, e);
                }
            }
        }
    }
}
