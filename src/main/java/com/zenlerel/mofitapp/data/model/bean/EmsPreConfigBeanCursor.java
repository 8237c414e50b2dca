/*
 * Writes EmsPreConfigBean objects into an ObjectBox store, together with their to-one link to an
 * EmsPreConfigResponse. put first stores the linked target when the relation requires it. It then
 * writes name, the parent's target id and the int fields in two native collect calls. Finally it
 * copies the returned id onto the entity and attaches the store to it. The property ids come from
 * EmsPreConfigBean_.
 */
package com.zenlerel.mofitapp.data.model.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class EmsPreConfigBeanCursor extends Cursor<EmsPreConfigBean> {
    private static final EmsPreConfigBean_.EmsPreConfigBeanIdGetter ID_GETTER = EmsPreConfigBean_.__ID_GETTER;

    private static final int __ID_name = EmsPreConfigBean_.name.id;
    private static final int __ID_loopNum = EmsPreConfigBean_.loopNum.id;
    private static final int __ID_upTime = EmsPreConfigBean_.upTime.id;
    private static final int __ID_upFrequency = EmsPreConfigBean_.upFrequency.id;
    private static final int __ID_downTime = EmsPreConfigBean_.downTime.id;
    private static final int __ID_downFrequency = EmsPreConfigBean_.downFrequency.id;
    private static final int __ID_stage = EmsPreConfigBean_.stage.id;
    private static final int __ID_configParentId = EmsPreConfigBean_.configParentId.id;


    public EmsPreConfigBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, EmsPreConfigBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(EmsPreConfigBean entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(EmsPreConfigBean entity) {
        ToOne<EmsPreConfigResponse> configParent = entity.configParent;
        // When the ToOne holds a target that still needs writing, it is put through that type's
        // cursor first, so getTargetId below sees its id. The finally closes the borrowed cursor
        // even if that put fails.
        if (configParent != null && configParent.internalRequiresPutTarget()) {
            Cursor<EmsPreConfigResponse> targetCursor = getRelationTargetCursor(EmsPreConfigResponse.class);
            try {
                configParent.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        String name = entity.getName();
        int __id1 = name != null ? __ID_name : 0;

        // The relation is stored as the target's id in configParentId. This first call opens the
        // object with key 0, and its result is unused.
        collect313311(cursor, 0, PUT_FLAG_FIRST,
                __id1, name, 0, null, 0, null, 0, null, __ID_configParentId, entity.configParent.getTargetId(), __ID_loopNum, entity.getLoopNum(),
                __ID_upTime, entity.getUpTime(), __ID_upFrequency, entity.getUpFrequency(), __ID_downTime, entity.getDownTime(), __ID_downFrequency, entity.getDownFrequency(),
                0, 0, 0, 0);
        // Closes the object with the entity's key, where 0 makes the store assign a new id, and
        // returns the stored id.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_stage, entity.getStage(),
                0, 0,
                0, 0,
                0, 0);
        entity.setId(__assignedId);

        attachEntity(entity);

        return __assignedId;
    }

    /**
     * Puts the cursor's boxStoreForEntities into the entity's __boxStore field, which ObjectBox
     * relations on the entity use to reach the store.
     */
    private void attachEntity(EmsPreConfigBean entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<EmsPreConfigBean> {
        @Override
        public Cursor<EmsPreConfigBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new EmsPreConfigBeanCursor(tx, cursor, boxStore);
        }
    }
}
