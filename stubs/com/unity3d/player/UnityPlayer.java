// Plain stand-in for the Unity engine: a message to a scene object is logged under the tag "Unity".
package com.unity3d.player;

import android.util.Log;

public final class UnityPlayer {
    private UnityPlayer() {
    }

    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        // Unity itself calls the named method on the named scene object; this stub only writes the
        // log line.
        Log.i("Unity", gameObject + "." + methodName + ": " + message);
    }
}
