/*
 * Stand-in for LitePal's LitePalSupport (org.litepal), which the registry doesn't serve: the base
 * of an entity; save() inserts it, or updates the row it was read from.
 */
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {
    /** The row this object was read from or saved to; 0 before that. */
    public transient long baseObjId;

    public boolean save() {
        LitePal.save(this);
        return true;
    }
}
