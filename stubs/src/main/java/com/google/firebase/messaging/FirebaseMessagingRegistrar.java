// Stand-in for Firebase Messaging's component registrar: builds the messaging component from the container.
package com.google.firebase.messaging;

import app.components.ComponentContainer;

public class FirebaseMessagingRegistrar {
    public static Object a(ComponentContainer container) { return container; }
}
