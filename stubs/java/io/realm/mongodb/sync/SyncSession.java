// Stand-in for Realm's SyncSession: not the real library; only the handler types the app's
// configuration names. Nothing syncs, so no session exists and no handler is called.
package io.realm.mongodb.sync;

import io.realm.mongodb.AppException;

public class SyncSession {
    private SyncSession() {
    }

    public interface ErrorHandler {
        void onError(SyncSession session, AppException error);
    }

    public interface ClientResetHandler {
        void onClientReset(SyncSession session, ClientResetRequiredError error);
    }
}
