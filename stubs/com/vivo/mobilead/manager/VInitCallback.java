// Plain stand-in for the vivo ad SDK's init callback ("suceess" is the SDK's own spelling).
package com.vivo.mobilead.manager;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface VInitCallback {
    void suceess();

    void failed(VivoAdError error);
}
