// Plain stand-in for the vivo union SDK's exit callback.
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
    void onExitCancel();

    void onExitConfirm();
}
