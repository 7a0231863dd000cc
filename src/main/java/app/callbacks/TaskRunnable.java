/*
 * Sets up an install referrer client by reflection on the class objects stored in
 * InstallReferrerHelper. It builds a client for the given context, creates a proxy implementing
 * the listener interface backed by ReflectiveInvocationHandler, and starts the connection with
 * that listener. Client and listener are stored on the helper, and any failure is printed to
 * standard error instead of thrown.
 */
package app.callbacks;

import android.content.Context;

import app.install.InstallReferrerHelper;
import app.install.ReflectiveInvocationHandler;

import java.lang.reflect.Proxy;

public final class TaskRunnable implements Runnable {
    public final Object target;
    public final Object argument;

    public TaskRunnable(Object target, Object argument, int kind) {
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        InstallReferrerHelper helper = (InstallReferrerHelper) target;
        try {
            // argument must be a Context; newBuilder is static, hence the null receiver.
            Object builder = InstallReferrerHelper.clientClass.getMethod("newBuilder", Context.class).invoke(null, argument);
            helper.client = builder.getClass().getMethod("build").invoke(builder);
            helper.listener = Proxy.newProxyInstance(InstallReferrerHelper.listenerClass.getClassLoader(),
                    new Class[] {InstallReferrerHelper.listenerClass}, new ReflectiveInvocationHandler(helper, 0));
            // Runs last, so the helper already holds both client and listener when the connection
            // begins.
            InstallReferrerHelper.clientClass.getMethod("startConnection", InstallReferrerHelper.listenerClass).invoke(helper.client, helper.listener);
        } catch (Exception e) {
            System.err.println("RNInstallReferrerClient exception. getInstallReferrer will be unavailable: " + e.getMessage());
        }
    }
}
