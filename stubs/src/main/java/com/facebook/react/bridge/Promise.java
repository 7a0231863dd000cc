// Stand-in for React Native's Promise: keeps how it was first settled (value, or code, message and error); later settling is ignored.
package com.facebook.react.bridge;

public class Promise {
    public boolean settled, rejected;
    public Object value;
    public String code, message;
    public Throwable error;

    /**
     * The result is only kept in fields here; nothing reaches JavaScript.
     */
    public void resolve(Object value) {
        if (settled) return;
        settled = true;
        this.value = value;
    }

    public void reject(String code, String message, Throwable error) {
        if (settled) return;
        settled = rejected = true;
        this.code = code;
        this.message = message != null || error == null ? message : error.getMessage();
        this.error = error;
    }

    public void reject(String code, String message) { reject(code, message, null); }
    public void reject(String code, Throwable error) { reject(code, null, error); }
}
