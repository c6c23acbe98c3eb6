// Plain stand-in for the vivo union SDK's start-up settings.
package com.vivo.unionsdk.open;

public class VivoConfigInfo {
    private boolean passPrivacy;

    public void setPassPrivacy(boolean passPrivacy) {
        this.passPrivacy = passPrivacy;
    }

    public boolean isPassPrivacy() {
        return passPrivacy;
    }
}
