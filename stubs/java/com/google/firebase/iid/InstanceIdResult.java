// Stand-in for Firebase Instance ID: the result that carries this install's push token.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
