/*
 * Writes EmsRecordInfo objects through an ObjectBox cursor. put() sends the fields in two collect
 * calls and stores the assigned id back on the object. It then attaches the store and writes
 * pending changes to the object's records list. Factory builds a cursor for a transaction, and the
 * static __ID_ fields cache property ids from EmsRecordInfo_.
 */
package com.zenlerel.mofitapp.data.model.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for EmsRecordInfo.
 */
@SuppressWarnings("unused")
public final class EmsRecordInfoCursor extends Cursor<EmsRecordInfo> {
    static final class Factory implements CursorFactory<EmsRecordInfo> {

        @Override
        public Cursor<EmsRecordInfo> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new EmsRecordInfoCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final EmsRecordInfo_.EmsRecordInfoIdGetter ID_GETTER = EmsRecordInfo_.__ID_GETTER;

    /**
     * These are property ids, not ordinals: deviceEUI resolves to 2.
     */
    private final static int __ID_deviceEUI = EmsRecordInfo_.deviceEUI.id;
    private final static int __ID_deviceVer = EmsRecordInfo_.deviceVer.id;
    private final static int __ID_trainingProgram = EmsRecordInfo_.trainingProgram.id;
    private final static int __ID_startTimeUnix = EmsRecordInfo_.startTimeUnix.id;
    private final static int __ID_stageMills = EmsRecordInfo_.stageMills.id;
    private final static int __ID_endTimes = EmsRecordInfo_.endTimes.id;
    private final static int __ID_offlineTime = EmsRecordInfo_.offlineTime.id;
    private final static int __ID_stage = EmsRecordInfo_.stage.id;
    private final static int __ID_repeats = EmsRecordInfo_.repeats.id;
    private final static int __ID_minor = EmsRecordInfo_.minor.id;

    public EmsRecordInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, EmsRecordInfo_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(EmsRecordInfo entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(EmsRecordInfo entity) {
        String deviceEUI = entity.getDeviceEUI();
        // A property id of 0 leaves the slot unused, so a null string is skipped rather than
        // written.
        int __id1 = deviceEUI != null ? __ID_deviceEUI : 0;
        String deviceVer = entity.getDeviceVer();
        int __id2 = deviceVer != null ? __ID_deviceVer : 0;

        // Opens the put with PUT_FLAG_FIRST and key 0; slots are three strings, one byte array,
        // three longs, three ints, one float and one double, and unused ones carry id 0.
        long __assignedId = collect313311(cursor, 0, PUT_FLAG_FIRST, __id1, deviceEUI, __id2, deviceVer, 0,
                null, 0, null, __ID_startTimeUnix, entity.getStartTimeUnix(), __ID_stageMills, entity.getStageMills(),
                __ID_endTimes, entity.getEndTimes(), __ID_trainingProgram, entity.getTrainingProgram(), __ID_stage, entity.getStage(),
                __ID_repeats, entity.getRepeats(), 0, 0f, 0, 0);
        // Closes the put with the entity's own id and returns the id the store used.
        __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_offlineTime, entity.getOfflineTime(), __ID_minor, entity.getMinor(),
                0, 0, 0, 0);
        entity.setId(__assignedId);

        // Must follow setId: records are linked back through EmsRecordBean.recordInfoId, so the
        // parent id has to exist before pending children are written.
        attachEntity(entity);
        checkApplyToManyToDb(entity.records, EmsRecordBean.class);
        return __assignedId;
    }

    private void attachEntity(EmsRecordInfo entity) {
        entity.__boxStore = boxStoreForEntities;
    }
}
