/*
 * Writes an EmsRecordBean, twenty plain fields plus a to-one link to EmsRecordInfo, through
 * ObjectBox's native collect calls. put first stores the linked EmsRecordInfo when it still needs
 * storing, so its target ID is known. It then spreads the fields over four chained calls: two
 * collect313311 and two collect004000. Only the first call carries flag 1, and only the last
 * carries flag 2 and the entity's ID. The ID that last call returns is copied back onto the
 * entity.
 */
package com.zenlerel.mofitapp.data.model.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * 将 EmsRecordBean 插入或更新到数据库的实体游标
 */
@SuppressWarnings("unused")
public final class EmsRecordBeanCursor extends Cursor<EmsRecordBean> {

    /**
     * Builds a new EmsRecordBeanCursor for each transaction and native cursor handle that
     * ObjectBox passes in.
     */
    static final class Factory implements CursorFactory<EmsRecordBean> {
        @Override
        public Cursor<EmsRecordBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new EmsRecordBeanCursor(tx, cursor, boxStore);
        }
    }



    /**
     * Reuses the ID getter instance held by EmsRecordBean_, and getId below delegates to it.
     */
    private static final EmsRecordBean_.EmsRecordBeanIdGetter ID_GETTER = EmsRecordBean_.__ID_GETTER;

    private final static int __ID_muscle1 = EmsRecordBean_.muscle1.id;
    private final static int __ID_muscle2 = EmsRecordBean_.muscle2.id;
    private final static int __ID_muscle3 = EmsRecordBean_.muscle3.id;
    private final static int __ID_muscle4 = EmsRecordBean_.muscle4.id;
    private final static int __ID_muscle5 = EmsRecordBean_.muscle5.id;
    private final static int __ID_muscle6 = EmsRecordBean_.muscle6.id;
    private final static int __ID_muscle7 = EmsRecordBean_.muscle7.id;
    private final static int __ID_muscle8 = EmsRecordBean_.muscle8.id;
    private final static int __ID_muscle9 = EmsRecordBean_.muscle9.id;
    private final static int __ID_muscle10 = EmsRecordBean_.muscle10.id;
    private final static int __ID_pulseInterval = EmsRecordBean_.pulseInterval.id;
    private final static int __ID_pulsePause = EmsRecordBean_.pulsePause.id;
    private final static int __ID_pulseIncrement = EmsRecordBean_.pulseIncrement.id;
    private final static int __ID_pulseWidth = EmsRecordBean_.pulseWidth.id;
    private final static int __ID_pulseFrequency = EmsRecordBean_.pulseFrequency.id;
    private final static int __ID_pointTimeUnix = EmsRecordBean_.pointTimeUnix.id;
    private final static int __ID_pointMills = EmsRecordBean_.pointMills.id;
    private final static int __ID_minorRunTimes = EmsRecordBean_.minorRunTimes.id;
    private final static int __ID_type = EmsRecordBean_.type.id;
    private final static int __ID_recordInfoId = EmsRecordBean_.recordInfoId.id;

    public EmsRecordBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, EmsRecordBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(EmsRecordBean entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * 添加数据到数据库
     */
    @Override
    public final long put(EmsRecordBean entity) {

        // 为了应用关系，必须将关系字段赋值给目标 Id 值
        ToOne<EmsRecordInfo> record = entity.recordInfo;
        // The link is stored only when the ToOne holds a target that still needs a put; otherwise
        // no target cursor is opened.
        if (record != null && record.internalRequiresPutTarget()) {
            // A cursor for EmsRecordInfo is borrowed for that put, and the finally block closes it
            // even if the put throws.
            Cursor<EmsRecordInfo> targetCursor = getRelationTargetCursor(EmsRecordInfo.class);
            try {
                record.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        // 我们必须连续调用 collect 方法直到达到最后 004000
        collect313311(cursor, 0, 1,
                0, null,
                0, null,
                0, null,
                0, null,
                __ID_pointTimeUnix, entity.getPointTimeUnix() ,
                __ID_pointMills,entity.getPointMills(),
                __ID_recordInfoId, entity.recordInfo.getTargetId(),
                __ID_muscle1, entity.getMuscle1(),
                __ID_muscle2,entity.getMuscle2(),
                __ID_muscle3,entity.getMuscle3(),
                __ID_minorRunTimes,entity.getMinorRunTimes(),
                0,0);

        // The first call above uses flag 1 and sends pointTimeUnix, pointMills and recordInfoId as
        // longs, muscle1 to muscle3 as ints, and minorRunTimes in the float slot. This call uses
        // flag 0 to continue the same put with muscle4 to muscle9, leaving its string, byte-array,
        // float and double slots at ID 0.
        collect313311(cursor, 0, 0,
                0, null,
                0, null,
                0, null,
                0, null,
                __ID_muscle4, entity.getMuscle4() ,
                __ID_muscle5, entity.getMuscle5() ,
                __ID_muscle6,entity.getMuscle6(),
                __ID_muscle7,entity.getMuscle7(),
                __ID_muscle8,entity.getMuscle8(),
                __ID_muscle9,entity.getMuscle9(),
                0, 0,
                0, 0);
        // Flag 0 and key 0 again: this middle call adds muscle10 and three pulse fields in its
        // four long slots, and its return value is ignored.
        collect004000(cursor, 0, 0,
                __ID_muscle10, entity.getMuscle10() ,
                __ID_pulseInterval, entity.getPulseInterval(),
                __ID_pulsePause,entity.getPulsePause(),
                __ID_pulseIncrement,entity.getPulseIncrement());

        // Only this call passes flag 2 and entity.getId(), closing the put with the last three
        // fields; 7 + 6 + 4 + 3 covers all twenty __ID_ fields above.
        long __assignedId = collect004000(cursor, entity.getId(),2,
                __ID_pulseWidth, entity.getPulseWidth() ,
                __ID_pulseFrequency, entity.getPulseFrequency(),
                __ID_type, entity.getType(),0,0 );

        // Copying the ID back means a later put of the same object updates this row instead of
        // adding a new one.
        entity.setId(__assignedId);
        attachEntity(entity);
        return __assignedId;

    }

    /**
     * Gives the entity this cursor's store so its recordInfo relation can be resolved after the
     * put.
     */
    private void attachEntity(EmsRecordBean entity) {
        entity.__boxStore = boxStoreForEntities;
    }


}
