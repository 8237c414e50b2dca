/*
 * Writes CompexHistoryStrength objects into an ObjectBox store. put sends the entity's id,
 * upStrength and downStrength to the native cursor in one call and copies the returned id back
 * onto the entity. The property ids and the id getter come from CompexHistoryStrength_, whose
 * factory creates this cursor for a transaction.
 */
package com.zenlerel.mofitapp.data.model.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class CompexHistoryStrengthCursor extends Cursor<CompexHistoryStrength> {
    private static final CompexHistoryStrength_.CompexHistoryStrengthIdGetter ID_GETTER = CompexHistoryStrength_.__ID_GETTER;

    private static final int __ID_upStrength = CompexHistoryStrength_.upStrength.id;
    private static final int __ID_downStrength = CompexHistoryStrength_.downStrength.id;


    public CompexHistoryStrengthCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CompexHistoryStrength_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(CompexHistoryStrength entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(CompexHistoryStrength entity) {
        // This one call carries both flags, so it opens and finishes the object at once. An entity
        // id of 0 asks the store for a new id, and the 0, 0 pairs fill unused slots.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __ID_upStrength, entity.getUpStrength(),
                __ID_downStrength, entity.getDownStrength(),
                0, 0,
                0, 0);
        // With the id written back, a later put of the same object overwrites it instead of
        // inserting a new one.
        entity.setId(__assignedId);

        return __assignedId;
    }

    static final class Factory implements CursorFactory<CompexHistoryStrength> {
        @Override
        public Cursor<CompexHistoryStrength> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CompexHistoryStrengthCursor(tx, cursor, boxStore);
        }
    }
}
