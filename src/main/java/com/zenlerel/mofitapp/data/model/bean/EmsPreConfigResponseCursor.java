/*
 * Writes an EmsPreConfigResponse row through ObjectBox's native collect calls. The Factory creates
 * a cursor for a given transaction and native cursor handle. The __ID_ constants cache property
 * IDs from EmsPreConfigResponse_ so put can label each value. put sends every field in two calls,
 * copies the assigned ID back onto the entity, attaches the store, and then applies the configList
 * children.
 */
package com.zenlerel.mofitapp.data.model.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for DB name "EmsPreConfigResponse".
 */
@SuppressWarnings("unused")
public final class EmsPreConfigResponseCursor extends Cursor<EmsPreConfigResponse> {

    static final class Factory implements CursorFactory<EmsPreConfigResponse> {
        @Override
        public Cursor<EmsPreConfigResponse> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new EmsPreConfigResponseCursor(tx, cursor, boxStore);
        }
    }

    private static final EmsPreConfigResponse_.EmsPreConfigResponseIdGetter ID_GETTER = EmsPreConfigResponse_.__ID_GETTER;

    private final static int __ID_name = EmsPreConfigResponse_.name.id;
    private final static int __ID_trainTime = EmsPreConfigResponse_.trainTime.id;
    private final static int __ID_trainingProgram = EmsPreConfigResponse_.trainingProgram.id;
    private final static int __ID_incr = EmsPreConfigResponse_.incr.id;
    private final static int __ID_wdth = EmsPreConfigResponse_.wdth.id;
    private final static int __ID_type = EmsPreConfigResponse_.type.id;
    private final static int __ID_loopNum = EmsPreConfigResponse_.loopNum.id;
    private final static int __ID_imageUrl = EmsPreConfigResponse_.imageUrl.id;
    private final static int __ID_imageAfterUrl = EmsPreConfigResponse_.imageAfterUrl.id;
    private final static int __ID_sort = EmsPreConfigResponse_.sort.id;

    public EmsPreConfigResponseCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, EmsPreConfigResponse_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(EmsPreConfigResponse entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its DB and also fills its ID if it is not set (=0).
     * Returns the assigned ID.
     */
    @Override
    public final long put(EmsPreConfigResponse entity) {
        String name = entity.getName();
        // A null string gets property ID 0, which leaves its slot unused, so a null is never sent;
        // the two image URLs follow the same rule.
        int __id1 = name != null ? __ID_name : 0;
        String imageUrl = entity.getImageUrl();
        int __id2 = imageUrl != null ? __ID_imageUrl : 0;
        String imageAfterUrl = entity.getImageAfterUrl();
        int __id3 = imageAfterUrl != null ? __ID_imageAfterUrl : 0;

        // Flag 1 opens the put. It sends three string slots, an unused byte-array slot, the six
        // int fields spread over the long and int slots (ints widen to long), and empty float and
        // double slots.
        collect313311(cursor, 0, 1, __id1, name, __id2, imageUrl, __id3, imageAfterUrl, 0, null, __ID_trainTime, entity.getTrainTime(), __ID_trainingProgram, entity.getTrainingProgram(), __ID_incr, entity.getIncr(), __ID_wdth, entity.getWdth(), __ID_type, entity.getType(), __ID_loopNum, entity.getLoopNum(), 0, 0, 0, 0);
        // Flag 2 closes the put begun above, sending sort and the entity's current ID, and the
        // call returns the row's ID.
        long __assignedId = collect004000(cursor, entity.getId(), 2, __ID_sort, entity.getSort(), 0, 0, 0, 0, 0, 0);
        entity.setId(__assignedId);
        attachEntity(entity);
        // This runs after setId, so the EmsPreConfigBean children in configList can be linked to
        // this response's ID.
        checkApplyToManyToDb(entity.configList, EmsPreConfigBean.class);
        return __assignedId;

    }

    /**
     * Gives the entity this cursor's store so its relations can be resolved after the put.
     */
    private void attachEntity(EmsPreConfigResponse entity) {
        entity.__boxStore = boxStoreForEntities;
    }


}
