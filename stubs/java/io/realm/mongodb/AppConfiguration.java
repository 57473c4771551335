// Stand-in for Realm's AppConfiguration: not the real library. Nothing syncs here, so the sync
// handlers are never called and are not kept.
package io.realm.mongodb;

import io.realm.mongodb.sync.SyncSession;

public class AppConfiguration {
    private AppConfiguration() {
    }

    public static class Builder {
        public Builder(String appId) {
        }

        public Builder defaultSyncErrorHandler(SyncSession.ErrorHandler errorHandler) {
            return this;
        }

        public Builder defaultClientResetHandler(SyncSession.ClientResetHandler handler) {
            return this;
        }

        public AppConfiguration build() {
            return new AppConfiguration();
        }
    }
}
