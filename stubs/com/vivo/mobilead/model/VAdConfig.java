// Plain stand-in for the vivo ad SDK's start-up settings: only the media id is read.
package com.vivo.mobilead.model;

public class VAdConfig {
    private String mediaId;

    public String getMediaId() {
        return mediaId;
    }

    public static class Builder {
        private final VAdConfig config = new VAdConfig();

        public Builder setMediaId(String mediaId) {
            config.mediaId = mediaId;
            return this;
        }

        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder setCustomController(VCustomController customController) {
            return this;
        }

        public VAdConfig build() {
            return config;
        }
    }
}
