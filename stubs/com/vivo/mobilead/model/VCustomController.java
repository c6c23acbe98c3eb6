// Plain stand-in for the vivo ad SDK's controller of what the SDK may read from the device.
package com.vivo.mobilead.model;

public abstract class VCustomController {
    public abstract boolean isCanUsePhoneState();

    public abstract String getImei();

    public abstract boolean isCanUseLocation();

    public abstract VLocation getLocation();

    public abstract boolean isCanUseWriteExternal();

    public abstract boolean isCanPersonalRecommend();

    public abstract boolean isCanUseWifiState();
}
