// Stand-in for Realm's SyncConfiguration: not the real library. It opens a separate local store
// named by its partition; nothing leaves the machine.
package io.realm.mongodb.sync;

import io.realm.RealmConfiguration;
import io.realm.mongodb.User;

public class SyncConfiguration extends RealmConfiguration {
    private SyncConfiguration(String partitionValue) {
        super("sync partition " + partitionValue, 0, null);
    }

    public static class Builder {
        private final String partitionValue;

        public Builder(User user, String partitionValue) {
            this.partitionValue = partitionValue;
        }

        /** Every thread may write to the stand-in's stores, so there is nothing to keep. */
        public Builder allowWritesOnUiThread(boolean allowWritesOnUiThread) {
            return this;
        }

        public SyncConfiguration build() {
            return new SyncConfiguration(partitionValue);
        }
    }
}
