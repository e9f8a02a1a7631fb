/* Stand-in (see FirebaseInstanceId): the instance id and the push token that it hands out. */
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getId();

    String getToken();
}
