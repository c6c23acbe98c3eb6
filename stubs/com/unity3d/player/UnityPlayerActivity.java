// Plain stand-in for the Unity engine's player activity: nothing that the engine does.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
