// Stand-in for Firebase Instance ID's InstanceIdResult (com.google.firebase:firebase-iid): the id of this
// installation and the registration token issued for it.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getId();

    String getToken();
}
