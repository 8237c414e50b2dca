/*
 * Writes EmsTrainRecordBean objects through an ObjectBox cursor. put() spreads its 32 values over
 * six collect calls in a fixed sequence. The first call carries PUT_FLAG_FIRST, the middle ones
 * carry no flag and key 0, and only the last carries the entity's id and PUT_FLAG_COMPLETE, which
 * returns the assigned id. The static __ID_ fields cache property ids from EmsTrainRecordBean_,
 * and Factory builds a cursor for a given transaction.
 */
package com.zenlerel.mofitapp.data.model.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for EmsTrainRecordBean.
 */
@SuppressWarnings("unused")
public final class EmsTrainRecordBeanCursor extends Cursor<EmsTrainRecordBean> {
    static final class Factory implements CursorFactory<EmsTrainRecordBean> {

        @Override
        public Cursor<EmsTrainRecordBean> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new EmsTrainRecordBeanCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final EmsTrainRecordBean_.EmsTrainRecordBeanIdGetter ID_GETTER = EmsTrainRecordBean_.__ID_GETTER;

    /**
     * Looked up once at class load, so put() passes plain ints instead of reading Property objects
     * on every write.
     */
    private final static int __ID_name = EmsTrainRecordBean_.name.id;
    private final static int __ID_trainingProgram = EmsTrainRecordBean_.trainingProgram.id;
    private final static int __ID_trainingTime = EmsTrainRecordBean_.trainingTime.id;
    private final static int __ID_waveform = EmsTrainRecordBean_.waveform.id;
    private final static int __ID_pulseInterval = EmsTrainRecordBean_.pulseInterval.id;
    private final static int __ID_pulsePause = EmsTrainRecordBean_.pulsePause.id;
    private final static int __ID_pulseIncrement = EmsTrainRecordBean_.pulseIncrement.id;
    private final static int __ID_pulseWidth = EmsTrainRecordBean_.pulseWidth.id;
    private final static int __ID_pulseFrequency = EmsTrainRecordBean_.pulseFrequency.id;
    private final static int __ID_muscle1 = EmsTrainRecordBean_.muscle1.id;
    private final static int __ID_muscle2 = EmsTrainRecordBean_.muscle2.id;
    private final static int __ID_muscle3 = EmsTrainRecordBean_.muscle3.id;
    private final static int __ID_muscle4 = EmsTrainRecordBean_.muscle4.id;
    private final static int __ID_muscle5 = EmsTrainRecordBean_.muscle5.id;
    private final static int __ID_muscle6 = EmsTrainRecordBean_.muscle6.id;
    private final static int __ID_muscle7 = EmsTrainRecordBean_.muscle7.id;
    private final static int __ID_muscle8 = EmsTrainRecordBean_.muscle8.id;
    private final static int __ID_muscle9 = EmsTrainRecordBean_.muscle9.id;
    private final static int __ID_muscle10 = EmsTrainRecordBean_.muscle10.id;
    private final static int __ID_devType = EmsTrainRecordBean_.devType.id;
    private final static int __ID_emsconfigId = EmsTrainRecordBean_.emsconfigId.id;
    private final static int __ID_totalStrength = EmsTrainRecordBean_.totalStrength.id;
    private final static int __ID_pointTime = EmsTrainRecordBean_.pointTime.id;
    private final static int __ID_pointTimeMills = EmsTrainRecordBean_.pointTimeMills.id;
    private final static int __ID_deviceEUI = EmsTrainRecordBean_.deviceEUI.id;
    private final static int __ID_deviceVer = EmsTrainRecordBean_.deviceVer.id;
    private final static int __ID_deviceMac = EmsTrainRecordBean_.deviceMac.id;
    private final static int __ID_isCompex = EmsTrainRecordBean_.isCompex.id;
    private final static int __ID_minorRunTimes = EmsTrainRecordBean_.minorRunTimes.id;
    private final static int __ID_offLineTimeMills = EmsTrainRecordBean_.offLineTimeMills.id;
    private final static int __ID_startMills = EmsTrainRecordBean_.startMills.id;
    private final static int __ID_stage = EmsTrainRecordBean_.stage.id;

