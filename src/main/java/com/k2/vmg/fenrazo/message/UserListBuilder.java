/*
 * Collects UserProfile entries in arrival order; build() gives this same Vector to the new
 * UserList, and addUser returns this for chaining.
 */
package com.k2.vmg.fenrazo.message;

import java.util.Vector;

public class UserListBuilder {
    Vector users = new Vector();
    private boolean hasUsers = false;

    UserListBuilder() {
    }

    public UserList build() {
        return new UserList(this);
    }

    public UserListBuilder addUser(UserProfile u) {
        if (!this.hasUsers) {
            this.hasUsers = true;
        }
        this.users.addElement(u);
        return this;
    }
}
