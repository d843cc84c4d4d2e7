// Stand-in for the Pangle/CSJ ad SDK class TTAdConfig: the settings are taken and ignored.
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {
    public static final class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder useTextureView(boolean use) {
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        /**
         * Unlike the SDK's builder, whose config carries the app id and flags, this yields a
         * config holding nothing.
         */
        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
