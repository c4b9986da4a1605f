/*
 * Collects the avatar and item entries for an Inventory; build() passes these same Vectors to the
 * new object rather than copies, so two builds from one builder share their lists.
 */
package com.k2.vmg.fenrazo.message;

import java.util.Vector;

public class InventoryBuilder {
    Vector avatars = new Vector();
    private boolean hasAvatars = false;
    Vector items = new Vector();
    private boolean hasItems = false;

    InventoryBuilder() {
    }

    public Inventory build() {
        return new Inventory(this);
    }

    public InventoryBuilder addAvatar(Item avatar) {
        if (!this.hasAvatars) {
            this.hasAvatars = true;
        }
        this.avatars.addElement(avatar);
        return this;
    }

    public InventoryBuilder addItem(ItemInfo item) {
        if (!this.hasItems) {
            this.hasItems = true;
        }
        this.items.addElement(item);
        return this;
    }
}
