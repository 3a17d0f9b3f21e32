// Stand-in for Firebase Instance ID (no Firebase here): gives this process one random push token through a real, already completed Task.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final String TOKEN = "stub-" + UUID.randomUUID().toString().replace("-", "");
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public Task<InstanceIdResult> getInstanceId() {
        InstanceIdResult result = new InstanceIdResult() {
            @Override
            public String getToken() {
                return TOKEN;
            }
        };
        return Tasks.forResult(result);
    }
}