    public EmsTrainRecordBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, EmsTrainRecordBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(EmsTrainRecordBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(EmsTrainRecordBean entity) {
        String name = entity.getName();
        // A property id of 0 leaves the slot unused, so a null name is not written; the same holds
        // for each string below.
        int __id1 = name != null ? __ID_name : 0;
        String emsconfigId = entity.getEmsconfigId();
        int __id7 = emsconfigId != null ? __ID_emsconfigId : 0;
        String pointTime = entity.getPointTime();
        int __id8 = pointTime != null ? __ID_pointTime : 0;
        String deviceEUI = entity.getDeviceEUI();
        int __id9 = deviceEUI != null ? __ID_deviceEUI : 0;

        // Four string slots; starts the put with PUT_FLAG_FIRST and key 0.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, name, __id7, emsconfigId, __id8, pointTime, __id9, deviceEUI);

        String deviceVer = entity.getDeviceVer();
        int __id10 = deviceVer != null ? __ID_deviceVer : 0;
        String deviceMac = entity.getDeviceMac();
        int __id11 = deviceMac != null ? __ID_deviceMac : 0;
        // A boxed Long, so unlike the other numeric getters it can be null.
        Long pointTimeMills = entity.getPointTimeMills();
        int __id13 = pointTimeMills != null ? __ID_pointTimeMills : 0;

        // The ternary keeps a null pointTimeMills from being unboxed, which would throw
        // NullPointerException; when __id13 is 0 the 0 value is ignored. Slot use: two strings,
        // three longs (pointTimeMills, offLineTimeMills, startMills), three ints (trainingProgram,
        // trainingTime, waveform), minorRunTimes in the float slot and an empty double slot.
        collect313311(cursor, 0, 0, __id10, deviceVer, __id11, deviceMac, 0, null, 0, null,
                __id13, __id13 != 0 ? pointTimeMills : 0, __ID_offLineTimeMills, entity.getOffLineTimeMills(), __ID_startMills, entity.getStartMills(),
                __ID_trainingProgram, entity.getTrainingProgram(), __ID_trainingTime, entity.getTrainingTime(), __ID_waveform, entity.getWaveform(),
                __ID_minorRunTimes, entity.getMinorRunTimes(), 0, 0);

        // Only numeric slots: the first three values fill long slots and the next three fill int
        // slots, so a value's slot depends on its position in the call, not on field order.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null,
                __ID_pulseInterval, entity.getPulseInterval(), __ID_pulsePause, entity.getPulsePause(), __ID_pulseIncrement, entity.getPulseIncrement(),
                __ID_pulseWidth, entity.getPulseWidth(), __ID_pulseFrequency, entity.getPulseFrequency(), __ID_muscle1, entity.getMuscle1(),
                0, 0, 0, 0);

        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null,
                __ID_muscle2, entity.getMuscle2(), __ID_muscle3, entity.getMuscle3(), __ID_muscle4, entity.getMuscle4(),
                __ID_muscle5, entity.getMuscle5(), __ID_muscle6, entity.getMuscle6(), __ID_muscle7, entity.getMuscle7(),
                0, 0, 0, 0);

        // collect004000 offers four long slots, filled here by the last three muscles and devType.
        collect004000(cursor, 0, 0,
                __ID_muscle8, entity.getMuscle8(), __ID_muscle9, entity.getMuscle9(),
                __ID_muscle10, entity.getMuscle10(), __ID_devType, entity.getDevType());
        // The key is the entity's id and PUT_FLAG_COMPLETE ends the sequence. isCompex is stored
        // as 1 or 0 because the slots take numbers, not booleans.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_totalStrength, entity.getTotalStrength(), __ID_stage, entity.getStage(),
                __ID_isCompex, entity.isCompex() ? 1 : 0, 0, 0);
        // Writes the id back so that a later put of the same object updates its row instead of
        // inserting another.
        entity.setId(__assignedId);

        return __assignedId;
    }
}
