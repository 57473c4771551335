// Stand-in for Realm's User: not the real library; a user registered with the in-process App stand-in.
package io.realm.mongodb;

public class User {
    private final String id;

    User(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
