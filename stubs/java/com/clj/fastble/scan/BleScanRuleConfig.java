package com.clj.fastble.scan;

import java.util.UUID;

/** Scan rule of the FastBle stand-in: advertised service UUIDs to match and the scan duration. */
public class BleScanRuleConfig {

    private UUID[] serviceUuids;
    private long scanTimeOut = 10000;

    public UUID[] getServiceUuids() {
        return serviceUuids;
    }

    public long getScanTimeOut() {
        return scanTimeOut;
    }

    public static class Builder {
        private final BleScanRuleConfig config = new BleScanRuleConfig();

        public Builder setServiceUuids(UUID[] uuids) {
            config.serviceUuids = uuids;
            return this;
        }

        public Builder setScanTimeOut(long timeOut) {
            config.scanTimeOut = timeOut;
            return this;
        }

        /**
         * Returns the builder's own config on every call; FastBle's build() makes a fresh config
         * each time.
         */
        public BleScanRuleConfig build() {
            return config;
        }
    }
}
